/*
 * Lists the supported remote types in a vertical RecyclerView and, when consent allows, requests
 * one native ad. onCreate fills remoteItems with 19 fixed entries, each an icon, a label and a key
 * string, and hands the list to RemoteListAdapter. The ad loader gets
 * RemoteNativeAdLoadedListener, which receives this activity, plus two NativeAdEventListener
 * instances. The adRequested flag lets loadNativeAd run its body at most once per instance.
 */
package saga.ledlighting.stripremote.gameslab.activity;

import adapter.RemoteListAdapter;

import android.os.Bundle;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ConsentGatheredCallback;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.jm;
import com.google.android.gms.internal.ads.rk;

import consent.ConsentManager;

import androidx.appcompat.app.AppCompatActivity;

import j2.c_2;
import j2.d_2;
import j2.e_2;
import j2.f_2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import listeners.AdsInitListener;
import listeners.NativeAdEventListener;
import listeners.RemoteBackClickListener;

import model.RemoteItem;

import q2.f0_2;

import remoteads.RemoteNativeAdLoadedListener;

import saga.ledlighting.stripremote.gameslab.R;

import t2.h0_2;

public class RemoteMainActivity extends AppCompatActivity {

    /**
     * Set by the first loadNativeAd call and never cleared in this class.
     */
    public final AtomicBoolean adRequested = new AtomicBoolean(false);
    public ConsentManager consentManager;
    public FrameLayout frameContainer;
    public LinearLayout bottomLayout;
    /**
     * Final, so the same list object lives as long as the activity; onCreate refills it in place.
     */
    public final ArrayList<RemoteItem> remoteItems = new ArrayList<>();

    public final void loadNativeAd() {
        // Atomic check-and-mark: a second call, from onCreate or elsewhere, returns here.
        if (adRequested.getAndSet(true)) {
            return;
        }

        MobileAds.a(this, new AdsInitListener(0));

        // The flag was set true just above, so this return is hit only if it was reset in between.
        if (!adRequested.get()) {
            return;
        }

        c_2 builder = new c_2(this, SplashActivity.nativeAdUnitId);
        f0_2 loaderBuilder = builder.b;

        // Set up the listener for when the ad loads
        RemoteNativeAdLoadedListener loadedListener = new RemoteNativeAdLoadedListener(19, this);
        try {
            // A failure to attach the listener is logged, and the load still goes ahead.
            loaderBuilder.z2(new jm(1, loadedListener));
        } catch (RemoteException e) {
            h0_2.k("Failed to add google native ad listener", e);
        }

        // Native ad options without video options
        try {
            // Same rk options as the exit-dialog ad in MainActivity, but with null where that one
            // passes video options.
            loaderBuilder.P2(new rk(4, false, -1, false, 1, null, false, 0, 0, false, 0));
        } catch (RemoteException e) {
            h0_2.k("Failed to specify native ad options", e);
        }

        // Build and load the ad
        builder.b(new NativeAdEventListener(0));
        builder.b(new NativeAdEventListener(1));
        d_2 adLoader = builder.a();
        // The request is built from a fresh e_2 with nothing added, unlike the banner request in
        // SettingActivity.
        e_2 requestBuilder = new e_2();
        adLoader.a(new f_2(requestBuilder));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_remote_main);
        frameContainer = findViewById(R.id.frmlay);
        bottomLayout = findViewById(R.id.fm_bottom);

        findViewById(R.id.img_back).setOnClickListener(new RemoteBackClickListener(this));
        consentManager = ConsentManager.getInstance(getApplicationContext());
        consentManager.gatherConsent(this, new ConsentGatheredCallback(6, this));
        // canRequestAds is read at once, without waiting for ConsentGatheredCallback, and the list
        // below is built either way.
        if(consentManager.canRequestAds()) {
            loadNativeAd();
        }
        // Cleared first so the list holds exactly the 19 entries below, with no duplicates.
        remoteItems.clear();
        // Keys do not follow labels: for example "Roof LEDs" is paired with "BRILONER", so match
        // entries by key, not by label.
        remoteItems.add(new RemoteItem(R.drawable.ic_art_style, "Art Style", "ART_STYLE"));
        remoteItems.add(new RemoteItem(R.drawable.ic_magic_lighting, "Magic Light", "MAGIC_LIGHTING"));
        remoteItems.add(new RemoteItem(R.drawable.ic_typea, "Type A", "TYPE_A"));
        remoteItems.add(new RemoteItem(R.drawable.ic_roofled, "Roof LEDs", "BRILONER"));
        remoteItems.add(new RemoteItem(R.drawable.ic_ledbulbs, "LED Bulbs", "ISUNROAD"));
        remoteItems.add(new RemoteItem(R.drawable.ic_genericled, "Generic LED", "GENERIC"));
        remoteItems.add(new RemoteItem(R.drawable.ic_downlight, "DownLight", "SYLVANIA"));
        remoteItems.add(new RemoteItem(R.drawable.ic_miniled, "DJ Mini LED", "IRC"));
        remoteItems.add(new RemoteItem(R.drawable.ic_led, "LED", "LED"));
        remoteItems.add(new RemoteItem(R.drawable.ic_whitebulb, "White Bulb", "IDUAL_MINI"));
        remoteItems.add(new RemoteItem(R.drawable.ic_jedidownlight, "Jedi DownLight", "IDUAL_JEDI"));
        remoteItems.add(new RemoteItem(R.drawable.ic_maxled, "Max LEDs", "IDUAL_MAX"));
        remoteItems.add(new RemoteItem(R.drawable.ic_colorcube, "Color Cube", "COLORCUBE"));
        remoteItems.add(new RemoteItem(R.drawable.ic_w28bulbs, "W28 Bulbs", "W28"));
        remoteItems.add(new RemoteItem(R.drawable.ic_floodled, "Flood LED", "OSRAM"));
        remoteItems.add(new RemoteItem(R.drawable.ic_rgbled, "RGB LED", "RGB40"));
        remoteItems.add(new RemoteItem(R.drawable.ic_typeb, "Type B", "TYPE_B"));
        remoteItems.add(new RemoteItem(R.drawable.ic_iosled, "IO6 LED", "IO6"));
        remoteItems.add(new RemoteItem(R.drawable.ic_musicled, "Music LED", "MUSICIR"));
        RecyclerView recyclerView = findViewById(R.id.rv_list_remote);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives this activity and the remoteItems list.
        recyclerView.setAdapter(new RemoteListAdapter(this, remoteItems));
    }
}
