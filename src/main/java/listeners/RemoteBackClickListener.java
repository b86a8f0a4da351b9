/*
 * Hands the remote list's back button to the activity's onBackPressed, so it behaves the same as
 * the system back key.
 */
package listeners;

import android.view.View;

import saga.ledlighting.stripremote.gameslab.activity.RemoteMainActivity;

/**
 * Remote list: goes back.
 */
public final class RemoteBackClickListener implements View.OnClickListener {
    private final RemoteMainActivity activity;

    public RemoteBackClickListener(RemoteMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
