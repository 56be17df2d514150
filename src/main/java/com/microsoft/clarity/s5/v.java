/*
 * Adapter over a guide's StepModel list, in list order. Each bind writes the step title into t and
 * the sub-title into u of an inflated item_step row. The constructor keeps only the context and
 * the list, and the LayoutManager argument is not stored. Binding sets text only and attaches no
 * listener here.
 */
package com.microsoft.clarity.s5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.models.StepModel;

/**
 * The steps of one guide, each an ExpandableItem row: header step_title, content sub_title.
 * Rows start collapsed; each row opens and closes on its own header touch.
 */
public final class v extends RecyclerView.Adapter<v.a> {
    public final Context c;
    public final ArrayList<StepModel> d;

    public v(LinearLayoutManager layoutManager, Context context, ArrayList<StepModel> steps) {
        this.c = context;
        // The caller's list is kept by reference, so changes to it show only after the caller
        // notifies this adapter.
        this.d = steps;
    }

    @Override
    public final int getItemCount() {
        return d.size();
    }

    @Override
    public final a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(c).inflate(R.layout.item_step, parent, false));
    }

    @Override
    public final void onBindViewHolder(a holder, int position) {
        StepModel step = d.get(position);
        holder.t.setText(step.getStep_title());
        holder.u.setText(step.getSub_title());
    }

    public static final class a extends RecyclerView.ViewHolder {
        public final TextView t;
        public final TextView u;

        public a(View view) {
            super(view);
            t = view.findViewById(R.id.txtStepTitle);
            u = view.findViewById(R.id.txtStepSubTitle);
        }
    }
}
