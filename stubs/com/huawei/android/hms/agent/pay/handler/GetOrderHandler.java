/*
 * Stand-in for Huawei Mobile Services (not had here): the answer to HMSAgent.Pay.getOrderDetail.
 */
package com.huawei.android.hms.agent.pay.handler;

import com.huawei.hms.support.api.pay.OrderResult;

public interface GetOrderHandler
{
	void onResult(int retCode, OrderResult checkPayResult);
}
