package com.microsoft.clarity.C5;

import android.content.DialogInterface;

/** A message dialog's OK button (ImportExport 2, SyncBackup 3): dismiss. */
public final class c implements DialogInterface.OnClickListener {
    public final int a;

    public c(int kind) {
        this.a = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every kind only closes the dialog.
        dialog.dismiss();
    }
}
