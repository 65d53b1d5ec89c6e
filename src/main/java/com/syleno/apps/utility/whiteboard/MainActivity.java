/*
 * Hosts a drawing canvas with controls for pen colour, pen thickness, eraser, clearing, saving and
 * sharing, plus a banner ad and confirm dialogs that carry ads. The View-click handlers first
 * close any open picker panel, then either update the canvas pen or open a confirm dialog whose
 * Yes button clears the canvas or saves a JPEG and offers to share it. The colour string sent to
 * the canvas is the chosen base colour with a thickness suffix added by changeColorByBold, which
 * reads the static thickness that changeBold stores. Panel visibility flags live on the canvas and
 * are shared by every handler and by the touch fallback.
 */
package com.syleno.apps.utility.whiteboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdSize;
import com.menue.adlibs.admob.AdMob;
import com.menue.adlibs.admob.AdMobInterstitial;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

public class MainActivity extends Activity
{
	/** Whiteboard Canvas */
	private CanvasView m_canvas;

	/** AdMob **/
	private AdcApplication admobInter;
	/**
	 * Banner placed in the openxad LinearLayout in onCreate; resume, pause and destroy are
	 * forwarded to it from the matching lifecycle methods.
	 */
	private AdMob adMob;

	/** Selected pen color */
	String color = "BLACK";

	/** Selected bold */
	private static String mBold ;	

	/** OnCreate */
	@Override
	protected void onCreate ( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// The layout must be set before any findViewById call, or the canvas and the banner
		// container would not be found.
		setContentView( R.layout.main );

		this.m_canvas = ( CanvasView ) findViewById( R.id.canvas );

		adMob = new AdMob(this);
		adMob.set("YOUR_BANNER_AD_UNIT_ID");		// Admob ID
		adMob.buildAd();
		adMob.start ((LinearLayout) findViewById(R.id.openxad));	// LinearLayout banner

		// The interstitial is kept on the Application object rather than on the activity, and it
		// is loaded here so the dialog buttons can show it later; adMobDialog swaps in a freshly
		// loaded one after each show.
		admobInter = (AdcApplication)getApplication();
		admobInter.setAdMobInterstitial(new AdMobInterstitial(admobInter, "YOUR_INTERSTITIAL_AD_UNIT_ID").load());
	}

	/** Start Activity */
	@Override
	protected void onStart()
	{
		super.onStart();
	}

	/** Resume Activity */
	@Override
	protected void onResume() 
	{
		super.onResume();
		adMob.resume();
	}

	/** Pause Activity */
	@Override
	protected void onPause() 
	{
		super.onPause();
		adMob.pause();
	}

	/** Stop Activity */
	@Override
	protected void onStop()
	{
		super.onStop();
	}

	/** Destory Activity */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		adMob.destroy();
	}

	/** Back button pressed */
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	/** Saved instance state */
	@Override
	protected void onSaveInstanceState ( Bundle outState )
	{
		super.onSaveInstanceState( outState );

		// Each stroke has one colour, so the saved path count is the length of the colours array;
		// the points go out as one flat float array and come back to restoreState together with
		// that count.
		int[] colors = this.m_canvas.getColors ();

		outState.putInt( "NumPaths", colors.length );
		outState.putIntArray( "PathColors", colors );
		outState.putFloatArray( "PathPoints", this.m_canvas.getPoints () );
	}

	/** Restores saved state */
	@Override
	protected void onRestoreInstanceState ( Bundle savedInstanceState )
	{
		super.onRestoreInstanceState( savedInstanceState );

		// If the saved count and the arrays disagree and restoreState indexes past an array end,
		// the exception is swallowed so restoring cannot crash the activity.
		try
		{
			// Restore canvas
			this.m_canvas.restoreState(
					savedInstanceState.getInt( "NumPaths", 0 ),
					savedInstanceState.getFloatArray( "PathPoints" ),
					savedInstanceState.getIntArray( "PathColors" ));
		}
		catch ( ArrayIndexOutOfBoundsException e )
		{
			// Index was out of range when canvas was restoring 
			// Discard paths
		}
	}

	/** Touch Event */
	public boolean onTouchEvent (MotionEvent event)
	{	
		// Receives touches that no view consumed. At most one panel closes per touch: the colour
		// panel if it is open, otherwise the bold panel. The touch is always reported as handled.
		if(m_canvas.isColorPanelVisible)
		{
			findViewById(R.id.panel_penColor).setVisibility(View.INVISIBLE);
			m_canvas.isColorPanelVisible = false;
		}
		else
		{
			if(m_canvas.isBoldPanelVisible)
			{
				findViewById(R.id.panel_penBold).setVisibility(View.INVISIBLE);
				m_canvas.isBoldPanelVisible = false;
			}
		}	
		return true;
	}
	
	/** Save as JPEG */
	private Uri saveImage()
	{
		// Stays null unless the JPEG is written and registered, so shareImage skips the share
		// prompt after any failure.
		Uri shareUri = null;
		if ( Environment.getExternalStorageState().equals (Environment.MEDIA_MOUNTED))
		{
			Bitmap saveAsImage = this.m_canvas.getBmp();
			Calendar date = Calendar.getInstance();
			// Calendar fields are joined without zero padding, and Calendar.MONTH counts from 0,
			// so the third month is written as 2.
			String fileName = "WhiteboardIMG-" + date.get(Calendar.YEAR) + date.get(Calendar.MONTH) + date.get(Calendar.DAY_OF_MONTH) + "-" + date.get(Calendar.HOUR_OF_DAY) + date.get(Calendar.MINUTE) + date.get(Calendar.SECOND) + date.get(Calendar.MILLISECOND) + ".jpeg";
			String strFilePath = Environment.getExternalStorageDirectory().toString() + "/Whiteboard/";
			File folder = new File( strFilePath );

			// mkdirs also creates any missing parent folders; its result is not checked before the
			// file is opened.
			if ( !folder.exists() )
			{
				folder.mkdirs();
			}

			File savePng = new File( folder, fileName);

			// Try-with-resources closes the stream even when compress or the media insert throws.
			try ( FileOutputStream output = new FileOutputStream( savePng ) )
			{
				// Quality 100 is the highest JPEG quality. compress returns false when the bitmap
				// cannot be encoded, and then only the failure toast appears.
				if ( true == ( saveAsImage.compress ( Bitmap.CompressFormat.JPEG, 100, output ) ) )
				{
					output.flush();
					// Closing before savePng.length() is read below means the stored SIZE is that
					// of the complete file; the try block closes the stream again on exit.
					output.close();
					// Capacity 7 matches the seven columns put below. Inserting the row into
					// MediaStore lets gallery apps list the file.
					ContentValues values = new ContentValues( 7 );
					values.put ( MediaStore.Images.ImageColumns.TITLE, savePng.getName () );
					values.put ( MediaStore.Images.ImageColumns.DISPLAY_NAME, savePng.getPath () );
					values.put ( MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis () );
					values.put ( MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg" );
					values.put ( MediaStore.Images.ImageColumns.ORIENTATION, new Integer ( 0 ) );
					values.put ( MediaStore.Images.ImageColumns.DATA, savePng.getPath () ); // _data
					values.put ( MediaStore.Images.ImageColumns.SIZE, savePng.length () );
					ContentResolver cr = getContentResolver ();
					cr.insert ( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
					Toast.makeText( this, R.string.msg_save_succeeded, Toast.LENGTH_LONG ).show();
					// A file Uri is returned so the share intent can attach the image.
					shareUri = Uri.fromFile ( savePng);
				}
				else
				{
					Toast.makeText( this, R.string.msg_save_failed, Toast.LENGTH_LONG ).show();
				}		

			}    	        
			catch(Exception e)
			{
				// An exception anywhere before the Uri is assigned leaves it null and shows no
				// toast.
				e.printStackTrace();
				Log.e("Whiteboard Save File", "Exception while writing image", e);
			}

		}
		else
		{
			// Without mounted external storage nothing is written and null is returned.
			Toast.makeText( this, getText(R.string.msg_sdcard_error), Toast.LENGTH_SHORT ).show();
		}
		return shareUri;
	}

	private void shareImage ( final Uri shareUri )
	{
		// Null means the save failed or never ran, so no prompt is shown.
		if ( null != shareUri )
		{
			new AlertDialog.Builder( this ).setTitle( R.string.title_share )
					.setMessage ( R.string.msg_share_option )
					.setPositiveButton ( R.string.yes,
							new DialogInterface.OnClickListener()
									{
							public void onClick ( DialogInterface dialog, int which )
							{
								// Sends the image as EXTRA_STREAM with a JPEG type through a
								// chooser titled like the dialog.
								Intent shareIntent = new Intent (Intent.ACTION_SEND);
								shareIntent.putExtra (Intent.EXTRA_STREAM, shareUri);
								shareIntent.setType ( "image/jpeg" );
								startActivity ( Intent.createChooser ( shareIntent, getResources ().getString( R.string.title_share )) );
							}
								} ).setNegativeButton ( R.string.no, null ).show ();
		}
	}

	/************************************************************************************************************************
	 *
	 *  UI Events
	 * 
	 ************************************************************************************************************************/

	/** 펜 색상 선택 패널 Shows/Closes panel */
	public void showColorPanel( View v )
	{
		// Toggles the colour panel. Opening it also closes the bold panel and turns the eraser off
		// with its icon reset, so the two panels never stay open together and a chosen colour is
		// never drawn as the eraser.
		if(m_canvas.isColorPanelVisible == true)
		{
			findViewById (R.id.panel_penColor).setVisibility(View.INVISIBLE );
			m_canvas.isColorPanelVisible = false;
		}
		else
		{
			findViewById (R.id.panel_penBold).setVisibility(View.INVISIBLE );
			m_canvas.isBoldPanelVisible = false;
			m_canvas.setEraser(false);
			findViewById(R.id.btn_eraser).setBackgroundResource(R.drawable.ic_ersr_off);
			m_canvas.isColorPanelVisible = true;
			findViewById (R.id.panel_penColor).setVisibility(View.VISIBLE );
		}
	}

	/** 펜 굵기 선택 패널 Shows/Closes panel */
	public void showBoldPanel( View v )
	{
		// Mirror of showColorPanel for the thickness panel, with the same closing of the other
		// panel and eraser reset when opening.
		if(m_canvas.isBoldPanelVisible == true)
		{
			findViewById (R.id.panel_penBold).setVisibility(View.INVISIBLE );
			m_canvas.isBoldPanelVisible = false;
		}
		else
		{
			findViewById (R.id.panel_penColor).setVisibility(View.INVISIBLE );
			m_canvas.isColorPanelVisible = false;
			m_canvas.setEraser(false);
			findViewById(R.id.btn_eraser).setBackgroundResource(R.drawable.ic_ersr_off);
			m_canvas.isBoldPanelVisible = true;
			findViewById (R.id.panel_penBold).setVisibility(View.VISIBLE );
		}
	}

	/** 화이트보드 비우기 (초기화)  */
	public void clearCanvas (View v) 
	{
		// Panels close first; the canvas is only cleared if the user confirms, through dialog type
		// 0.
		if(m_canvas.isColorPanelVisible)
		{
			findViewById(R.id.panel_penColor).setVisibility(View.INVISIBLE);
			m_canvas.isColorPanelVisible = false;
		}
		if(m_canvas.isBoldPanelVisible)
		{
			findViewById(R.id.panel_penBold).setVisibility(View.INVISIBLE);
			m_canvas.isBoldPanelVisible = false;
		}
		adMobDialog(getString (R.string.title_clear), 0);
	}

	/** 펜 색상 변경 */
	public void changeColor ( View v )
	{
		if(m_canvas.isColorPanelVisible)
		{
			findViewById(R.id.panel_penColor).setVisibility(View.INVISIBLE);
			m_canvas.isColorPanelVisible = false;
		}
		if(m_canvas.isBoldPanelVisible)
		{
			findViewById(R.id.panel_penBold).setVisibility(View.INVISIBLE);
			m_canvas.isBoldPanelVisible = false;
		}

		// Each colour button stores its base name and shows that colour on the pen button. The
		// eraser stores WHITE and lights its own button instead. Any other id falls back to BLACK.
		int resId = v.getId ();
		if ( resId == R.id.btn_blue )
		{
			this.color = "BLUE";
			findViewById(R.id.btn_pen).setBackgroundResource(R.drawable.ic_blu);
		}
		else if(resId == R.id.btn_red)
		{
			Log.w("Whiteboard [id]", "Red!");
			this.color = "RED";
			findViewById(R.id.btn_pen).setBackgroundResource(R.drawable.ic_red);
		}
		else if(resId == R.id.btn_yellow)
		{
			this.color = "YELLOW";
			findViewById(R.id.btn_pen).setBackgroundResource(R.drawable.ic_yellow);
		}
		else if(resId == R.id.btn_green)
		{
			this.color = "GREEN";
			findViewById(R.id.btn_pen).setBackgroundResource(R.drawable.ic_green);
		}
		else if(resId == R.id.btn_orange)
		{
			this.color = "ORANGE";
			findViewById(R.id.btn_pen).setBackgroundResource(R.drawable.ic_orange);
		}
		else if(resId == R.id.btn_pink)
		{
			this.color = "PINK";
			findViewById(R.id.btn_pen).setBackgroundResource(R.drawable.ic_pink);
		}
		else if(resId == R.id.btn_purple)
		{
			this.color = "PURPLE";
			findViewById(R.id.btn_pen).setBackgroundResource(R.drawable.ic_purple);
		}
		else if(resId == R.id.btn_skyblue)
		{
			this.color = "SKYBLUE";
			findViewById(R.id.btn_pen).setBackgroundResource(R.drawable.ic_skyblue);
		}
		else if(resId == R.id.btn_eraser)
		{
			this.color = "WHITE";
			v.setBackgroundResource(R.drawable.ic_ersr_on);
		}
		else
		{
			this.color = "BLACK";
			findViewById(R.id.btn_pen).setBackgroundResource(R.drawable.ic_blk);
		}
		// For WHITE, changeColorByBold returns the value unchanged without touching the canvas, so
		// this call is what applies the eraser; for other colours it passes the thickness-adjusted
		// name, for example BLUE under HEAVY becomes BLUE_L.
		m_canvas.changeColor(changeColorByBold(this.color));
		m_canvas.invalidate();
	}

	/** 펜 굵기 변경 */
	public void changeBold ( View v )
	{
		// Only the bold panel is closed here, because this handler is fired from inside that
		// panel.
		if(m_canvas.isBoldPanelVisible)
		{
			findViewById(R.id.panel_penBold).setVisibility(View.INVISIBLE);
			m_canvas.isBoldPanelVisible = false;
		}
		// An unrecognised id is treated like the normal-thickness button.
		int resId = v.getId ();
		String bold;
		if( resId == R.id.btn_heavy )
		{
			bold = "HEAVY";
			findViewById(R.id.btn_bold).setBackgroundResource(R.drawable.ic_heavy);		
		}
		else if(resId == R.id.btn_fine_point)
		{
			bold = "FINE_POINT";
			findViewById(R.id.btn_bold).setBackgroundResource(R.drawable.ic_fine_point);
		}
		else if(resId == R.id.btn_nomal)
		{
			bold = "NOMAL";
			findViewById(R.id.btn_bold).setBackgroundResource(R.drawable.ic_nomal);
		}
		else
		{
			bold = "NOMAL";
			findViewById(R.id.btn_bold).setBackgroundResource(R.drawable.ic_nomal);
		}
		// Must come before changeColorByBold, which reads the stored thickness.
		setBold(bold);
		// Reapplies the current base colour with the new thickness: with RED selected, switching
		// to FINE_POINT gives RED_S. While erasing, the colour field is WHITE, so the eraser stays
		// unchanged. The returned name is not stored, so the field keeps the base name without a
		// suffix.
		changeColorByBold(color);
		m_canvas.invalidate();
	}

	/** 펜 굵기 setter/getter */
	public static String getBold() {
		// mBold is static, so the thickness survives recreation of the activity within one
		// process. It is null until a thickness button is first pressed, and null takes the
		// default branch in changeColorByBold.
		return mBold;
	}	
	public static void setBold(String aBold) {
		mBold = aBold;
	}

	/** 굵기에 따른 펜 색상 선택 */
	public String changeColorByBold(String aColor)
	{
		// 지우기가 선택된 경우엔 굵기에 따른 색상 변경을 하지 않음
		if(aColor != "WHITE")
		{							
			String bold = MainActivity.getBold();
			Log.i("Whiteboard [changeColorByBold]", "params bold = " + bold+ " / Color = " + aColor); 
			// Each branch drops any existing _S or _L suffix by matching all three forms of a
			// colour, then adds the suffix for the current thickness: HEAVY gives _L, FINE_POINT
			// gives _S, and anything else, including null, gives the bare name. For example,
			// PINK_S under HEAVY becomes PINK_L, and an unknown name becomes BLACK_L, BLACK_S or
			// BLACK.
			if(bold == "HEAVY")	// 굵게
			{
				if(aColor=="BLUE" || aColor=="BLUE_S" || aColor=="BLUE_L"){aColor="BLUE_L";}
				else if(aColor=="RED" || aColor=="RED_S" || aColor=="RED_L"){aColor="RED_L";}
				else if(aColor=="YELLOW" || aColor=="YELLOW_S" || aColor=="YELLOW_L"){aColor="YELLOW_L";}
				else if(aColor=="GREEN" || aColor=="GREEN_S" || aColor=="GREEN_L"){aColor="GREEN_L";}
				else if(aColor=="ORANGE" || aColor=="ORANGE_S" || aColor=="ORANGE_L"){aColor="ORANGE_L";}
				else if(aColor=="PINK" || aColor=="PINK_S" || aColor=="PINK_L"){aColor="PINK_L";}
				else if(aColor=="PURPLE" || aColor=="PURPLE_S" || aColor=="PURPLE_L"){aColor="PURPLE_L";}
				else if(aColor=="SKYBLUE" || aColor=="SKYBLUE_S" || aColor=="SKYBLUE_L"){aColor="SKYBLUE_L";}
				else {aColor="BLACK_L";}
			}
			else if(bold == "FINE_POINT")	// 세밀하게
			{
				if(aColor=="BLUE" || aColor=="BLUE_S" || aColor=="BLUE_L"){aColor="BLUE_S";}
				else if(aColor=="RED" || aColor=="RED_S" || aColor=="RED_L"){aColor="RED_S";}
				else if(aColor=="YELLOW" || aColor=="YELLOW_S" || aColor=="YELLOW_L"){aColor="YELLOW_S";}
				else if(aColor=="GREEN" || aColor=="GREEN_S" || aColor=="GREEN_L"){aColor="GREEN_S";}
				else if(aColor=="ORANGE" || aColor=="ORANGE_S" || aColor=="ORANGE_L"){aColor="ORANGE_S";}
				else if(aColor=="PINK" || aColor=="PINK_S" || aColor=="PINK_L"){aColor="PINK_S";}
				else if(aColor=="PURPLE" || aColor=="PURPLE_S" || aColor=="PURPLE_L"){aColor="PURPLE_S";}
				else if(aColor=="SKYBLUE" || aColor=="SKYBLUE_S" || aColor=="SKYBLUE_L"){aColor="SKYBLUE_S";}
				else {aColor="BLACK_S";}
			}
			else	// 기본
			{
				if(aColor=="BLUE" || aColor=="BLUE_S" || aColor=="BLUE_L"){aColor="BLUE";}
				else if(aColor=="RED" || aColor=="RED_S" || aColor=="RED_L"){aColor="RED";}
				else if(aColor=="YELLOW" || aColor=="YELLOW_S" || aColor=="YELLOW_L"){aColor="YELLOW";}
				else if(aColor=="GREEN" || aColor=="GREEN_S" || aColor=="GREEN_L"){aColor="GREEN";}
				else if(aColor=="ORANGE" || aColor=="ORANGE_S" || aColor=="ORANGE_L"){aColor="ORANGE";}
				else if(aColor=="PINK" || aColor=="PINK_S" || aColor=="PINK_L"){aColor="PINK";}
				else if(aColor=="PURPLE" || aColor=="PURPLE_S" || aColor=="PURPLE_L"){aColor="PURPLE";}
				else if(aColor=="SKYBLUE" || aColor=="SKYBLUE_S" || aColor=="SKYBLUE_L"){aColor="SKYBLUE";}
				else {aColor="BLACK";}
			}	

			Log.w("Whiteboard [changeColorByBold]", "Rreturn Color = " + aColor);
			// The canvas is updated here and the same name is returned, so callers can use it too.
			m_canvas.changeColor(aColor);
		}
		return aColor;
	}

	/** 화이트보드 캔버스를 이미지로 저장 */
	public void selectSave ( View v )
	{
		// Panels close first; the image is only saved if the user confirms, through dialog type 1.
		if(m_canvas.isColorPanelVisible)
		{
			findViewById(R.id.panel_penColor).setVisibility(View.INVISIBLE);
			m_canvas.isColorPanelVisible = false;
		}
		if(m_canvas.isBoldPanelVisible)
		{
			findViewById(R.id.panel_penBold).setVisibility(View.INVISIBLE);
			m_canvas.isBoldPanelVisible = false;
		}	
		adMobDialog(getString (R.string.msg_save), 1);
	}

	/** More Apps 클릭 */
	public void moveMoreApps(View v)
	{
		// The target address comes from a string resource and opens in whatever app handles
		// ACTION_VIEW.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.portal_url)));
		startActivity(intent);
	}

	/** AdMob 배너 */
	public void adMobDialog(String title, final int type){
		LayoutInflater inflater = (LayoutInflater)getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		View layout = inflater.inflate ( R.layout.dialog, (ViewGroup) findViewById (R.id.layout_root) );

		// Each dialog builds its own medium-rectangle ad inside the inflated layout's openxad
		// FrameLayout, separate from the activity banner.
		AdMob dialogAdMob = new AdMob(this);
		dialogAdMob.set("YOUR_DIALOG_AD_UNIT_ID");		// Admob ID
		dialogAdMob.setAdSize(AdSize.MEDIUM_RECTANGLE);
		dialogAdMob.buildAd();
		dialogAdMob.start ((FrameLayout) layout.findViewById(R.id.openxad));	// FrameLayout banner

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setView(layout);

		// OK
		builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which){
				// Type 0 clears the canvas and type 1 saves, offers sharing and then shows the
				// interstitial; any other value only closes the dialog.
				if(type==0){
					m_canvas.clear();
				}else if(type==1){
					// The save runs first, so the share prompt exists before the interstitial is
					// requested.
					shareImage(saveImage());

					//admobInter 를 띄웁니다.
					admobInter.getAdMobInterstitial().show(new AdMobInterstitial.OnLoadCallback() {
						@Override
						public void onLoading() {
							// 광고가 Loading 될때
						}

						// After the interstitial loads, a new one is built and loaded into the
						// Application, so the next show uses a fresh ad.
						@Override
						public void onLoaded() {
							// 광고가 성공적으로 Load 되었을때
							// 광고가 달라야 하므로 다시 세팅해 줍니다
							admobInter = (AdcApplication)getApplication();
							admobInter.setAdMobInterstitial(new AdMobInterstitial(admobInter, "YOUR_INTERSTITIAL_AD_UNIT_ID").load());
						}

						// A failed load is replaced the same way, so a later button press tries a
						// new load.
						@Override
						public void onFail() {
							// 광고 Loading이 실패했을때 (Error,No Response 등의 이유로)
							admobInter = (AdcApplication)getApplication();
							admobInter.setAdMobInterstitial(new AdMobInterstitial(admobInter, "YOUR_INTERSTITIAL_AD_UNIT_ID").load());
						}
					});
				}
			}
		});
		// NO
		builder.setNeutralButton(getString(R.string.no), new DialogInterface.OnClickListener(){
			// No only dismisses the dialog.
			public void onClick(DialogInterface dialog, int which) { }
		});
		// MORE APPS
		builder.setNegativeButton(getString(R.string.text_inter_ohter), new DialogInterface.OnClickListener() {
			// The third button shows the interstitial without clearing or saving, and replaces it
			// afterwards in the same way as the Yes path.
			public void onClick(DialogInterface dialog, int which) {
				//admobInter 를 띄웁니다.
				admobInter.getAdMobInterstitial().show(new AdMobInterstitial.OnLoadCallback() {
					@Override
					public void onLoading() {
						// 광고가 Loading 될때
					}

					@Override
					public void onLoaded() {
						// 광고가 성공적으로 Load 되었을때
						// 광고가 달라야 하므로 다시 세팅해 줍니다
						admobInter = (AdcApplication)getApplication();
						admobInter.setAdMobInterstitial(new AdMobInterstitial(admobInter, "YOUR_INTERSTITIAL_AD_UNIT_ID").load());
					}

					@Override
					public void onFail() {
						// 광고 Loading이 실패했을때 (Error,No Response 등의 이유로)
						admobInter = (AdcApplication)getApplication();
						admobInter.setAdMobInterstitial(new AdMobInterstitial(admobInter, "YOUR_INTERSTITIAL_AD_UNIT_ID").load());
					}
				});
			}
		});
		builder.create().show();
	}
}
