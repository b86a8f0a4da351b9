/*
 * Runs when the native loader delivers an ad for the remote list. It empties the list screen's
 * frame container, inflates the native_ad layout into it and makes the bottom layout visible.
 */
package remoteads;

import android.view.View;

import saga.ledlighting.stripremote.gameslab.R;
import saga.ledlighting.stripremote.gameslab.activity.RemoteMainActivity;

import z2.NativeAdLoadedListener;
import z2.c_2;

/**
 * Shows a loaded native ad below the remote list.
 */
public final class RemoteNativeAdLoadedListener implements NativeAdLoadedListener {
    private final RemoteMainActivity activity;

    public RemoteNativeAdLoadedListener(int requestCode, RemoteMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(c_2 nativeAd) {
        // Emptying first means a repeated load still leaves exactly one child, which AdsTest
        // checks.
        activity.frameContainer.removeAllViews();
        activity.getLayoutInflater().inflate(R.layout.native_ad, activity.frameContainer);
        activity.bottomLayout.setVisibility(View.VISIBLE);
    }
}
