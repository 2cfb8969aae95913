// Stand-in for Umeng's update settings: logs what it is told.
package com.umeng.update;

import android.util.Log;

public class UpdateConfig {
	public static void setAppkey(String appkey) {
		Log.i("UmengUpdate", "appkey " + appkey);
	}
}
