// Stand-in for the share SDK's Weixin sign-in handler.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {
	public UMWXHandler(Context context, String appId, String appSecret) {
		super(10104, appId);
	}

	public void setToCircle(boolean toCircle) {
		requestCode = toCircle ? 10105 : 10104;
	}
}
