// Stand-in for the ad SDK's video options parcel, under the name the app calls.
package q2;

import j2.t_2;

public final class y2_2 {
    public y2_2(t_2 videoOptions) {
    }
}
