// Stand-in for Google Sign-In's GoogleSignIn entry point: gives the sign-in client. The device has
// one signed-in account unless a test takes it away.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class GoogleSignIn {
    static boolean signedIn = true;

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /**
     * For tests only; nothing in the app calls it. false takes the device's signed-in account away,
     * so silent sign-in fails; true gives it back (the default).
     */
    public static void setSignedInForTesting(boolean signedIn) {
        GoogleSignIn.signedIn = signedIn;
    }
}
