/*
 * Sends the mirroring screen's back button through the same path as the system back key, after
 * starting the push animation on the tapped view.
 */
package listeners;

import android.view.View;
import android.view.animation.Animation;

import saga.ledlighting.stripremote.gameslab.activity.ScreenMirrioringActivity;

/**
 * Screen mirroring, back: plays the push and goes back, which may first show the app-open ad.
 */
public final class MirroringBackClickListener implements View.OnClickListener {
    private final ScreenMirrioringActivity activity;
    private final Animation animation;

    public MirroringBackClickListener(ScreenMirrioringActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(animation);
        // Going through onBackPressed rather than finish means whatever the screen does on back
        // applies to this button as well.
        activity.onBackPressed();
    }
}
