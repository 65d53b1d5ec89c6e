/*
 * Stand-in for the ad library's application class (com.menue.adlibs.admob), which no registry
 * serves. It only holds the interstitial that the activities share.
 */
package com.menue.adlibs.admob;

import android.app.Application;

public class AdmobApplication extends Application {

	private AdMobInterstitial m_interstitial;

	public void setAdMobInterstitial(AdMobInterstitial p_interstitial) {
		m_interstitial = p_interstitial;
	}

	public AdMobInterstitial getAdMobInterstitial() {
		return m_interstitial;
	}
}
