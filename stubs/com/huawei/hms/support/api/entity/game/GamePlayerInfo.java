/*
 * Stand-in for Huawei Mobile Services (not had here): the player values handed to HMSAgent.Game.savePlayerInfo.
 */
package com.huawei.hms.support.api.entity.game;

public class GamePlayerInfo
{
	public String area;
	public String rank;
	public String role;
	public String sociaty;
}
