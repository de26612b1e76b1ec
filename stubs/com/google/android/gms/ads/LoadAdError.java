// Stand-in for the Google Mobile Ads SDK's LoadAdError (com.google.android.gms.ads): the AdError an ad
// load fails with; its toString() names code, domain and message.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + getCode() + ", domain=" + getDomain() + ", message=" + getMessage() + "}";
    }
}
