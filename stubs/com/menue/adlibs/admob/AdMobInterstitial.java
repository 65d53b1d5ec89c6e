/*
 * Stand-in for the ad library's interstitial (com.menue.adlibs.admob), which no registry serves.
 * Like an ad service with no network, nothing loads: show reports the failure to its callback.
 */
package com.menue.adlibs.admob;

import android.content.Context;

public class AdMobInterstitial {

	public interface OnLoadCallback {
		void onLoading();
		void onLoaded();
		void onFail();
	}

	public AdMobInterstitial(Context p_context, String p_adUnitId) {
	}

	public AdMobInterstitial load() {
		return this;
	}

	public void show(OnLoadCallback p_callback) {
		p_callback.onFail();
	}
}
