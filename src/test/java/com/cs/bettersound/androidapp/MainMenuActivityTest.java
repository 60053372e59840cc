/*
 * Robolectric tests for MainMenuActivity that drive start-up, the enter button, the Back key and
 * the rating dialog. They check a per-opening counter in the activity's preferences, which makes
 * the Back press on every third opening show a rating prompt instead of finishing. Within one test
 * the counter carries over between activity instances, and each test starts from zero. Every
 * activity comes from open(), which idles the main looper so that posted work, such as the
 * interstitial stub's load callback, has run before anything is asserted.
 */
package com.cs.bettersound.androidapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    /**
     * Creates and starts a fresh activity `times` times, so each one counts as an opening, and
     * returns only the last; with `times` of 0 it returns null.
     */
    private static MainMenuActivity open(int times) {
        MainMenuActivity activity = null;
        for (int i = 0; i < times; i++) {
            activity = Robolectric.setupActivity(MainMenuActivity.class);
        }
        // Runs tasks posted to the main thread; without this the interstitial stub's onAdLoaded
        // would not have fired yet.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Delivers only a Back key-down, straight to onKeyDown, with no key-up.
     */
    private static void back(MainMenuActivity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void menuOpensWithCountedOpeningAnimatedBackgroundAndBanner() {
        MainMenuActivity activity = open(1);
        assertEquals(1, activity.preferences.getRateThisAppCount());
        AnimationDrawable background = (AnimationDrawable) activity.findViewById(R.id.rootLyt).getBackground();
        assertEquals(3, background.getNumberOfFrames());
        int[] frames = {R.drawable.menubg1, R.drawable.menubg2, R.drawable.menubg3};
        for (int i = 0; i < 3; i++) {
            // The frames must come from the three menu drawables in exactly this order.
            assertEquals(frames[i], shadowOf(background.getFrame(i)).getCreatedFromResId());
        }
        assertTrue(background.isRunning());
        ViewGroup banner = activity.findViewById(R.id.applovinadd);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // A second activity in the same test reads 2, proving the count persists across instances.
        assertEquals(2, open(1).preferences.getRateThisAppCount());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletMenuGetsNoBanner() {
        // The sw600dp qualifier simulates a tablet-width screen, where the banner container is
        // left empty.
        ViewGroup banner = open(1).findViewById(R.id.applovinadd);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void loadedInterstitialIsShown() {
        open(1);
        // The stub's show() opens a plain Dialog, so the latest dialog exists only because open()
        // idled the looper after the load was posted.
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
    }

    @Test
    public void enterStartsVolumeScreenAndFinishesMenu() {
        MainMenuActivity activity = open(1);
        activity.findViewById(R.id.enter).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VolumeBoosterActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFinishesUntilEveryThirdOpeningAsksForRating() {
        // open(2) makes this the second opening, so Back still finishes and no alert appears.
        MainMenuActivity second = open(2);
        back(second);
        assertTrue(second.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Third opening in this test: Back keeps the menu alive and shows the rating prompt.
        MainMenuActivity third = open(1);
        back(third);
        assertFalse(third.isFinishing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /**
     * Opens three times so Back shows the rating prompt, clicks the given button, then idles so
     * work posted by the click runs.
     */
    private static MainMenuActivity clickRating(int button) {
        MainMenuActivity activity = open(3);
        back(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void ratingLaterFinishesMenu() {
        assertTrue(clickRating(AlertDialog.BUTTON_POSITIVE).isFinishing());
    }

    @Test
    public void ratingNeedImprovementStopsPromptsAndOpensFeedbackMail() {
        MainMenuActivity activity = clickRating(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.preferences.getRateThisAppPref());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent under EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Feedback for "));

        // Kept so the check below can tell whether any new alert was created.
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        // Three more openings make six, a multiple of three, yet Back finishes and the latest
        // alert is still the old one, so the stored flag suppresses later prompts.
        MainMenuActivity sixth = open(3);
        back(sixth);
        assertTrue(sixth.isFinishing());
        assertEquals(rating, ShadowAlertDialog.getLatestAlertDialog());
    }
}
