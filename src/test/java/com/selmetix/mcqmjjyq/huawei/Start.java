package com.selmetix.mcqmjjyq.huawei;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import base.IxBaseMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/*
 * The start: launches the app as Android does (WXD, then IxFuckKing through resume) and plays the
 * Unity game's C# side from -D inputs, printing the Unity messages and the project's log lines.
 * Not part of the test run; run by name: mvn test -Dtest=Start (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	private int printed;

	/* Runs what the main looper holds, prints the new log lines, then says what comes next */
	private void step(String what)
	{
		shadowOf(Looper.getMainLooper()).idle();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (; printed < logs.size(); printed++)
		{
			ShadowLog.LogItem item = logs.get(printed);
			if (item.tag.equals("IXLU") || item.tag.equals("Unity"))
			{
				System.out.println(item.tag + ": " + item.msg);
			}
		}
		if (what != null)
		{
			System.out.println("== " + what);
		}
	}

	@Test
	public void run() throws Exception
	{
		step("start");
		ActivityController<IxFuckKing> controller = Robolectric.buildActivity(IxFuckKing.class).setup();
		IxFuckKing game = controller.get();
		step("IsSDKInited -> " + game.IsSDKInited() + "; LoginByHW");
		game.LoginByHW(1);
		step(null);
		step("GetPlayerID -> " + game.GetPlayerID() + ", GetPlayerName -> " + game.GetPlayerName());

		String[] save = System.getProperty("save", "1,Gold,Mage,Guild").split(",", -1);
		step("SavePlayerInfo " + String.join(",", save));
		game.SavePlayerInfo(save[0], save[1], save[2], save[3]);

		String[] pay = System.getProperty("pay", "Company,6.00,Gems,60 gems,R1").split(",", -1);
		step("PayByHW " + String.join(",", pay));
		game.PayByHW(pay[0], pay[1], pay[2], pay[3], pay[4]);
		Intent payIntent = shadowOf(game).getNextStartedActivity();
		if (payIntent != null)
		{
			Robolectric.buildActivity(PayActivity.class, payIntent).setup();
		}

		step("GetSDRootPath -> " + IxBaseMain.GetSDRootPath());
		File apk = new File(System.getProperty("apk", "app.apk"));
		if (apk.isFile())
		{
			/* Pushes the apk onto the device's storage, as adb push would */
			Files.copy(apk.toPath(), new File(IxBaseMain.GetSDRootPath(), apk.getName()).toPath());
		}
		step("InstallApk " + apk.getName());
		IxBaseMain.InstallApk(apk.getName(), System.getProperty("authority", "com.selmetix.mcqmjjyq.huawei.fileprovider"));
		Intent install = shadowOf(game).getNextStartedActivity();
		step("started: " + (install == null ? "nothing" : install + " " + install.getData()));

		controller.pause().stop().destroy();
		step(null);
	}
}
