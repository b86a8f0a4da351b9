/*
 * From the home screen, starts MainActivity's shared push animation on the tapped view and opens
 * SettingActivity.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import saga.ledlighting.stripremote.gameslab.activity.SettingActivity;
import saga.ledlighting.stripremote.gameslab.activity.MainActivity;

/**
 * Home screen: plays the push on the tapped view and opens SettingActivity.
 */
public final class SettingClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public SettingClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(activity.animation);
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
