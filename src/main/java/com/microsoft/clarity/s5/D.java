/*
 * Adapter for a row of text tabs: c holds the titles, e the selected index, and d receives taps.
 * select updates e and rebinds every row, so the old and new tabs swap colours. A tap passes the
 * tab's title, not its position, to d.a.
 */
package com.microsoft.clarity.s5;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.microsoft.clarity.H5.n;

import java.util.List;

import mfa.authenticator.two.factor.authentication.app.R;

/** The password manager's tab strip: the selected tab is highlighted, a tap goes to the callback. */
public class D extends RecyclerView.Adapter<D.a> {
    public final List<String> c;
    public final n d;
    /**
     * It starts at 0, so the first tab is highlighted until select is called.
     */
    public int e;

    public D(List<String> tabs, n callback) {
        this.c = tabs;
        this.d = callback;
    }

    public static final class a extends RecyclerView.ViewHolder {
        public a(View view) {
            super(view);
        }
    }

    public final void select(int position) {
        e = position;
        notifyDataSetChanged();
    }

    @Override
    public final a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab, parent, false));
    }

    @Override
    public final void onBindViewHolder(a holder, int position) {
        TextView tab = (TextView) holder.itemView;
        String title = c.get(position);
        boolean selected = position == e;
        tab.setText(title);
        // Both colours are set on every bind because rows are recycled and would otherwise keep
        // another tab's state.
        tab.setBackgroundColor(selected ? ContextCompat.getColor(tab.getContext(), R.color.colorAccent) : Color.TRANSPARENT);
        tab.setTextColor(ContextCompat.getColor(tab.getContext(), selected ? R.color.white : R.color.black));
        tab.setOnClickListener(view -> d.a(title));
    }

    @Override
    public final int getItemCount() {
        return c.size();
    }
}
