// Stand-in for the ad SDK's callback of an app-open ad load.
package v2;

public interface AppOpenLoadCallback {
    /**
     * There is no failure callback here, unlike the SDK's load callback, which also has one for a
     * failed load.
     */
    void onAdLoaded(a_2 ad);
}
