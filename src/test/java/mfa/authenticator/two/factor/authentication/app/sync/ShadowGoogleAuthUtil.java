// Stand-in for the token side of Google's sign-in service (Play services, not on this machine):
// the Drive client's credential gets a plain token for the signed-in account, no real OAuth.
package mfa.authenticator.two.factor.authentication.app.sync;

import android.content.Context;

import com.google.android.gms.auth.GoogleAuthUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GoogleAuthUtil.class, isInAndroidSdk = false)
public class ShadowGoogleAuthUtil {
    /**
     * Context, account and scope are ignored: every call returns the same string.
     */
    @Implementation
    protected static String getToken(Context context, String accountName, String scope) {
        return "stand-in-token";
    }
}
