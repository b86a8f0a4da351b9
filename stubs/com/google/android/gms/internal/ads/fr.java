// Stand-in for the ad SDK's native ad, under the name the app calls: an ad with no content.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class fr extends z2.c_2 {
    public final Engine a = new Engine();

    /** The part of the ad that holds its resources. */
    public static final class Engine {
        /** Releases the ad; the stand-in holds nothing to release. */
        public void w() throws RemoteException {
        }
    }
}
