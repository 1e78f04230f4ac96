/*
 * Stand-in for Huawei Mobile Services (not had here): the answer to HMSAgent.connect.
 */
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler
{
	void onConnect(int rst);
}
