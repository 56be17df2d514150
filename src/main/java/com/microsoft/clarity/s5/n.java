/*
 * Adapter over AllPasswordModel rows. Each bind writes the name, starred when the item is a
 * favourite, and a "type: detail" line. The tapped item goes to callback e, whose mode decides
 * which screen opens.
 */
package com.microsoft.clarity.s5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.r5.v;

import java.util.List;

import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.models.AllPasswordModel;

/** Password rows (favourites and the password-manager pages): a tap hands the item to the callback. */
public class n extends RecyclerView.Adapter<n.a> {
    public final Context c;
    public final List<AllPasswordModel> d;
    public final v e;

    public n(Context context, List<AllPasswordModel> list, int kind, v callback) {
        this.c = context;
        this.d = list;
        this.e = callback;
    }

    public static final class a extends RecyclerView.ViewHolder {
        public final TextView name, detail;

        public a(View view) {
            super(view);
            name = view.findViewById(R.id.txtName);
            detail = view.findViewById(R.id.txtDetail);
        }
    }

    @Override
    public final a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(c).inflate(R.layout.item_password, parent, false));
    }

    @Override
    public final void onBindViewHolder(a holder, int position) {
        AllPasswordModel item = d.get(position);
        // A favourite named Bank shows as "Bank ★".
        holder.name.setText(item.isFavourite() ? item.getName() + " ★" : item.getName());
        // For a Card item with detail 1234, the line reads "Card: 1234".
        holder.detail.setText(item.getType() + ": " + item.getDetail());
        // The listener captures this bind's item, so a recycled row always reports the item last
        // bound to it.
        holder.itemView.setOnClickListener(view -> e.a(item));
    }

    @Override
    public final int getItemCount() {
        return d.size();
    }
}
