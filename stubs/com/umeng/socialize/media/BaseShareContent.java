// Stand-in for the share SDK: what one platform shares.
package com.umeng.socialize.media;

import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class BaseShareContent {
	public final SHARE_MEDIA platform;
	private String text;
	private String title;
	private String targetUrl = "";

	public BaseShareContent(SHARE_MEDIA platform) {
		this.platform = platform;
	}

	public void setShareContent(String text) {
		this.text = text;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	/**
	 * Empty here, so no image is ever shared; Umeng's content keeps the image for the share.
	 */
	public void setShareImage(UMImage image) {
	}

	public Intent sendIntent() {
		return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title)
				.putExtra(Intent.EXTRA_TEXT, (text + " " + targetUrl).trim());
	}
}
