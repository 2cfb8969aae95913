// Stand-in for Baidu stats (no server): logs what it is told.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
	public static void setAppChannel(Context context, String channel, boolean saveChannel) {
		Log.i("StatService", "channel " + channel);
	}

	public static void onResume(Context context) {
		Log.i("StatService", "onResume");
	}

	public static void onPause(Context context) {
		Log.i("StatService", "onPause");
	}
}
