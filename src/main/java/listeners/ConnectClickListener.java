/*
 * Handles the mirroring screen's connect button. It starts the screen's shared push animation on
 * the tapped view and launches the system cast settings by their intent action.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import saga.ledlighting.stripremote.gameslab.activity.ScreenMirrioringActivity;

/**
 * Screen mirroring, connect: plays the push and opens the system's cast settings, where the phone
 * mirrors its screen.
 */
public final class ConnectClickListener implements View.OnClickListener {
    private final ScreenMirrioringActivity activity;
    private final Animation animation;

    public ConnectClickListener(ScreenMirrioringActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(animation);
        // A plain action string with no component; if no activity handles it, startActivity throws
        // ActivityNotFoundException, and nothing here catches it.
        activity.startActivity(new Intent("android.settings.CAST_SETTINGS"));
    }
}
