// Stand-in for the consent SDK. No network: it answers that consent is not required, on the main
// thread, and keeps that answer in the app's shared preferences.
package consentsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    private static final String STATUS = "consent_status";
    private static final String NOT_REQUIRED = "not_required";
    private final SharedPreferences prefs;

    public ConsentInformation(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Asks for the user's consent status and runs onAnswered once it is in. */
    public void requestUpdate(Runnable onAnswered) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The answer is always not-required here, whereas the real consent SDK can also answer
            // that consent is required or obtained.
            prefs.edit().putString(STATUS, NOT_REQUIRED).apply();
            onAnswered.run();
        });
    }

    /** False until an answer is in, as a stored one from an earlier launch. */
    public boolean canRequestAds() {
        return NOT_REQUIRED.equals(prefs.getString(STATUS, null));
    }
}
