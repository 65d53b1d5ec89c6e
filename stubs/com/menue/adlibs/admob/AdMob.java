/*
 * Stand-in for the ad library's banner (com.menue.adlibs.admob), which no registry serves. Like an
 * ad service with no network, it shows no ad in its container.
 */
package com.menue.adlibs.admob;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

public class AdMob {

	public AdMob(Activity p_activity) {
	}

	public void set(String p_adUnitId) {
	}

	public void setAdSize(AdSize p_adSize) {
	}

	public void buildAd() {
	}

	public void start(ViewGroup p_container) {
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
