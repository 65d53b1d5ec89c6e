/*
 * Stand-in for the ad service's AdSize (play-services-ads, which no registry serves): the one size
 * that the app asks for.
 */
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

	private final int m_width;
	private final int m_height;

	private AdSize(int p_width, int p_height) {
		m_width = p_width;
		m_height = p_height;
	}
}
