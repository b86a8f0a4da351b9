/*
 * Opens ActivityPolicy from the home screen, after starting MainActivity's shared push animation
 * on the tapped view.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import saga.ledlighting.stripremote.gameslab.activity.ActivityPolicy;
import saga.ledlighting.stripremote.gameslab.activity.MainActivity;

/**
 * Home screen: plays the push on the tapped view and opens ActivityPolicy.
 */
public final class PolicyClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public PolicyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The animation field is read at tap time and must already be set by the home screen.
        view.startAnimation(activity.animation);
        activity.startActivity(new Intent(activity, ActivityPolicy.class));
    }
}
