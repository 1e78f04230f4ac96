/*
 * Stand-in for Huawei Mobile Services (not had here): a pay request handed to HMSAgent.Pay.pay;
 * sign is PaySignUtil's sign over the other fields.
 */
package com.huawei.hms.support.api.entity.pay;

public class PayReq
{
	public String productName;
	public String productDesc;
	public String merchantId;
	public String applicationID;
	public String amount;
	public String requestId;
	public String country;
	public String currency;
	public int sdkChannel;
	public String urlVer;
	public String merchantName;
	public String serviceCatalog;
	public String extReserved;
	public String sign;

	public String getRequestId()
	{
		return requestId;
	}
}
