/*
 * Keeps a single manager per application context around a ConsentInformation. Screens ask it to
 * gather consent with a listener and later ask canRequestAds, both served by that same
 * ConsentInformation.
 */
package consent;

import android.app.Activity;
import android.content.Context;

import consentsdk.ConsentInformation;

/**
 * One per app: asks the consent SDK whether ads may be requested.
 */
public final class ConsentManager {

    /** Told once the consent answer, or an error, is in. */
    public interface OnConsentGatheredListener {
        void consentGathered();
    }

    private static ConsentManager instance;
    private final Context appContext;
    private final ConsentInformation consentInformation;

    private ConsentManager(Context appContext) {
        this.appContext = appContext;
        this.consentInformation = new ConsentInformation(appContext);
    }

    public static synchronized ConsentManager getInstance(Context context) {
        // Keeping the application context rather than the activity means the shared instance never
        // holds a screen alive.
        Context appContext = context.getApplicationContext();
        // A different application context replaces the instance, and with it the
        // ConsentInformation behind it.
        if (instance == null || instance.appContext != appContext) {
            instance = new ConsentManager(appContext);
        }
        return instance;
    }

    public void gatherConsent(Activity activity, OnConsentGatheredListener listener) {
        // The listener is passed on as a method reference, so requestUpdate's callback reaches
        // consentGathered.
        consentInformation.requestUpdate(listener::consentGathered);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }
}
