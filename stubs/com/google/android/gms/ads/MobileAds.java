// Stand-in for the ad SDK's entry point, under the name the app calls. No network: initialising
// only reports back.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    /** Told once initialisation has finished. */
    public interface InitListener {
        void a(String initializationStatus);
    }

    private MobileAds() {
    }

    public static void a(Context context, InitListener listener) {
        // The listener is called at once on the caller's thread with a fixed string, while the
        // real SDK reports later, once initialisation completes.
        listener.a("ready");
    }
}
