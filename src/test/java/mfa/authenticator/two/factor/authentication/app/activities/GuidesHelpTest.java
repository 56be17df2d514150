/*
 * Drives the guide list, guide steps, help and import screens under Robolectric and checks what
 * each shows and which screen it opens next. Each test opens a screen through start, which runs
 * the full activity lifecycle and then drains the main looper, so posted work such as list binding
 * has run before any view is read. Row reads go through attached RecyclerView children. Taps are
 * sent as raw down and up touch events. waitAnimation moves the paused looper clock past an
 * ExpandableItem's animation so that its final visibility can be checked.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.PictureDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravilor.widget.ExpandableItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import mfa.authenticator.two.factor.authentication.app.R;

@RunWith(RobolectricTestRunner.class)
public class GuidesHelpTest {

    /**
     * Puts one string extra on the intent, runs setup (create, start, resume, visible), then idles
     * the main looper so queued runnables finish before the caller reads views. Tests that need no
     * extra pass a placeholder key with a null value.
     */
    private static <T extends Activity> T start(Class<T> cls, String key, String value) {
        Intent intent = new Intent().putExtra(key, value);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The index is a child position among the rows laid out, not an adapter position, so it only
     * reaches rows currently attached to the list.
     */
    private static String rowTitle(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.txtGuideTitle)).getText().toString();
    }

    /**
     * Sends a down then an up event at (1,1) with time 0 rather than calling performClick, so the
     * view's touch handling runs. A view that reacts to touches and not to clicks needs both
     * events.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * Advances the clock by the item's duration plus a 50 ms margin so the animation's end work
     * has run; a duration of 300 would idle 350 ms.
     */
    private static void waitAnimation(ExpandableItem item) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(item.duration + 50));
    }

    @Test
    public void guideListFiltersBySearchAndShowsNoResult() {
        TwoFAGuideActivity activity = start(TwoFAGuideActivity.class, "x", null);
        RecyclerView list = activity.findViewById(R.id.rc2FASteps);
        View noResult = activity.findViewById(R.id.linNoStepsFound);
        EditText search = activity.findViewById(R.id.edtSearch);
        // Six guides are listed at start, with fixed titles at the first and last positions, and
        // each icon is a PictureDrawable.
        assertEquals(6, list.getChildCount());
        assertEquals("Google", rowTitle(list, 0));
        assertEquals("Dropbox", rowTitle(list, 5));
        assertTrue(((ImageView) list.getChildAt(0).findViewById(R.id.imgGuideIcon)).getDrawable() instanceof PictureDrawable);

        // Idle after each setText because the filtered rows are applied by posted work. A partial
        // query keeps only matching titles and leaves the no-result view hidden.
        search.setText("goo");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertEquals("Google", rowTitle(list, 0));
        assertEquals(View.GONE, noResult.getVisibility());

        // A query that matches nothing empties the list and shows the no-result view.
        search.setText("zzz");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, noResult.getVisibility());
    }

    @Test
    public void tappingAGuideOpensItsSteps() {
        TwoFAGuideActivity activity = start(TwoFAGuideActivity.class, "x", null);
        RecyclerView list = activity.findViewById(R.id.rc2FASteps);
        // The shadow records the started intent instead of launching it; the third row's title
        // travels as the "heading" extra.
        list.getChildAt(2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TwoFAStepsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("GitHub", next.getStringExtra("heading"));
    }

    @Test
    public void stepHeaderTouchExpandsThenCollapsesItsContent() {
        // The heading extra is shown in the toolbar exactly as passed (lowercase kept) and selects
        // a list of three steps, all collapsed at start.
        TwoFAStepsActivity activity = start(TwoFAStepsActivity.class, "heading", "github");
        RecyclerView list = activity.findViewById(R.id.rcAllAccountGuide);
        assertEquals("github", ((TextView) activity.findViewById(R.id.txtToolbar)).getText().toString());
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(View.GONE, ((ExpandableItem) list.getChildAt(i)).contentLayout.getVisibility());
        }
        ExpandableItem item = (ExpandableItem) list.getChildAt(1);
        TextView title = item.headerLayout.findViewById(R.id.txtStepTitle);
        TextView content = item.contentLayout.findViewById(R.id.txtStepSubTitle);
        assertEquals("Scan the QR code", title.getText().toString());

        // The first tap expands the item. After the animation its content is visible with a
        // nonzero laid-out height, and the other rows stay collapsed, so expansion is per item.
        tap(item.headerLayout);
        waitAnimation(item);
        assertEquals(View.VISIBLE, item.contentLayout.getVisibility());
        assertTrue(item.contentLayout.getHeight() > 0);
        assertTrue(content.getText().toString().startsWith("Scan the QR code with this app"));
        assertEquals(View.GONE, ((ExpandableItem) list.getChildAt(0)).contentLayout.getVisibility());

        // A second tap on the same header collapses the content back to GONE.
        tap(item.headerLayout);
        waitAnimation(item);
        assertEquals(View.GONE, item.contentLayout.getVisibility());
    }

    @Test
    public void expandableItemIgnoresTapsWhileAnimatingAndNeedsBothLayouts() {
        TwoFAStepsActivity activity = start(TwoFAStepsActivity.class, "heading", "Google");
        ExpandableItem item = (ExpandableItem) ((RecyclerView) activity.findViewById(R.id.rcAllAccountGuide)).getChildAt(0);
        tap(item.headerLayout);
        // This second tap lands while the item is still animating and is dropped, so the item ends
        // expanded instead of toggling back.
        tap(item.headerLayout); // mid-animation: no collapse
        waitAnimation(item);
        assertFalse(item.animating);
        assertEquals(View.VISIBLE, item.contentLayout.getVisibility());

        // Building the item with no header attribute, or with only a header, throws
        // IllegalArgumentException, so both the header and the content layout must be given.
        assertThrows(IllegalArgumentException.class,
                () -> new ExpandableItem(activity, Robolectric.buildAttributeSet().build()));
        assertThrows(IllegalArgumentException.class, () -> new ExpandableItem(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.layoutHeader, "@layout/item_step_header").build()));
    }

    @Test
    public void eachHelpQuestionShowsOnlyItsAnswer() {
        // The two arrays are aligned by index: question row q must open an answer screen where
        // only section q is visible.
        int[] rows = {R.id.rlQues1, R.id.rlQues2, R.id.rlQues3, R.id.rlQues4, R.id.rlQues5, R.id.rlQues6};
        int[] sections = {R.id.linSectionOne, R.id.linSectionTwo, R.id.linSectionThree,
                R.id.linSectionFour, R.id.linSectionFive, R.id.linSectionSix};
        for (int q = 0; q < 6; q++) {
            // A new support screen is started for each question so that getNextStartedActivity
            // returns that question's intent alone.
            HTUSupportActivity support = start(HTUSupportActivity.class, "x", null);
            support.findViewById(rows[q]).performClick();
            Intent next = shadowOf(support).getNextStartedActivity();
            assertEquals(HelpAnswerActivity.class.getName(), next.getComponent().getClassName());
            // The answer screen is built from the captured intent, so the extras set by the
            // support screen decide which section is shown.
            HelpAnswerActivity answer = Robolectric.buildActivity(HelpAnswerActivity.class, next).setup().get();
            for (int s = 0; s < 6; s++) {
                assertEquals("question" + (q + 1) + " section " + (s + 1), s == q ? View.VISIBLE : View.GONE,
                        answer.findViewById(sections[s]).getVisibility());
            }
        }
    }

    @Test
    public void contactUsMailsAndTwoFactorLinkBrowses() {
        HTUSupportActivity support = start(HTUSupportActivity.class, "x", null);
        // Contact us wraps a SENDTO mailto intent in a chooser; only the presence of an @ in the
        // address is checked.
        support.findViewById(R.id.rlContactUs).performClick();
        Intent chooser = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getData().getSchemeSpecificPart().contains("@"));

        HelpAnswerActivity answer = start(HelpAnswerActivity.class, "answer", "question1");
        TextView link = answer.findViewById(R.id.txtTwoFactorLink);
        // The browse intent's data must equal the link's own text, so the shown text and the
        // opened address stay the same.
        link.performClick();
        Intent browse = shadowOf(answer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://en.wikipedia.org/wiki/Multi-factor_authentication", browse.getDataString());
        assertEquals(link.getText().toString(), browse.getDataString());
    }

    @Test
    public void googleImportStepsShowAsFormattedHtml() {
        // Each of the five steps must start with its number and a period and hold no literal tag,
        // which shows the HTML was parsed into spans; the first span must be bold.
        HTIGoogleActivity activity = start(HTIGoogleActivity.class, "x", null);
        int[] steps = {R.id.txtStep1, R.id.txtStep2, R.id.txtStep3, R.id.txtStep4, R.id.txtStep5};
        for (int i = 0; i < 5; i++) {
            CharSequence text = ((TextView) activity.findViewById(steps[i])).getText();
            assertTrue(text.toString().startsWith((i + 1) + ". "));
            assertFalse(text.toString().contains("<b>"));
            StyleSpan[] spans = ((Spanned) text).getSpans(0, text.length(), StyleSpan.class);
            assertTrue(spans.length > 0 && spans[0].getStyle() == Typeface.BOLD);
        }
        assertEquals("1. Open Google Authenticator on your old phone, tap the menu and choose Transfer accounts.",
                ((TextView) activity.findViewById(R.id.txtStep1)).getText().toString());
    }
}
