/*
 * Stand-in for Huawei Mobile Services' HMSAgent (a sign-in, game and billing service that can't be
 * had here). Answers are posted to the main looper, as the service's come later. connect answers 0
 * once init has run. Login answers with the account named by the system properties hms.playerId,
 * hms.playerName and hms.isAuth, NOT_SIGNED_IN when none is named; when the named account differs
 * from the one last answered, the float window shown on resume reports the change (onChange).
 * Billing answers unpaid: the code UNPAID and no result.
 */
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.pay.handler.GetOrderHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

public final class HMSAgent
{
	public static final int NOT_INITED = -1;
	public static final int NOT_SIGNED_IN = -2;
	public static final int UNPAID = -3;

	private static boolean inited;

	private static void post(Runnable answer)
	{
		new Handler(Looper.getMainLooper()).post(answer);
	}

	public static void init(Application app)
	{
		inited = true;
		Game.loginHandler = null;
	}

	public static void destroy()
	{
		inited = false;
	}

	public static void connect(Activity activity, final ConnectHandler handler)
	{
		post(() -> handler.onConnect(inited ? 0 : NOT_INITED));
	}

	public static void checkUpdate(Activity activity)
	{
		Log.i("HMSAgent", "checkUpdate");
	}

	public static final class Game
	{
		private static boolean floatWindowShown;
		private static LoginHandler loginHandler;
		private static String account;

		private static String namedAccount()
		{
			return System.getProperty("hms.playerId") + "," + System.getProperty("hms.playerName");
		}

		public static void login(final LoginHandler handler, int forceLogin)
		{
			loginHandler = handler;
			account = namedAccount();
			final String id = System.getProperty("hms.playerId");
			final GameUserData user = id == null ? null : new GameUserData(id,
					System.getProperty("hms.playerName", ""), Integer.getInteger("hms.isAuth", 1), 0);
			post(() -> handler.onResult(user == null ? NOT_SIGNED_IN : 0, user));
		}

		public static void savePlayerInfo(GamePlayerInfo info, final SaveInfoHandler handler)
		{
			Log.i("HMSAgent", "savePlayerInfo " + info.area + "," + info.rank + "," + info.role + "," + info.sociaty);
			post(() -> handler.onResult(0));
		}

		public static void showFloatWindow(Activity activity)
		{
			floatWindowShown = true;
			final LoginHandler handler = loginHandler;
			if (handler != null && !namedAccount().equals(account))
			{
				post(handler::onChange);
			}
		}

		public static void hideFloatWindow(Activity activity)
		{
			floatWindowShown = false;
		}

		public static boolean isFloatWindowShown()
		{
			return floatWindowShown;
		}
	}

	public static final class Pay
	{
		/* Only tests set these, to answer otherwise than unpaid. */
		static int payCode = UNPAID;
		static PayResultInfo payResult;

		public static void pay(PayReq req, final PayHandler handler)
		{
			final int code = payCode;
			final PayResultInfo result = payResult;
			post(() -> handler.onResult(code, result));
		}

		public static void getOrderDetail(OrderRequest req, final GetOrderHandler handler)
		{
			post(() -> handler.onResult(UNPAID, null));
		}
	}
}
