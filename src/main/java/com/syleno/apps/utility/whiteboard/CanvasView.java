/*
 * Freehand drawing view: each touch gesture becomes one Path stored with an int color code in
 * m_paths, while every recorded touch point goes into m_points with a (-1,-1) pair closing each
 * stroke. The color code carries both hue and stroke width, and onDraw maps it back to one of the
 * preset Paints built in the constructor. getPoints and getColors flatten the two lists for
 * saving, and restoreState rebuilds strokes from them in the same order. getBmp renders the same
 * drawing into a bitmap sized by the last onSizeChanged. Touch input is refused while either panel
 * flag is set.
 */
package com.syleno.apps.utility.whiteboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * WrongCall is suppressed because getBmp calls onDraw directly on its own Canvas.
 */
@SuppressLint("WrongCall")
public class CanvasView extends View {


	/** stroke weight for WhiteBoard Bold */
	private static final int FINE_POINT = -5;
	/**
	 * FINE_POINT and HEAVY are pixel offsets added to the normal stroke width when the thin and
	 * thick pens are built.
	 */
	private static final int NOMAL = 0;
	private static final int HEAVY = 5;
	private float m_currentBold;

	/** color value for WhiteBoard Color */
	/** Please change default of canvas color when you wanna change default of background's color*/
	private static final int COLOR_BLACK = 0xFF000000;
	/**
	 * Each _S and _L code differs from its base color by one step in a single channel, e.g.
	 * 0xFF000001 against 0xFF000000, so every hue-and-width pair is a distinct int that onDraw can
	 * switch on while the drawn color looks the same.
	 */
	private static final int COLOR_BLACK_S = 0xFF000001;
	private static final int COLOR_BLACK_L = 0xFF000100;
	private static final int COLOR_RED = 0xFFFF0000;
	private static final int COLOR_RED_S = 0xFFFF0001;
	private static final int COLOR_RED_L = 0xFFFF0100;
	private static final int COLOR_BLUE = 0xFF0000FF;
	private static final int COLOR_BLUE_S = 0xFF0001FF;
	private static final int COLOR_BLUE_L = 0xFF0100FF;
	private static final int COLOR_YELLOW = 0xFFFFFF00;
	private static final int COLOR_YELLOW_S = 0xFFFFFF01;
	private static final int COLOR_YELLOW_L = 0xFFFFFE00;
	private static final int COLOR_GREEN = 0xFF00FF00;
	private static final int COLOR_GREEN_S = 0xFF00FF01;
	private static final int COLOR_GREEN_L = 0xFF01FF00;
	private static final int COLOR_ORANGE = 0xFFFF9900;
	private static final int COLOR_ORANGE_S = 0xFFFF9901;
	private static final int COLOR_ORANGE_L = 0xFFFF9800;
	private static final int COLOR_PINK = 0xFFFF00FF;
	private static final int COLOR_PINK_S = 0xFFFF00FE;
	private static final int COLOR_PINK_L = 0xFFFF01FF;
	private static final int COLOR_PURPLE = 0xFF800080;
	private static final int COLOR_PURPLE_S = 0xFF800081;
	private static final int COLOR_PURPLE_L = 0xFF800180;
	private static final int COLOR_WHITE = 0xFFFFFFFF;
	private static final int COLOR_SKYBLUE = 0xFF00CCFF;
	private static final int COLOR_SKYBLUE_S = 0xFF00CCFE;
	private static final int COLOR_SKYBLUE_L = 0xFF00CBFF;

	/** Tolerance for coordinate movement */
	private static final int TOLERANCE = 4;

	private Paint m_penBg; // background
	private Paint m_penRed; // Red Pen
	private Paint m_penBlue; // Blue Pen
	private Paint m_penYellow; // Yellow Pen
	private Paint m_penGreen; // Green Pen
	private Paint m_penOrange; // Orange Pen
	private Paint m_penPink; // Pink Pen
	private Paint m_penPurple; // Purple Pen
	private Paint m_penSkyblue; // Skyblue Pen
	private Paint m_penEraser; // Eraser (White Pen)
	private Paint m_penBlack; // Pen(Default)
	private Paint m_s_penRed; // Red Pen(small)
	private Paint m_s_penBlue; // Blue Pen(small)
	private Paint m_s_penYellow; // Yellow Pen(small)
	private Paint m_s_penGreen; // Green Pen(small)
	private Paint m_s_penOrange; // Orange Pen(small)
	private Paint m_s_penPink; // Pink Pen(small)
	private Paint m_s_penPurple; // Purple Pen(small)
	private Paint m_s_penSkyblue; // Skyblue Pen(small)
	private Paint m_s_penBlack; // Pen(Default)(small)
	private Paint m_l_penRed; // Red Pen(big)
	private Paint m_l_penBlue; // Blue Pen(big)
	private Paint m_l_penYellow; // Yellow Pen(big)
	private Paint m_l_penGreen; // Green Pen(big)
	private Paint m_l_penOrange; // Orange Pen(big)
	private Paint m_l_penPink; // Pink Pen(big)
	private Paint m_l_penPurple; // Purple Pen(big)
	private Paint m_l_penSkyblue; // Skyblue Pen(big)
	private Paint m_l_penBlack; // Pen(Default)(big)

	public boolean isColorPanelVisible;		// Color panel status : Visible = true, Gone = false
	public boolean isBoldPanelVisible;		// Weight panel status : Visible = true, Gone = false

	private int m_currentPen;				// Pen color in use
	private boolean m_isEraser;				// Eraser in use : Active = true, Non-Active = false
	/**
	 * Holds one entry per stroke, in drawing order, and the i-th entry matches the i-th
	 * (-1,-1)-terminated run in m_points; color holds a code, not a Paint.
	 */
	private ArrayList<DrawPath> m_paths; 	// Trajectory
	/**
	 * Holds each recorded point plus a (-1,-1) pair after every finished stroke; restoreState
	 * splits strokes on that pair.
	 */
	private ArrayList<PointF> m_points; 	// Coordinates
	private float mOldX, mOldY; 			// OldX, OldY for moving in the Tolerance

	/**
	 * Both sizes stay 0 until the first layout; Bitmap.createBitmap rejects zero sizes, so getBmp
	 * needs the view laid out first.
	 */
	private int m_screenWidth;
	private int m_screenHeight;

	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 * @param attrs 属性集合。
	 */
	public CanvasView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// m_currentBold is still 0 here, since it is only assigned at the end of the constructor.
		Log.w("Whiteboard", "[scale]" + String.valueOf(density * 5 + 0.5f + m_currentBold));
		Log.w("Whiteboard", "[scale]" + String.valueOf(m_currentBold));
		// background Painter
		m_penBg = new Paint();
		// This paint fills the whole canvas white in onDraw, which is also why white eraser
		// strokes hide what lies under them.
		m_penBg.setColor(COLOR_WHITE);

		// Default
		Paint defaultPen = new Paint();
		// Example: at density 2 the normal width is 2 * 5 + 0.5 = 10.5 px.
		defaultPen.setStrokeWidth(density * 5 + 0.5f);
		defaultPen.setStrokeCap(Paint.Cap.ROUND);
		defaultPen.setStrokeJoin(Paint.Join.ROUND);
		defaultPen.setStyle(Paint.Style.STROKE);

		// Normal weight pens
		defaultPen.setColor(COLOR_BLACK);
		// The Paint copy constructor snapshots defaultPen, so changing its color for the next pen
		// leaves the earlier pens unchanged.
		m_penBlack = new Paint(defaultPen);
		defaultPen.setColor(COLOR_RED);
		m_penRed = new Paint(defaultPen);
		defaultPen.setColor(COLOR_BLUE);
		m_penBlue = new Paint(defaultPen);
		defaultPen.setColor(COLOR_YELLOW);
		m_penYellow = new Paint(defaultPen);
		defaultPen.setColor(COLOR_GREEN);
		m_penGreen = new Paint(defaultPen);
		defaultPen.setColor(COLOR_ORANGE);
		m_penOrange = new Paint(defaultPen);
		defaultPen.setColor(COLOR_PINK);
		m_penPink = new Paint(defaultPen);
		defaultPen.setColor(COLOR_PURPLE);
		m_penPurple = new Paint(defaultPen);
		defaultPen.setColor(COLOR_SKYBLUE);
		m_penSkyblue = new Paint(defaultPen);

		// Eraser
		defaultPen.setStrokeWidth(density * 25 + 0.5f);
		// The eraser keeps the round cap and join but is much wider: 2 * 25 + 0.5 = 50.5 px at
		// density 2.
		defaultPen.setColor(COLOR_WHITE);
		m_penEraser = new Paint(defaultPen);

		// FINE POINT
		Paint spen = new Paint();
		// At density 2 the fine pens are 10.5 - 5 = 5.5 px wide and the heavy pens, below, are
		// 10.5 + 5 = 15.5 px.
		spen.setStrokeWidth(density * 5 + 0.5f + FINE_POINT);
		spen.setStrokeCap(Paint.Cap.ROUND);
		spen.setStrokeJoin(Paint.Join.ROUND);
		spen.setStyle(Paint.Style.STROKE);

		spen.setColor(COLOR_BLACK_S);
		m_s_penBlack = new Paint(spen);
		spen.setColor(COLOR_RED_S);
		m_s_penRed = new Paint(spen);
		spen.setColor(COLOR_BLUE_S);
		m_s_penBlue = new Paint(spen);
		spen.setColor(COLOR_YELLOW_S);
		m_s_penYellow = new Paint(spen);
		spen.setColor(COLOR_GREEN_S);
		m_s_penGreen = new Paint(spen);
		spen.setColor(COLOR_ORANGE_S);
		m_s_penOrange = new Paint(spen);
		spen.setColor(COLOR_PINK_S);
		m_s_penPink = new Paint(spen);
		spen.setColor(COLOR_PURPLE_S);
		m_s_penPurple = new Paint(spen);
		spen.setColor(COLOR_SKYBLUE_S);
		m_s_penSkyblue = new Paint(spen);

		// HEAVY
		Paint lpen = new Paint();
		lpen.setStrokeWidth(density * 5 + 0.5f + HEAVY);
		lpen.setStrokeCap(Paint.Cap.ROUND);
		lpen.setStrokeJoin(Paint.Join.ROUND);
		lpen.setStyle(Paint.Style.STROKE);

		lpen.setColor(COLOR_BLACK_L);
		m_l_penBlack = new Paint(lpen);
		lpen.setColor(COLOR_RED_L);
		m_l_penRed = new Paint(lpen);
		lpen.setColor(COLOR_BLUE_L);
		m_l_penBlue = new Paint(lpen);
		lpen.setColor(COLOR_YELLOW_L);
		m_l_penYellow = new Paint(lpen);
		lpen.setColor(COLOR_GREEN_L);
		m_l_penGreen = new Paint(lpen);
		lpen.setColor(COLOR_ORANGE_L);
		m_l_penOrange = new Paint(lpen);
		lpen.setColor(COLOR_PINK_L);
		m_l_penPink = new Paint(lpen);
		lpen.setColor(COLOR_PURPLE_L);
		m_l_penPurple = new Paint(lpen);
		lpen.setColor(COLOR_SKYBLUE_L);
		m_l_penSkyblue = new Paint(lpen);
		// initialization
		m_paths = new ArrayList<DrawPath>();
		m_points = new ArrayList<PointF>();

		// Default Pen color...if you wanna change default, please change parameter in this part
		m_currentPen = COLOR_BLACK;
		// Default Pen Weight, and If you wanna change default, please change parameter in this part
		m_currentBold = NOMAL;
	}


	// Change Pen color
	public void changeColor(String newColor) {
		// Maps a pen name to its color code, and any other name falls back to plain black. These
		// branches leave m_isEraser as it is, so leaving eraser mode needs setEraser(false).
		if (newColor == "BLUE") {
			m_currentPen = COLOR_BLUE;
		} else if (newColor == "RED") {
			m_currentPen = COLOR_RED;
		} else if (newColor == "YELLOW") {
			m_currentPen = COLOR_YELLOW;
		} else if (newColor == "GREEN") {
			m_currentPen = COLOR_GREEN;
		} else if (newColor == "ORANGE") {
			m_currentPen = COLOR_ORANGE;
		} else if (newColor == "PINK") {
			m_currentPen = COLOR_PINK;
		} else if (newColor == "PURPLE") {
			m_currentPen = COLOR_PURPLE;
		} else if (newColor == "SKYBLUE") {
			m_currentPen = COLOR_SKYBLUE;
		} else if (newColor == "BLACK_S") {
			m_currentPen = COLOR_BLACK_S;
		} else if (newColor == "BLUE_S") {
			m_currentPen = COLOR_BLUE_S;
		} else if (newColor == "RED_S") {
			m_currentPen = COLOR_RED_S;
		} else if (newColor == "YELLOW_S") {
			m_currentPen = COLOR_YELLOW_S;
		} else if (newColor == "GREEN_S") {
			m_currentPen = COLOR_GREEN_S;
		} else if (newColor == "ORANGE_S") {
			m_currentPen = COLOR_ORANGE_S;
		} else if (newColor == "PINK_S") {
			m_currentPen = COLOR_PINK_S;
		} else if (newColor == "PURPLE_S") {
			m_currentPen = COLOR_PURPLE_S;
		} else if (newColor == "SKYBLUE_S") {
			m_currentPen = COLOR_SKYBLUE_S;
		} else if (newColor == "BLACK_L") {
			m_currentPen = COLOR_BLACK_L;
		} else if (newColor == "BLUE_L") {
			m_currentPen = COLOR_BLUE_L;
		} else if (newColor == "RED_L") {
			m_currentPen = COLOR_RED_L;
		} else if (newColor == "YELLOW_L") {
			m_currentPen = COLOR_YELLOW_L;
		} else if (newColor == "GREEN_L") {
			m_currentPen = COLOR_GREEN_L;
		} else if (newColor == "ORANGE_L") {
			m_currentPen = COLOR_ORANGE_L;
		} else if (newColor == "PINK_L") {
			m_currentPen = COLOR_PINK_L;
		} else if (newColor == "PURPLE_L") {
			m_currentPen = COLOR_PURPLE_L;
		} else if (newColor == "SKYBLUE_L") {
			m_currentPen = COLOR_SKYBLUE_L;
		} else if (newColor == "WHITE") {
			// WHITE only turns on the eraser and keeps m_currentPen, so the earlier color returns
			// once the eraser is switched off.
			m_isEraser = true;
		} else {
			m_currentPen = COLOR_BLACK;

		}
	}


	// Remember the view size for getBmp()
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		m_screenWidth = w;
		m_screenHeight = h;
	}

	// Do something when Screen is touched
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When other panels then this class need action, flag is true
		if (isColorPanelVisible || isBoldPanelVisible) {
			// Returning false for ACTION_DOWN means the view does not take the gesture, so the
			// rest of its events do not reach this method.
			return false;
		}
		// Get coordinates that touched by user
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// append coordinates when new line is created when screen is touched
			Path path = new Path();
			// The zero-length segment gives even a plain tap something to stroke, so the round cap
			// can show a dot.
			path.moveTo(x, y);
			path.lineTo(x, y);
			// Eraser strokes are stored under COLOR_WHITE so that onDraw picks the wide eraser
			// paint for them.
			if (!m_isEraser) {
				m_paths.add(new DrawPath(path, m_currentPen));
			} else {
				m_paths.add(new DrawPath(path, COLOR_WHITE));
			}
			invalidate();

			// Set coordinates
			m_points.add(new PointF(x, y));

			// for moving in tolerance
			mOldX = x;
			// These values are both the anchor for the tolerance check and the control point of
			// the next curve in ACTION_MOVE.
			mOldY = y;
			return true;
		}
		// A cancelled gesture closes its stroke the same way as a lifted finger, so the separator
		// is still written.
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP: {
			// Trajectory Last Point Set
			int Num = m_paths.size() - 1;
			// The last entry is the stroke begun by ACTION_DOWN; setLastPoint moves the end of its
			// last segment to the lift position instead of adding a segment.
			m_paths.get(Num).path.setLastPoint(x, y);
			invalidate();

			// Set coordinates
			m_points.add(new PointF(x, y));
			// This separator marks the end of the stroke for restoreState and keeps the point runs
			// aligned with getColors.
			m_points.add(new PointF(-1, -1));
			return true;
		}
		case MotionEvent.ACTION_MOVE: {
			// draw trajectory if moving in the tolerance
			float dx = Math.abs(x - mOldX);
			float dy = Math.abs(y - mOldY);
			// Example: from (100,100) a move to (102,103) gives dx 2 and dy 3, both under 4, so it
			// is ignored; a move to (104,101) gives dx 4 and adds a segment.
			if (TOLERANCE <= dx || TOLERANCE <= dy) {
				// Plot Line from before coordinates to present coordinates
				int Num = m_paths.size() - 1;
				Path path = m_paths.get(Num).path;
				// The previous point is the control point and the midpoint is the end, which
				// rounds corners; the stretch to the final finger position is finished by
				// setLastPoint on ACTION_UP.
				path.quadTo(mOldX, mOldY, (mOldX + x) / 2, (mOldY + y) / 2);
				mOldX = x;
				mOldY = y;
				invalidate();

				// Set coordinates
				m_points.add(new PointF(x, y));
			}
			return true;
		}
		default:
			// Other actions, such as extra pointers, go to the default View handling.
			return super.onTouchEvent(event);
		}
	}


	/****************************
	 * Paint Screen When the view is rendered by UI Thread
	 * Draw trajectory and appended trajectory when onDraw is called
	 ****************************/
	@Override
	protected void onDraw(Canvas canvas) {
		// Filling the background first wipes the previous frame, since every stroke is redrawn
		// from m_paths on each call.
		canvas.drawPaint(m_penBg);
		int max = m_paths.size();
		for (int i = 0; i < max; i++) {

			DrawPath drawPath = m_paths.get(i);
			// The code picks hue and width together; any code without its own case, including
			// COLOR_BLACK, uses the normal black pen.
			switch (drawPath.color){
				case COLOR_BLUE:
					canvas.drawPath(drawPath.path, m_penBlue);
					break;
				case COLOR_RED:
					canvas.drawPath(drawPath.path, m_penRed);
					break;
				case COLOR_YELLOW:
					canvas.drawPath(drawPath.path, m_penYellow);
					break;
				case COLOR_GREEN:
					canvas.drawPath(drawPath.path, m_penGreen);
					break;
				case COLOR_ORANGE:
					canvas.drawPath(drawPath.path, m_penOrange);
					break;
				case COLOR_PINK:
					canvas.drawPath(drawPath.path, m_penPink);
					break;
				case COLOR_PURPLE:
					canvas.drawPath(drawPath.path, m_penPurple);
					break;
				case COLOR_SKYBLUE:
					canvas.drawPath(drawPath.path, m_penSkyblue);
					break;
				case COLOR_WHITE:
					canvas.drawPath(drawPath.path, m_penEraser);
					break;
				case COLOR_BLACK_S:
					canvas.drawPath(drawPath.path, m_s_penBlack);
					break;
				case COLOR_BLUE_S:
					canvas.drawPath(drawPath.path, m_s_penBlue);
					break;
				case COLOR_GREEN_S:
					canvas.drawPath(drawPath.path, m_s_penGreen);
					break;
				case COLOR_ORANGE_S:
					canvas.drawPath(drawPath.path, m_s_penOrange);
					break;
				case COLOR_PINK_S:
					canvas.drawPath(drawPath.path, m_s_penPink);
					break;
				case COLOR_PURPLE_S:
					canvas.drawPath(drawPath.path, m_s_penPurple);
					break;
				case COLOR_RED_S:
					canvas.drawPath(drawPath.path, m_s_penRed);
					break;
				case COLOR_SKYBLUE_S:
					canvas.drawPath(drawPath.path, m_s_penSkyblue);
					break;
				case COLOR_YELLOW_S:
					canvas.drawPath(drawPath.path, m_s_penYellow);
					break;
				case COLOR_BLACK_L:
					canvas.drawPath(drawPath.path, m_l_penBlack);
					break;
				case COLOR_BLUE_L:
					canvas.drawPath(drawPath.path, m_l_penBlue);
					break;
				case COLOR_GREEN_L:
					canvas.drawPath(drawPath.path, m_l_penGreen);
					break;
				case COLOR_ORANGE_L:
					canvas.drawPath(drawPath.path, m_l_penOrange);
					break;
				case COLOR_PINK_L:
					canvas.drawPath(drawPath.path, m_l_penPink);
					break;
				case COLOR_PURPLE_L:
					canvas.drawPath(drawPath.path, m_l_penPurple);
					break;
				case COLOR_RED_L:
					canvas.drawPath(drawPath.path, m_l_penRed);
					break;
				case COLOR_SKYBLUE_L:
					canvas.drawPath(drawPath.path, m_l_penSkyblue);
					break;
				case COLOR_YELLOW_L:
					canvas.drawPath(drawPath.path, m_l_penYellow);
					break;
				default: // COLOR_BLACK:
					canvas.drawPath(drawPath.path, m_penBlack);
					break;
			}
			Log.d("Whiteboard", String.valueOf(drawPath.path));
		}
	}

	// Return all coordinates of trajectories for Serialize
	public float[] getPoints() {
		// Flattens to [x0, y0, x1, y1, ...] with the separators included, e.g. a single tap at
		// (10,20) gives [10, 20, 10, 20, -1, -1].
		int size = m_points.size();
		float[] ret = new float[size * 2];
		for (int i = 0; i < size; i++) {
			PointF point = m_points.get(i);
			ret[i * 2] = point.x;
			ret[i * 2 + 1] = point.y;
		}
		return ret;
	}
	// Return all pen color of trajectories for Serialize
	public int[] getColors() {
		// One code per stroke in drawing order, which restoreState uses in that same order, one
		// per separator.
		int size = m_paths.size();
		int[] ret = new int[size];
		for (int i = 0; i < size; i++) {
			ret[i] = m_paths.get(i).color;
		}
		return ret;
	}

	// Restore Trajectories
	public void restoreState(int numPaths, float[] points, int[] colors) {
		// Appends to the current lists rather than replacing them, so the view should be empty or
		// cleared first. Strokes come back as straight lines through the stored points, not the
		// curves drawn live.
		Path path = new Path();
		PointF endOfPath = new PointF(-1, -1);
		boolean penfirst = true;
		int currentColorIndex = 0;
		// Example: points [10,20, 30,40, -1,-1] with colors [c] give moveTo(10,20), lineTo(30,40),
		// then a stroke stored with c. Points after the last separator go into m_points but form
		// no stroke.
		for (int i = 0; i < points.length / 2; i++) {
			PointF point = new PointF(points[i * 2], points[i * 2 + 1]);
			m_points.add(point);
			// Each separator uses up one color, so colors needs at least as many entries as there
			// are separators or the index runs past the array.
			if (point.equals(endOfPath)) {
				// Draw Path
				m_paths.add(new DrawPath(path, colors[currentColorIndex]));
				currentColorIndex++;
				path = new Path();
				penfirst = true;
				continue;
			}
			// The first point after a separator starts a new subpath, and every later point
			// extends it.
			if (penfirst) {
				path.moveTo(point.x, point.y);
				penfirst = false;
				continue;
			} else {
				penfirst = false;
				path.lineTo(point.x, point.y);
			}
		}
	}

	// Flag for whether Eraser is used or not
	public void setEraser(boolean flag) {
		m_isEraser = flag;
	}

	public void changeBold(String newBold){
		// Stores the width offset; any other name falls back to the normal width.
		if(newBold == "HEAVY"){
			m_currentBold = HEAVY;
		} else if (newBold == "NOMAL"){
			m_currentBold = NOMAL;
		} else if (newBold == "FINE_POINT") {
			m_currentBold = FINE_POINT;
		}else{
			m_currentBold = NOMAL;
		}
		invalidate();
	}

	/******************************
	 * Clear Canvas
	 ******************************/
	public void clear() {
		// Both lists are emptied together so that getPoints and getColors stay paired.
		m_paths.clear();
		m_points.clear();
		invalidate();
	}

	public Bitmap getBmp() {
		// Renders the current drawing, background included, into a new ARGB_8888 bitmap by passing
		// it to onDraw.
		Bitmap bmp = Bitmap.createBitmap(m_screenWidth, m_screenHeight, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		onDraw(c);
		return bmp;
	}

	/**
	 * Trajectory Data Structure
	 */
	private class DrawPath {
		/**
		 * Built by onTouchEvent or restoreState and extended while the finger moves.
		 */
		public Path path; 	// Trajectory
		/**
		 * Holds a color code such as COLOR_RED_S, which onDraw turns into both color and width.
		 */
		public int color; 	// Pen color

		public DrawPath(Path p_path, int p_color) {
			this.path = p_path;
			this.color = p_color;
		}
	}
}
