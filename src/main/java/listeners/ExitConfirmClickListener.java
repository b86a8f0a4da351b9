/*
 * Answers yes in the exit dialog by finishing the home screen's task.
 */
package listeners;

import android.view.View;

import saga.ledlighting.stripremote.gameslab.activity.MainActivity;

/**
 * Exit dialog, yes: closes the app.
 */
public final class ExitConfirmClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public ExitConfirmClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // finishAffinity finishes this activity together with the ones below it in the task that
        // share its affinity.
        activity.finishAffinity();
    }
}
