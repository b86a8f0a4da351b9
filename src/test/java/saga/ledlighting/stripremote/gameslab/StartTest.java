/*
 * Checks two start-up rules under Robolectric. The splash screen must hand off to MainActivity and
 * finish. The service registration that kotlinx.coroutines reads for global exception handlers
 * must yield exactly the app's crash handler.
 */
package saga.ledlighting.stripremote.gameslab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.crash.PreHandlerCrashHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import saga.ledlighting.stripremote.gameslab.activity.MainActivity;
import saga.ledlighting.stripremote.gameslab.activity.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theStartOpensTheHomeScreenAndFinishes() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // Full class names are compared, so a class with the same short name in another package
        // fails here.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // This is true once finish() was called, even though the activity has not been destroyed.
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void coroutinesFindTheCrashHandlerThroughTheirServiceLookup() {
        List<CoroutineExceptionHandler> found = new ArrayList<>();
        // Reads the META-INF/services entries on the test classpath, which is the same lookup
        // kotlinx.coroutines uses for uncaught exceptions.
        ServiceLoader.load(CoroutineExceptionHandler.class).forEach(found::add);
        assertEquals(1, found.size());
        assertTrue(found.get(0) instanceof PreHandlerCrashHandler);
        // The handler must report the standard companion Key, or a lookup in a coroutine context
        // would not return it.
        assertEquals(CoroutineExceptionHandler.Key, found.get(0).getKey());
    }
}
