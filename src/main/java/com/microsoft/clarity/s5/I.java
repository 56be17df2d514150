/*
 * Adapter over 2FA guides that holds the full list d and the shown list e. a(query) rebuilds e
 * from d and triggers a rebind. Binding reads only e, loads the guide's SVG icon from assets and
 * wires a tap that starts TwoFAStepsActivity with the title as "heading".
 */
package com.microsoft.clarity.s5;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.activities.TwoFAStepsActivity;
import mfa.authenticator.two.factor.authentication.app.models.GuideModel;

/** The 2FA guides list: title and icon; a tap opens the guide's steps. */
public final class I extends RecyclerView.Adapter<I.a> {
    public final Context c;
    public final ArrayList<GuideModel> d;
    public final ArrayList<GuideModel> e;

    public I(Context context, ArrayList<GuideModel> guides) {
        this.c = context;
        this.d = guides;
        // e is a separate copy, so clearing it never empties d; every guide is shown until the
        // first search.
        this.e = new ArrayList<>(guides);
    }

    /** Keeps the guides whose title contains the query (any case); returns how many. */
    public final int a(String query) {
        // An empty query keeps every guide, since any title contains it; "goo" keeps a guide
        // titled Google.
        String q = query.toLowerCase(Locale.ROOT);
        e.clear();
        for (GuideModel guide : d) {
            if (guide.getTitle().toLowerCase(Locale.ROOT).contains(q)) {
                e.add(guide);
            }
        }
        // Rebinding happens here, so callers only need the returned count.
        notifyDataSetChanged();
        return e.size();
    }

    @Override
    public final int getItemCount() {
        return e.size();
    }

    @Override
    public final a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(c).inflate(R.layout.item_guide, parent, false));
    }

    @Override
    public final void onBindViewHolder(a holder, int position) {
        GuideModel guide = e.get(position);
        holder.t.setText(guide.getTitle());
        try {
            // The SVG is parsed from assets again on every bind.
            SVG svg = SVG.getFromAsset(c.getAssets(), guide.getIcon());
            holder.u.setImageDrawable(new PictureDrawable(svg.renderToPicture()));
        } catch (SVGParseException | IOException ex) {
            // A failed load clears the image, so a recycled row does not show the previous guide's
            // icon.
            holder.u.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(c, TwoFAStepsActivity.class);
            intent.putExtra("heading", guide.getTitle());
            c.startActivity(intent);
        });
    }

    public static final class a extends RecyclerView.ViewHolder {
        public final TextView t;
        public final ImageView u;

        public a(View view) {
            super(view);
            t = view.findViewById(R.id.txtGuideTitle);
            u = view.findViewById(R.id.imgGuideIcon);
        }
    }
}
