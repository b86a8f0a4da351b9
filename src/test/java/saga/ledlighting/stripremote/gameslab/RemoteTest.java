/*
 * Robolectric tests for the remote screens, using a fake infrared emitter registered as the
 * consumer IR binder service. They open remotes the way a user does, by clicking a row bound
 * through the list's adapter. They check the container shown, what reaches the emitter for decimal
 * and Pronto keys, the toast on phones without an emitter, and the vibrate and sound settings. A
 * final test checks that every remote shows one container whose keys each send once.
 */
package saga.ledlighting.stripremote.gameslab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.IConsumerIrService;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import model.RemoteItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import saga.ledlighting.stripremote.gameslab.activity.DisplayRemoteActivity;
import saga.ledlighting.stripremote.gameslab.activity.RemoteMainActivity;
import saga.ledlighting.stripremote.gameslab.activity.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class RemoteTest {

    /** The phone's infrared emitter: records what reaches it. */
    private static final class Emitter implements IConsumerIrService {
        final boolean present;
        /**
         * Every pattern passed to transmit, in order, so a test can compare the count before and
         * after a press.
         */
        final List<int[]> sent = new ArrayList<>();
        /**
         * Only the carrier frequency of the most recent transmit is kept.
         */
        int frequency;

        Emitter(boolean present) {
            this.present = present;
            ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, this);
        }

        @Override public boolean hasIrEmitter() { return present; }
        @Override public void transmit(String packageName, int carrierFrequency, int[] pattern) {
            frequency = carrierFrequency;
            sent.add(pattern);
        }
        /**
         * One pair, a lowest and a highest frequency, the layout in which this call reports
         * ranges.
         */
        @Override public int[] getCarrierFrequencies() { return new int[] {30000, 60000}; }
        @Override public IBinder asBinder() { return null; }
    }

    @After
    public void removeEmitter() {
        // binderServices is a static map in ShadowServiceManager; removing the entry keeps one
        // test's Emitter from answering in the next test.
        Map<String, ?> services = ReflectionHelpers.getStaticField(ShadowServiceManager.class, "binderServices");
        services.remove(Context.CONSUMER_IR_SERVICE);
    }

    /** Opens a remote as the app does: a tap on its row of the remote list. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static DisplayRemoteActivity open(String type) {
        // A fresh list activity is built on every call.
        RemoteMainActivity list = Robolectric.buildActivity(RemoteMainActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list_remote);
        RecyclerView.Adapter adapter = rows.getAdapter();
        for (int i = 0; i < list.remoteItems.size(); i++) {
            if (list.remoteItems.get(i).type.equals(type)) {
                // Creating and binding a holder by hand also works for rows the RecyclerView has
                // not laid out. The click then runs RemoteListAdapter's own listener, so the
                // intent carries its extras.
                RecyclerView.ViewHolder row = adapter.createViewHolder(rows, 0);
                adapter.bindViewHolder(row, i);
                row.itemView.performClick();
            }
        }
        // If no row matches the type, nothing was started and this is null; if two rows match,
        // only the first started intent is used.
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(DisplayRemoteActivity.class, intent).setup().get();
    }

    @Test
    public void tappingARowOpensItsRemote() {
        RemoteMainActivity list = Robolectric.buildActivity(RemoteMainActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list_remote);
        // Position 2 is laid out after setup, so its holder can be taken straight from the
        // RecyclerView.
        View row = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Type A", ((TextView) row.findViewById(R.id.txt_remote_name)).getText().toString());

        row.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        DisplayRemoteActivity remote = Robolectric.buildActivity(DisplayRemoteActivity.class, intent).setup().get();

        assertEquals("Type A", remote.nameText.getText().toString());
        // Only the container for the opened type is visible.
        assertEquals(View.VISIBLE, remote.typeALayout.getVisibility());
        assertEquals(View.GONE, remote.typeBLayout.getVisibility());
    }

    @Test
    public void aDecimalKeyReachesTheEmitterUnchanged() {
        Emitter emitter = new Emitter(true);
        DisplayRemoteActivity remote = open("TYPE_B");
        remote.findViewById(R.id.img_cyan).performClick();

        // TYPE_B keys reach transmit at 38000 Hz.
        assertEquals(38000, emitter.frequency);
        int[] pattern = emitter.sent.get(0);
        // The stored pattern of 67 durations is passed through untouched, so its first three
        // values are compared as they are.
        assertEquals(67, pattern.length);
        assertArrayEquals(new int[] {9000, 4500, 560}, Arrays.copyOfRange(pattern, 0, 3));
    }

    @Test
    public void aProntoKeyReachesTheEmitterAsDurations() {
        Emitter emitter = new Emitter(true);
        DisplayRemoteActivity remote = open("MUSICIR");
        remote.findViewById(R.id.img_mj3).performClick();

        // Carrier word 006D gives 38028 Hz, so one cycle counts as 26 microseconds.
        int[] pattern = emitter.sent.get(0);
        // 72 durations, each Pronto word multiplied by 26; for example, 0x156 is 342, and 342 × 26
        // gives 8892, while 0xAB gives 4446 and 0x15 gives 546.
        assertEquals(72, pattern.length);
        assertArrayEquals(new int[] {0x156 * 26, 0xAB * 26, 0x15 * 26}, Arrays.copyOfRange(pattern, 0, 3));
        // The last four words, at indices 68 to 71, scale the same way, ending with 0xE47, which
        // is 3655, and 3655 × 26 gives 95030.
        assertArrayEquals(new int[] {0x156 * 26, 0x55 * 26, 0x15 * 26, 0xE47 * 26}, Arrays.copyOfRange(pattern, 68, 72));
    }

    @Test
    public void aPhoneWithoutAnEmitterGetsTheToastAndNothingIsSent() {
        Emitter emitter = new Emitter(false);
        // With hasIrEmitter false, the key press shows the toast and transmit is never called.
        open("LED").findViewById(R.id.img_i100).performClick();

        assertEquals("Infrared isn't support in your phone", ShadowToast.getTextOfLatestToast());
        assertTrue(emitter.sent.isEmpty());
    }

    @Test
    public void theVibrateSettingMakesAKeyPressVibrate() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // One click turns the checkbox on from an unchecked start, and PreferenceCheckedListener
        // in mode 0 saves it as vibrate.
        settings.vibrateCheck.performClick();

        open("OSRAM").findViewById(R.id.img_f1).performClick();

        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow vibrator reports the length of the last vibration, here 100 ms.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void theSoundSettingPlaysTheTapOnEachPressAndReleasesEachPlayer() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer source is treated as 50 ms long, and each player created is collected
        // for the final state check.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Turns sound on through PreferenceCheckedListener in mode 1.
        settings.soundCheck.performClick();

        DisplayRemoteActivity remote = open("OSRAM");
        View key = remote.findViewById(R.id.img_f1);
        key.performClick();
        ShadowSoundPool pool = shadowOf(remote.soundPool);
        // Before the sample is reported loaded, the pool has played nothing.
        assertTrue(pool.getResourcePlaybacks(R.raw.tap).isEmpty());
        pool.notifyResourceLoaded(R.raw.tap, true);
        key.performClick();
        // A second of looper time lets each 50 ms player run to completion before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // There are two playbacks after one press before loading and one after, so the press made
        // before loading is still played once the load is reported. Each press also made one
        // MediaPlayer, and END means each was released.
        assertEquals(2, pool.getResourcePlaybacks(R.raw.tap).size());
        assertEquals(2, players.size());
        for (ShadowMediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    @Test
    public void everyRemoteShowsOnlyItsContainerAndEachShownKeySends() {
        Emitter emitter = new Emitter(true);
        RemoteMainActivity list = Robolectric.buildActivity(RemoteMainActivity.class).setup().get();
        // The list holds 19 remotes, and each one is opened in turn below.
        assertEquals(19, list.remoteItems.size());
        for (RemoteItem item : list.remoteItems) {
            DisplayRemoteActivity remote = open(item.type);
            // The type is the assertion message, so a failure names the remote.
            assertNotNull(item.type, remote.buttonCodes);
            assertEquals(item.name, remote.nameText.getText().toString());
            ViewGroup shown = null;
            // The containers are typeALayout and its siblings under one parent.
            ViewGroup containers = (ViewGroup) remote.typeALayout.getParent();
            for (int i = 0; i < containers.getChildCount(); i++) {
                if (containers.getChildAt(i).getVisibility() == View.VISIBLE) {
                    // A second visible container fails with the type in the message.
                    assertNull(item.type + " shows two containers", shown);
                    shown = (ViewGroup) containers.getChildAt(i);
                }
            }
            // The on and off images are shared keys; only direct TextView children of the visible
            // container are added to them.
            List<View> keys = new ArrayList<>(Arrays.asList(remote.onImage, remote.offImage));
            for (int i = 0; i < shown.getChildCount(); i++) {
                if (shown.getChildAt(i) instanceof TextView) {
                    keys.add(shown.getChildAt(i));
                }
            }
            for (View key : keys) {
                int before = emitter.sent.size();
                key.performClick();
                // Each key must add exactly one transmission, and the message names the remote
                // type and the key's resource entry name.
                assertEquals(item.type + " " + remote.getResources().getResourceEntryName(key.getId()),
                        before + 1, emitter.sent.size());
            }
        }
    }
}
