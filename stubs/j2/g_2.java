// Stand-in for the ad SDK's ad size, under the name the app calls.
package j2;

import android.content.Context;

public final class g_2 {
    /** The adaptive banner size for a width in dp. */
    public static g_2 a(Context context, int widthDp) {
        // The width is ignored here, whereas the SDK's adaptive size keeps the given width.
        return new g_2();
    }
}
