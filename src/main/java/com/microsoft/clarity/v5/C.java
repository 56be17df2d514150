/*
 * Shows the stored authenticator tokens and keeps their codes current. refresh loads the tokens
 * that are not deleted into a, filter copies the matching ones into b, and the adapter binds b.
 * run rebinds every row once a second on the main thread, from onResume until onPause. A row tap
 * copies its code, and for hotp it also saves the advanced counter and remembers the code in e;
 * the row menu opens the edit or QR screen or soft-deletes the token after a confirm.
 */
package com.microsoft.clarity.v5;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caverock.androidsvg.SVG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import mfa.authenticator.two.factor.authentication.app.R;
import mfa.authenticator.two.factor.authentication.app.activities.EnterTokenManualActivity;
import mfa.authenticator.two.factor.authentication.app.activities.ShowGeneratedQRActivity;
import mfa.authenticator.two.factor.authentication.app.db.TokenProvider;
import mfa.authenticator.two.factor.authentication.app.models.Token;

import nl.qbusict.cupboard.CupboardFactory;

/**
 * MainActivity's home list: every stored token with its current code, refreshed every second
 * while shown. A row tap copies the code; its menu edits, shows the QR or deletes the token (after a confirm).
 */
public class C extends Fragment implements Runnable {
    // Set by MainActivity: the first launch date for the rating prompt, and a flag it clears on resume.
    public static long firstLaunchDate;
    public static boolean r;

    /**
     * Every token from getTokens, in database order; filter narrows this list into b.
     */
    public final List<Token> a = new ArrayList<>();
    /**
     * The filtered tokens in the same order; adapter positions index this list.
     */
    public final List<Token> b = new ArrayList<>();
    public final Adapter c = new Adapter();
    public final Handler d = new Handler(Looper.getMainLooper());
    // hotp codes already taken, by token id: a hotp code is only shown once asked for.
    public final HashMap<Long, String> e = new HashMap<>();
    /**
     * The last search text, never null; refresh reapplies it so a reload keeps the current search.
     */
    public String f = "";
    public TextView g;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        RecyclerView list = view.findViewById(R.id.rvTokens);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        list.setAdapter(this.c);
        this.g = view.findViewById(R.id.txtNoTokens);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading before the first tick means run binds current rows; run both rebinds now and
        // schedules the next tick.
        refresh();
        run();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the self-reposting tick; without this, run would keep posting itself every second
        // while the screen is hidden.
        this.d.removeCallbacks(this);
    }

    /** The one-second tick: codes and seconds left are rebound. */
    @Override
    public final void run() {
        // Rebinding every row is what advances codes and seconds left, since onBindViewHolder
        // computes them afresh.
        this.c.notifyDataSetChanged();
        this.d.postDelayed(this, 1000L);
    }

    public final void refresh() {
        this.a.clear();
        com.microsoft.clarity.t5.b db = new com.microsoft.clarity.t5.b(getContext());
        this.a.addAll(db.getTokens());
        db.close();
        filter(this.f);
    }

    public final void filter(String query) {
        // Null becomes "", and an empty query keeps every token, since every string contains "".
        this.f = query == null ? "" : query;
        String s = this.f.toLowerCase(Locale.ROOT);
        this.b.clear();
        for (Token token : this.a) {
            // Case is folded on both sides with Locale.ROOT over issuer and label joined by a
            // space; for example "git" matches issuer "GitHub" with any label.
            if ((token.getIssuer() + " " + token.getLabel()).toLowerCase(Locale.ROOT).contains(s)) {
                this.b.add(token);
            }
        }
        this.c.notifyDataSetChanged();
        if (this.g != null) {
            // The empty-state text follows a, not b, so it shows only when no tokens are stored,
            // not when a search matches nothing; it is skipped until onCreateView sets g.
            this.g.setVisibility(this.a.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public final class Adapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_token, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Token token = b.get(position);
            // Rows rebind every second, so the SVG icon is parsed only when the holder now shows a
            // different token object; the old icon is cleared first so a token without one shows
            // none.
            if (holder.t != token) {
                holder.icon.setImageDrawable(null);
                try {
                    if (token.getStrIcon() != null) {
                        holder.icon.setImageDrawable(new PictureDrawable(SVG.getFromAsset(holder.icon.getContext().getAssets(), token.getStrIcon()).renderToPicture()));
                    }
                } catch (Exception ex) {
                    // A missing or unreadable asset only logs, and the row keeps an empty icon.
                    ex.printStackTrace();
                }
            }
            holder.t = token;
            holder.issuer.setText(token.getIssuer());
            holder.account.setText(token.getLabel());
            if ("hotp".equals(token.getType())) {
                // A hotp code stays hidden behind dots until the row is tapped, then the value
                // taken is shown from e; hotp rows show no countdown.
                holder.code.setText(e.containsKey(token._id) ? e.get(token._id) : "••••••");
                holder.time.setText("");
            } else {
                // Time-based codes are regenerated on each bind, which the one-second tick relies
                // on.
                holder.code.setText(token.generateCode());
                holder.time.setText(token.secondsLeft() + "s");
            }
        }

        @Override
        public int getItemCount() {
            return b.size();
        }
    }

    public final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
        public final TextView issuer, account, code, time;
        public final ImageView icon, menu;
        public Token t;

        public Holder(View view) {
            super(view);
            this.issuer = view.findViewById(R.id.txtIssuer);
            this.account = view.findViewById(R.id.txtAccount);
            this.code = view.findViewById(R.id.txtCode);
            this.time = view.findViewById(R.id.txtTime);
            this.icon = view.findViewById(R.id.imgIcon);
            this.menu = view.findViewById(R.id.imgMenu);
            view.setOnClickListener(this);
            this.menu.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Context context = view.getContext();
            // The row and its menu icon share this listener; the icon opens a popup whose item ids
            // 1 to 3 are tested in onMenuItemClick, and any other view copies the code.
            if (view == this.menu) {
                PopupMenu popup = new PopupMenu(context, view);
                popup.getMenu().add(0, 1, 0, "Edit");
                popup.getMenu().add(0, 2, 1, "Show QR");
                popup.getMenu().add(0, 3, 2, "Delete");
                popup.setOnMenuItemClickListener(this);
                popup.show();
                return;
            }
            // The code is generated once, and that same value is both shown (for hotp) and copied.
            String value = this.t.generateCode();
            if ("hotp".equals(this.t.getType())) {
                // Taking a hotp code advanced its counter, which is saved.
                e.put(this.t._id, value);
                CupboardFactory.cupboard().withContext(context).put(TokenProvider.CONTENT_URI, this.t);
                // Rebinds so the hotp row shows the value just stored in e instead of the dots.
                c.notifyDataSetChanged();
            }
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("code", value));
            Toast.makeText(context, "Code copied", Toast.LENGTH_SHORT).show();
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            Context context = requireContext();
            // Ids match the popup items: 1 edits, 2 shows the QR, and any other id deletes.
            if (item.getItemId() == 1) {
                startActivity(new Intent(context, EnterTokenManualActivity.class).putExtra("EditToken", this.t));
            } else if (item.getItemId() == 2) {
                startActivity(new Intent(context, ShowGeneratedQRActivity.class).putExtra("QrCodeToken", this.t));
            } else {
                // Captured now because the holder can be rebound to another token before the
                // confirm is tapped.
                Token token = this.t;
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_delete_token);
                ((TextView) dialog.findViewById(R.id.txtTitle)).setText(R.string.delete);
                ((TextView) dialog.findViewById(R.id.txtDescription)).setText(R.string.delete_token);
                dialog.findViewById(R.id.rlCancel).setOnClickListener(new com.microsoft.clarity.r5.f(dialog, 1));
                dialog.findViewById(R.id.rlAction).setOnClickListener(v -> {
                    // Soft delete: the row stays with deleted set, so getTokens drops it and
                    // getDeletedTokens returns it; refresh then reloads a and b.
                    token.deleted = true;
                    CupboardFactory.cupboard().withContext(context).put(TokenProvider.CONTENT_URI, token);
                    dialog.dismiss();
                    refresh();
                });
                dialog.show();
            }
            return true;
        }
    }
}
