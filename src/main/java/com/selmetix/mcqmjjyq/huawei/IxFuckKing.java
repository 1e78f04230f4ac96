/*
 * Runs the game's Unity activity on top of the HMS agent. onCreate connects, and only a
 * non-negative connect result sets the shared initialized flag that login and pay both check
 * first. Login results are written into WXD's static player fields and reported to the Unity
 * object IX_XM_SDK_LISTENER through UnitySendMessage, and the getters read those same fields back.
 * Pay stores its parameters in static fields and opens PayActivity. The float window is shown on
 * resume and hidden on pause.
 */
package com.selmetix.mcqmjjyq.huawei;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import base.IxBaseMain;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.GameLoginSignUtil;
import com.huawei.android.hms.agent.game.handler.ICheckLoginSignHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.unity3d.player.UnityPlayer;

public class IxFuckKing extends IxBaseMain
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		Log.i("IXLU", "IxFuckKing onCreate...");
		super.onCreate(savedInstanceState);
		
		HMSAgent.connect(this, new ConnectHandler() {
		    @Override
		    public void onConnect(int rst) 
		    {
		        Log.i("IXLU", "HMS connect end: " + rst);
		        // Any rst of zero or above counts as a successful connect, and only then does the
		        // update check start; a failed connect leaves HW_SDK_INITED false, so LoginByHW
		        // and PayByHW return early.
		        if(0 <= rst)
		        {
		        	WXD.HW_SDK_INITED = true;
		        	HMSAgent.checkUpdate(IxFuckKing.this);
		        }
		    }
		});
	}
	
	/**
     * 登录接口
     */
    private void login() 
    {
    	Log.i("IXLU", "HW impl login...");
    	
    	/* 调用登录接口 */
        HMSAgent.Game.login(new LoginHandler() 
        {
            @Override
            public void onResult(int retCode, GameUserData gameUserData)   
            {
            	Log.i("IXLU", "HW login result: " + retCode);
            	
                // A zero code with null user data falls to the else branch and is reported to
                // Unity as the result "0".
                if (retCode == 0 && gameUserData != null) 
                {
                	Log.i("IXLU", "game login: onResult: retCode=" + retCode + "  user=" + gameUserData.getDisplayName() + "|"
                            + gameUserData.getPlayerId() + "|" + gameUserData.getIsAuth() + "|" + gameUserData.getPlayerLevel());
                    // Only an auth value of 1 notifies Unity and runs the sign check; a value of 2
                    // just stores the player fields, and any other value does nothing.
                    if (gameUserData.getIsAuth() == 1)
                    {
                    	WXD.PLAYER_ID = gameUserData.getPlayerId();
                    	WXD.PLAYER_NAME = gameUserData.getDisplayName();
                    	
                    	// A missing display name falls back to the player ID, so OnHWUserInfo
                    	// receives "id,id" rather than "id,".
                    	if (WXD.PLAYER_NAME==null || WXD.PLAYER_NAME.isEmpty())
                    	{
                    		WXD.PLAYER_NAME = WXD.PLAYER_ID;
                    	}
                    	
                    	Log.i("IXLU", "HW login succeed 1, player id: " + WXD.PLAYER_ID + " name: " + WXD.PLAYER_NAME);
                    	
                    	UnityPlayer.UnitySendMessage("IX_XM_SDK_LISTENER", "OnHWLoginResult", Integer.toString(retCode));
                    	
                    	// ID "123" and name "Ann" give "123,Ann".
                    	String strUserInfo = WXD.PLAYER_ID + "," + WXD.PLAYER_NAME;
                    	
                    	UnityPlayer.UnitySendMessage("IX_XM_SDK_LISTENER", "OnHWUserInfo", strUserInfo);
                    	
                        /* 华为登录验签 */
                        String appId = "YOUR_APP_ID";
                        String cpId = "YOUR_CP_ID";
                        String privateKey = "YOUR_PRIVATE_KEY";
                        String HPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCH3/sjNaEpVLi6noaeK1v62fVMxf+oPoFKnN3hMR0bQs6vNX4iQjqzW2tH09ydUUX8WFJrgHUF/khLABwgktMElwdjdMnOOD5m/tRpaUSlEgQbfDo1cCKhVbihWcpe932ffr7yDbnqH8iwWMAimPj/Vvjzn9PmeJqEV/2GGmg0nwIDAQAB";
                        // The sign check result is only logged; it does not change the player
                        // fields or what was already sent to Unity.
                        GameLoginSignUtil.checkLoginSign(appId, cpId, privateKey, HPublicKey, gameUserData, new ICheckLoginSignHandler() {

                            @Override
                            public void onCheckResult(String code, String resultDesc, boolean isCheckSuccess) {
                                Log.i("IXLU", "game login check sign: onResult: retCode=" + code + "  resultDesc=" + resultDesc +
                                        "  isCheckSuccess=" + isCheckSuccess);
                            }
                        });

                    } 
                    else if(gameUserData.getIsAuth() == 2)
                    {
                    	// Unlike the value-1 branch, this branch applies no name fallback and
                    	// sends nothing to Unity.
                    	WXD.PLAYER_ID = gameUserData.getPlayerId();
                    	WXD.PLAYER_NAME = gameUserData.getDisplayName();
                    	
                    	Log.i("IXLU", "HW login succeed 2, player id: " + WXD.PLAYER_ID + " name: " + WXD.PLAYER_NAME);
                    }
                }
                else
                {
                	Log.i("IXLU", "game login: onResult: retCode=" + retCode);
                    UnityPlayer.UnitySendMessage("IX_XM_SDK_LISTENER", "OnHWLoginResult", Integer.toString(retCode));
                }
            }

            @Override
            public void onChange() {
            	Log.i("IXLU", "game login: login changed!");
            	// On an account switch, login runs again, so the result handling above repeats for
            	// the new account.
            	login();	/* 账号切换重新登录 */
            }
        }, 1);
    }
    
    /**
     * Copies the four strings into a GamePlayerInfo and submits it, and the outcome is only
     * logged; this method does not check HW_SDK_INITED first.
     */
    public void SavePlayerInfo(String strArea, String strRank, String strRole, String strSociaty)
    {
    	GamePlayerInfo gpi = new GamePlayerInfo();
    	
    	gpi.area = strArea;
    	gpi.rank = strRank;
    	gpi.role = strRole;
    	gpi.sociaty = strSociaty;
    	
    	HMSAgent.Game.savePlayerInfo(gpi, new SaveInfoHandler() {
			@Override
			public void onResult(int retCode) 
			{
				Log.i("IXLU","savePlayerInfo： " + retCode);
			}
    	});
    }
	
	public boolean IsSDKInited()
	{
		return WXD.HW_SDK_INITED;
	}
	
	public String GetPlayerID()
	{
		return WXD.PLAYER_ID;
	}
	
	public String GetPlayerName()
	{
		return WXD.PLAYER_NAME;
	}
	
	public void LoginByHW(int iAuthType)
	{
		// A call made before the connect callback has succeeded is dropped, not queued.
		if(!WXD.HW_SDK_INITED)
		{
			Log.e("IXLU", "HW has not initialized, ignore login");
			return;
		}
		
		Log.i("IXLU", "LoginByHW...");
		
		login();
	}
	
	public void PayByHW(String strCompanyName, String strPrice, String strProductName, String strProductDesc, String strRequestID)
	{
		if(!WXD.HW_SDK_INITED)
		{
			Log.e("IXLU", "HW has not initialized, ignore pay");
			return;
		}
		
		Log.i("IXLU", "PayByHW, price: " + strPrice + " request id: " + strRequestID);
		
		// The pay parameters live in static fields, so a later call overwrites those of an earlier
		// one.
		WXD.PAY_COMPANY_NAME = strCompanyName;
		WXD.PAY_PRICE 		= strPrice;
		WXD.PAY_PRODUCE_NAME = strProductName;
		WXD.PAY_PRODUCE_DESC = strProductDesc;
		WXD.PAY_REQUEST_ID = strRequestID;
		
		Intent payIntent = new Intent(this, PayActivity.class);
		startActivity(payIntent);
	}
	
	@Override
	protected void onNewIntent(Intent intent)
	{
		Log.i("IXLU", "onNewIntent");

		super.onNewIntent(intent);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Log.i("IXLU", "onActivityResult");

		super.onActivityResult(requestCode, resultCode, data);

	}
	
	@Override
	protected void onRestart()
	{
		super.onRestart();
	}
	
	protected void onResume()
	{
		super.onResume();
		// The float window is shown each time the activity returns to the foreground and hidden
		// again in onPause.
		HMSAgent.Game.showFloatWindow(this);
	}
	
	protected void onPause()
	{
		super.onPause();
		HMSAgent.Game.hideFloatWindow(this);
	}
	protected void onStop()
	{
		super.onStop();
	}
	
	protected void onDestroy()
	{
		Log.d("IXLU", "onDestroy");
		super.onDestroy();
	}
}
