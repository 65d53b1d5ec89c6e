/*
 * Stand-in for the analytics service's Tracker (play-services-analytics, whose classes no registry
 * serves). It keeps its settings and sends nothing.
 */
package com.google.android.gms.analytics;

public class Tracker {

	private final String m_trackingId;
	private boolean m_exceptionReporting;
	private boolean m_advertisingIdCollection;
	private boolean m_autoActivityTracking;

	Tracker(String p_trackingId) {
		m_trackingId = p_trackingId;
	}

	public void enableExceptionReporting(boolean p_enabled) {
		m_exceptionReporting = p_enabled;
	}

	public void enableAdvertisingIdCollection(boolean p_enabled) {
		m_advertisingIdCollection = p_enabled;
	}

	public void enableAutoActivityTracking(boolean p_enabled) {
		m_autoActivityTracking = p_enabled;
	}
}
