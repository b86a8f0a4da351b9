// Stand-in for the ad SDK's native ad loader builder, under the name the app calls.
package j2;

import android.content.Context;

import q2.f0_2;

public final class c_2 {
    public final f0_2 b = new f0_2();
    private AdListener adListener;

    public c_2(Context context, String adUnitId) {
    }

    public c_2 b(AdListener listener) {
        adListener = listener;
        return this;
    }

    public d_2 a() {
        return new d_2(b, adListener);
    }
}
