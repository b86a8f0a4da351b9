/*
 * Home screen that wires its buttons to click listeners and starts consent gathering; when ads may
 * be requested, it calls MobileAds.a and requests an app open ad once per instance. Pressing back
 * builds an exit dialog and stores its views in fields. When consent allows, it also builds and
 * sends a native ad request whose ExitNativeAdLoadedListener receives this activity. onDestroy
 * calls into nativeAd when that field holds a value.
 */
package saga.ledlighting.stripremote.gameslab.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import callbacks.ConsentGatheredCallback;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.fr;
import com.google.android.gms.internal.ads.jm;
import com.google.android.gms.internal.ads.rk;

import consent.ConsentManager;

import androidx.appcompat.app.AppCompatActivity;

import exitads.ExitNativeAdLoadedListener;

import j2.d_2;
import j2.e_2;
import j2.f_2;
import j2.t_2;

import java.util.concurrent.atomic.AtomicBoolean;

import listeners.ExitCancelClickListener;
import listeners.ExitConfirmClickListener;
import listeners.MainAdsInitListener;
import listeners.MirroringClickListener;
import listeners.NativeAdEventListener;
import listeners.OpenAdLoadHandler;
import listeners.PolicyClickListener;
import listeners.RateClickListener;
import listeners.RemoteClickListener;
import listeners.SettingClickListener;
import listeners.ShareClickListener;

import q2.f0_2;
import q2.y2_2;

import saga.ledlighting.stripremote.gameslab.R;

import t2.h0_2;

import v2.a_2;

import z2.c_2;

public class MainActivity extends AppCompatActivity {

    /**
     * Never assigned in this class; onDestroy casts it to fr, so any value stored here has to be
     * an fr.
     */
    public c_2 nativeAd;
    public ConsentManager consentManager;
    public int adCount = 0;
    public static final int defaultMode = 0;
    public Animation animation;
    public RelativeLayout adScrollLayout;
    public CardView nativeAdCard;
    public FrameLayout adPlaceholder;
    public a_2 appOpenAd;
    public TextView yesButton;
    /**
     * Turned true by the first initAds call and never cleared here, so later calls return at once.
     */
    public final AtomicBoolean adRequested = new AtomicBoolean(false);

    @Override
    public final void onBackPressed() {
        Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.exitdialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.tv_text)).setText("Do you want to exit app?");
        // Kept in fields rather than locals so they stay reachable through this activity, which
        // the ad and exit listeners receive; each back press replaces them with the new dialog's
        // views.
        yesButton = dialog.findViewById(R.id.tv_yes);
        adScrollLayout = dialog.findViewById(R.id.sagaexit_ad_scroll);
        nativeAdCard = dialog.findViewById(R.id.sagaexit_cv_native_ad);
        adPlaceholder = dialog.findViewById(R.id.sagaexit_fl_adplaceholder);

        // Checked on every back press; without consent the dialog still opens but no native ad is
        // requested.
        if (consentManager.canRequestAds()) {
            MobileAds.a(this, new MainAdsInitListener(0));
            String adUnitId = SplashActivity.nativeAdUnitId;
            // Create the native ad loader builder for the ad unit
            j2.c_2 builder = new j2.c_2(this, adUnitId);
            f0_2 loaderBuilder = builder.b;

            // Configure the native ad loaded listener
            ExitNativeAdLoadedListener loadedListener = new ExitNativeAdLoadedListener(22, this);
            try {
                // A RemoteException here is only logged, and the build goes on without this
                // listener.
                loaderBuilder.z2(new jm(1, loadedListener));
            } catch (RemoteException e) {
                h0_2.k("Failed to add google native ad listener", e);
            }

            // Configure video options
            t_2 videoOptionsBuilder = new t_2(0);
            videoOptionsBuilder.a = false;
            t_2 videoOptions = new t_2(videoOptionsBuilder);
            try {
                y2_2 videoOptionsParcel = new y2_2(videoOptions);
                loaderBuilder.P2(new rk(4, false, -1, false, 1, videoOptionsParcel, false, 0, 0, false, 0));
            } catch (RemoteException e) {
                h0_2.k("Failed to specify native ad options", e);
            }

            // Build and load the ad
            builder.b(new NativeAdEventListener(2));
            d_2 adLoader = builder.a();
            e_2 requestBuilder = new e_2();
            adLoader.a(new f_2(requestBuilder));
        }


        // The exit listeners are attached whether or not an ad was requested.
        yesButton.setOnClickListener(new ExitConfirmClickListener(this));

        dialog.findViewById(R.id.tv_no).setOnClickListener(new ExitCancelClickListener(dialog));
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_round_white);
    }

    @Override
    public final void onDestroy() {
        // A RemoteException from this call is logged so that super.onDestroy still runs.
        if (nativeAd != null) {
            fr nativeAdImpl = (fr) nativeAd;
            try {
                nativeAdImpl.a.w();
            } catch (RemoteException e) {
                h0_2.h("", e);
            }
        }
        super.onDestroy();
    }


    public final void initAds() {
        // getAndSet checks and marks in one atomic step, so repeated calls run the body only once.
        if (this.adRequested.getAndSet(true)) {
            return;
        }
        MobileAds.a(this, new MainAdsInitListener(2));
        // The flag was just set above, so this passes unless another caller reset it in between.
        if (this.adRequested.get()) {
            loadAppOpenAd();
        }
    }

    public final void loadAppOpenAd() {
        // Has no guard of its own, so each direct call sends a new app open request.
        MobileAds.a(this, new MainAdsInitListener(1));
        f_2 adRequest = new f_2(new e_2());
        a_2.a(this, SplashActivity.appOpenAdUnitId, adRequest, new OpenAdLoadHandler(this, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        consentManager = ConsentManager.getInstance(getApplicationContext());
        // canRequestAds is read right after gatherConsent starts, without waiting for
        // ConsentGatheredCallback.
        consentManager.gatherConsent(this, new ConsentGatheredCallback(5, this));
        if (consentManager.canRequestAds()) {
            initAds();
        }
        // Stored in a field so that listeners holding this activity can reach it.
        animation = AnimationUtils.loadAnimation(MainActivity.this, R.anim.view_push);
        findViewById(R.id.iv_mirroring).setOnClickListener(new MirroringClickListener(this));
        findViewById(R.id.iv_setting).setOnClickListener(new SettingClickListener(this));
        findViewById(R.id.img_remote).setOnClickListener(new RemoteClickListener(this));
        findViewById(R.id.iv_share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.iv_policy).setOnClickListener(new PolicyClickListener(this));
        findViewById(R.id.iv_rate).setOnClickListener(new RateClickListener(this));
    }

}
