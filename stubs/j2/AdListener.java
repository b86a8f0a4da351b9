// Stand-in for the ad SDK's listener of an ad loader's events.
package j2;

public abstract class AdListener {
    /**
     * The SDK's listener also has callbacks for a failed load, opening, closing and clicks, and
     * this stub has none of them.
     */
    public void onAdLoaded() {
    }
}
