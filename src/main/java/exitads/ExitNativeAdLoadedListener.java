/*
 * Fills the home screen's exit dialog once the native loader hands over an ad. The ad object is
 * stored in MainActivity and the placeholder is emptied and refilled from the native_ad layout.
 * The card holding the placeholder is then made visible.
 */
package exitads;

import android.view.View;

import saga.ledlighting.stripremote.gameslab.R;
import saga.ledlighting.stripremote.gameslab.activity.MainActivity;

import z2.NativeAdLoadedListener;
import z2.c_2;

/**
 * Shows a loaded native ad in the exit dialog and keeps it where onDestroy releases it.
 */
public final class ExitNativeAdLoadedListener implements NativeAdLoadedListener {
    private final MainActivity activity;

    public ExitNativeAdLoadedListener(int requestCode, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(c_2 nativeAd) {
        activity.nativeAd = nativeAd;
        // Emptying first keeps the placeholder at one child even when a second ad arrives, which
        // AdsTest counts.
        activity.adPlaceholder.removeAllViews();
        activity.getLayoutInflater().inflate(R.layout.native_ad, activity.adPlaceholder);
        activity.nativeAdCard.setVisibility(View.VISIBLE);
    }
}
