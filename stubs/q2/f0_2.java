// Stand-in for the ad SDK's native ad loader settings, under the name the app calls.
package q2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.jm;
import com.google.android.gms.internal.ads.rk;

public final class f0_2 {
    public jm loadedListener;

    public void z2(jm listener) throws RemoteException {
        loadedListener = listener;
    }

    public void P2(rk options) throws RemoteException {
    }
}
