/*
 * Stand-in for Huawei Mobile Services (not had here): the signed-in player that login answers with.
 * isAuth is 1 for a player whose sign-in can be checked, 2 for one whose cannot.
 */
package com.huawei.hms.support.api.entity.game;

public class GameUserData
{
	private final String playerId;
	private final String displayName;
	private final int isAuth;
	private final int playerLevel;

	public GameUserData(String playerId, String displayName, int isAuth, int playerLevel)
	{
		this.playerId = playerId;
		this.displayName = displayName;
		this.isAuth = isAuth;
		this.playerLevel = playerLevel;
	}

	public String getPlayerId()
	{
		return playerId;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public int getIsAuth()
	{
		return isAuth;
	}

	public int getPlayerLevel()
	{
		return playerLevel;
	}
}
