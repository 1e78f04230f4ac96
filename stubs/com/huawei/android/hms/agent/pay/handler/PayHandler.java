/*
 * Stand-in for Huawei Mobile Services (not had here): the answer to HMSAgent.Pay.pay.
 */
package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.PayResultInfo;

public interface PayHandler
{
	void onResult(int retCode, PayResultInfo payInfo);
}
