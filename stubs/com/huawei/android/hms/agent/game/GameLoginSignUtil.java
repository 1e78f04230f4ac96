/*
 * Stand-in for Huawei Mobile Services (not had here): the login sign check is done by Huawei's
 * server, which can't be reached, so it answers that it could not check.
 */
package com.huawei.android.hms.agent.game;

import com.huawei.android.hms.agent.game.handler.ICheckLoginSignHandler;
import com.huawei.hms.support.api.entity.game.GameUserData;

public final class GameLoginSignUtil
{
	public static void checkLoginSign(String appId, String cpId, String privateKey, String publicKey,
			GameUserData userData, ICheckLoginSignHandler handler)
	{
		handler.onCheckResult("-1", "login sign server not reachable", false);
	}
}
