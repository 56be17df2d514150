/*
 * Adapter for the onboarding pages. Each position binds the IntroItem at that index in c to the
 * image, title and description views of an inflated item_intro row. c must be assigned before the
 * adapter is attached, because getItemCount reads it without a null check.
 */
package com.microsoft.clarity.s5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.models.IntroItem;

/** Onboarding pages; c holds the IntroItems. */
public final class A extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List c;

    @Override
    public final int getItemCount() {
        return this.c.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IntroItem item = (IntroItem) this.c.get(position);
        View view = holder.itemView;
        ((ImageView) view.findViewById(R.id.imgIntro)).setImageResource(item.image);
        ((TextView) view.findViewById(R.id.txtIntroTitle)).setText(item.title);
        ((TextView) view.findViewById(R.id.txtIntroDescription)).setText(item.description);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intro, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is enough; the views are looked
        // up on each bind instead of being cached.
        return new RecyclerView.ViewHolder(view) {
        };
    }
}
