// Stand-in for the ad SDK's logger, under the name the app calls.
package t2;

import android.util.Log;

public final class h0_2 {
    private static final String TAG = "Ads";

    private h0_2() {
    }

    public static void k(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void h(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
