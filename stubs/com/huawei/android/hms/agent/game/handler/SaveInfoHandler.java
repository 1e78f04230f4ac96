/*
 * Stand-in for Huawei Mobile Services (not had here): the answer to HMSAgent.Game.savePlayerInfo.
 */
package com.huawei.android.hms.agent.game.handler;

public interface SaveInfoHandler
{
	void onResult(int retCode);
}
