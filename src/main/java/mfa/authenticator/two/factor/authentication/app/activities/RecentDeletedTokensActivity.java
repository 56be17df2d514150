/*
 * Shows recently deleted tokens in a vertical list. The token store is created with this activity,
 * and its getDeletedTokens result decides whether the empty-state layout or the data layout is
 * shown; the same list then goes to the adapter. A search text watcher and a back handler are
 * attached last. The visibility choice is made once, at creation.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.r5.t;
import com.microsoft.clarity.s5.r;
import androidx.appcompat.app.AppCompatActivity;
import com.microsoft.clarity.t5.b;
import com.microsoft.clarity.x5.a;

import java.util.ArrayList;
import java.util.List;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;

public class RecentDeletedTokensActivity extends AppCompatActivity {
    public RecyclerView tokensRecyclerView;
    public LinearLayout noDataLayout;
    public LinearLayout dataLayout;
    public EditText searchEditText;
    public LinearLayout noSearchLayout;
    public ImageView backButton;

    public b tokenStore;
    public List tokenList;
    public RecentDeletedTokensActivity hostContext;
    public RecentDeletedTokensActivity hostActivity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        a.applyLanguage(this);
        super.onCreate(savedInstanceState);
        a.colorStatusBar(this);
        a.applyScreenshotChoice(this);

        setContentView(R.layout.activity_recent_deleted_tokens);

        BomberBlackStudio_Const.getInstance().logScreen("17", getClass().getSimpleName());

        tokenStore = new b(this);
        // This empty list is replaced two lines later by the store's result. The empty-state check
        // below assumes getDeletedTokens() never returns null.
        tokenList = new ArrayList();
        // Both host fields point at this activity and are passed to the adapter together with the
        // activity itself as its context.
        hostContext = this;
        hostActivity = this;
        tokenList = tokenStore.getDeletedTokens();
        tokensRecyclerView = findViewById(R.id.rvRestoreDelete);

        searchEditText = findViewById(R.id.edtSearch);
        backButton = findViewById(R.id.imgBackBtn);
        noSearchLayout = findViewById(R.id.ll_no_search);
        noDataLayout = findViewById(R.id.ll_no_data);
        dataLayout = findViewById(R.id.ll_data);
        // An empty result shows ll_no_data and hides ll_data; one or more entries swap the two.
        if (tokenList.isEmpty()) {
            noDataLayout.setVisibility(LinearLayout.VISIBLE);
            dataLayout.setVisibility(LinearLayout.GONE);
        } else {
            noDataLayout.setVisibility(LinearLayout.GONE);
            dataLayout.setVisibility(LinearLayout.VISIBLE);
        }
        // The no-search-results layout starts hidden whichever branch ran above.
        noSearchLayout.setVisibility(LinearLayout.GONE);

        tokensRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the very list object checked above, not a copy.
        r adapter = new r(this, tokenList, hostContext, hostActivity);
        tokensRecyclerView.setAdapter(adapter);
        // The watcher is built with this activity and argument 1; the guide screen builds the same
        // class with argument 2.
        searchEditText.addTextChangedListener(new t(this, 1));

        backButton.setOnClickListener(new com.microsoft.clarity.r5.I(this, 1));
    }
}
