/*
 * Drives the IxFuckKing activity under Robolectric and checks what reaches Unity, what HMSAgent
 * logs, and the intents the code starts. HMSAgent answers through the main looper, so tests call
 * idle() before reading the log lines ShadowLog keeps. The system properties hms.playerId,
 * hms.playerName and hms.isAuth pick the account that HMSAgent.Game.login answers with. setPay
 * picks the answer HMSAgent.Pay.pay gives. launch resets the shared static state before each test,
 * and unpaid restores the unpaid answer afterwards.
 */
package com.selmetix.mcqmjjyq.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import base.IxBaseMain;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.hms.support.api.pay.PayResultInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IxFuckKingTest
{
	/**
	 * Drives the lifecycle; pause and resume go through it so the float window is hidden and shown
	 * again.
	 */
	private ActivityController<IxFuckKing> controller;
	private IxFuckKing game;

	@Before
	public void launch()
	{
		// These fields are static, so a value left by an earlier test would otherwise carry over.
		WXD.HW_SDK_INITED = false;
		WXD.PLAYER_ID = WXD.PLAYER_NAME = "Unknown";
		// With no account named, login answers NOT_SIGNED_IN unless a test calls account first.
		account(null, null, null);
		controller = Robolectric.buildActivity(IxFuckKing.class).setup();
		game = controller.get();
		// Runs the answers posted during create, start and resume before any test looks at the
		// state.
		idle();
	}

	@After
	public void unpaid() throws Exception
	{
		// payCode and payResult are static and outlive the test, so a paid answer set here would
		// leak into the next one.
		setPay(HMSAgent.UNPAID, null);
	}

	private static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void account(String id, String name, String isAuth)
	{
		String[] keys = {"hms.playerId", "hms.playerName", "hms.isAuth"};
		String[] values = {id, name, isAuth};
		for (int i = 0; i < keys.length; i++)
		{
			// A null clears the key, because login treats a missing hms.playerId as no signed-in
			// player.
			if (values[i] == null) System.clearProperty(keys[i]); else System.setProperty(keys[i], values[i]);
		}
	}

	private static List<String> logs(String tag)
	{
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			messages.add(item.msg);
		}
		return messages;
	}

	private static void setPay(int code, PayResultInfo result) throws Exception
	{
		// The fields are package-private in another package, so reflection is used; null is the
		// target because both are static.
		Field f = HMSAgent.Pay.class.getDeclaredField("payCode");
		f.setAccessible(true);
		f.setInt(null, code);
		f = HMSAgent.Pay.class.getDeclaredField("payResult");
		f.setAccessible(true);
		f.set(null, result);
	}

	@Test
	public void startConnectsAndShowsFloatWindowWhileResumed()
	{
		assertTrue(game.IsSDKInited());
		assertTrue(logs("HMSAgent").contains("checkUpdate"));
		assertTrue(HMSAgent.Game.isFloatWindowShown());
		controller.pause();
		assertFalse(HMSAgent.Game.isFloatWindowShown());
	}

	@Test
	public void loginAndPayAreIgnoredBeforeInit()
	{
		// launch's startup has already set the flag, so it is cleared again to make both calls
		// meet an uninitialised SDK.
		WXD.HW_SDK_INITED = false;
		account("p1", "Ann", "1");
		game.LoginByHW(1);
		game.PayByHW("Co", "6.00", "Gems", "60 gems", "R1");
		idle();
		assertTrue(logs("Unity").isEmpty());
		assertEquals("Unknown", game.GetPlayerID());
		assertNull(shadowOf(game).getNextStartedActivity());
	}

	@Test
	public void signedInPlayerIsSentToUnityWithIdForEmptyName()
	{
		// An empty display name is expected to be replaced by the id, giving OnHWUserInfo(p1,p1).
		account("p1", "", "1");
		game.LoginByHW(1);
		idle();
		assertEquals("[IX_XM_SDK_LISTENER.OnHWLoginResult(0), IX_XM_SDK_LISTENER.OnHWUserInfo(p1,p1)]",
				logs("Unity").toString());
		assertEquals("p1", game.GetPlayerName());
	}

	@Test
	public void unauthPlayerIsStoredOnlyAndAccountChangeLogsInAgain()
	{
		// isAuth 2 is expected to be stored without any Unity message.
		account("p2", "Bob", "2");
		game.LoginByHW(1);
		idle();
		assertEquals("p2", game.GetPlayerID());
		assertEquals("Bob", game.GetPlayerName());
		assertTrue(logs("Unity").isEmpty());

		account("p3", "Cy", "1");
		// Resuming shows the float window, which posts onChange because the named account p3,Cy
		// differs from the p2,Bob last answered.
		controller.pause().resume();
		idle();
		assertTrue(logs("Unity").contains("IX_XM_SDK_LISTENER.OnHWUserInfo(p3,Cy)"));
	}

	@Test
	public void failedLoginSendsItsCode()
	{
		game.LoginByHW(1);
		idle();
		assertEquals("[IX_XM_SDK_LISTENER.OnHWLoginResult(" + HMSAgent.NOT_SIGNED_IN + ")]", logs("Unity").toString());
	}

	@Test
	public void savePlayerInfoHandsOnTheFourValues()
	{
		game.SavePlayerInfo("1", "Gold", "Mage", "Guild");
		idle();
		assertTrue(logs("HMSAgent").contains("savePlayerInfo 1,Gold,Mage,Guild"));
		assertTrue(logs("IXLU").contains("savePlayerInfo： 0"));
	}

	private PayActivity pay()
	{
		game.PayByHW("Co", "6.00", "Gems", "60 gems", "R1");
		// PayByHW is expected to start PayActivity; that intent is fed to a new PayActivity so the
		// pay answer reaches it.
		Intent intent = shadowOf(game).getNextStartedActivity();
		PayActivity payActivity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
		idle();
		return payActivity;
	}

	@Test
	public void unpaidSendsFailureCodeAndFinishes()
	{
		PayActivity payActivity = pay();
		assertEquals("[IX_XM_SDK_LISTENER.OnHWPayResult(Code: " + HMSAgent.UNPAID + ")]", logs("Unity").toString());
		assertTrue(payActivity.isFinishing());
	}

	@Test
	public void paidResultWithBadSignFails() throws Exception
	{
		PayResultInfo result = new PayResultInfo();
		result.requestId = "R1";
		result.amount = "6.00";
		result.sign = "AAAA";
		// Code 0 with a result whose sign the check rejects.
		setPay(0, result);
		pay();
		assertEquals("[IX_XM_SDK_LISTENER.OnHWPayResult(Pay check sign failed)]", logs("Unity").toString());
	}

	@Test
	public void pendingPayQueriesTheOrder() throws Exception
	{
		// With code 30002 and no result, PayActivity is expected to query the order by request id.
		setPay(30002, null);
		pay();
		assertTrue(logs("IXLU").contains("checkPay, req id: R1"));
	}

	@Test
	public void installApkStartsInstallerOnlyForPresentFile() throws Exception
	{
		String root = IxBaseMain.GetSDRootPath();
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), root);

		IxBaseMain.InstallApk("up.apk", "com.selmetix.mcqmjjyq.huawei.fileprovider");
		// No file exists yet, so nothing may be started.
		assertNull(shadowOf(game).getNextStartedActivity());

		new File(root, "up.apk").createNewFile();
		IxBaseMain.InstallApk("up.apk", "com.selmetix.mcqmjjyq.huawei.fileprovider");
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("application/vnd.android.package-archive", intent.getType());
		// The file under the storage root is expected at authority/sd/name.
		assertEquals("content://com.selmetix.mcqmjjyq.huawei.fileprovider/sd/up.apk", intent.getData().toString());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags());
	}
}
