/*
 * Drives MainActivity under Robolectric with native graphics at xhdpi. Tests press its buttons,
 * send touch events to the CanvasView, and then check what the canvas recorded (one colour per
 * stroke, the points) and the pixels of its bitmap. Each test starts from a freshly set-up
 * activity, after setBold(null) resets the width held through the static setter, so a width chosen
 * in one test does not carry into the next. The dialog tests answer the latest AlertDialog and
 * idle the main looper. They then check the canvas, the saved JPEG and its MediaStore row, the
 * chooser and portal intents, and the swap of the application's interstitial.
 */
package com.syleno.apps.utility.whiteboard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

/** The main screen, driven through its buttons and touches on the canvas. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xhdpi")
public class MainActivityTest
{
	/**
	 * Opaque ARGB values, in the form Bitmap.getPixel and canvas.getColors return them, so they
	 * compare directly with ints.
	 */
	private static final int BLACK = 0xFF000000;
	private static final int RED = 0xFFFF0000;
	private static final int BLUE = 0xFF0000FF;
	private static final int WHITE = 0xFFFFFFFF;
	/** The pen names at normal, fine and heavy width, each row in the same colour order. */
	private static final String[][] PENS = {
			{ "BLACK", "BLUE", "RED", "YELLOW", "GREEN", "ORANGE", "PINK", "PURPLE", "SKYBLUE" },
			{ "BLACK_S", "BLUE_S", "RED_S", "YELLOW_S", "GREEN_S", "ORANGE_S", "PINK_S", "PURPLE_S", "SKYBLUE_S" },
			{ "BLACK_L", "BLUE_L", "RED_L", "YELLOW_L", "GREEN_L", "ORANGE_L", "PINK_L", "PURPLE_L", "SKYBLUE_L" } };

	/**
	 * Kept so a test can recreate the activity and check that the drawing survives.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	/**
	 * Reassigned after recreation, because recreate builds a new activity whose canvas is a
	 * different view.
	 */
	private CanvasView canvas;

	@Before
	public void start()
	{
		// Runs before the activity is built, so onCreate and every later call see no width chosen.
		MainActivity.setBold(null);
		// setup takes the activity through create, start and resume and makes it visible, so its
		// views are attached before the first click or touch.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		canvas = activity.findViewById(R.id.canvas);
	}

	private void click(int id)
	{
		activity.findViewById(id).performClick();
	}

	private int picture(int id)
	{
		// Reads the drawable resource id the background was inflated from, which tells which
		// picture a button currently shows.
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private int visibility(int id)
	{
		return activity.findViewById(id).getVisibility();
	}

	/** Down at the first point, a move to each further one, up at the last. */
	private void stroke(float... xy)
	{
		// Index of the last x,y pair. For (20,20,23,23,24,20,100,20) last is 6, so moves go to the
		// pairs at 2 and 4 and the up goes to (100,20). With a single pair, last is 0, no move is
		// sent, and down and up fall on the same point.
		int last = xy.length - 2;
		// Sent straight to the canvas, so the coordinates are in the canvas's own frame, with no
		// window offset and no panel check in the activity.
		canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
		for (int i = 2; i < last; i += 2)
		{
			canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
		}
		canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
	}

	private int lastColor()
	{
		// Throws if no stroke has been recorded; every caller draws a stroke first.
		int[] colors = canvas.getColors();
		return colors[colors.length - 1];
	}

	/** How many pixels of column x, from y0 to y1, are not white. */
	private static int thickness(Bitmap bmp, int x, int y0, int y1)
	{
		int count = 0;
		// y1 is excluded, and any non-white pixel counts, including the grey anti-aliased edges of
		// a line.
		for (int y = y0; y < y1; y++)
		{
			if (bmp.getPixel(x, y) != WHITE)
			{
				count++;
			}
		}
		return count;
	}

	private AlertDialog answer(int button)
	{
		// The dialog the most recent click opened; callers must click the button that shows it
		// first.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		// Lets work the button click posted to the main thread run, such as clearing, saving or
		// opening a follow-up dialog, before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void drawRecordsStrokesAndIgnoresSmallMoves()
	{
		// (23,23) is under 4 px from (20,20) on both axes; (24,20) is 4 px away.
		stroke(20, 20, 23, 23, 24, 20, 100, 20);
		stroke(200, 200);

		// Two strokes, so two colours; the tap counts as a stroke of its own.
		assertArrayEquals(new int[] { BLACK, BLACK }, canvas.getColors());
		// Each stroke's kept points are followed by -1,-1 as a separator. The tap has no moves, so
		// its down and up points are both stored, giving 200,200 twice.
		assertArrayEquals(new float[] { 20, 20, 24, 20, 100, 20, -1, -1, 200, 200, 200, 200, -1, -1 },
				canvas.getPoints(), 0);
		Bitmap bmp = canvas.getBmp();
		assertEquals(BLACK, bmp.getPixel(60, 20));
		assertEquals(BLACK, bmp.getPixel(200, 200));
		// (60,150) lies well away from both strokes, so the bitmap holds only what was drawn.
		assertEquals(WHITE, bmp.getPixel(60, 150));
	}

	@Test
	public void colorButtonSetsThePenAndItsPicture()
	{
		click(R.id.btn_pen);
		assertEquals(View.VISIBLE, visibility(R.id.panel_penColor));
		click(R.id.btn_red);
		assertEquals(View.INVISIBLE, visibility(R.id.panel_penColor));
		assertEquals(R.drawable.ic_red, picture(R.id.btn_pen));
		// The line runs along y=20, so (60,20) sits on it and must take the new pen colour.
		stroke(20, 20, 100, 20);
		assertEquals(RED, lastColor());
		assertEquals(RED, canvas.getBmp().getPixel(60, 20));

		click(R.id.btn_pen);
		click(R.id.btn_black);
		assertEquals(R.drawable.ic_blk, picture(R.id.btn_pen));
		stroke(20, 60, 100, 60);
		assertEquals(BLACK, lastColor());
	}

	@Test
	public void widthButtonsDrawThinnerAndThickerInTheChosenColor()
	{
		click(R.id.btn_pen);
		click(R.id.btn_blue);
		int[] widths = { R.id.btn_fine_point, R.id.btn_nomal, R.id.btn_heavy };
		int[] pictures = { R.drawable.ic_fine_point, R.drawable.ic_nomal, R.drawable.ic_heavy };
		// The stored colour differs by width: fine blue and heavy blue each differ by one bit from
		// plain BLUE, so the last colour shows which width drew the line.
		int[] colors = { 0xFF0001FF, BLUE, 0xFF0100FF };
		for (int i = 0; i < widths.length; i++)
		{
			click(R.id.btn_bold);
			assertEquals(View.VISIBLE, visibility(R.id.panel_penBold));
			click(widths[i]);
			assertEquals(View.INVISIBLE, visibility(R.id.panel_penBold));
			assertEquals(pictures[i], picture(R.id.btn_bold));
			// Horizontal lines at y=100, 200 and 300, from x=20 to x=200, one per width.
			stroke(20, 100 + 100 * i, 200, 100 + 100 * i);
			assertEquals(colors[i], lastColor());
		}
		Bitmap bmp = canvas.getBmp();
		// Column x=100 crosses each line, and the 80-pixel bands centred on y=100, 200 and 300
		// never overlap, so each count measures one line's thickness.
		int fine = thickness(bmp, 100, 60, 140);
		int normal = thickness(bmp, 100, 160, 240);
		int heavy = thickness(bmp, 100, 260, 340);
		assertTrue(fine + " < " + normal + " < " + heavy, 0 < fine && fine < normal && normal < heavy);
	}

	@Test
	public void eraserDrawsWideWhiteStrokesUntilAPanelOpens()
	{
		// A black line along y=100 for the eraser to cut across.
		stroke(20, 100, 300, 100);
		click(R.id.btn_eraser);
		assertEquals(R.drawable.ic_ersr_on, picture(R.id.btn_eraser));
		// A vertical eraser stroke at x=160. At 50 px wide it clears about 25 px each side, from
		// x=135 to x=185, so (180,100) turns white while (200,100) is still black.
		stroke(160, 60, 160, 140);
		assertEquals(WHITE, lastColor());
		Bitmap bmp = canvas.getBmp();
		// The eraser is 50 px wide at this density, the pen 10.5 px.
		assertEquals(WHITE, bmp.getPixel(180, 100));
		assertEquals(BLACK, bmp.getPixel(200, 100));

		// Opening the width panel turns the eraser off, as its picture shows.
		click(R.id.btn_bold);
		assertEquals(R.drawable.ic_ersr_off, picture(R.id.btn_eraser));
		// The second click closes the panel again before the next stroke.
		click(R.id.btn_bold);
		stroke(20, 200, 100, 200);
		assertEquals(BLACK, lastColor());
	}

	@Test
	public void touchOutsideAnOpenPanelClosesItAndDrawsNothing()
	{
		click(R.id.btn_bold);
		int[] at = new int[2];
		// The canvas's offset in the window. Adding it turns the canvas point (100, height-50),
		// near its bottom edge, into window coordinates for the activity's own dispatch, which
		// goes through the whole view tree.
		canvas.getLocationInWindow(at);
		float x = at[0] + 100, y = at[1] + canvas.getHeight() - 50;
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));

		assertEquals(View.INVISIBLE, visibility(R.id.panel_penBold));
		assertFalse(canvas.isBoldPanelVisible);
		// No stroke was recorded, so the touch only closed the panel.
		assertEquals(0, canvas.getColors().length);
	}

	@Test
	public void openingOnePanelClosesTheOther()
	{
		click(R.id.btn_pen);
		click(R.id.btn_bold);
		assertEquals(View.INVISIBLE, visibility(R.id.panel_penColor));
		assertEquals(View.VISIBLE, visibility(R.id.panel_penBold));
		click(R.id.btn_pen);
		assertEquals(View.VISIBLE, visibility(R.id.panel_penColor));
		assertEquals(View.INVISIBLE, visibility(R.id.panel_penBold));
		// Clicking the button of the open panel closes it, leaving both panels shut.
		click(R.id.btn_pen);
		assertEquals(View.INVISIBLE, visibility(R.id.panel_penColor));
		assertFalse(canvas.isColorPanelVisible || canvas.isBoldPanelVisible);
	}

	@Test
	public void colorByBoldMapsEveryColorToTheWidthsVariant()
	{
		// Ordered to match the rows of PENS: NOMAL is row 0, FINE_POINT row 1, HEAVY row 2.
		String[] widths = { "NOMAL", "FINE_POINT", "HEAVY" };
		for (int w = 0; w < widths.length; w++)
		{
			MainActivity.setBold(widths[w]);
			for (String[] from : PENS)
			{
				for (int c = 0; c < from.length; c++)
				{
					// Any pen of any width maps to the same colour in the chosen width's row. For
					// example, with FINE_POINT set, RED_L at column 2 gives PENS[1][2], which is
					// RED_S.
					assertEquals(widths[w] + " " + from[c], PENS[w][c], activity.changeColorByBold(from[c]));
				}
			}
			// A name not in PENS falls back to that width's black, the first entry in its row.
			assertEquals(PENS[w][0], activity.changeColorByBold("BROWN"));
			assertEquals("WHITE", activity.changeColorByBold("WHITE"));
		}
		MainActivity.setBold(null);
		// With no width set, a heavy pen maps back to the plain colour name.
		assertEquals("RED", activity.changeColorByBold("RED_L"));
	}

	@Test
	public void everyPenDrawsInItsOwnColor()
	{
		for (int w = 0; w < PENS.length; w++)
		{
			for (int c = 0; c < PENS[w].length; c++)
			{
				canvas.changeColor(PENS[w][c]);
				// A tap at a grid point 60 px apart, with columns by colour and rows by width, so
				// no two dots touch.
				stroke(40 + 60 * c, 40 + 60 * w);
			}
		}
		int[] colors = canvas.getColors();
		Bitmap bmp = canvas.getBmp();
		Set<Integer> distinct = new HashSet<>();
		for (int w = 0; w < PENS.length; w++)
		{
			for (int c = 0; c < PENS[w].length; c++)
			{
				// Taps were made row by row, nine per row, so the stroke for pen (w,c) sits at
				// index 9w+c.
				int color = colors[9 * w + c];
				distinct.add(color);
				assertEquals(PENS[w][c], color, bmp.getPixel(40 + 60 * c, 40 + 60 * w));
			}
		}
		// 27 distinct colours, none of them white, mean no two pens share a colour and none of
		// them erases.
		assertEquals(27, distinct.size());
		assertFalse(distinct.contains(WHITE));
	}

	@Test
	public void clearYesEmptiesTheCanvasAndNoKeepsIt()
	{
		stroke(20, 20, 100, 20);
		click(R.id.btn_clear);
		// The clear dialog's neutral button keeps the drawing; only the positive button clears it.
		answer(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(1, canvas.getColors().length);

		click(R.id.btn_clear);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, canvas.getColors().length);
		// Clearing also repaints the bitmap, not just the stroke list.
		assertEquals(WHITE, canvas.getBmp().getPixel(60, 20));
	}

	@Test
	public void saveWritesTheJpegAndOffersSharing() throws Exception
	{
		// Marks external storage as present so the save proceeds to the disk.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AdcApplication app = (AdcApplication) activity.getApplication();
		// Held so the test can check afterwards that the save replaced the application's
		// interstitial.
		Object interstitial = app.getAdMobInterstitial();
		stroke(20, 100, 300, 100);
		click(R.id.btn_save);
		answer(DialogInterface.BUTTON_POSITIVE);

		File[] saved = new File(Environment.getExternalStorageDirectory(), "Whiteboard").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("WhiteboardIMG-[0-9-]+\\.jpeg"));
		byte[] jpeg = Files.readAllBytes(saved[0].toPath());
		Bitmap bmp = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		// JPEG is lossy, so the checks use thresholds on the red channel: dark on the black line
		// at y=100, light on the white background at y=200.
		assertTrue(Color.red(bmp.getPixel(160, 100)) < 60);
		assertTrue(Color.red(bmp.getPixel(160, 200)) > 200);

		// The first insert into the content resolver registers the saved file with MediaStore by
		// path and type.
		ContentValues values = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
		assertEquals(saved[0].getPath(), values.getAsString(MediaStore.Images.ImageColumns.DATA));
		assertEquals("image/jpeg", values.getAsString(MediaStore.Images.ImageColumns.MIME_TYPE));
		assertEquals(activity.getString(R.string.msg_save_succeeded), ShadowToast.getTextOfLatestToast());
		assertNotSame(interstitial, app.getAdMobInterstitial());

		// Answering the follow-up dialog with the positive button opens the share chooser.
		answer(DialogInterface.BUTTON_POSITIVE);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		// The share carries a file URI to the saved JPEG.
		assertEquals(Uri.fromFile(saved[0]), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void saveWithoutStorageSaysSoAndSharesNothing()
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		click(R.id.btn_save);
		AlertDialog saveDialog = answer(DialogInterface.BUTTON_POSITIVE);

		assertEquals(activity.getString(R.string.msg_sdcard_error), ShadowToast.getTextOfLatestToast());
		// With no storage, the Whiteboard folder is never created.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "Whiteboard").exists());
		// No later dialog has appeared, so sharing is never offered.
		assertSame(saveDialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void moreAppsOpensThePortalAndTheDialogShowsTheInterstitial()
	{
		click(R.id.btn_more);
		// The more-apps button leaves the app through a VIEW intent for the portal address.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(activity.getString(R.string.portal_url)), intent.getData());

		AdcApplication app = (AdcApplication) activity.getApplication();
		Object interstitial = app.getAdMobInterstitial();
		click(R.id.btn_clear);
		// The negative answer to the clear dialog swaps in a new interstitial and starts no
		// activity.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertNotSame(interstitial, app.getAdMobInterstitial());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void drawingSurvivesRecreation()
	{
		stroke(20, 20, 100, 20);
		click(R.id.btn_pen);
		click(R.id.btn_red);
		// The second stroke has a move, so the restored point list must include middle points as
		// well as end points.
		stroke(20, 60, 100, 60, 100, 100);
		float[] points = canvas.getPoints();

		canvas = controller.recreate().get().findViewById(R.id.canvas);
		assertArrayEquals(new int[] { BLACK, RED }, canvas.getColors());
		assertArrayEquals(points, canvas.getPoints(), 0);
	}

	@Test
	public void clearedStrokesStayGoneAfterRecreation()
	{
		stroke(20, 20, 100, 20);
		click(R.id.btn_clear);
		answer(DialogInterface.BUTTON_POSITIVE);
		click(R.id.btn_pen);
		click(R.id.btn_red);
		stroke(20, 60, 100, 60);

		// After recreation only the stroke drawn after the clear comes back, so the saved state
		// follows the clear rather than the full history.
		canvas = controller.recreate().get().findViewById(R.id.canvas);
		assertArrayEquals(new int[] { RED }, canvas.getColors());
		assertArrayEquals(new float[] { 20, 60, 100, 60, -1, -1 }, canvas.getPoints(), 0);
	}
}
