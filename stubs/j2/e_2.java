// Stand-in for the ad SDK's ad request builder, under the name the app calls.
package j2;

import android.os.Bundle;

public final class e_2 {
    /** Takes the network extras; the stand-in sends no request, so it keeps none. */
    public e_2 a(Bundle extras) {
        return this;
    }
}
