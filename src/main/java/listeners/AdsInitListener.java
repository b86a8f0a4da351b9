/*
 * An init listener for the ad SDK used by two screens; its constructor and its method a have empty
 * bodies.
 */
package listeners;

import com.google.android.gms.ads.MobileAds;

/**
 * Told when the ad SDK has initialised for the remote list and screen mirroring; nothing waits on it.
 */
public final class AdsInitListener implements MobileAds.InitListener {

    public AdsInitListener(int mode) {
    }

    @Override
    public void a(String initializationStatus) {
    }
}
