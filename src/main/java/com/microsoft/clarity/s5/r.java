package com.microsoft.clarity.s5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.activities.RecentDeletedTokensActivity;
import mfa.authenticator.two.factor.authentication.app.db.TokenProvider;
import mfa.authenticator.two.factor.authentication.app.models.Token;

import nl.qbusict.cupboard.CupboardFactory;

/**
 * Recently deleted tokens, each with a Restore control. The list is the activity's own, which its
 * search filters in place.
 */
public final class r extends RecyclerView.Adapter<r.a> {
    public final Context c;
    public final List d;
    public final Context e;
    public final RecentDeletedTokensActivity f;

    public r(Context context, List list, Context hostContext, RecentDeletedTokensActivity hostActivity) {
        this.c = context;
        this.d = list;
        this.e = hostContext;
        this.f = hostActivity;
    }

    @Override
    public final a onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a(LayoutInflater.from(this.c).inflate(R.layout.item_deleted_token, parent, false));
    }

    @Override
    public final void onBindViewHolder(a holder, int position) {
        Token token = (Token) this.d.get(position);
        holder.t.setText(token.getIssuer());
        holder.u.setText(token.getLabel());
    }

    @Override
    public final int getItemCount() {
        return this.d.size();
    }

    public final class a extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView t, u;

        public a(View view) {
            super(view);
            this.t = view.findViewById(R.id.txtIssuer);
            this.u = view.findViewById(R.id.txtAccount);
            view.findViewById(R.id.txtRestore).setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // Restore: the token goes back to the home list.
            int position = getAdapterPosition();
            Token token = (Token) d.remove(position);
            token.deleted = false;
            CupboardFactory.cupboard().withContext(e).put(TokenProvider.CONTENT_URI, token);
            notifyItemRemoved(position);
            if (f.tokenStore.getDeletedTokens().isEmpty()) {
                f.noDataLayout.setVisibility(View.VISIBLE);
                f.dataLayout.setVisibility(View.GONE);
            }
        }
    }
}
