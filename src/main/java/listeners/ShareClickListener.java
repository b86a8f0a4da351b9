/*
 * Builds a plain-text share message from a fixed sentence plus the store listing for the running
 * package, then offers it through the system chooser.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import saga.ledlighting.stripremote.gameslab.activity.MainActivity;

/**
 * Home screen: shares the app's store page through a chooser.
 */
public final class ShareClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "Control your LED strip with your phone: "
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // Wrapping the intent in a chooser asks every time instead of using a remembered default;
        // HomeScreenTest reads the inner intent back out of the chooser's EXTRA_INTENT.
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
