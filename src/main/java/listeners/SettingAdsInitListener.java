/*
 * The settings screen's init listener for the ad SDK; its constructor and its method a have empty
 * bodies.
 */
package listeners;

import com.google.android.gms.ads.MobileAds;

/**
 * Told when the ad SDK has initialised for the settings screen; nothing waits on it.
 */
public final class SettingAdsInitListener implements MobileAds.InitListener {

    public SettingAdsInitListener(int mode) {
    }

    @Override
    public void a(String initializationStatus) {
    }
}
