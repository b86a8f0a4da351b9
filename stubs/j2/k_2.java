// Stand-in for the ad SDK's base ad view, under the name the app calls: a view with no content.
package j2;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class k_2 extends FrameLayout {
    protected k_2(Context context) {
        super(context);
    }

    /** Destroys the ad. */
    public void a() {
        // This only clears child views, whereas the SDK's destroy also releases the ad.
        removeAllViews();
    }

    /** Pauses the ad. */
    public void c() {
    }

    /** Resumes the ad. */
    public void d() {
    }
}
