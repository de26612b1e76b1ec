// Stand-in for the Google Mobile Ads SDK's InitializationStatus (com.google.android.gms.ads.initialization):
// handed to the listener when initialization completes; it carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
