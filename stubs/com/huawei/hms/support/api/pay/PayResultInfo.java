/*
 * Stand-in for Huawei Mobile Services (not had here): a paid result, signed by the service over
 * its other fields.
 */
package com.huawei.hms.support.api.pay;

public class PayResultInfo
{
	public String requestId;
	public String amount;
	public String sign;
}
