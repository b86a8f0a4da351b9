// Stand-in for the ad SDK's wrapper of a native-ad-loaded listener, under the name the app calls.
package com.google.android.gms.internal.ads;

import z2.NativeAdLoadedListener;

public final class jm {
    public final NativeAdLoadedListener listener;

    public jm(int kind, NativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
