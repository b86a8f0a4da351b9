/*
 * Acts as the app's entry point and hands over to MainActivity at once. It also holds static ad
 * unit ids and a native accessor for the privacy page's address. The static block loads native-lib
 * when the class is first initialised, before any call to stringFromJNIPrivacy can run.
 */
package saga.ledlighting.stripremote.gameslab.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher. Opens the home screen and finishes. Holds the ad unit ids the screens request
 * (the ad SDK's published test units) and the privacy page's address.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Public, static and not final, so any code can reassign these at runtime, and every later
     * read sees the new value.
     */
    public static String nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    public static String appOpenAdUnitId = "ca-app-pub-3940256099942544/9257395921";
    public static String bannerAdUnitId = "ca-app-pub-3940256099942544/9214589741";

    static {
        // The privacy address lives in a native library that is not among these sources. Where it
        // is not packaged, only stringFromJNIPrivacy fails.
        try {
            System.loadLibrary("native-lib");
        } catch (UnsatisfiedLinkError e) {
            // Nothing else of this class needs the library.
        }
    }

    public static native String stringFromJNIPrivacy();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Finishing right after starting MainActivity takes this screen off the back stack, so
        // back from home does not land here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
