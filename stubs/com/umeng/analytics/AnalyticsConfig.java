// Stand-in for Umeng analytics (no server): logs what it is told.
package com.umeng.analytics;

import android.util.Log;

public class AnalyticsConfig {
	public static void setAppkey(String appkey) {
		Log.i("UmengAnalytics", "appkey " + appkey);
	}
}
