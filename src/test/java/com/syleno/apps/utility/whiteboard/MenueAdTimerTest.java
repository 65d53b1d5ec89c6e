/*
 * Checks MenueAdTimer on a bare View while the test advances the main looper's clock by hand.
 * After startHideTimer the view stays visible for the first minute, then switches between
 * invisible and visible every 60 seconds. killTimer stops the switching and leaves the view as it
 * was.
 */
package com.syleno.apps.utility.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MenueAdTimerTest
{
	@Test
	public void hidesAndShowsTheAdEachMinuteUntilKilled()
	{
		View ad = new View(RuntimeEnvironment.getApplication());
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		MenueAdTimer timer = new MenueAdTimer(ad);
		timer.startHideTimer();

		// 59 s and then 2 s fall on either side of the 60-second mark, so the first hide happens
		// within that window.
		looper.idleFor(Duration.ofSeconds(59));
		assertEquals(View.VISIBLE, ad.getVisibility());
		looper.idleFor(Duration.ofSeconds(2));
		assertEquals(View.INVISIBLE, ad.getVisibility());
		looper.idleFor(Duration.ofSeconds(60));
		assertEquals(View.VISIBLE, ad.getVisibility());
		looper.idleFor(Duration.ofSeconds(60));
		assertEquals(View.INVISIBLE, ad.getVisibility());

		timer.killTimer();
		looper.idleFor(Duration.ofMinutes(3));
		assertEquals(View.INVISIBLE, ad.getVisibility());
	}
}
