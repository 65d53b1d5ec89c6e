/*
 * Switches an ad view between hidden and visible once a minute. Each timer's finish flips the
 * view's visibility and starts the opposite timer, so the cycle keeps running until killTimer
 * cancels the current one.
 */
package com.syleno.apps.utility.whiteboard;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

/**
 * This class periodically hides an ad, waits a moment, and then shows the ad again.
 */
public class MenueAdTimer
{
	/** Timer */
	private CountDownTimer m_timer;
	
	/** One minute */
	private final int MINUTE = 60000;
	
	/** The Ad */
	private View m_adView;
	
	public MenueAdTimer(View p_adView)
	{
		m_adView = p_adView;
	}
	
	public void startHideTimer()
	{
		// Only onFinish does any work; the one-second ticks are empty, and the view is hidden
		// after a full minute.
		m_timer = new CountDownTimer(MINUTE, 1000)
		{
			@Override
			public void onTick(long millisUntilFinished)
			{
			}
			
			@Override
			public void onFinish()
			{
				Log.d("MenueAdTimer", "Hiding Ad");
				m_adView.setVisibility(View.INVISIBLE);
				startShowTimer();
			}
		};
		
		m_timer.start();
	}
	
	public void startShowTimer()
	{
		m_timer = new CountDownTimer(MINUTE, 1000)
		{
			@Override
			public void onTick(long millisUntilFinished)
			{
			}
			
			@Override
			public void onFinish()
			{
				Log.d("MenueAdTimer", "Showing Ad");
				m_adView.setVisibility(View.VISIBLE);
				startHideTimer();
			}
		};
		
		m_timer.start();
	}
	
	public void killTimer()
	{
		// Needs an earlier start call, since m_timer is null until then; cancelling stops the
		// current countdown before it can chain the next timer.
		m_timer.cancel();
		m_timer = null;
	}
}
