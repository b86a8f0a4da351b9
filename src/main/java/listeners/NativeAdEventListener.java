/*
 * An AdListener for the native ad loader that only writes a debug log line, tagged with the mode
 * number, when an ad loads.
 */
package listeners;

import android.util.Log;

import j2.AdListener;

/**
 * The native ad loader's event listener: 0 and 1 the remote list, 2 the exit dialog.
 */
public final class NativeAdEventListener extends AdListener {
    private final int mode;

    public NativeAdEventListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onAdLoaded() {
        // All other events keep AdListener's own handling.
        Log.d("NativeAdEventListener", "native ad loaded for " + mode);
    }
}
