/*
 * Sends the user to the app's store listing, built from the running package name. It tries a
 * market link first and falls back to a web link only if no activity can take the market link.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import saga.ledlighting.stripremote.gameslab.activity.MainActivity;

/**
 * Home screen: opens the app in the store app, or its store web page where nothing handles
 * market links.
 */
public final class RateClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Using getPackageName keeps both links pointing at whatever package this build is
        // installed as.
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
