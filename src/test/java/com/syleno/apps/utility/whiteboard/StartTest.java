/*
 * Builds MainActivity once with native graphics and checks the start-up wiring: the application is
 * AdcApplication, its static tracker and an interstitial are set, the canvas and ad container
 * exist, and both pen panels start hidden. The whole window is then drawn into an ARGB bitmap and
 * written out as a PNG. Finally, the activity is taken through pause, stop and destroy.
 */
package com.syleno.apps.utility.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: Android creates AdcApplication from the manifest, then MainActivity. The main screen
 * is saved to target/whiteboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest
{
	@Test
	public void startsTheMainScreen() throws Exception
	{
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();

		assertTrue(activity.getApplication() instanceof AdcApplication);
		assertNotNull(AdcApplication.tracker);
		assertNotNull(((AdcApplication) activity.getApplication()).getAdMobInterstitial());
		assertTrue(activity.findViewById(R.id.canvas) instanceof CanvasView);
		assertNotNull(activity.findViewById(R.id.openxad));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.panel_penColor).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.panel_penBold).getVisibility());

		View screen = activity.getWindow().getDecorView();
		// The decor view's size after setup; a zero width or height would make createBitmap throw.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The path is relative to the working directory, and the target folder must already exist,
		// or FileOutputStream throws FileNotFoundException.
		try (FileOutputStream out = new FileOutputStream("target/whiteboard.png"))
		{
			// PNG is lossless, so the quality value of 100 is ignored.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		// The banner's lifecycle calls run through to destroy.
		controller.pause().stop().destroy();
	}
}
