// Stand-in for the share SDK's sign-in handlers (no server): logs the result.
package com.umeng.socialize.sso;

import android.content.Intent;
import android.util.Log;

import com.umeng.socialize.controller.UMSocialService;

public abstract class UMSsoHandler {
	public int requestCode;
	private final String appId;

	protected UMSsoHandler(int requestCode, String appId) {
		this.requestCode = requestCode;
		this.appId = appId;
	}

	public void addToSocialSDK() {
		UMSocialService.setSsoHandler(this);
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		// Only logs; unlike the share SDK, it completes no sign-in here.
		Log.i("UMSso", getClass().getSimpleName() + " " + appId + " " + requestCode + " " + resultCode + " " + data);
	}
}
