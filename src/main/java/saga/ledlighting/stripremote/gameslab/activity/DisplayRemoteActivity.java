/*
 * Shows the on-screen remote for the LED remote type named by the "LedTypeRemote" intent extra and
 * sends that remote's infrared codes through ConsumerIrManager. onCreate binds the views first.
 * loadRemoteJson then shows the one matching container and reads that type's JSON asset into
 * buttonCodes. After that, each click in onClick looks up a key in buttonCodes and hands the code
 * string to transmitCode. transmitCode reads the vibrate and sound preferences on every press,
 * then parses the string either as Pronto-style hex or as comma-separated durations, depending on
 * remoteType. A banner is set up at most once through initAds when the consent manager allows it,
 * and the lifecycle callbacks forward to it and release the sound pool.
 */
package saga.ledlighting.stripremote.gameslab.activity;

import consent.ConsentManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.ConsumerIrManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import j2.e_2;
import j2.f_2;
import j2.g_2;
import j2.i_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import saga.ledlighting.stripremote.gameslab.R;

/**
 * Most fields are bound once in onCreate. The exceptions are adView and adContainer, set in
 * initAds; soundPool and soundId, set on the first press with sound on; and prefs, reloaded on
 * every press. Code that reads the lazily set fields must allow for null.
 */
public class DisplayRemoteActivity extends AppCompatActivity {
    /**
     * One container per remote face; together with newOneLayout these make nineteen.
     * loadRemoteJson sets exactly one of them VISIBLE and all the others GONE. Adding a remote
     * type therefore means adding a field here, binding it in onCreate, and adding a GONE call for
     * it to every existing case in that switch.
     */
    public ConstraintLayout artStyleLayout,brilonerLayout,colorCubeLayout,io6Layout,ircLayout,isunroadLayout,ledLayout,magicLightingLayout,musicArLayout,osramLayout,idualJediLayout,
            idualMaxLayout,secondLayout,secondLayout1,sylvaniaLayout,w28Layout,typeALayout,typeBLayout;
    /**
     * The views with ids img_on and img_off serve two roles: onClick treats them as the on and off
     * buttons, and showSendingIndicator swaps their visibility for 200 ms after each press.
     */
    public ImageView offImage, onImage;
    /**
     * The odd one out among the containers: a LinearLayout, shown only for IDUAL_MINI.
     */
    public LinearLayout newOneLayout;
    /**
     * Shows remoteName; it is set only if the JSON loads and parses in onCreate.
     */
    public TextView nameText;
    /**
     * Set from the intent extra "LedTypeRemote". It selects both the face and asset in
     * loadRemoteJson and the code format in transmitCode, so a new type must be added consistently
     * in both places.
     */
    public String remoteType;
    /**
     * Holds the asset stream opened by the matched switch case. If remoteType matches no case it
     * keeps its earlier value, which is null on the first load, so the available() call then
     * throws.
     */
    public InputStream jsonStream;
    /**
     * Stays null until initAds runs, which depends on consent. onResume, onPause and onDestroy
     * each check it for null before calling it.
     */
    public i_2 adView;
    /**
     * Looked up only inside initAds, after setContentView has run; the banner is added to it as a
     * child view.
     */
    public FrameLayout adContainer;

    /**
     * Maps button keys such as "on", "a1" or "50" to code strings for the loaded remote. It stays
     * null if loading or parsing fails in onCreate; every press then throws inside onClick's try
     * and is only logged.
     */
    public JSONObject buttonCodes;
    /**
     * Obtained from the application context and possibly null. transmitCode shows a toast instead
     * of sending whenever it is null or reports no emitter.
     */
    public ConsumerIrManager irManager;

    /**
     * Used only when the stored "vibrate" flag is true.
     */
    public Vibrator vibrator;
    /**
     * Obtained in onCreate. Its canRequestAds answer decides whether initAds is called at all.
     */
    public ConsentManager consentManager;
    /**
     * Set to true by the first initAds call, so later calls from the consent callback or from
     * onCreate return immediately.
     */
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);
    /**
     * Set from the intent extra "LedRemoteName". Because onCreate appends "", a missing extra
     * shows the text "null" rather than throwing.
     */
    public String remoteName;
    /**
     * Reloaded from the "LedScriptRemoteApp" file on every transmitCode call, so a change to the
     * vibrate or sound flags takes effect on the very next press.
     */
    public SharedPreferences prefs;
    /**
     * The tap sound, made on the first press with sound on, reused by later presses and released
     * in onDestroy.
     */
    public SoundPool soundPool;
    /**
     * Sample id returned by SoundPool.load. The first press plays through the load listener
     * instead; later presses pass this id to play directly.
     */
    public int soundId;

    /**
     * getAndSet reads the old flag and stores true in one atomic step. Of any number of calls,
     * only the first sees false and gets past the return.
     */
    public final void initAds() {
        if (adsStarted.getAndSet(true)) {
            return;
        }
        // MobileAds.a is called here with this activity and an empty callback, and again with the
        // same arguments at the top of the block below.
        MobileAds.a(this, initializationStatus -> { });

        // getAndSet has just stored true, so this condition always holds and the block always runs
        // after the guard passes.
        if (adsStarted.get()) {
            MobileAds.a(this, initializationStatus -> { });
            // Resolves because onCreate calls setContentView before any path that reaches initAds.
            adContainer = findViewById(R.id.sagaviewcontainer);
            adView = new i_2(DisplayRemoteActivity.this);
            // The ad unit id is read from SplashActivity's static field at the moment this runs.
            adView.setAdUnitId(SplashActivity.bannerAdUnitId);
            adContainer.addView(adView);
            e_2 adRequestBuilder = new e_2();
            f_2 adRequest = new f_2(adRequestBuilder);
            // Screen metrics are read so the banner width can be derived from the actual display.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Dividing pixel width by density gives the width in density-independent pixels,
            // truncated by the cast. For example, 1080 px at density 2.625 gives 411.43, which
            // becomes 411.
            int adWidth = (int) (widthPixels / density);
            // g_2.a receives this activity and the width in dp. Its result is set on adView before
            // adView.b is given the request built above.
            g_2 adSize = g_2.a(this, adWidth);
            adView.setAdSize(adSize);
            adView.b(adRequest);
        }
    }

    @Override
    public final void onResume() {
        // Called before super.onResume. It is skipped while consent has not yet let initAds create
        // adView.
        if (adView != null)
            adView.d();

        super.onResume();
    }

    @Override
    public final void onPause() {
        // Called before super.onPause, and skipped while adView is null.
        if (adView != null)
            adView.c();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // adView and soundPool are created lazily and independently, so each gets its own null
        // check before cleanup.
        if (adView != null)
            adView.a();
        // soundPool exists only after at least one press with sound enabled.
        if (soundPool != null)
            soundPool.release();
        super.onDestroy();
    }

    /**
     * Shows the remote face for remoteType and returns the text of its JSON asset in one pass, so
     * the container fields must already be bound, as onCreate ensures. It returns null only on
     * IOException. A null remoteType makes the switch throw a NullPointerException, and an
     * unmatched one leaves jsonStream null on a first call; either way the exception escapes to
     * onCreate's catch.
     */
    public final String loadRemoteJson(String remoteType) {
        try {
            // Every case sets all nineteen containers, so the visible face never depends on XML
            // defaults or an earlier call.
            switch (remoteType) {
                // TYPE_A is not in transmitCode's hex list, so codes from type_a.json must be
                // comma-separated decimal durations.
                case "TYPE_A":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorCubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicArLayout.setVisibility(View.GONE);
                    newOneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    secondLayout1.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.VISIBLE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    jsonStream = getApplicationContext().getAssets().open("type_a.json");
                    break;
                // TYPE_B uses type_b.json, whose codes also go through the comma-separated branch
                // of transmitCode.
                case "TYPE_B":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorCubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicArLayout.setVisibility(View.GONE);
                    newOneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    secondLayout1.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.VISIBLE);
                    w28Layout.setVisibility(View.GONE);
                    jsonStream = getApplicationContext().getAssets().open("type_b.json");
                    break;
                // ART_STYLE uses artstyle.json and takes the comma-separated branch in
                // transmitCode.
                case "ART_STYLE":
                    artStyleLayout.setVisibility(View.VISIBLE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorCubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicArLayout.setVisibility(View.GONE);
                    newOneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    secondLayout1.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    jsonStream = getApplicationContext().getAssets().open("artstyle.json");
                    break;
                // ISUNROAD uses isunroad.json; its codes are parsed as comma-separated decimal
                // durations.
                case "ISUNROAD":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorCubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.VISIBLE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicArLayout.setVisibility(View.GONE);
                    newOneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    secondLayout1.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    jsonStream = getApplicationContext().getAssets().open("isunroad.json");
                    break;
                // IRC reads irc240.json, not a file named after the type; its codes are
                // comma-separated.
                case "IRC":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorCubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.VISIBLE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicArLayout.setVisibility(View.GONE);
                    newOneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    secondLayout1.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    jsonStream = getApplicationContext().getAssets().open("irc240.json");
                    break;
                // LED reads led2017.json, not a file named after the type; its codes take the
                // comma-separated branch.
                case "LED":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorCubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.VISIBLE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicArLayout.setVisibility(View.GONE);
                    newOneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    secondLayout1.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    jsonStream = getApplicationContext().getAssets().open("led2017.json");
                    break;
                // COLORCUBE uses colorcube.json and the comma-separated format.
                case "COLORCUBE":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorCubeLayout.setVisibility(View.VISIBLE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicArLayout.setVisibility(View.GONE);
                    newOneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    secondLayout1.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    jsonStream = getApplicationContext().getAssets().open("colorcube.json");
                    break;
                // W28 uses w28.json; its codes take the comma-separated branch.
                case "W28":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorCubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicArLayout.setVisibility(View.GONE);
                    newOneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    secondLayout1.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.VISIBLE);
                    jsonStream = getApplicationContext().getAssets().open("w28.json");
                    break;
                // OSRAM uses osram.json, parsed as comma-separated durations.
                case "OSRAM":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorCubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicArLayout.setVisibility(View.GONE);
                    newOneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.VISIBLE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    secondLayout1.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    jsonStream = getApplicationContext().getAssets().open("osram.json");
                    break;
                // IO6 uses io6.json and the comma-separated format.
                case "IO6":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorCubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.VISIBLE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicArLayout.setVisibility(View.GONE);
                    newOneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    secondLayout1.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    jsonStream = getApplicationContext().getAssets().open("io6.json");
                    break;
                // IDUAL_MINI shows newOneLayout, the only LinearLayout face, and reads
                // idual_white.json; its codes are comma-separated.
                case "IDUAL_MINI":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorCubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicArLayout.setVisibility(View.GONE);
                    newOneLayout.setVisibility(View.VISIBLE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    secondLayout1.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    jsonStream = getApplicationContext().getAssets().open("idual_white.json");
                    break;
                // IDUAL_MAX uses idual_max.json, parsed as comma-separated durations.
                case "IDUAL_MAX":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorCubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicArLayout.setVisibility(View.GONE);
                    newOneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.VISIBLE);
                    secondLayout.setVisibility(View.GONE);
                    secondLayout1.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    jsonStream = getApplicationContext().getAssets().open("idual_max.json");
                    break;
                // IDUAL_JEDI reads idualJedi.json, the one asset name here in camel case; its
                // codes are comma-separated.
                case "IDUAL_JEDI":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorCubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicArLayout.setVisibility(View.GONE);
                    newOneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.VISIBLE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    secondLayout1.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    jsonStream = getApplicationContext().getAssets().open("idualJedi.json");
                    break;
                // MAGIC_LIGHTING is one of the six types transmitCode parses as Pronto-style hex,
                // so magic_remote.json must hold space-separated hex words.
                case "MAGIC_LIGHTING":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorCubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.VISIBLE);
                    musicArLayout.setVisibility(View.GONE);
                    newOneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    secondLayout1.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    jsonStream = getApplicationContext().getAssets().open("magic_remote.json");
                    break;

                // BRILONER is in the hex list as well, so briloner_remote.json must hold
                // space-separated hex words.
                case "BRILONER":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.VISIBLE);
                    colorCubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicArLayout.setVisibility(View.GONE);
                    newOneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    secondLayout1.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    jsonStream = getApplicationContext().getAssets().open("briloner_remote.json");
                    break;

                // GENERIC shows secondLayout, not a container named after it, and reads
                // 44_remote.json; its codes are parsed as hex.
                case "GENERIC":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorCubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicArLayout.setVisibility(View.GONE);
                    newOneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.VISIBLE);
                    secondLayout1.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    jsonStream = getApplicationContext().getAssets().open("44_remote.json");
                    break;
                // SYLVANIA uses sylvania_remote.json, whose codes are parsed as hex in
                // transmitCode.
                case "SYLVANIA":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorCubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicArLayout.setVisibility(View.GONE);
                    newOneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    secondLayout1.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.VISIBLE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    jsonStream = getApplicationContext().getAssets().open("sylvania_remote.json");
                    break;
                // RGB40 shows secondLayout1 and reads 40_remote.json; its codes are parsed as hex.
                case "RGB40":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorCubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicArLayout.setVisibility(View.GONE);
                    newOneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    secondLayout1.setVisibility(View.VISIBLE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    jsonStream = getApplicationContext().getAssets().open("40_remote.json");
                    break;
                // MUSICIR shows musicArLayout and reads music_remote.json; it is the last of the
                // six hex-format types.
                case "MUSICIR":
                    artStyleLayout.setVisibility(View.GONE);
                    brilonerLayout.setVisibility(View.GONE);
                    colorCubeLayout.setVisibility(View.GONE);
                    io6Layout.setVisibility(View.GONE);
                    ircLayout.setVisibility(View.GONE);
                    isunroadLayout.setVisibility(View.GONE);
                    ledLayout.setVisibility(View.GONE);
                    magicLightingLayout.setVisibility(View.GONE);
                    musicArLayout.setVisibility(View.VISIBLE);
                    newOneLayout.setVisibility(View.GONE);
                    osramLayout.setVisibility(View.GONE);
                    idualJediLayout.setVisibility(View.GONE);
                    idualMaxLayout.setVisibility(View.GONE);
                    secondLayout.setVisibility(View.GONE);
                    secondLayout1.setVisibility(View.GONE);
                    sylvaniaLayout.setVisibility(View.GONE);
                    typeALayout.setVisibility(View.GONE);
                    typeBLayout.setVisibility(View.GONE);
                    w28Layout.setVisibility(View.GONE);
                    jsonStream = getApplicationContext().getAssets().open("music_remote.json");
                    break;
            }
            //Loading JSON
            int size = jsonStream.available();
            // The buffer is sized from what available() reports and filled by a single read call.
            // The bytes are decoded as UTF-8 on return.
            byte[] buffer = new byte[size];
            jsonStream.read(buffer);
            // The stream is closed here once its bytes are in the buffer. The String built below
            // no longer needs it.
            jsonStream.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            // A missing asset or a read error lands here. The null return is passed to new
            // JSONObject in onCreate, still inside that method's try.
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Gives 200 ms of visual feedback by showing onImage in place of offImage, then posting a
     * restore. Handler() binds to the calling thread's looper, so this must run on a thread with a
     * looper, as onClick's UI thread is. Each press posts its own restore, so presses at 0 ms and
     * 150 ms have the images restored at 200 ms, even though the second press was more recent.
     */
    public final void showSendingIndicator() {
        offImage.setVisibility(View.GONE);
        onImage.setVisibility(View.VISIBLE);
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            offImage.setVisibility(View.VISIBLE);
            onImage.setVisibility(View.GONE);
        }, 200);
    }

    /**
     * Gives the enabled feedback first and then sends pattern through irManager, using one of two
     * formats chosen by remoteType. Parsing and sending errors are caught and logged under the tag
     * "TAG", so a bad code ends the press quietly. An exception before the try blocks, such as a
     * null remoteType, reaches onClick's catch instead.
     */
    public final void transmitCode(String pattern) {

        prefs = getSharedPreferences("LedScriptRemoteApp", MODE_PRIVATE);
        // Both flags default to false when never stored, so a fresh install sends with neither
        // vibration nor sound.
        boolean vibrateStatus = prefs.getBoolean("vibrate", false);
        boolean soundStatus = prefs.getBoolean("sound", false);

        // Prints both flags on every press, before any feedback or sending happens.
        System.out.println("VB:: " + vibrateStatus);
        System.out.println("sound:: " + soundStatus);

        if (vibrateStatus) {
            // Lasts 100 ms and starts before any sound or IR work below.
            vibrator.vibrate(100);
        }

        if (soundStatus) {

            if (soundPool == null) {
                // Created once, on the first press with sound on. It allows up to five
                // simultaneous streams on the music stream, with quality 0.
                soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
                // The first press plays the tap once it has loaded; later presses play it at once.
                soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> pool.play(sampleId, 1, 1, 0, 0, 1));
                // load works asynchronously. The returned id is kept so the else branch can play
                // the sound on later presses without reloading it.
                soundId = soundPool.load(this, R.raw.tap, 1);
            } else {
                // Both volumes are 1, priority is 0, loop 0 plays once, and rate 1 is normal
                // speed.
                soundPool.play(soundId, 1, 1, 0, 0, 1);
            }

            // Separately from the SoundPool, a MediaPlayer also plays the same tap resource on
            // every press with sound on. The completion listener releases it, so no field keeps a
            // reference.
            MediaPlayer mediaPlayer = MediaPlayer.create(this, R.raw.tap);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();

        }

        // These six types store Pronto-style hex strings. Every other value, including unknown
        // ones, takes the else branch with comma-separated decimal durations. remoteType must be
        // non-null here, since this check sits outside both try blocks.
        if (remoteType.equals("MAGIC_LIGHTING") || remoteType.equals("BRILONER") || remoteType.equals("GENERIC") || remoteType.equals("SYLVANIA") || remoteType.equals("RGB40") || remoteType.equals("MUSICIR")) {
            try {
                // A null manager or a device without an emitter gets a long toast and no parsing
                // at all.
                if (irManager == null || !irManager.hasIrEmitter()) {
                    Toast.makeText(DisplayRemoteActivity.this, "Infrared isn't support in your phone", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // Pronto hex: word 1 is the carrier code, words 2 and 3 count the once and repeat burst pairs
                    String[] items = pattern.split(" ");
                    // Word 0 is ignored. As a worked example, a carrier word of 006D is 109; 109
                    // times 0.241246 is about 26.2958, and 1000000 divided by that gives 38028
                    // once truncated.
                    double carrierPeriod = Integer.parseInt(items[1], 16) * 0.241246;
                    int frequency = (int) (1000000 / carrierPeriod);
                    // Each burst pair is two words. A once-count word of 0022 (34) gives onceCount
                    // 68, and a repeat-count word of 0002 adds 4, so values has length 72.
                    int onceCount = 2 * Integer.parseInt(items[2], 16);
                    int[] values = new int[onceCount + 2 * Integer.parseInt(items[3], 16)];
                    int k = 0;
                    // Durations start at word 4, and each is scaled by 1000000 / frequency using
                    // integer division. With frequency 38028 the factor is 26, so a word of 0016
                    // (22) becomes 572. With 72 durations, the pattern needs at least 76 words, or
                    // the index error is caught below.
                    for (int i = 4; i < 4 + onceCount; i++, k++) {
                        values[k] = Integer.parseInt(items[i], 16) * (1000000 / frequency);
                    }
                    // Continues from where k stopped and reads the repeat words up to index 3 +
                    // values.length with the same scale. The once and repeat bursts therefore end
                    // up back to back in values.
                    for (int i = 4 + onceCount; i < 4 + values.length; i++, k++) {
                        values[k] = Integer.parseInt(items[i], 16) * (1000000 / frequency);
                    }
                    // The computed frequency is used only to scale the durations. The carrier
                    // passed to transmit is 38000 Hz in both branches.
                    irManager.transmit(38000, values);
                    return;
                }
            } catch (Exception e) {
                // Bad hex, patterns with too few words and transmit errors all end here. They are
                // only logged, and the user sees nothing.
                Log.e("TAG", "clickevent: " + e.getMessage());
            }
        } else {
            try {
                // Same emitter check as in the hex branch, done before any parsing.
                if (irManager == null || !irManager.hasIrEmitter()) {
                    Toast.makeText(DisplayRemoteActivity.this, "Infrared isn't support in your phone", Toast.LENGTH_LONG).show();
                    return;
                }
                else {
                    // Numbers are split on commas only and passed on unscaled, so "9000,4500,560"
                    // becomes {9000, 4500, 560}. A space after a comma makes parseInt throw, and
                    // the catch below logs it.
                    String[] split = pattern.split(",");
                    int[] final_values = new int[split.length];
                    for (int i = 0; i < split.length; i++) {
                        final_values[i] = Integer.parseInt(split[i]);
                    }
                    // Sent at the same fixed 38000 Hz, with the durations used exactly as parsed.
                    irManager.transmit(38000, final_values);
                }
            } catch (Exception e) {
                Log.e("TAG", "clickevent: " + e.getMessage());
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // finish is called after the superclass has handled the back press.
        super.onBackPressed();
        finish();
    }

    /**
     * Maps the clicked view's id to a key in buttonCodes and sends that key's code; img_back is
     * the only id that sends nothing. showSendingIndicator runs before getString, so a key missing
     * from the loaded remote's JSON still flashes the indicator before the JSONException is
     * caught. An id that matches no branch does nothing.
     */
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.img_back) {
                // Uses the same path as the system back key, so the activity finishes.
                onBackPressed();
            } else if (v.getId() == R.id.img_on) {
                showSendingIndicator();
                // img_on is also onImage, the view the indicator shows; a press here sends the
                // "on" code.
                transmitCode(buttonCodes.getString("on"));
            } else if (v.getId() == R.id.img_off) {
                showSendingIndicator();
                // img_off is also offImage, the view the indicator hides for 200 ms right after
                // this press.
                transmitCode(buttonCodes.getString("off"));
            } else if (v.getId() == R.id.img_a1) {
                showSendingIndicator();
                // The a, b and c keys with numbers 1 to 4 form a button grid. Their codes come
                // from whichever JSON asset was loaded, so the same key sends a different signal
                // for each remote type.
                transmitCode(buttonCodes.getString("a1"));
            } else if (v.getId() == R.id.img_b1) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("b1"));
            } else if (v.getId() == R.id.img_c1) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("c1"));
            } else if (v.getId() == R.id.img_a2) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("a2"));
            } else if (v.getId() == R.id.img_b2) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("b2"));
            } else if (v.getId() == R.id.img_c2) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("c2"));
            } else if (v.getId() == R.id.img_a3) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("a3"));
            } else if (v.getId() == R.id.img_b3) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("b3"));
            } else if (v.getId() == R.id.img_c3) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("c3"));
            } else if (v.getId() == R.id.img_a4) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("a4"));
            } else if (v.getId() == R.id.img_b4) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("b4"));
            } else if (v.getId() == R.id.img_c4) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("c4"));
            } else if (v.getId() == R.id.img_flash) {
                showSendingIndicator();
                // Effect keys such as "flash", "fade" and "smooth" are looked up by exact name;
                // the JSON must use the same lowercase spelling.
                transmitCode(buttonCodes.getString("flash"));
            } else if (v.getId() == R.id.img_fade) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("fade"));
            } else if (v.getId() == R.id.img_smooth) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("smooth"));
            } else if (v.getId() == R.id.img_plus) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("plus"));
            } else if (v.getId() == R.id.img_minus) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("minus"));
            } else if (v.getId() == R.id.img_w) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("w"));
            } else if (v.getId() == R.id.img_strobe) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("strobe"));
            } else if (v.getId() == R.id.img_dimdown) {
                showSendingIndicator();
                // "dimdown" and "dimup" are separate keys, each needing its own entry in the
                // remote's JSON.
                transmitCode(buttonCodes.getString("dimdown"));
            } else if (v.getId() == R.id.img_r) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("r"));
            } else if (v.getId() == R.id.img_g) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("g"));
            } else if (v.getId() == R.id.img_b) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("b"));
            } else if (v.getId() == R.id.img_dimup) {
                // dimup is the only branch that writes a log line before sending.
                Log.e("TAG", "onClick: dimup");
                showSendingIndicator();
                transmitCode(buttonCodes.getString("dimup"));
            } else if (v.getId() == R.id.img_lamp) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("lamp"));
            } else if (v.getId() == R.id.img_bluethooth) {
                showSendingIndicator();
                // The key is spelled "bluethooth", matching the view id; the JSON entry must use
                // that spelling.
                transmitCode(buttonCodes.getString("bluethooth"));
            } else if (v.getId() == R.id.img_bup) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("bup"));
            } else if (v.getId() == R.id.img_lightblue) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("lightblue"));
            } else if (v.getId() == R.id.img_pink) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("pink"));
            } else if (v.getId() == R.id.img_white) {
                showSendingIndicator();
                // img_white reuses the "w" key, so it sends exactly the same code as img_w.
                transmitCode(buttonCodes.getString("w"));
            } else if (v.getId() == R.id.img_wplus) {
                showSendingIndicator();
                // "wplus" and "wminus" are separate keys from "plus" and "minus", so a remote's
                // JSON may define either pair.
                transmitCode(buttonCodes.getString("wplus"));
            } else if (v.getId() == R.id.img_previous) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("previous"));
            } else if (v.getId() == R.id.img_wminus) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("wminus"));
            } else if (v.getId() == R.id.img_playpush) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("playpush"));
            } else if (v.getId() == R.id.img_bdown) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("bdown"));
            } else if (v.getId() == R.id.img_time) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("time"));
            } else if (v.getId() == R.id.img_next) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("next"));
            } else if (v.getId() == R.id.img_red) {
                showSendingIndicator();
                // The color-name keys ("red", "green", "blue") are distinct from the single
                // letters "r", "g" and "b" used by the branches above.
                transmitCode(buttonCodes.getString("red"));
            } else if (v.getId() == R.id.img_green) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("green"));
            } else if (v.getId() == R.id.img_blue) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("blue"));
            } else if (v.getId() == R.id.img_rgb) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("rgb"));
            } else if (v.getId() == R.id.img_yellow) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("yellow"));
            } else if (v.getId() == R.id.img_onoff) {
                showSendingIndicator();
                // "onoff" is its own key, separate from "on" and "off".
                transmitCode(buttonCodes.getString("onoff"));
            } else if (v.getId() == R.id.img_mode) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("mode"));
            } else if (v.getId() == R.id.img_slow) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("slow"));
            } else if (v.getId() == R.id.img_rapide) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("rapide"));
            } else if (v.getId() == R.id.img_heart) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("heart"));
            } else if (v.getId() == R.id.img_fire) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("fire"));
            } else if (v.getId() == R.id.img_colordot) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("colordot"));
            } else if (v.getId() == R.id.img_waterdrop) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("waterdrop"));
            } else if (v.getId() == R.id.img_pan) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("pan"));
            } else if (v.getId() == R.id.img_candle) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("candle"));
            } else if (v.getId() == R.id.img_bulb) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("bulb"));
            } else if (v.getId() == R.id.img_bright) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("bright"));
            } else if (v.getId() == R.id.img_men) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("men"));
            } else if (v.getId() == R.id.img_up) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("up"));
            } else if (v.getId() == R.id.img_i50) {
                showSendingIndicator();
                // Numeric keys are looked up as strings, so the JSON must use keys such as "50"
                // exactly, not numbers with a prefix.
                transmitCode(buttonCodes.getString("50"));
            } else if (v.getId() == R.id.img_i40) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("40"));
            } else if (v.getId() == R.id.img_i30) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("30"));
            } else if (v.getId() == R.id.img_i20s) {
                showSendingIndicator();
                // img_i20s and img_i10s map to the keys "20" and "10", without an s, so they share
                // codes with any other view using those keys.
                transmitCode(buttonCodes.getString("20"));
            } else if (v.getId() == R.id.img_i10s) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("10"));
            } else if (v.getId() == R.id.img_clear) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("clear"));
            } else if (v.getId() == R.id.img_i1hz) {
                showSendingIndicator();
                // Frequency keys start with a digit ("1hz", "2hz", "3hz") and are matched as
                // literal strings.
                transmitCode(buttonCodes.getString("1hz"));
            } else if (v.getId() == R.id.img_i2hz) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("2hz"));
            } else if (v.getId() == R.id.img_i3hz) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("3hz"));
            } else if (v.getId() == R.id.img_ff) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("ff"));
            } else if (v.getId() == R.id.img_down) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("down"));
            } else if (v.getId() == R.id.img_i20ssmooth) {
                showSendingIndicator();
                // The smoothing keys put the number first, as in "20ssmooth"; the view id adds an
                // i before it.
                transmitCode(buttonCodes.getString("20ssmooth"));
            } else if (v.getId() == R.id.img_i15ssmooth) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("15ssmooth"));
            } else if (v.getId() == R.id.img_i10ssmooth) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("10ssmooth"));
            } else if (v.getId() == R.id.img_i5ssmooth) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("5ssmooth"));
            } else if (v.getId() == R.id.img_i100) {
                showSendingIndicator();
                // "100" down to "60" continue the numeric string keys of the img_i50 group above.
                transmitCode(buttonCodes.getString("100"));
            } else if (v.getId() == R.id.img_i90) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("90"));
            } else if (v.getId() == R.id.img_i80) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("80"));
            } else if (v.getId() == R.id.img_i70) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("70"));
            } else if (v.getId() == R.id.img_i60) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("60"));
            } else if (v.getId() == R.id.img_run) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("run"));
            } else if (v.getId() == R.id.img_ia1) {
                showSendingIndicator();
                // The ia, ib and ic views reuse the keys "a1" through "c3" from the img_a1 group,
                // so both sets send identical codes for the loaded remote.
                transmitCode(buttonCodes.getString("a1"));
            } else if (v.getId() == R.id.img_ib1) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("b1"));
            } else if (v.getId() == R.id.img_ic1) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("c1"));
            } else if (v.getId() == R.id.img_ia2) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("a2"));
            } else if (v.getId() == R.id.img_ib2) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("b2"));
            } else if (v.getId() == R.id.img_ic2) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("c2"));
            } else if (v.getId() == R.id.img_ia3) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("a3"));
            } else if (v.getId() == R.id.img_ib3) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("b3"));
            } else if (v.getId() == R.id.img_ic3) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("c3"));
            } else if (v.getId() == R.id.img_t1) {
                showSendingIndicator();
                // "t1" and "t2" have no other branch pointing at them.
                transmitCode(buttonCodes.getString("t1"));
            } else if (v.getId() == R.id.img_t2) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("t2"));
            }else if (v.getId() == R.id.img_splus) {
                showSendingIndicator();
                // The splus and sminus branches, like mplus and mminus, are paired keys that each
                // need their own JSON entry.
                transmitCode(buttonCodes.getString("splus"));
            }else if (v.getId() == R.id.img_auto) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("auto"));
            }else if (v.getId() == R.id.img_mplus) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("mplus"));
            }else if (v.getId() == R.id.img_sminus) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("sminus"));
            }else if (v.getId() == R.id.img_mminus) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("mminus"));
            }else if (v.getId() == R.id.img_cyan) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("cyan"));
            }else if (v.getId() == R.id.img_purple) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("purple"));
            }else if (v.getId() == R.id.img_mj3) {
                showSendingIndicator();
                // The "mj" and "mf" keys with 3 and 7 are looked up as written; no prefix or
                // suffix is added.
                transmitCode(buttonCodes.getString("mj3"));
            }else if (v.getId() == R.id.img_mj7) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("mj7"));
            }else if (v.getId() == R.id.img_mf3) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("mf3"));
            }else if (v.getId() == R.id.img_mf7) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("mf7"));
            }else if (v.getId() == R.id.img_melr) {
                showSendingIndicator();
                // The "melr", "melg", "melb" and "melp" keys form a group that only a remote whose
                // JSON defines them can send.
                transmitCode(buttonCodes.getString("melr"));
            }else if (v.getId() == R.id.img_melg) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("melg"));
            }else if (v.getId() == R.id.img_melb) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("melb"));
            }else if (v.getId() == R.id.img_melp) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("melp"));
            }else if (v.getId() == R.id.img_orange) {
                showSendingIndicator();
                // "orange" is among the color-name keys; a remote without it gets a caught
                // JSONException and no IR send.
                transmitCode(buttonCodes.getString("orange"));
            }else if (v.getId() == R.id.img_mread) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("mread"));
            }else if (v.getId() == R.id.img_myoga) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("myoga"));
            }else if (v.getId() == R.id.img_cool) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("cool"));
            }else if (v.getId() == R.id.img_msleep) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("msleep"));
            }else if (v.getId() == R.id.img_msun) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("msun"));
            }else if (v.getId() == R.id.img_colorcircle) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("colorcircle"));
            }else if (v.getId() == R.id.img_tree) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("tree"));
            }else if (v.getId() == R.id.img_greentree) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("greentree"));
            }else if (v.getId() == R.id.img_water) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("water"));
            }else if (v.getId() == R.id.img_dotlight) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("dotlight"));
            }else if (v.getId() == R.id.img_dotlightdown) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("dotlightdown"));
            }else if (v.getId() == R.id.img_d1) {
                showSendingIndicator();
                // "d1" to "d3" here and "d4" further down are separate keys; nothing checks them
                // as a group.
                transmitCode(buttonCodes.getString("d1"));
            }else if (v.getId() == R.id.img_d2) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("d2"));
            }else if (v.getId() == R.id.img_d3) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("d3"));
            }else if (v.getId() == R.id.img_redup) {
                showSendingIndicator();
                // The up and down variants for each color are six distinct keys: "redup",
                // "greenup", "blueup", "reddw", "greendw" and "bluedw".
                transmitCode(buttonCodes.getString("redup"));
            }else if (v.getId() == R.id.img_greenup) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("greenup"));
            }else if (v.getId() == R.id.img_blueup) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("blueup"));
            }else if (v.getId() == R.id.img_reddw) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("reddw"));
            }else if (v.getId() == R.id.img_greendw) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("greendw"));
            }else if (v.getId() == R.id.img_bluedw) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("bluedw"));
            }else if (v.getId() == R.id.img_diy1) {
                showSendingIndicator();
                // "diy1" to "diy6" each need their own entry; a missing one only logs.
                transmitCode(buttonCodes.getString("diy1"));
            }else if (v.getId() == R.id.img_diy2) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("diy2"));
            }else if (v.getId() == R.id.img_diy3) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("diy3"));
            }else if (v.getId() == R.id.img_diy4) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("diy4"));
            }else if (v.getId() == R.id.img_diy5) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("diy5"));
            }else if (v.getId() == R.id.img_diy6) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("diy6"));
            }else if (v.getId() == R.id.img_quick) {
                showSendingIndicator();
                // "flashs" with its trailing s is a different key from "flash", which belongs to
                // img_flash.
                transmitCode(buttonCodes.getString("quick"));
            }else if (v.getId() == R.id.img_flashs) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("flashs"));
            }else if (v.getId() == R.id.img_fade7) {
                showSendingIndicator();
                // "fade7" and "fade3" are separate from the plain "fade" key used by img_fade.
                transmitCode(buttonCodes.getString("fade7"));
            }else if (v.getId() == R.id.img_jump3) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("jump3"));
            }else if (v.getId() == R.id.img_jump7) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("jump7"));
            }else if (v.getId() == R.id.img_fade3) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("fade3"));
            }else if (v.getId() == R.id.img_d4) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("d4"));
            }else if (v.getId() == R.id.img_ddup) {
                showSendingIndicator();
                // "ddup" and "ddwn" follow their own spelling, unlike "dimup" and "dimdown".
                transmitCode(buttonCodes.getString("ddup"));
            }else if (v.getId() == R.id.img_ddwn) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("ddwn"));
            }else if (v.getId() == R.id.img_offx) {
                showSendingIndicator();
                // "offx" and "onx" are distinct from "off" and "on", and these views are not the
                // indicator images.
                transmitCode(buttonCodes.getString("offx"));
            }else if (v.getId() == R.id.img_onx) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("onx"));
            }else if (v.getId() == R.id.img_y25) {
                showSendingIndicator();
                // The keys "y25" to "y100" are strings with a y prefix, unlike the bare numeric
                // keys above.
                transmitCode(buttonCodes.getString("y25"));
            }else if (v.getId() == R.id.img_y50) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("y50"));
            }else if (v.getId() == R.id.img_y75) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("y75"));
            }else if (v.getId() == R.id.img_y100) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("y100"));
            }else if (v.getId() == R.id.img_www) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("www"));
            }else if (v.getId() == R.id.img_power) {
                showSendingIndicator();
                // "power" is yet another key, separate from "onoff", "on" and "off"; each remote's
                // JSON decides which of them exist.
                transmitCode(buttonCodes.getString("power"));
            }else if (v.getId() == R.id.img_a1left) {
                showSendingIndicator();
                // The left and right keys ("a1left", "b1right" and so on) are separate from the
                // plain "a1" and "b1" grid keys.
                transmitCode(buttonCodes.getString("a1left"));
            }else if (v.getId() == R.id.img_b1right) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("b1right"));
            }else if (v.getId() == R.id.img_a2left) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("a2left"));
            }else if (v.getId() == R.id.img_b2right) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("b2right"));
            }else if (v.getId() == R.id.img_c7) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("c7"));
            }else if (v.getId() == R.id.img_a3left) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("a3left"));
            }else if (v.getId() == R.id.img_b3right) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("b3right"));
            }else if (v.getId() == R.id.img_jump) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("jump"));
            }else if (v.getId() == R.id.img_c16) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("c16"));
            }else if (v.getId() == R.id.img_a4left) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("a4left"));
            }else if (v.getId() == R.id.img_b4right) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("b4right"));
            }else if (v.getId() == R.id.img_meteor) {
                showSendingIndicator();
                // "meteor", "icset", "greenexpand" and "blueclose" are each looked up by their
                // exact view-matching names.
                transmitCode(buttonCodes.getString("meteor"));
            }else if (v.getId() == R.id.img_icset) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("icset"));
            }else if (v.getId() == R.id.img_greenexpand) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("greenexpand"));
            }else if (v.getId() == R.id.img_blueclose) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("blueclose"));
            }else if (v.getId() == R.id.img_cs) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("cs"));
            }else if (v.getId() == R.id.img_f1) {
                showSendingIndicator();
                // "f1", "s1", "f2" and "s2" end the chain; an id past this point matches nothing
                // and sends nothing.
                transmitCode(buttonCodes.getString("f1"));
            }else if (v.getId() == R.id.img_s1) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("s1"));
            }else if (v.getId() == R.id.img_f2) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("f2"));
            }else if (v.getId() == R.id.img_s2) {
                showSendingIndicator();
                transmitCode(buttonCodes.getString("s2"));
            }

        }
        catch (Exception e) {
            // Catches a JSONException for a missing key, a NullPointerException when buttonCodes
            // or remoteType is null, and anything thrown in transmitCode outside its own try
            // blocks. The press is logged and dropped.
            Log.e("TAG", "onClick: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Order matters in this method. setContentView comes first so findViewById works; the
     * containers are bound before loadRemoteJson because its switch changes their visibility; and
     * buttonCodes is filled here because onClick reads it on every press.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_remote);

        consentManager = ConsentManager.getInstance(getApplicationContext());
        // initAds may be requested both in this callback and just below. adsStarted ensures that
        // only the first request does any work.
        consentManager.gatherConsent(DisplayRemoteActivity.this, () -> {
            if (consentManager.canRequestAds()) {
                initAds();
            }
        });
        // Starts ads right away when canRequestAds already returns true, without waiting for the
        // callback.
        if (consentManager.canRequestAds()) {
            initAds();
        }

        // getSystemService returns null when the service is unavailable. transmitCode checks for
        // that before every send.
        irManager = (ConsumerIrManager) getApplicationContext()
                .getSystemService(Context.CONSUMER_IR_SERVICE);
        // Obtained from the activity context, and used only when the "vibrate" preference is on.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        artStyleLayout = findViewById(R.id.con_art_style);
        brilonerLayout = findViewById(R.id.con_briloner);
        colorCubeLayout = findViewById(R.id.con_colorcube);
        io6Layout = findViewById(R.id.con_i06);
        ircLayout = findViewById(R.id.con_irc);
        isunroadLayout = findViewById(R.id.con_isunroad);
        ledLayout = findViewById(R.id.con_led);
        magicLightingLayout = findViewById(R.id.con_magic_lighting);
        musicArLayout = findViewById(R.id.con_music_ar);
        // A LinearLayout, unlike the other containers; it is the face shown for IDUAL_MINI.
        newOneLayout = findViewById(R.id.con_newone);
        osramLayout = findViewById(R.id.con_osram);
        idualJediLayout = findViewById(R.id.con_idualjedi);
        idualMaxLayout = findViewById(R.id.con_idual_max);
        secondLayout = findViewById(R.id.con_second);
        secondLayout1 = findViewById(R.id.con_second1);
        sylvaniaLayout = findViewById(R.id.con_sylvania);
        typeALayout = findViewById(R.id.con_type_a);
        typeBLayout = findViewById(R.id.con_type_b);
        w28Layout = findViewById(R.id.con_w28);

        // The same views serve as the on and off buttons in onClick and as the pair swapped by
        // showSendingIndicator.
        onImage = findViewById(R.id.img_on);
        offImage = findViewById(R.id.img_off);

        nameText = findViewById(R.id.txt_name);

        try {
            // A missing extra leaves remoteType null. The switch in loadRemoteJson then throws,
            // and the catch below leaves buttonCodes null, so every later press only logs.
            remoteType = getIntent().getStringExtra("LedTypeRemote");
            remoteName = getIntent().getStringExtra("LedRemoteName");
            // Parses the whole asset text. A parse error or a null text exits the try here, so
            // nameText is not set either.
            buttonCodes = new JSONObject(loadRemoteJson(remoteType));

            // Appending "" turns a null remoteName into the text "null" instead of throwing.
            nameText.setText(remoteName+"");

        } catch (Exception e) {
            // Load and parse failures end here. The screen stays open with whatever faces the XML
            // shows by default.
            e.printStackTrace();
        }
    }
}
