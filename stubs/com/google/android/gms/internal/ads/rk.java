// Stand-in for the ad SDK's native ad options, under the name the app calls. The stand-in loads
// no content, so it keeps none of them.
package com.google.android.gms.internal.ads;

import q2.y2_2;

public final class rk {
    public rk(int version, boolean returnUrlsForImageAssets, int imageOrientation,
            boolean requestMultipleImages, int adChoicesPlacement, y2_2 videoOptions,
            boolean customMuteThisAd, int mediaAspectRatio, int swipeGesture,
            boolean swipeToClick, int swipeDirection) {
    }
}
