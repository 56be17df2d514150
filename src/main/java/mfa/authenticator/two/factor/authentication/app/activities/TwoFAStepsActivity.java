/*
 * Shows the steps of one guide. The "heading" extra becomes the toolbar title and, by a
 * case-insensitive title match, picks which GuideModel from social_data.json supplies the steps.
 * Those steps are reset to collapsed, copied into steps and given, with the layout manager, to the
 * expandable list adapter. When no title matches, the adapter gets the initially empty list. A
 * read or parse failure shows "Error loading steps" and sets no adapter.
 */
package mfa.authenticator.two.factor.authentication.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravilor.widget.ExpandableRecyclerView;
import com.microsoft.clarity.L2.g;
import com.microsoft.clarity.s5.v;
import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import mfa.authenticator.two.factor.authentication.app.BomberBlackStudio.BomberBlackStudio_Const;
import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.models.GuideModel;
import mfa.authenticator.two.factor.authentication.app.models.StepModel;

public class TwoFAStepsActivity extends AppCompatActivity {
    public ExpandableRecyclerView stepsRecyclerView;
    public TextView titleText;
    public ImageView backButton;
    /**
     * Starts empty, so an unmatched heading still gives the adapter a list.
     */
    public ArrayList<StepModel> steps = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_fa_steps);
        BomberBlackStudio_Const.getInstance().logScreen("9", getClass().getSimpleName());
        backButton =  findViewById(R.id.imgBackBtn);
        titleText = findViewById(R.id.txtToolbar);

        stepsRecyclerView = findViewById(R.id.rcAllAccountGuide);

        Intent intent = getIntent();
        // heading is null when the extra is absent. setText(null) then shows empty text, and
        // equalsIgnoreCase(null) is false for every guide, so no steps load.
        String heading = intent.getStringExtra("heading");
        titleText.setText(heading);

        backButton.setOnClickListener(new g(this, 7));
        try {
            InputStream inputStream = getAssets().open("social_data.json");
            int fileSize = inputStream.available();
            byte[] buffer = new byte[fileSize];
            inputStream.read(buffer);
            inputStream.close();
            String jsonString = new String(buffer, StandardCharsets.UTF_8);

            Gson gson = new Gson();
            Type guideListType = new TypeToken<ArrayList<GuideModel>>() {
            }.getType();
            ArrayList<GuideModel> guides = gson.fromJson(jsonString, guideListType);

            // Only the first guide whose title matches is used. A null title would throw here and
            // end in the catch block.
            for (GuideModel guide : guides) {
                if ( guide.getTitle().equalsIgnoreCase(heading)) {
                    List<StepModel> stepModels = guide.getSteps();
                    for (int i = 0; i < stepModels.size(); i++) {
                        // Every step is set to collapsed, so the list opens with all steps closed
                        // whatever state was parsed from the JSON.
                        stepModels.get(i).setExpanded(false);
                    }
                    // The new ArrayList copies the list itself, but its elements are the same
                    // StepModel objects that were just reset.
                    steps = new ArrayList<>(stepModels);
                    break;
                }
            }

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            stepsRecyclerView.setLayoutManager(mLayoutManager);
            // The adapter receives the layout manager as well as this activity and the steps.
            v adapterNew = new v(mLayoutManager, this, steps);
            stepsRecyclerView.setAdapter(adapterNew);
        } catch (Exception e) {
            Toast.makeText(this, "Error loading steps", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
