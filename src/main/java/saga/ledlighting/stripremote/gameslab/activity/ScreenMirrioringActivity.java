/*
 * Screen with a connect button and a back icon whose click listeners share one push animation.
 * After starting consent gathering, it requests an app open ad when ads may be requested, and
 * adRequested limits that to one request per instance. appOpenAd is never assigned in this class;
 * only onBackPressed reads it.
 */
package saga.ledlighting.stripremote.gameslab.activity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import callbacks.ConsentGatheredCallback;

import com.google.android.gms.ads.MobileAds;

import consent.ConsentManager;

import androidx.appcompat.app.AppCompatActivity;

import j2.e_2;
import j2.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

import listeners.AdsInitListener;
import listeners.ConnectClickListener;
import listeners.MirroringBackClickListener;
import listeners.OpenAdLoadHandler;

import saga.ledlighting.stripremote.gameslab.R;

import v2.a_2;

public class ScreenMirrioringActivity extends AppCompatActivity {
    public a_2 appOpenAd;
    public ConsentManager consentManager;

   public final AtomicBoolean adRequested = new AtomicBoolean(false);

   public final void loadAppOpenAd() {
      // Atomic check-and-mark, so repeated calls send the request only once.
      if (this.adRequested.getAndSet(true)) {
         return;
      }
      MobileAds.a(this, new AdsInitListener(1));

      // Just set true above, so this returns only if the flag was reset in between.
      if (!this.adRequested.get()) {
         return;
      }
      e_2 requestBuilder = new e_2();
      f_2 adRequest = new f_2(requestBuilder);
      // OpenAdLoadHandler receives this activity with index 1; MainActivity passes 0 and
      // SettingActivity passes 2.
      a_2.a(this, SplashActivity.appOpenAdUnitId, adRequest, new OpenAdLoadHandler(this, 1));
   }

    /**
     * While appOpenAd is non-null, back calls appOpenAd.c(this) instead of finishing. The activity
     * closes only on a back press with appOpenAd null.
     */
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
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_screen_mirrioring);

        consentManager = ConsentManager.getInstance(getApplicationContext());
        consentManager.gatherConsent(this, new ConsentGatheredCallback(7, this));


        // Read right after gatherConsent starts, without waiting for its callback.
        if (consentManager.canRequestAds()) {
           loadAppOpenAd();
        }

        // One Animation instance is passed to both listeners.
        final Animation loadAnimation = AnimationUtils.loadAnimation(ScreenMirrioringActivity.this, R.anim.view_push);

        findViewById(R.id.btn_connect).setOnClickListener(new ConnectClickListener(this, loadAnimation));
        findViewById(R.id.ic_back).setOnClickListener(new MirroringBackClickListener(this, loadAnimation));
    }
}
