package com.microsoft.clarity.u5;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import mfa.authenticator.two.factor.authentication.app.R;

/**
 * A short progress dialog: after a second it dismisses itself and hands over to its callback e.
 */
public class b extends DialogFragment implements Runnable {
    public com.microsoft.clarity.r5.v e;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The handler keeps this fragment referenced for one second; run() fires even if the
        // dialog was dismissed sooner.
        new Handler(Looper.getMainLooper()).postDelayed(this, 1000L);
        return inflater.inflate(R.layout.dialog_progress, container, false);
    }

    @Override
    public final void run() {
        // dismissAllowingStateLoss keeps a tick after the state was saved from throwing. e must be
        // set before the second passes.
        dismissAllowingStateLoss();
        this.e.a(null);
    }
}
