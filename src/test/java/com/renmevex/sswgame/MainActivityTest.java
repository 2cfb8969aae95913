/*
 * Drives MainActivity under Robolectric and checks its effects through the lines the stub SDK
 * classes log, read per tag by logs(). Each test gets a fresh activity from start(). The dialog
 * helpers reach only the latest AlertDialog, so each check must follow the call that opened that
 * dialog. AnsweringEgamePay replaces the always-failing stub pay so one test can reach the success
 * and cancel paths.
 */
package com.renmevex.sswgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		// setup() runs create, start and resume, so the start-up lines are already logged before
		// any test body runs.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@Test
	public void startRunsTheUpdateCheckInitsPayAndPairsTheStats() {
		// The stub update check logs the package name and versionName, so this expectation changes
		// if either changes.
		assertEquals("[check com.renmevex.sswgame 1.0]", logs("UmengUpdate"));
		assertEquals("[init]", logs("EgamePay"));
		controller.pause();
		assertEquals("[channel testmarket, onResume, onPause]", logs("StatService"));
		assertEquals("[onResume, onPause]", logs("EgameAgent"));
	}

	@Test
	public void unpaidSendsFailedToTheFailTarget() {
		pay();
		// The stub pay always reports payFailed, which must reach the fail target set in pay()
		// with the message Failed.
		assertEquals("[Shop.OnFailed(Failed)]", logs("Unity"));
	}

	@Test
	@Config(shadows = AnsweringEgamePay.class)
	public void paidSendsThePayCodeToTheSuccessTargetAndCancelledFailed() {
		// paid starts false, so the first pay is cancelled and reported just like a failure; the
		// second then runs paySuccess, which sends coins100 to Hud.OnPaid.
		pay();
		AnsweringEgamePay.paid = true;
		pay();
		assertEquals("[Shop.OnFailed(Failed), Hud.OnPaid(coins100)]", logs("Unity"));
	}

	@Test
	public void moreGamesShowsTheMoreGamesScreen() {
		activity.Unity_MoreGame();
		assertTrue(dialog().isShowing());
	}

	@Test
	public void exitFinishesAndCancelKeepsTheGameRunning() {
		activity.Unity_ExitGame();
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Button listeners run through a message on the main looper, so idle() is what actually
		// answers the exit dialog.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		activity.Unity_ExitGame();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theFlagsRemoveTheirPlatformsInOrderAndNoAppToShareIsAFailure() {
		// A false flag removes its group: the first removes QQ and QZONE, the second WEIXIN and
		// WEIXIN_CIRCLE, the third TENCENT and SINA.
		activity.initShare("key", "Title", "Text", "http://game", false, true, false);
		activity.openShare(null, null);
		assertEquals("[WEIXIN, WEIXIN_CIRCLE]", panel());
		// The groups removed by the first call come back, so each initShare starts from the full
		// order.
		activity.initShare("key", "Title", "Text", "http://game", true, false, true);
		activity.openShare(null, null);
		assertEquals("[QQ, QZONE, TENCENT, SINA]", panel());
		shadowOf(activity.getApplication()).checkActivities(true); // no app takes the share
		// startActivity now throws ActivityNotFoundException, the stub reports status 404, and the
		// activity must answer with ShareCallBackFailed.
		shadowOf(dialog()).clickOnItem(0);
		assertTrue(logs("Unity").startsWith("[EasySDK.ShareCallBackFailed()"));
	}

	@Test
	public void shareKeepsTheTextWhenGivenNoneGivesMomentsTheNewTitleAndReportsSuccess() {
		activity.initShare("key", "Title", "Text", "http://game", true, true, true);
		// A null text and an empty text both keep the initShare text, sent as the text, a space
		// and the url.
		for (String none : new String[] { null, "" }) {
			activity.openShare(none, none);
			assertEquals("Text http://game", share(0).getStringExtra(Intent.EXTRA_TEXT));
		}
		activity.openShare("New", "New title");
		assertEquals("[QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, TENCENT, SINA]", panel());
		assertEquals("Title", share(0).getStringExtra(Intent.EXTRA_SUBJECT));
		activity.openShare(null, null);
		// Index 3 is WEIXIN_CIRCLE, which gets the new title and keeps the text New from the
		// earlier call, while QQ above kept the initShare title.
		Intent sent = share(3);
		assertEquals("New http://game", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("New title", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(logs("Unity").startsWith("[EasySDK.ShareCallBack()"));
	}

	@Test
	public void signInResultGoesToTheHandlerOfItsRequestCodeOnly() {
		// Code 1 matches no handler and must log nothing; resultCode -1 is RESULT_OK.
		activity.onActivityResult(1, Activity.RESULT_OK, null);
		for (int requestCode = 10101; requestCode <= 10105; requestCode++) {
			activity.onActivityResult(requestCode, Activity.RESULT_OK, null);
		}
		assertEquals("[UMQQSsoHandler 1234 10101 -1 null, QZoneSsoHandler 1234 10102 -1 null, "
				+ "SinaSsoHandler null 10103 -1 null, UMWXHandler wx-app-id 10104 -1 null, "
				+ "UMWXHandler wx-app-id 10105 -1 null]", logs("UMSso"));
	}

	@Test
	public void feedbackOpensTheFeedbackScreen() {
		activity.ShowFeedback();
		// FeedbackAgent posts its dialog to the main looper, so the dialog exists only after
		// idle().
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dialog().isShowing());
	}

	private void pay() {
		activity.Unity_Init("Hud", "OnPaid", "Shop", "OnFailed");
		activity.Unity_Pay("coins100");
	}

	private static String logs(String tag) {
		// Gives the messages under one tag in log order, for example [init]; Robolectric clears
		// ShadowLog between tests.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList()).toString();
	}

	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String panel() {
		return Arrays.toString(shadowOf(dialog()).getItems());
	}

	/**
	 * Clicks one panel item and pops the intent it started, so each call must match exactly one
	 * click.
	 */
	private Intent share(int item) {
		shadowOf(dialog()).clickOnItem(item);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Implements(EgamePay.class)
	public static class AnsweringEgamePay {
		static boolean paid;

		@Implementation
		protected static void pay(Activity activity, Map params, EgamePayListener listener) {
			if (paid) {
				listener.paySuccess(params);
			} else {
				listener.payCancel(params);
			}
		}
	}
}
