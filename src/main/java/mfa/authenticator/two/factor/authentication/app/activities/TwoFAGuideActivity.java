/*
 * Lists 2FA setup guides. onCreate reads the bundled asset social_data.json, parses it with Gson
 * into GuideModel entries and shows them in a vertical list through the adapter. A failure in
 * reading or parsing shows a short "Error loading data" toast and leaves the list with no adapter.
 * The search watcher is attached after the try block, so it is set up even when loading failed.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.microsoft.clarity.L2.g;
import com.microsoft.clarity.r5.t;
import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.models.GuideModel;

public class TwoFAGuideActivity extends AppCompatActivity {
    public RecyclerView stepsRecyclerView;
    public ArrayList<GuideModel> guides;
    public com.microsoft.clarity.s5.I adapter;
    public EditText searchEditText;
    public LinearLayout noStepsLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_fa_guide);
        BomberBlackStudio_Const.getInstance().logScreen("8", getClass().getSimpleName());
        stepsRecyclerView = findViewById(R.id.rc2FASteps);
        searchEditText =  findViewById(R.id.edtSearch);
        noStepsLayout =  findViewById(R.id.linNoStepsFound);

        ImageView backButton = findViewById(R.id.imgBackBtn);
        backButton.setOnClickListener(new g(this, 6));
        try {
            // guides becomes an empty list before the read, so if opening or reading the asset
            // throws, it stays empty rather than null.
            guides = new ArrayList<>();
            InputStream inputStream = getAssets().open("social_data.json");
            // The buffer is sized from available() and filled by one read call, then decoded as
            // UTF-8.
            int fileSize = inputStream.available();
            byte[] buffer = new byte[fileSize];
            inputStream.read(buffer);
            inputStream.close();
            String jsonString = new String(buffer, StandardCharsets.UTF_8);

            // The anonymous TypeToken subclass keeps the generic ArrayList<GuideModel> type, which
            // Gson needs in order to build GuideModel elements rather than generic maps.
            Type guideListType = new TypeToken<ArrayList<GuideModel>>() {
            }.getType();
            // Gson returns null for empty JSON input, and in that case guides becomes null here.
            guides = new Gson().fromJson(jsonString, guideListType);
            stepsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

            adapter = new com.microsoft.clarity.s5.I(this, guides);

            stepsRecyclerView.setAdapter(adapter);

        } catch (Exception error) {
            Toast.makeText(this, "Error loading data", Toast.LENGTH_SHORT).show();
            error.printStackTrace();
        }
        searchEditText.addTextChangedListener(new t(this,2));
    }
}
