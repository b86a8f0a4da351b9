/*
 * Runs the app's start-up on the JVM and asserts nothing, so it fails only when a step throws. The
 * intent that SplashActivity recorded is replayed to build MainActivity, and then that activity's
 * window tree is walked for visible text.
 */
package saga.ledlighting.stripremote.gameslab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import saga.ledlighting.stripremote.gameslab.activity.MainActivity;
import saga.ledlighting.stripremote.gameslab.activity.SplashActivity;

/**
 * Starts the app in Robolectric: launches SplashActivity, follows it to the home screen and
 * prints what that screen shows. An example, not a test: run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setup() drives the activity from create through resume, so any activity started in those
        // callbacks is recorded by its shadow.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This is null if splash started nothing during setup, and then the next line throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("SplashActivity opened " + next.getComponent().getShortClassName());
        // Building MainActivity from the recorded intent gives it the same extras that splash
        // sent.
        Activity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("The home screen shows:");
        print(home.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown also needs every ancestor to be visible, so text inside a hidden container is
        // skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
