/*
 * Stand-in for Huawei Mobile Services (not had here): the answer to HMSAgent.Game.login, and the news that the signed-in account changed.
 */
package com.huawei.android.hms.agent.game.handler;

import com.huawei.hms.support.api.entity.game.GameUserData;

public interface LoginHandler
{
	void onResult(int retCode, GameUserData userData);

	void onChange();
}
