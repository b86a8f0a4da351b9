// Stand-in for the ad SDK's callback that receives a loaded native ad.
package z2;

public interface NativeAdLoadedListener {
    void onNativeAdLoaded(c_2 nativeAd);
}
