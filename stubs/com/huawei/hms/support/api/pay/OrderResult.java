/*
 * Stand-in for Huawei Mobile Services (not had here): the answer to an order query, signed by the
 * service over its other fields.
 */
package com.huawei.hms.support.api.pay;

public class OrderResult
{
	private String requestId;
	private String sign;

	public String getRequestId()
	{
		return requestId;
	}
}
