// Stand-in for Umeng's update check (no server): logs what it would ask.
package com.umeng.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class UmengUpdateAgent {
	public static void update(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			Log.i("UmengUpdate", "check " + info.packageName + " " + info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			Log.w("UmengUpdate", e);
		}
	}
}
