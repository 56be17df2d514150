/*
 * Builds the password manager screen: a ViewPager filled by adapter B from the support
 * FragmentManager, with a horizontal RecyclerView of six tab titles above it shown through adapter
 * D. The tab click handler, the page-change listener X and the favourites and back buttons all
 * receive this activity, whose public fields hold the pager, the tab list and the adapter.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.microsoft.clarity.H5.n;
import com.microsoft.clarity.r5.X;
import com.microsoft.clarity.r5.Y;
import com.microsoft.clarity.s5.B;
import com.microsoft.clarity.s5.D;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.clarity.x5.a;

import java.util.ArrayList;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;

public class PasswordManagerActivity extends AppCompatActivity {

    public RecyclerView tabsRecycler;
    public D tabsAdapter;
    public ViewPager contentPager;
    public LinearLayout allFavLayout;
    public AppCompatImageView backButton;
    public static final int DEFAULT_TAB = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        a.applyLanguage(this);
        super.onCreate(savedInstanceState);
        a.applyScreenshotChoice(this);
        a.colorStatusBar(this);
        setContentView(R.layout.activity_password_manager);
        
        BomberBlackStudio_Const.getInstance().logItemEvent("10", getClass().getSimpleName());
        backButton = findViewById(R.id.imgBackBtn);
        contentPager = findViewById(R.id.viewPager);
        tabsRecycler = findViewById(R.id.rcTabs);
        allFavLayout = findViewById(R.id.linAllFav);
        
        // The order of these six titles sets the tab order: index 0 is All and index 5 is Address.
        CharSequence[] tabTitles = new CharSequence[]{"All", "Websites", "Notes", "Cards", "Identities", "Address"};
        B contentAdapter = new B(getSupportFragmentManager());
        contentPager.setAdapter(contentAdapter);
        
        ArrayList tabsList = new ArrayList();
        // DEFAULT_TAB, 0, is the start index, so every title is copied in order as a String.
        for (int i = DEFAULT_TAB; i < tabTitles.length; i++) {
            tabsList.add(tabTitles[i].toString());
        }
        
        // The same tabsList object goes to both the adapter and the click handler, so both see one
        // list.
        tabsAdapter = new D(tabsList, new n(12, this, tabsList));
        
        // A horizontal layout with reverse set to false lays the tabs left to right in list order.
        tabsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabsRecycler.setAdapter(tabsAdapter);
        
        contentPager.addOnPageChangeListener(new X(this));
        
        allFavLayout.setOnClickListener(new Y(this, 0));
        backButton.setOnClickListener(new com.microsoft.clarity.r5.D(this, 1));
    }
}
