/*
 * Robolectric tests for how ads follow the consent answer. Without an answer, no screen requests
 * or shows an ad. With one, the tests expect the home screen's app-open ad, the exit dialog's and
 * remote list's native ads, the settings and remote screen banners, and settings' app-open ad on
 * back. Helpers idle the main looper, record a consent answer ahead of a screen, count entries
 * logged under the tag Ads and build remote screen intents.
 */
package saga.ledlighting.stripremote.gameslab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import consent.ConsentManager;

import j2.i_2;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import saga.ledlighting.stripremote.gameslab.activity.DisplayRemoteActivity;
import saga.ledlighting.stripremote.gameslab.activity.MainActivity;
import saga.ledlighting.stripremote.gameslab.activity.RemoteMainActivity;
import saga.ledlighting.stripremote.gameslab.activity.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Idling runs every task already queued on the main looper, so callbacks posted there complete
     * before the next assertion.
     */
    private static void runMainThread() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An answer from an earlier launch: the consent SDK's answer is in before a screen opens. */
    private static void answerConsent() {
        // The activity argument may be null because gatherConsent only hands the listener to
        // requestUpdate. The screens opened next get this same manager from getInstance, since the
        // application context matches.
        ConsentManager.getInstance(RuntimeEnvironment.getApplication()).gatherConsent(null, () -> { });
        runMainThread();
    }

    private static List<ShadowLog.LogItem> shownAds() {
        // Each shown ad is expected to leave one entry under this tag, whose message ends with the
        // screen's class name.
        return ShadowLog.getLogsForTag("Ads");
    }

    private static Intent remote(String type) {
        // Uses the adapter's extra keys and repeats the type as the remote's name.
        return new Intent(RuntimeEnvironment.getApplication(), DisplayRemoteActivity.class)
                .putExtra("LedTypeRemote", type).putExtra("LedRemoteName", type);
    }

    @Test
    public void beforeConsentIsAnsweredNoAdIsRequested() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        RemoteMainActivity list = Robolectric.buildActivity(RemoteMainActivity.class).create().start().resume().get();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).create().start().resume().get();
        DisplayRemoteActivity remote = Robolectric.buildActivity(DisplayRemoteActivity.class, remote("TYPE_A"))
                .create().start().resume().get();

        // No consent answer was recorded, so every screen's request flag stays false and neither
        // banner view was built.
        assertFalse(main.adRequested.get());
        assertFalse(list.adRequested.get());
        assertNull(settings.bannerView);
        assertNull(remote.adView);
        // The exit dialog opened before the answer asks for no ad, even once the answer is in.
        main.onBackPressed();
        // Idling after back lets any pending callback run, yet the card must stay gone.
        runMainThread();
        assertEquals(View.GONE, main.nativeAdCard.getVisibility());
    }

    @Test
    public void onceConsentIsInTheHomeScreenLoadsAndShowsItsAppOpenAd() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        // Idling lets the home screen's consent answer and ad load arrive before the checks.
        runMainThread();

        assertTrue(main.adRequested.get());
        assertEquals(1, shownAds().size());
        assertTrue(shownAds().get(0).msg.endsWith("MainActivity"));
        // One Ads entry ending in MainActivity, an empty appOpenAd and an open activity match
        // OpenAdLoadHandler in mode 0, whose dismissed hook clears the field without going back.
        assertNull(main.appOpenAd);
        assertFalse(main.isFinishing());
    }

    @Test
    public void withConsentTheExitDialogAndTheRemoteListShowANativeAd() {
        answerConsent();
        // setup runs create, start, resume and the remaining lifecycle steps in one call.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        runMainThread();
        // These three checks mirror ExitNativeAdLoadedListener: the card shown, exactly one view
        // in the placeholder and the stored nativeAd.
        assertEquals(View.VISIBLE, main.nativeAdCard.getVisibility());
        assertEquals(1, main.adPlaceholder.getChildCount());
        assertNotNull(main.nativeAd);

        RemoteMainActivity list = Robolectric.buildActivity(RemoteMainActivity.class).setup().get();
        runMainThread();
        // The remote list is checked the same way through RemoteNativeAdLoadedListener's frame
        // container, which keeps one child after removeAllViews and inflate.
        assertEquals(View.VISIBLE, list.findViewById(R.id.fm_bottom).getVisibility());
        assertEquals(1, list.frameContainer.getChildCount());
    }

    @Test
    public void withConsentSettingsAndTheRemoteScreenAddABanner() {
        answerConsent();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        DisplayRemoteActivity remote = Robolectric.buildActivity(DisplayRemoteActivity.class, remote("IRC"))
                .setup().get();

        ViewGroup settingsBanner = settings.findViewById(R.id.adviewbanner);
        // Each banner is checked only through the class of the first child placed in its
        // container.
        assertTrue(settingsBanner.getChildAt(0) instanceof i_2);
        ViewGroup remoteBanner = remote.findViewById(R.id.sagaviewcontainer);
        assertTrue(remoteBanner.getChildAt(0) instanceof i_2);
    }

    @Test
    public void backOnSettingsShowsItsAppOpenAdAndThenCloses() {
        answerConsent();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        runMainThread();
        // The ad is held but not used yet, since OpenAdLoadHandler calls c only in mode 0, so
        // settings is still open.
        assertNotNull(settings.appOpenAd);
        assertFalse(settings.isFinishing());

        // Back goes through SettingBackClickListener to onBackPressed; the checks then expect one
        // Ads entry, the field cleared by the dismissed hook and settings finishing through the
        // hook's own onBackPressed.
        settings.findViewById(R.id.img_back).performClick();

        assertEquals(1, shownAds().size());
        assertNull(settings.appOpenAd);
        assertTrue(settings.isFinishing());
    }
}
