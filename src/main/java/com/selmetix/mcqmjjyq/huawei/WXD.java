/*
 * Android application object that sets up HMSAgent when the app process starts and releases it on
 * termination. It also holds process-wide static state and constants: payment request values,
 * player identity, app and merchant IDs, RSA keys, and the names used to route results to the
 * Unity side. The mutable static fields are shared by any code in the process and keep their
 * values for the life of the process.
 */
package com.selmetix.mcqmjjyq.huawei;

import android.app.Application;

import com.huawei.android.hms.agent.HMSAgent;

public class WXD extends Application {
    @Override
    public void onCreate() {
        // The base Application setup runs first, before this object is handed to HMSAgent as its
        // context.
        super.onCreate();
        /* 初始化HMSAgent */
        HMSAgent.init(this);
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated environments, not on production devices, so
        // this release step may never run there.
        super.onTerminate();
        /* 反初始化HMSAgent */
        HMSAgent.destroy();
    }

    // 支付参数
    public static String PAY_COMPANY_NAME;
    /**
     * These payment fields start as null and stay unchanged between payments unless code reassigns
     * them.
     */
    public static String PAY_REQUEST_ID;
    public static String PAY_PRODUCE_NAME;
    public static String PAY_PRODUCE_DESC;
    public static String PAY_PRICE;

    /**
     * Starts false, and nothing in this class changes it.
     */
    public static boolean HW_SDK_INITED = false;
    /**
     * Player ID and name stay "Unknown" until other code assigns real values.
     */
    public static String PLAYER_ID = "Unknown";
    public static String PLAYER_NAME = "Unknown";

    // 游戏的数字组合编号
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String CP_ID = "YOUR_CP_ID";
    //商户id
    public static final String PAY_ID = "YOUR_PAY_ID";
    public static final String PAY_RSA_PRIVATE = "YOUR_PAY_RSA_PRIVATE_KEY";
    public static final String PAY_RSA_PUBLIC = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnTEs0mhKyzSf1MTXcehyXh7l1fIKK1BKMi2B+gh4PKgzv+CjlLo7clrxZ0P0ttnVaE4qPRp60GC4qEqU3otoAgvCPzbV5WEER0Aexlv7hu0n1s4vDiqAiFifEnTmb7bHq3IDSFjs3Tn9qM8KRCsA9yEhFhKTwtCxNVaByWW+u7jnpn2rceHf8zAoAoPBPkytrqfbSPF+Y5CDhtLVEzzyhYG0gq4Z4fiQ7DcdrhtwRax1n6dhLJLZtuIzNCzJloj1eUypAo0Aj91ZDOVVfNUYvv4mgOcgTughL43WP5P0bM91DzHODNZERPBxy/4K7HR0Tko+W+Mpzfr9GKmk9N6yCwIDAQAB";

    public static final String GAME_PRIVATE = "YOUR_GAME_RSA_PRIVATE_KEY";
    public static final String GAME_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCH3/sjNaEpVLi6noaeK1v62fVMxf+oPoFKnN3hMR0bQs6vNX4iQjqzW2tH09ydUUX8WFJrgHUF/khLABwgktMElwdjdMnOOD5m/tRpaUSlEgQbfDo1cCKhVbihWcpe932ffr7yDbnqH8iwWMAimPj/Vvjzn9PmeJqEV/2GGmg0nwIDAQAB";
    public static final String SIGN_TYPE = "RSA256";

    public static final String IX_UA_LOG_TAG = "IXLU";

    /**
     * Object and method names for result messages to Unity: login, payment, user info and SDK init
     * each have their own method.
     */
    public static final String UNITY_RECV_MSG_OBJECT_NAME = "IX_XM_SDK_LISTENER";
    public static final String UNITY_RECV_LOGIN_RESULT_FUNC_NAME = "OnHWLoginResult";
    public static final String UNITY_RECV_PAY_RESULT_FUNC_NAME = "OnHWPayResult";
    public static final String UNITY_RECV_USER_INFO_FUNC_NAME = "OnHWUserInfo";
    public static final String UNITY_RECV_INIT_RESULT_FUNC_NAME = "OnHWSdkInitResult";

    /**
     * These reuse the game keys, so changing GAME_PUBLIC or GAME_PRIVATE also changes the login
     * key and the buoy secret.
     */
    public static final String LOGIN_RSA_PUBLIC = GAME_PUBLIC;
    public static final String BUOY_SECRET = GAME_PRIVATE;

    /**
     * 支付请求参数名
     */
    public interface PayParams {
        /**
         * The key strings here are the exact parameter names put into a payment request.
         */
        String REQUEST_ID = "requestId";  // 订单编号
        String AMOUNT = "amount";  // 支付金额
        String PRODUCT_NAME = "productName";  // 商品名
        String PRODUCT_DESC = "productDesc";  // 商品描述
        String USER_NAME = "userName";  // 玩家名
        String USER_ID = "userID";  // 玩家ID
        String URL_VER = "urlver";
        String SIGN = "sign"; // 签名
        String SDK_CHANNEL = "sdkChannel"; // sdk渠道
        String SERVICE_CATALOG = "serviceCatalog";
        String SHOW_LOG = "showLog"; // 是否显示日志
        String NOTIFY_URL = "notifyUrl"; // 支付结果回调地址
        String SCREENT_ORIENT = "screentOrient"; // 屏幕方向
        String APPLICATION_ID = "applicationID"; // 游戏的数字组合编号
        String EXT_RESERVED = "extReserved"; // 自定义透传信息
        String SIGN_TYPE = "signType"; // 签名算法类型
    }

}
