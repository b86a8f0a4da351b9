// Stand-in for the ad SDK's banner view, under the name the app calls. No network: it loads no
// content.
package j2;

import android.content.Context;

public final class i_2 extends k_2 {
    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(g_2 adSize) {
    }

    /** Loads a banner for the request. */
    public void b(f_2 request) {
    }
}
