/*
 * Stand-in for the analytics service's GoogleAnalytics (play-services-analytics, whose classes no
 * registry serves). It sends nothing.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	private static GoogleAnalytics s_instance;

	public static synchronized GoogleAnalytics getInstance(Context p_context) {
		if (s_instance == null) {
			s_instance = new GoogleAnalytics();
		}
		return s_instance;
	}

	public void setLocalDispatchPeriod(int p_seconds) {
	}

	/**
	 * Ignores the tracking ID; the real method returns a tracker that sends hits to that property.
	 */
	public Tracker newTracker(String p_trackingId) {
		return new Tracker();
	}
}
