// Stand-in for Google Sign-In's GoogleSignInClient: silent sign-in with the device's one account,
// completed on the main looper.
package com.google.android.gms.auth.api.signin;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    /** Each success gives a new account object, as a fresh sign-in does. */
    public Task<GoogleSignInAccount> silentSignIn() {
        final boolean signedIn = GoogleSignIn.signedIn;
        final TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (signedIn) {
                source.setResult(new GoogleSignInAccount("Test Player", "player@example.com",
                        "Player", "Test", "100000000000000000001", "test-id-token"));
            } else {
                source.setException(new ApiException(
                        new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No signed-in account")));
            }
        });
        return source.getTask();
    }
}
