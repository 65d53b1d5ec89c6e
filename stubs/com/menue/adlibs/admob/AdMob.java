/*
 * Stand-in for the ad library's banner (com.menue.adlibs.admob), which no registry serves. It keeps
 * what it is given and, like an ad service with no network, shows no ad in its container.
 */
package com.menue.adlibs.admob;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

public class AdMob {

	private final Activity m_activity;
	private String m_adUnitId;
	private AdSize m_adSize;
	private ViewGroup m_container;

	public AdMob(Activity p_activity) {
		m_activity = p_activity;
	}

	public void set(String p_adUnitId) {
		m_adUnitId = p_adUnitId;
	}

	public void setAdSize(AdSize p_adSize) {
		m_adSize = p_adSize;
	}

	public void buildAd() {
	}

	public void start(ViewGroup p_container) {
		m_container = p_container;
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
		m_container = null;
	}
}
