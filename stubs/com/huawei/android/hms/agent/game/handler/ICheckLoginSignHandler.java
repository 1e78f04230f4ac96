/*
 * Stand-in for Huawei Mobile Services (not had here): the answer to GameLoginSignUtil.checkLoginSign.
 */
package com.huawei.android.hms.agent.game.handler;

public interface ICheckLoginSignHandler
{
	void onCheckResult(String code, String resultDesc, boolean isCheckSuccess);
}
