// Stand-in for Google's sign-in service (the Play services sign-in screen, not on this machine): it
// answers a sign-in with a signed-in account that has just an e-mail (no OAuth) and keeps it as
// the sign-in screen does (zbn, the library's cache over its Storage), so
// GoogleSignIn.getLastSignedInAccount finds it.
package com.google.standin;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.api.Status;

public final class SignInService {
    /** The result the sign-in screen returns when the user picks this e-mail. */
    public static Intent signIn(Context context, String email) {
        GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account(email, "com.google"));
        zbn.zbc(context).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }
}
