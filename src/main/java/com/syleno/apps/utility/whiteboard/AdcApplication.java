/*
 * Runs the parent application's startup, then builds one analytics tracker and keeps it in static
 * fields that any class can read after onCreate.
 */
package com.syleno.apps.utility.whiteboard;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.menue.adlibs.admob.AdmobApplication;

public class AdcApplication extends AdmobApplication {

	public static final String adMobInterKey = "ca-app-pub-0000000000000000/0000000000";
	public static final String adMobKey = "ca-app-pub-0000000000000000/1111111111";
	public static final String adMobKey2 = "ca-app-pub-0000000000000000/2222222222";


    // Google Analytics
    private static final String GoogleAnalyticsID = "UA-00000000-0";
    /**
     * Both static fields stay null until onCreate has run.
     */
    public static GoogleAnalytics analytics;
    public static Tracker tracker;


    @Override
	public void onCreate() {
		super.onCreate();
        analytics = GoogleAnalytics.getInstance(this);
        // The period is in seconds, so queued hits are sent every 30 minutes.
        analytics.setLocalDispatchPeriod(1800);

        tracker = analytics.newTracker(GoogleAnalyticsID);
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);
	}

}
