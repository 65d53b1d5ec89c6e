/*
 * Stand-in for the ad service's AdSize (play-services-ads, which no registry serves): the one size
 * that the app asks for.
 */
package com.google.android.gms.ads;

public final class AdSize {

	/**
	 * Unlike the real MEDIUM_RECTANGLE (300 by 250), this one has no size.
	 */
	public static final AdSize MEDIUM_RECTANGLE = new AdSize();

	private AdSize() {
	}
}
