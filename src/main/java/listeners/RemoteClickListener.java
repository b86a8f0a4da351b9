/*
 * From the home screen, starts MainActivity's shared push animation on the tapped view and opens
 * RemoteMainActivity.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import saga.ledlighting.stripremote.gameslab.activity.RemoteMainActivity;
import saga.ledlighting.stripremote.gameslab.activity.MainActivity;

/**
 * Home screen: plays the push on the tapped view and opens RemoteMainActivity.
 */
public final class RemoteClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public RemoteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(activity.animation);
        activity.startActivity(new Intent(activity, RemoteMainActivity.class));
    }
}
