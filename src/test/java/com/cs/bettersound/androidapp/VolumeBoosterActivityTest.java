/*
 * Robolectric tests for VolumeBoosterActivity, a screen with four stream buttons, one seek bar and
 * a volume icon. The seek bar spans twice the selected stream's maximum and sits at twice its
 * volume. Releasing the bar writes progress / 2 to that stream and returns the ringer to normal.
 * The icon is chosen from the volume: 0 gives mute, up to 4 gives mediam, and 5 or more gives
 * high. Each test builds its activity through open(), which seeds the ring stream and ringer
 * before creation.
 */
package com.cs.bettersound.androidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VolumeBoosterActivityTest {

    /**
     * Four parallel arrays with a shared index: 0 ring, 1 music, 2 alarm, 3 notification.
     */
    private static final int[] BUTTONS = {R.id.ringtone, R.id.music, R.id.alarm, R.id.notification};
    private static final int[] STREAMS = {AudioManager.STREAM_RING, AudioManager.STREAM_MUSIC,
            AudioManager.STREAM_ALARM, AudioManager.STREAM_NOTIFICATION};
    private static final int[] PRESSED = {R.drawable.call_pressed, R.drawable.mediaplayer_preesed,
            R.drawable.alarm_pressed, R.drawable.notification_pressed};
    private static final int[] UNPRESSED = {R.drawable.call_unpressed, R.drawable.mediaplayer_unpreesed,
            R.drawable.alarm_unpressed, R.drawable.notification_unpressed};

    /** Opens the volume screen with the ring stream at the given volume and the ringer silent. */
    private static VolumeBoosterActivity open(int ringVolume) {
        // Volume and ringer are set before setup() so that onCreate reads them.
        ActivityController<VolumeBoosterActivity> controller = Robolectric.buildActivity(VolumeBoosterActivity.class);
        AudioManager am = (AudioManager) controller.get().getSystemService(Context.AUDIO_SERVICE);
        am.setStreamVolume(AudioManager.STREAM_RING, ringVolume, 0);
        am.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        return controller.setup().get();
    }

    /**
     * Identifies the volume icon by the resource id its background drawable was made from.
     */
    private static int icon(VolumeBoosterActivity activity) {
        return shadowOf(activity.allsoundBtn.getBackground()).getCreatedFromResId();
    }

    @Test
    public void screenOpensOnRingStream() {
        VolumeBoosterActivity activity = open(3);
        // Opening switches a silent ringer back to normal.
        assertEquals(AudioManager.RINGER_MODE_NORMAL, activity.am.getRingerMode());
        assertEquals(14, activity.volumeSeekbar.getMax());
        // Ring volume 3 gives progress 3 × 2 = 6; the max of 14 is likewise twice ring's maximum.
        assertEquals(6, activity.volumeSeekbar.getProgress());
        assertEquals(R.drawable.mediam, icon(activity));

        // Traces the icon thresholds: volume 0 gives mute, 4 is still mediam, and 5 is the first
        // high.
        assertEquals(R.drawable.mute, icon(open(0)));
        assertEquals(R.drawable.mediam, icon(open(4)));
        assertEquals(R.drawable.high, icon(open(5)));
    }

    @Test
    public void streamButtonsHighlightThemselvesAndReloadBarAndIcon() {
        VolumeBoosterActivity activity = open(2);
        AudioManager am = activity.am;
        // Index-aligned with STREAMS; ring's 2 was already set by open(2), so the loop below
        // starts at 1.
        int[] volumes = {2, 10, 6, 1};
        int[] icons = {R.drawable.mediam, R.drawable.high, R.drawable.high, R.drawable.mediam};
        for (int i = 1; i < 4; i++) {
            am.setStreamVolume(STREAMS[i], volumes[i], 0);
        }
        // music's maximum is above ring's
        for (int i : new int[] {1, 2, 3, 0}) {
            // Each click must highlight only its own button and reload the bar and icon, e.g.
            // music at 10 gives progress 20 and the high icon.
            activity.findViewById(BUTTONS[i]).performClick();
            for (int j = 0; j < 4; j++) {
                int background = shadowOf(activity.findViewById(BUTTONS[j]).getBackground()).getCreatedFromResId();
                assertEquals(i == j ? PRESSED[j] : UNPRESSED[j], background);
            }
            assertEquals(am.getStreamMaxVolume(STREAMS[i]) * 2, activity.volumeSeekbar.getMax());
            assertEquals(volumes[i] * 2, activity.volumeSeekbar.getProgress());
            assertEquals(icons[i], icon(activity));
        }

        // ring after a stream whose maximum is below ring's
        shadowOf(am).setStreamMaxVolume(1);
        // With every maximum at 1, selecting alarm leaves the bar with a max of 2.
        activity.findViewById(R.id.alarm).performClick();
        shadowOf(am).setStreamMaxVolume(7);
        am.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        activity.findViewById(R.id.ringtone).performClick();
        // Ring volume 5 gives progress 10. A SeekBar clamps progress to its max, so this passes
        // only if the ring click raises the max to 14 before setting progress.
        assertEquals(10, activity.volumeSeekbar.getProgress());
    }

    @Test
    public void releasingBarSetsSelectedStreamAndIcon() {
        VolumeBoosterActivity activity = open(7);
        SeekBar bar = activity.volumeSeekbar;
        // Taken from the shadow so a release can be simulated by calling onStopTrackingTouch
        // directly.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        int[] progress = {9, 30, 5, 14};
        int[] icons = {R.drawable.mediam, R.drawable.high, R.drawable.mediam, R.drawable.high};
        for (int i = 0; i < 4; i++) {
            activity.findViewById(BUTTONS[i]).performClick();
            // Set to vibrate every round so the final check shows that releasing the bar resets it
            // to normal.
            activity.am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            bar.setProgress(progress[i]);
            listener.onStopTrackingTouch(bar);
            // Integer halving: 9→4, 30→15, 5→2, 14→7, giving icons mediam, high, mediam, high.
            assertEquals(progress[i] / 2, activity.am.getStreamVolume(STREAMS[i]));
            assertEquals(icons[i], icon(activity));
        }
        assertEquals(AudioManager.RINGER_MODE_NORMAL, activity.am.getRingerMode());

        // Notification is still selected from the last round; progress 0 writes volume 0 and shows
        // mute.
        bar.setProgress(0);
        listener.onStopTrackingTouch(bar);
        assertEquals(0, activity.am.getStreamVolume(AudioManager.STREAM_NOTIFICATION));
        assertEquals(R.drawable.mute, icon(activity));
    }

    @Test
    public void backReturnsToMenu() {
        VolumeBoosterActivity activity = open(3);
        // A Back key-down is enough to start the menu and finish this screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
