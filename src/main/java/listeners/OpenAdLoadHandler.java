/*
 * Receives a loaded app-open ad for one of three screens. It first attaches a dismissed hook, then
 * stores the ad in that screen's appOpenAd field through setAppOpenAd, and for mode 0 calls c on
 * the activity at once. The dismissed hook clears the field again and, outside the home screen,
 * calls onBackPressed. The mode selects both the cast in setAppOpenAd and whether onAdLoaded calls
 * c.
 */
package listeners;

import android.app.Activity;

import saga.ledlighting.stripremote.gameslab.activity.MainActivity;
import saga.ledlighting.stripremote.gameslab.activity.ScreenMirrioringActivity;
import saga.ledlighting.stripremote.gameslab.activity.SettingActivity;

import v2.AppOpenLoadCallback;
import v2.a_2;

/**
 * Keeps a loaded app-open ad in its screen's appOpenAd: 0 home, which shows it at once,
 * 1 screen mirroring and 2 settings, which show it on back. A dismissed ad is cleared, and on
 * 1 and 2 the screen then closes as back would have.
 */
public final class OpenAdLoadHandler implements AppOpenLoadCallback {
    private final Activity activity;
    private final int mode;

    public OpenAdLoadHandler(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onAdLoaded(a_2 ad) {
        // The hook is attached before the ad is stored or passed to c, so no path reaches the ad
        // without the hook in place.
        ad.setOnDismissed(() -> {
            setAppOpenAd(null);
            // Mode 0 is skipped, which AdsTest relies on when it finds the home screen still open
            // with its field cleared.
            if (mode != 0) {
                activity.onBackPressed();
            }
        });
        setAppOpenAd(ad);
        if (mode == 0) {
            ad.c(activity);
        }
    }

    private void setAppOpenAd(a_2 ad) {
        // Any mode other than 0 and 1 is treated as settings, and each branch casts, so the mode
        // must match the activity's class: mode 2 with the mirroring screen gives a
        // ClassCastException.
        if (mode == 0) {
            ((MainActivity) activity).appOpenAd = ad;
        } else if (mode == 1) {
            ((ScreenMirrioringActivity) activity).appOpenAd = ad;
        } else {
            ((SettingActivity) activity).appOpenAd = ad;
        }
    }
}
