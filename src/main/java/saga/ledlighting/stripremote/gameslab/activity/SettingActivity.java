/*
 * Settings screen whose vibrate and sound checkboxes are backed by the "LedScriptRemoteApp"
 * preferences file, plus a banner and an app open ad request when consent allows. Saved states are
 * shown first, and later changes go to PreferenceCheckedListener with indices 0 and 1, which
 * receives this activity. Once bannerView exists, onPause, onResume and onDestroy call c, d and a
 * on it. Back defers to appOpenAd while it is set, as in ScreenMirrioringActivity.
 */
package saga.ledlighting.stripremote.gameslab.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import callbacks.ConsentGatheredCallback;

import com.google.android.gms.ads.MobileAds;

import consent.ConsentManager;

import androidx.appcompat.app.AppCompatActivity;

import j2.e_2;
import j2.f_2;
import j2.g_2;
import j2.i_2;

import java.util.concurrent.atomic.AtomicBoolean;

import listeners.OpenAdLoadHandler;
import listeners.PreferenceCheckedListener;
import listeners.SettingAdsInitListener;
import listeners.SettingBackClickListener;

import saga.ledlighting.stripremote.gameslab.R;

import v2.a_2;

public class SettingActivity extends AppCompatActivity {

   public ConsentManager consentManager;
    public SharedPreferences.Editor prefsEditor;
    public FrameLayout bannerContainer;
    public i_2 bannerView;
    public a_2 appOpenAd;
    public CheckBox soundCheck;
    public SharedPreferences prefs;
    public CheckBox vibrateCheck;



    /**
     * Set by the first loadBannerAd call, so the banner and the app open request go out once per
     * instance.
     */
    public final AtomicBoolean adRequested = new AtomicBoolean(false);
    public final void loadBannerAd() {
        if (this.adRequested.getAndSet(true)) {
            return;
        }
        MobileAds.a(this, new SettingAdsInitListener(1));
        if (!this.adRequested.get()) {
            return;
        }
        MobileAds.a(this, new SettingAdsInitListener(0));
        bannerContainer = findViewById(R.id.adviewbanner);
        bannerView = new i_2(this);
        bannerView.setAdUnitId(SplashActivity.bannerAdUnitId);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        // Fall back to the screen width while the container is not laid out yet
        float width = bannerContainer.getWidth() == 0 ? displayMetrics.widthPixels : bannerContainer.getWidth();
        // The size call gets a width in dp, pixels divided by density and truncated: 1080 px at
        // density 2.75 gives 392.
        bannerView.setAdSize(g_2.a(this, (int) (width / density)));
        Bundle bundle = new Bundle();
        // Only the banner request carries this "collapsible"="bottom" extra; the app open request
        // below uses a plain builder.
        bundle.putString("collapsible", "bottom");
        f_2 bannerRequest = new f_2(new e_2().a(bundle));
        bannerContainer.addView(bannerView);
        bannerView.b(bannerRequest);
        e_2  requestBuilder = new e_2();
        f_2 adRequest = new f_2(requestBuilder);
        a_2.a(this, SplashActivity.appOpenAdUnitId, adRequest, new OpenAdLoadHandler(this, 2));
    }

    @Override
    public final void onBackPressed() {
        if (appOpenAd != null) {
            appOpenAd.c(this);
            return;
        }
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onDestroy() {
        // bannerView stays null when loadBannerAd never passed its guard, for example without
        // consent, so each lifecycle method checks it first.
        if (bannerView != null) {
            bannerView.a();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (bannerView != null) {
            bannerView.c();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (bannerView != null) {
            bannerView.d();
        }
        super.onResume();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);

        consentManager = ConsentManager.getInstance(getApplicationContext());
        consentManager.gatherConsent(this, new ConsentGatheredCallback(8, this));

        // Read right after gatherConsent starts, without waiting for its callback.
        if (consentManager.canRequestAds()) {
            loadBannerAd();
        }

        // MODE_PRIVATE limits the file to this app.
        this.prefs = getSharedPreferences("LedScriptRemoteApp", MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        this.vibrateCheck = findViewById(R.id.checkbox_vibrate);
        this.soundCheck = findViewById(R.id.checkbox_sound);
        // Missing keys read as false, so both boxes start unchecked on the first run.
        boolean vibrateStatus = this.prefs.getBoolean("vibrate", false);
        boolean soundStatus = this.prefs.getBoolean("sound", false);
        // States are set before the listeners are attached, so restoring them does not fire
        // PreferenceCheckedListener.
        this.vibrateCheck.setChecked(vibrateStatus);
        this.soundCheck.setChecked(soundStatus);
        this.vibrateCheck.setOnCheckedChangeListener(new PreferenceCheckedListener(this, 0));
        this.soundCheck.setOnCheckedChangeListener(new PreferenceCheckedListener(this, 1));
        findViewById(R.id.img_back).setOnClickListener(new SettingBackClickListener(this));
    }
}
