/*
 * Stand-in for the analytics service's Tracker (play-services-analytics, whose classes no registry
 * serves). It sends nothing.
 */
package com.google.android.gms.analytics;

public class Tracker {

	Tracker() {
	}

	/**
	 * Empty here; the real call reports uncaught exceptions.
	 */
	public void enableExceptionReporting(boolean p_enabled) {
	}

	public void enableAdvertisingIdCollection(boolean p_enabled) {
	}

	public void enableAutoActivityTracking(boolean p_enabled) {
	}
}
