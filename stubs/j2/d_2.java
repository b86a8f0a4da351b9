// Stand-in for the ad SDK's native ad loader, under the name the app calls. No network: a load
// hands a new ad without content to the loaded listener on the main thread.
package j2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.fr;

import q2.f0_2;

public final class d_2 {
    private final f0_2 settings;
    private final AdListener adListener;

    d_2(f0_2 settings, AdListener adListener) {
        this.settings = settings;
        this.adListener = adListener;
    }

    public void a(f_2 request) {
        // The request is ignored and the load always succeeds here, whereas the real loader can
        // fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (settings.loadedListener != null) {
                settings.loadedListener.listener.onNativeAdLoaded(new fr());
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
