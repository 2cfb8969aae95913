/*
 * Runs one session through MainActivity in the order a game would: set the pay targets, pay, share
 * to the first platform, open more games, send feedback and exit. shown() prints each latest
 * dialog's title between the stubs' log lines, so the output reads as a trace of the session.
 * Nothing is asserted.
 */
package com.renmevex.sswgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

// The example (not a test): plays the game's part and prints the log.
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void play() {
		// Set before the activity is built, so the start-up lines print too.
		ShadowLog.stream = System.out;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.Unity_Init("Shop", "OnPaid", "Shop", "OnPayFailed");
		activity.Unity_Pay("coins100");
		activity.initShare("appkey", "Game", "Play with me", "https://example.com/", true, true, true);
		activity.openShare("I scored 100", "My score");
		shadowOf(shown()).clickOnItem(0);
		activity.Unity_MoreGame();
		shown();
		activity.ShowFeedback();
		// The feedback dialog is posted to the main looper, so idle() must run before shown().
		shadowOf(Looper.getMainLooper()).idle();
		shown().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		activity.Unity_ExitGame();
		shown().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("finishing: " + activity.isFinishing());
	}

	private static AlertDialog shown() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("Dialog: " + shadowOf(dialog).getTitle());
		return dialog;
	}
}
