/*
 * Runs one in-app payment for a Unity game through the HMS agent and reports the outcome back to
 * Unity. onCreate starts pay, which builds and signs a PayReq, sends it, and caches its request id
 * in a set that checkPay also reads. A successful pay result is accepted only if its signature
 * verifies against the embedded public key. Three specific return codes instead trigger checkPay,
 * which queries order details for every cached id. OnPayResult sends the result string to the
 * Unity listener object and closes the activity.
 */
package com.selmetix.mcqmjjyq.huawei;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.GetOrderHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.unity3d.player.UnityPlayer;

import java.util.HashSet;

public class PayActivity extends Activity
{
    /**
     * Request ids whose outcome is not yet settled. pay adds an id after dispatch, and checkPay
     * removes it once a query ends in a verified or final answer. Retry codes leave the id in
     * place.
     */
    private HashSet<String> unCheckPayRequestId = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The payment starts as soon as the activity is created; the activity has no other UI role
        // and closes through OnPayResult.
        pay();
    }

    private void OnPayResult(boolean bSucc, String strOther)
    {
        // Unity receives "0" on success and the descriptive text otherwise; for example, a false
        // result with "Code: 30000" sends that string unchanged.
        String strToUnity = bSucc ? "0" : strOther;
        UnityPlayer.UnitySendMessage("IX_XM_SDK_LISTENER", "OnHWPayResult",strToUnity);
        // Ends the activity after reporting, so every path that calls this method closes it.
        finish();
    }

    /**
     * 调起充值页面
     */
    private void pay ()
    {
        PayReq payReq = createPayReq();
        HMSAgent.Pay.pay(payReq, new PayHandler()
        {
            @Override
            public void onResult(int retCode, PayResultInfo payInfo)
            {
                Log.i("IXLU", "HW pay return code: " + retCode);
                // A zero code alone is not trusted: the returned payload's signature must also
                // pass checkSign before success is reported.
                if ((retCode == 0)&&(payInfo != null))
                {
                    boolean checkRst = PaySignUtil.checkSign(payInfo, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnTEs0mhKyzSf1MTXcehyXh7l1fIKK1BKMi2B+gh4PKgzv+CjlLo7clrxZ0P0ttnVaE4qPRp60GC4qEqU3otoAgvCPzbV5WEER0Aexlv7hu0n1s4vDiqAiFifEnTmb7bHq3IDSFjs3Tn9qM8KRCsA9yEhFhKTwtCxNVaByWW+u7jnpn2rceHf8zAoAoPBPkytrqfbSPF+Y5CDhtLVEzzyhYG0gq4Z4fiQ7DcdrhtwRax1n6dhLJLZtuIzNCzJloj1eUypAo0Aj91ZDOVVfNUYvv4mgOcgTughL43WP5P0bM91DzHODNZERPBxy/4K7HR0Tko+W+Mpzfr9GKmk9N6yCwIDAQAB");
                    if(checkRst)
                    {
                        OnPayResult(true, "Pay succeed");
                    }
                    else
                    {
                        OnPayResult(false, "Pay check sign failed");
                    }
                }
                else if( (retCode == -1005) || (retCode == 30002) || (retCode == 30005) )
                {
                    Log.i("IXLU", "HW pay need checkPay");
                    checkPay();
                }
                else
                {
                    OnPayResult(false, "Code: " + retCode);
                }
            }
        });

        // Cached after the request is handed to the agent so that checkPay can later query this
        // id.
        addRequestIdToCache(payReq.getRequestId());
    }

    private void checkPay()
    {
        // Issues one order-detail query per cached id, and each answer arrives in its own
        // callback.
        for(String reqId : unCheckPayRequestId)
        {
            OrderRequest orderRequest = new OrderRequest();
            Log.i("IXLU","checkPay, req id: " + reqId);
            orderRequest.setRequestId(reqId);
            // Timestamp in epoch milliseconds, written as a decimal string and signed along with
            // the other fields set below.
            orderRequest.setTime(String.valueOf(System.currentTimeMillis()));
            orderRequest.setKeyType("1");
            orderRequest.setMerchantId("YOUR_MERCHANT_ID");
            orderRequest.sign = PaySignUtil.calculateSignString(orderRequest, "YOUR_PAY_RSA_PRIVATE_KEY");

            HMSAgent.Pay.getOrderDetail(orderRequest, new GetOrderHandler()
            {
                @Override
                public void onResult(int retCode, OrderResult checkPayResult)
                {
                    if ((retCode == 0)&&(checkPayResult != null))
                    {
                        boolean checkRst = PaySignUtil.checkSign(checkPayResult, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnTEs0mhKyzSf1MTXcehyXh7l1fIKK1BKMi2B+gh4PKgzv+CjlLo7clrxZ0P0ttnVaE4qPRp60GC4qEqU3otoAgvCPzbV5WEER0Aexlv7hu0n1s4vDiqAiFifEnTmb7bHq3IDSFjs3Tn9qM8KRCsA9yEhFhKTwtCxNVaByWW+u7jnpn2rceHf8zAoAoPBPkytrqfbSPF+Y5CDhtLVEzzyhYG0gq4Z4fiQ7DcdrhtwRax1n6dhLJLZtuIzNCzJloj1eUypAo0Aj91ZDOVVfNUYvv4mgOcgTughL43WP5P0bM91DzHODNZERPBxy/4K7HR0Tko+W+Mpzfr9GKmk9N6yCwIDAQAB");
                        Log.i("IXLU","checkPay result, req id: " + checkPayResult.getRequestId() + " result: " + checkRst);
                        // The id is dropped once details return, whether or not the signature
                        // passes. Only a passing signature reports success; a failing one sends
                        // nothing to Unity.
                        removeCacheRequestId(checkPayResult.getRequestId());
                        if(checkRst)
                        {
                            OnPayResult(true, "Pay succeed");
                        }
                    }
                    else if( (retCode == 30012) ||(retCode == 30013) || (retCode == 30002) )
                    {
                        // wait for next query
                        Log.i("IXLU", "game checkPay: requId="+reqId+" 支付查询结果：订单还未处理完，过段时间再次查询。如30分钟后再次查询");
                    }
                    else if( retCode == 30005 )
                    {
                        // Network failure: the id stays cached, as with the pending codes above,
                        // so a later checkPay can query it again.
                        Log.i("IXLU", "game checkPay: requId="+reqId+" 支付查询结果：网络问题导致失败，请查询前确保网络是连接的");
                    }
                    else
                    {
                        Log.i("IXLU", "game checkPay: requId="+reqId+"  fail="+retCode);
                        // Any other code is treated as final, so the id is removed and nothing is
                        // sent to Unity from this branch.
                        removeCacheRequestId(reqId);
                    }


                }
            });
        }
    }

    private void addRequestIdToCache(String requestId)
    {
        unCheckPayRequestId.add(requestId);
    }

    private void removeCacheRequestId(String reqId)
    {
        unCheckPayRequestId.remove(reqId);
    }

    private PayReq createPayReq()
    {
        // All fields are set before signing at the end, because the signature is computed from the
        // filled request; a field changed afterward would not be covered by it. Product text,
        // price, request id and merchant name come from WXD.
        PayReq payReq = new PayReq();
        payReq.productName = WXD.PAY_PRODUCE_NAME;
        payReq.productDesc = WXD.PAY_PRODUCE_DESC;
        payReq.merchantId = "YOUR_MERCHANT_ID";
        payReq.applicationID = "YOUR_APP_ID";
        payReq.amount = WXD.PAY_PRICE;
        payReq.requestId = WXD.PAY_REQUEST_ID;
        payReq.country = "CN";
        payReq.currency = "CNY";
        payReq.sdkChannel = 1;
        payReq.urlVer = "2";
        payReq.merchantName = WXD.PAY_COMPANY_NAME;
        payReq.serviceCatalog = "X6";
        payReq.extReserved = "Not Used";
        // sign the request with the merchant's pay private key
        payReq.sign = PaySignUtil.calculateSignString(payReq, "YOUR_PAY_RSA_PRIVATE_KEY");
        return payReq;
    }
}
