// Stand-in for the share SDK's service and config: shares through Android's ACTION_SEND. Its own content
// is what a platform with no content of its own shares.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMSocialService extends BaseShareContent {
	private static final Map<Integer, UMSsoHandler> SSO_HANDLERS = new HashMap<>();
	private final Map<SHARE_MEDIA, BaseShareContent> media = new HashMap<>();
	private final List<SnsPostListener> listeners = new ArrayList<>();
	private List<SHARE_MEDIA> platforms = new ArrayList<>();

	public UMSocialService() {
		super(null);
	}

	public UMSocialService getConfig() {
		// Gives back the service itself, where the share SDK gives a separate config object.
		return this;
	}

	public void setAppWebSite(String url) {
		setTargetUrl(url);
	}

	public void setShareMedia(BaseShareContent content) {
		media.put(content.platform, content);
	}

	public void setPlatformOrder(SHARE_MEDIA... order) {
		platforms = new ArrayList<>(Arrays.asList(order));
	}

	public void removePlatform(SHARE_MEDIA... removed) {
		platforms.removeAll(Arrays.asList(removed));
	}

	public void registerListener(SnsPostListener listener) {
		listeners.add(listener);
	}

	public static void setSsoHandler(UMSsoHandler handler) {
		SSO_HANDLERS.put(handler.requestCode, handler);
	}

	public static UMSsoHandler getSsoHandler(int requestCode) {
		return SSO_HANDLERS.get(requestCode);
	}

	public void openShare(final Activity activity, boolean forceLogin) {
		final SHARE_MEDIA[] shown = platforms.toArray(new SHARE_MEDIA[0]);
		String[] names = platforms.stream().map(Enum::name).toArray(String[]::new);
		new AlertDialog.Builder(activity).setTitle("Share").setItems(names, (dialog, which) -> share(activity, shown[which])).show();
	}

	private void share(Activity activity, SHARE_MEDIA platform) {
		for (SnsPostListener listener : listeners) {
			listener.onStart();
		}
		int status = 200;
		try {
			// Shares by starting the send intent of the platform's own content, or of this service
			// when none was set, and reports 404 when no app takes it, unlike the Umeng share SDK,
			// which shares through each platform's client.
			activity.startActivity(media.getOrDefault(platform, this).sendIntent());
		} catch (ActivityNotFoundException e) {
			status = 404;
		}
		for (SnsPostListener listener : listeners) {
			listener.onComplete(platform, status, new SocializeEntity());
		}
	}
}
