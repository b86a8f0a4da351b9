/*
 * Robolectric tests for the home screen and the screens next to it. They cover each home control's
 * started intent, the rate link's web fallback, the exit dialog's no and yes, and the mirroring
 * screen's connect and back. They also cover the privacy page without a network. openHome goes
 * through SplashActivity so home gets the intent the app starts it with, and tap clicks a view and
 * takes the intent it started.
 */
package saga.ledlighting.stripremote.gameslab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import saga.ledlighting.stripremote.gameslab.activity.ActivityPolicy;
import saga.ledlighting.stripremote.gameslab.activity.MainActivity;
import saga.ledlighting.stripremote.gameslab.activity.RemoteMainActivity;
import saga.ledlighting.stripremote.gameslab.activity.ScreenMirrioringActivity;
import saga.ledlighting.stripremote.gameslab.activity.SettingActivity;
import saga.ledlighting.stripremote.gameslab.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The listing ShareClickListener and RateClickListener build from getPackageName; it matches
     * only while the application id stays the same.
     */
    private static final String STORE_PAGE =
            "https://play.google.com/store/apps/details?id=saga.ledlighting.stripremote.gameslab";

    /** The home screen as the start opens it. */
    private static MainActivity openHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // getNextStartedActivity removes the intent from the shadow's queue, so each later call
        // sees only activities started afterwards.
        Intent home = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, home).setup().get();
    }

    private static Intent tap(MainActivity home, int id) {
        home.findViewById(id).performClick();
        // Gives null when the click started nothing, which makes the caller's next assertion
        // throw.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachHomeControlOpensItsScreenOrIntent() {
        MainActivity home = openHome();
        // The order of these taps does not matter, since each one consumes its own intent.
        assertEquals(ScreenMirrioringActivity.class.getName(), tap(home, R.id.iv_mirroring).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), tap(home, R.id.iv_setting).getComponent().getClassName());
        assertEquals(RemoteMainActivity.class.getName(), tap(home, R.id.img_remote).getComponent().getClassName());
        assertEquals(ActivityPolicy.class.getName(), tap(home, R.id.iv_policy).getComponent().getClassName());

        // The share control starts a chooser whose EXTRA_INTENT carries the ACTION_SEND intent,
        // and that intent's text must include the listing.
        Intent chooser = tap(home, R.id.iv_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));

        // Without activity checking, Robolectric records the market intent without throwing, so
        // RateClickListener's first branch is the one taken.
        assertEquals(Uri.parse("market://details?id=saga.ledlighting.stripremote.gameslab"), tap(home, R.id.iv_rate).getData());
    }

    @Test
    public void rateOpensTheStorePageWhereNothingHandlesMarketLinks() {
        MainActivity home = openHome();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web intent gets a resolver, so with checkActivities on, the market intent
        // throws ActivityNotFoundException and RateClickListener's catch starts this one instead.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        assertEquals(Uri.parse(STORE_PAGE), tap(home, R.id.iv_rate).getData());
    }

    @Test
    public void backAsksBeforeExitingNoKeepsTheAppAndYesClosesIt() {
        MainActivity home = openHome();
        home.onBackPressed();
        // The newest dialog is the exit dialog opened just above.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit app?", ((TextView) dialog.findViewById(R.id.tv_text)).getText().toString());

        // No goes through ExitCancelClickListener, which dismisses only the dialog.
        dialog.findViewById(R.id.tv_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // A second back builds a fresh dialog, so the latest one is fetched again before yes is
        // tapped; finishAffinity then marks home as finishing.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void connectOpensTheCastSettingsAndBackCloses() {
        ScreenMirrioringActivity mirroring = Robolectric.buildActivity(ScreenMirrioringActivity.class).setup().get();
        mirroring.findViewById(R.id.btn_connect).performClick();
        // Only the action is compared, since ConnectClickListener's intent names no component.
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(mirroring).getNextStartedActivity().getAction());

        mirroring.findViewById(R.id.ic_back).performClick();
        assertTrue(mirroring.isFinishing());
    }

    @Test
    public void thePrivacyPageWithoutANetworkShowsTheToast() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow connectivity manager reports being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        ActivityPolicy policy = Robolectric.buildActivity(ActivityPolicy.class).setup().get();

        // Offline, the policy screen is expected to show the toast and leave webView unset.
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(null, policy.webView);
    }
}
