/*
 * Opens ScreenMirrioringActivity from the home screen, after starting MainActivity's shared push
 * animation on the tapped view.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import saga.ledlighting.stripremote.gameslab.activity.ScreenMirrioringActivity;
import saga.ledlighting.stripremote.gameslab.activity.MainActivity;

/**
 * Home screen: plays the push on the tapped view and opens ScreenMirrioringActivity.
 */
public final class MirroringClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public MirroringClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // activity.animation is read at tap time, so the home screen must have set it before any
        // tap.
        view.startAnimation(activity.animation);
        activity.startActivity(new Intent(activity, ScreenMirrioringActivity.class));
    }
}
