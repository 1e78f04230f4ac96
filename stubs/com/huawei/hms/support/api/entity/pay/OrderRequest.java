/*
 * Stand-in for Huawei Mobile Services (not had here): an order query handed to
 * HMSAgent.Pay.getOrderDetail; sign is PaySignUtil's sign over the other fields.
 */
package com.huawei.hms.support.api.entity.pay;

public class OrderRequest
{
	private String requestId;
	private String time;
	private String keyType;
	private String merchantId;
	public String sign;

	public void setRequestId(String requestId)
	{
		this.requestId = requestId;
	}

	public void setTime(String time)
	{
		this.time = time;
	}

	public void setKeyType(String keyType)
	{
		this.keyType = keyType;
	}

	public void setMerchantId(String merchantId)
	{
		this.merchantId = merchantId;
	}
}
