/*
 * Starts a screen's ads once the consent answer is in. The screen builds the callback with its own
 * mode number and itself, and ConsentManager calls consentGathered. The callback then checks that
 * ads may be requested before calling the load method of that screen.
 */
package callbacks;

import android.app.Activity;

import consent.ConsentManager;

import saga.ledlighting.stripremote.gameslab.activity.MainActivity;
import saga.ledlighting.stripremote.gameslab.activity.RemoteMainActivity;
import saga.ledlighting.stripremote.gameslab.activity.ScreenMirrioringActivity;
import saga.ledlighting.stripremote.gameslab.activity.SettingActivity;

/**
 * Once consent is gathered and allows ads, starts the ads of the screen that asked: 5 home,
 * 6 remote list, 7 screen mirroring, 8 settings.
 */
public final class ConsentGatheredCallback implements ConsentManager.OnConsentGatheredListener {
    private final int mode;
    private final Activity activity;

    public ConsentGatheredCallback(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void consentGathered() {
        // Asked here rather than when the callback was built, since the answer is only settled
        // now; without permission no ad starts.
        if (!ConsentManager.getInstance(activity).canRequestAds()) {
            return;
        }
        // Each case casts the activity, so the mode must match the activity's class or a
        // ClassCastException follows; any other mode does nothing.
        switch (mode) {
            case 5:
                ((MainActivity) activity).initAds();
                break;
            case 6:
                ((RemoteMainActivity) activity).loadNativeAd();
                break;
            case 7:
                ((ScreenMirrioringActivity) activity).loadAppOpenAd();
                break;
            case 8:
                ((SettingActivity) activity).loadBannerAd();
                break;
        }
    }
}
