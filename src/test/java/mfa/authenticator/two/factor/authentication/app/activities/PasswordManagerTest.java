/*
 * Walks each kind of password-manager item through create, list, details, edit, favourite and
 * delete under Robolectric, and checks the favourites screen and the tab strip. Screens are
 * chained by hand: a click records the next intent on the shadow activity, start builds that
 * intent's component class, and form reads the form fragment from the frame_website container.
 * Items saved in one screen show up in the others, but the lists are only checked after the owning
 * controller is paused and resumed. page switches the pager and finds its fragment by the tag
 * FragmentPagerAdapter assigns.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.s5.PasswordsPage;
import com.microsoft.clarity.s5.n;
import com.microsoft.clarity.v5.FormFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.models.AllPasswordModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PasswordManagerTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Loads the class named in the intent's component and builds it through setup, so one helper
     * opens whichever form screen the intent targets. It throws if the class cannot be found or is
     * not an Activity.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The form is looked up in the framework fragment manager, not the support one.
     */
    private static FormFragment form(Activity activity) {
        return (FormFragment) activity.getFragmentManager().findFragmentById(R.id.frame_website);
    }

    /**
     * Measures and lays out the list at 1080x1920 before the lookup, because
     * findViewHolderForAdapterPosition returns null for rows that have not been laid out.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(RecyclerView list) {
        // Names come back in the adapter's iteration order, and the list is empty when there are
        // no items.
        List<String> names = new ArrayList<>();
        for (AllPasswordModel item : ((n) list.getAdapter()).d) {
            names.add(item.getName());
        }
        return names;
    }

    /**
     * Idling after the page change lets the page for that tab be created. Its tag has the form
     * "android:switcher:<pager id>:<position>". Tab 0 collects items of every kind.
     */
    private static PasswordsPage page(PasswordManagerActivity manager, int tab) {
        manager.contentPager.setCurrentItem(tab);
        idle();
        return (PasswordsPage) manager.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
    }

    /** Creates an item through its page's create button and form; returns the form's screen. */
    private static Activity create(PasswordManagerActivity manager, int tab, boolean favourite, String... values) throws Exception {
        // A "create" intent opens the form editable with save visible. The given values fill the
        // inputs in order, and saving must finish the screen.
        page(manager, tab).getView().findViewById(R.id.btnCreate).performClick();
        Intent intent = shadowOf(manager).getNextStartedActivity();
        assertEquals("create", intent.getStringExtra("type"));
        Activity screen = start(intent);
        FormFragment form = form(screen);
        assertEquals(View.VISIBLE, form.save.getVisibility());
        for (int i = 0; i < values.length; i++) {
            form.inputs.get(i).setText(values[i]);
        }
        form.favourite.setChecked(favourite);
        form.save.performClick();
        assertTrue(screen.isFinishing());
        return screen;
    }

    private static Intent tap(Activity owner, RecyclerView list, int position) {
        row(list, position).performClick();
        return shadowOf(owner).getNextStartedActivity();
    }

    /** The whole life of one item of a kind: create, list, details, edit, favourite, delete. */
    private static void lifeOf(int tab, String... values) throws Exception {
        ActivityController<PasswordManagerActivity> controller = Robolectric.buildActivity(PasswordManagerActivity.class).setup();
        PasswordManagerActivity manager = controller.get();
        // Only the form screen's class is kept, so the details intents can be checked against the
        // same screen.
        Class<?> screenClass = create(manager, tab, false, values).getClass();
        // Pause then resume so the pages reload. The new item must appear both in its own tab and
        // in tab 0.
        controller.pause().resume();
        assertEquals(Arrays.asList(values[0]), names(page(manager, tab).list));
        assertEquals(Arrays.asList(values[0]), names(page(manager, 0).list));

        // A row tap opens the same screen in "details" mode, where every input is disabled and
        // save is hidden.
        Intent details = tap(manager, page(manager, tab).list, 0);
        assertEquals(screenClass.getName(), details.getComponent().getClassName());
        assertEquals("details", details.getStringExtra("type"));
        Activity screen = start(details);
        FormFragment form = form(screen);
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], form.inputs.get(i).getText().toString());
            assertFalse(form.inputs.get(i).isEnabled());
        }
        assertEquals(View.GONE, form.save.getVisibility());

        // The edit menu item enables the inputs and shows save. Reopening the same details intent
        // afterwards shows the changed second field, so the id extra picks the stored item.
        shadowOf(screen).clickMenuItem(R.id.action_edit);
        assertTrue(form.inputs.get(1).isEnabled());
        assertEquals(View.VISIBLE, form.save.getVisibility());
        form.inputs.get(1).setText("changed");
        form.save.performClick();
        assertTrue(screen.isFinishing());

        screen = start(details);
        form = form(screen);
        assertEquals("changed", form.inputs.get(1).getText().toString());
        // The favourite control takes effect without pressing save. A favourites screen set up
        // afterwards lists the item, and tapping it yields the same id and the "details" type.
        form.favourite.performClick();
        ActivityController<FavouritePasswordsActivity> favController = Robolectric.buildActivity(FavouritePasswordsActivity.class).setup();
        FavouritePasswordsActivity favourites = favController.get();
        assertEquals(Arrays.asList(values[0]), names(favourites.passwordList));
        Intent fromFavourites = tap(favourites, favourites.passwordList, 0);
        assertEquals(screenClass.getName(), fromFavourites.getComponent().getClassName());
        assertEquals(details.getIntExtra("id", 0), fromFavourites.getIntExtra("id", -1));
        assertEquals("details", fromFavourites.getStringExtra("type"));

        // Cancel closes the delete dialog and keeps both the screen and the item.
        shadowOf(screen).clickMenuItem(R.id.action_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rlCancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        controller.pause().resume();
        assertEquals(1, names(page(manager, tab).list).size());

        // Confirming deletes the item and finishes the screen. After resuming, it is gone from its
        // tab, from tab 0 and from favourites, which then shows its empty view.
        shadowOf(screen).clickMenuItem(R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.rlAction).performClick();
        assertTrue(screen.isFinishing());
        controller.pause().resume();
        assertTrue(names(page(manager, tab).list).isEmpty());
        assertTrue(names(page(manager, 0).list).isEmpty());
        favController.pause().resume();
        assertTrue(names(favourites.passwordList).isEmpty());
        assertEquals(View.VISIBLE, favourites.emptyView.getVisibility());
    }

    @Test
    public void website() throws Exception {
        lifeOf(1, "Mail", "alice", "s3cret", "mail.example", "work mail");
    }

    @Test
    public void note() throws Exception {
        lifeOf(2, "Groceries", "milk, eggs");
        // Edit still works once the screen is recreated, as after a rotation.
        Intent details = new Intent(RuntimeEnvironment.getApplication(), NotesActivity.class).putExtra("type", "details");
        Activity screen = Robolectric.buildActivity(NotesActivity.class, details).setup().recreate().get();
        shadowOf(screen).clickMenuItem(R.id.action_edit);
        assertEquals(View.VISIBLE, form(screen).save.getVisibility());
    }

    @Test
    public void card() throws Exception {
        lifeOf(3, "Visa", "4111111111111111", "12/30", "123", "4321", "Alice Smith", "travel card");
    }

    @Test
    public void identity() throws Exception {
        lifeOf(4, "Me", "Alice", "Smith", "F", "1990-01-02", "Engineer", "Acme", "R&D", "Lead",
                "1 Main St", "alice@mail.example", "555-0100", "none");
    }

    @Test
    public void address() throws Exception {
        lifeOf(5, "Home", "1 Main St", "Flat 2", "Springfield", "US", "IL", "62701");
    }

    @Test
    public void favouritesListTheFavouritesOfEveryKindOnly() throws Exception {
        PasswordManagerActivity manager = Robolectric.buildActivity(PasswordManagerActivity.class).setup().get();
        FavouritePasswordsActivity favourites = Robolectric.buildActivity(FavouritePasswordsActivity.class).setup().get();
        assertEquals(View.VISIBLE, favourites.emptyView.getVisibility());

        // Two of the three items, of different kinds, are marked favourite. A favourites screen
        // set up afterwards lists only those two, in creation order.
        create(manager, 1, true, "Mail", "alice");
        create(manager, 2, false, "Groceries", "milk");
        create(manager, 3, true, "Visa", "4111");
        ActivityController<FavouritePasswordsActivity> controller = Robolectric.buildActivity(FavouritePasswordsActivity.class).setup();
        favourites = controller.get();
        assertEquals(Arrays.asList("Mail", "Visa"), names(favourites.passwordList));
        assertEquals(View.GONE, favourites.emptyView.getVisibility());

        // Unmarking in the details screen takes the item off the list.
        Activity screen = start(tap(favourites, favourites.passwordList, 0));
        assertTrue(screen instanceof WebsiteActivity);
        form(screen).favourite.performClick();
        controller.pause().resume();
        assertEquals(Arrays.asList("Visa"), names(favourites.passwordList));
    }

    @Test
    public void tabStripAndPagerFollowEachOther() throws Exception {
        ActivityController<PasswordManagerActivity> controller = Robolectric.buildActivity(PasswordManagerActivity.class).setup();
        PasswordManagerActivity manager = controller.get();
        // A tab row click moves the pager to that tab, and a pager change to 5 is reflected in the
        // tab adapter, so selection follows in both directions.
        row(manager.tabsRecycler, 3).performClick();
        assertEquals(3, manager.contentPager.getCurrentItem());
        assertEquals(3, manager.tabsAdapter.e);

        manager.contentPager.setCurrentItem(5);
        assertEquals(5, manager.tabsAdapter.e);

        // Two items in the same tab are listed in creation order, and tab 0 hides its create
        // button.
        create(manager, 1, false, "Mail", "alice");
        create(manager, 1, false, "Bank", "bob");
        controller.pause().resume();
        assertEquals(Arrays.asList("Mail", "Bank"), names(page(manager, 1).list));
        assertEquals(View.GONE, page(manager, 0).getView().findViewById(R.id.btnCreate).getVisibility());
    }
}
