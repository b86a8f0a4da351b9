// Stand-in for the ad SDK's app-open ad, under the name the app calls. No network: a load hands a
// new ad to the callback on the main thread; showing it shows nothing and reports it dismissed.
package v2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import j2.f_2;

public final class a_2 {
    private Runnable onDismissed;

    public static void a(Context context, String adUnitId, f_2 request, AppOpenLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new a_2()));
    }

    /** Runs once a shown ad has been dismissed. */
    public void setOnDismissed(Runnable onDismissed) {
        this.onDismissed = onDismissed;
    }

    /** Shows the ad over the activity. */
    public void c(Activity activity) {
        Log.i("Ads", "app-open ad shown over " + activity.getLocalClassName());
        if (onDismissed != null) {
            // Dismissal runs at once inside the show call, whereas the real ad reports it after
            // the user closes it.
            onDismissed.run();
        }
    }
}
