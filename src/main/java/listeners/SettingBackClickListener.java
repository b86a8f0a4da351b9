/*
 * Routes the settings screen's back button through onBackPressed, so it takes the same path as the
 * system back key.
 */
package listeners;

import android.view.View;

import saga.ledlighting.stripremote.gameslab.activity.SettingActivity;

/**
 * Settings: goes back, which may first show the app-open ad.
 */
public final class SettingBackClickListener implements View.OnClickListener {
    private final SettingActivity activity;

    public SettingBackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
