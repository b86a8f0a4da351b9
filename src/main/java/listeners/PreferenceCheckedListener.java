/*
 * Writes a settings checkbox's new state into the settings screen's shared preferences editor as
 * soon as it changes, choosing the key by mode.
 */
package listeners;

import android.widget.CompoundButton;

import saga.ledlighting.stripremote.gameslab.activity.SettingActivity;

/**
 * Settings: saves a checkbox's state under "vibrate" (0) or "sound" (1), which the remote screen
 * reads on every key press.
 */
public final class PreferenceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final SettingActivity activity;
    private final int mode;

    public PreferenceCheckedListener(SettingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Any mode other than 0 writes "sound". apply updates the in-memory values at once and
        // writes to disk in the background, so a screen opened right after already reads the new
        // value.
        activity.prefsEditor.putBoolean(mode == 0 ? "vibrate" : "sound", isChecked).apply();
    }
}
