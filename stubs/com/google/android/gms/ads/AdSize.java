// Stand-in for the Google Mobile Ads SDK's AdSize (com.google.android.gms.ads): a banner's width and
// height in dp.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize FULL_BANNER = new AdSize(468, 60);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
