/*
 * Lists the supported app stores, each with an integer code. getAvailableStore checks Google Play,
 * then Amazon, then Samsung, and returns the first whose code is 0, falling back to Google Play.
 */
package com.syvotia.mix.the.right.crazy;

public enum AppStore
{
	GOOGLE_PLAY(0),
	AMAZON_APP_STORE(1),
	SAMSUNG_APP_STORE(2);

	private final int storeCode;

	private AppStore(int storeCode)
	{
		this.storeCode = storeCode;
	}

	public static AppStore getAvailableStore()
	{
		return (GOOGLE_PLAY.storeCode == 0 ? GOOGLE_PLAY :
				(AMAZON_APP_STORE.storeCode == 0 ? AMAZON_APP_STORE :
					(SAMSUNG_APP_STORE.storeCode == 0 ? SAMSUNG_APP_STORE : GOOGLE_PLAY)));
	}
}
