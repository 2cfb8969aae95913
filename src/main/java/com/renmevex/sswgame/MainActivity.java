/*
 * Bridges a Unity game to Android-side services: Unity calls the public Unity_*, initShare,
 * openShare and ShowFeedback methods, and results go back through UnityPlayer.UnitySendMessage.
 * Unity_Init stores the receiver names that payment results are sent to, so it should run before
 * Unity_Pay. onCreate registers social-platform handlers and a share listener from manifest
 * meta-data. initShare then builds the per-platform share contents that openShare later edits and
 * shows. Lifecycle callbacks forward resume and pause to the stats agents.
 */
package com.renmevex.sswgame;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.common.SocializeConstants;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateConfig;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi") public class MainActivity extends UnityPlayerActivity {

	/**
	 * The one share controller, obtained by its descriptor string; initMediaApp, initShare,
	 * openShare and onActivityResult all configure or use this same instance.
	 */
	public final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

	/**
	 * Per-platform share contents, created only in initShare; openShare writes into them, so
	 * initShare must have run before openShare is called.
	 */
	WeiXinShareContent weixinContent;
	CircleShareContent circleMedia;
	QQShareContent qqShareContent;
	QZoneShareContent qzone;
	SinaShareContent sinaShareContent;

	/**
	 * Unity receiver object and method names for payment results; they stay empty strings until
	 * Unity_Init assigns them on the UI thread.
	 */
	String Target_SuccObject = "";
	String Target_SuccMethod = "";
	String Target_FailObject = "";
	String Target_FailMethod = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Handlers and the share listener are registered here, before any share panel can be
		// opened.
		initMediaApp();
		UmengUpdateAgent.update(this);
		// 在应用管理后台配置的渠道名称(例如360应用市场、baidu应用市场)
		String adChannel = "testmarket";
		StatService.setAppChannel(this, adChannel, true);
		EgamePay.init(this);
	}

	/**
	 * Records where Unity_Pay reports success and failure. The assignments are posted to the UI
	 * thread, where Unity_Pay's request is also posted, so an earlier Unity_Init call is applied
	 * before a later payment request starts.
	 */
	public void Unity_Init(final String temp_succobject,
			final String temp_succmethod, final String temp_failobject,
			final String temp_failmethod) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Target_SuccObject = temp_succobject;
				Target_SuccMethod = temp_succmethod;
				Target_FailObject = temp_failobject;
				Target_FailMethod = temp_failmethod;
			}
		});

	}

	/**
	 * Starts a purchase for the given code, passed as the "toolsAlias" parameter. Success sends
	 * the code itself to the success receiver. Both failure and cancel send the literal "Failed"
	 * to the failure receiver, so Unity cannot tell them apart by message; only the failure path
	 * logs the error number.
	 */
	public void Unity_Pay(final String paycode) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				HashMap<String, String> payParams = new HashMap<String, String>();
				payParams.put("toolsAlias", paycode);
				Log.i("cjh", paycode);
				EgamePay.pay(MainActivity.this, payParams, new EgamePayListener() {
					public void paySuccess(Map params) {
						Log.i("cjh", paycode);
						UnityPlayer.UnitySendMessage(Target_SuccObject,
								Target_SuccMethod, paycode);
					}

					public void payFailed(Map payInfo, int errorInt) {
						UnityPlayer.UnitySendMessage(Target_FailObject,
								Target_FailMethod, "Failed");
						Log.w("cjh", errorInt + "");
					}

					public void payCancel(Map payInfo) {
						UnityPlayer.UnitySendMessage(Target_FailObject,
								Target_FailMethod, "Failed");
					}
				});
			}
		});
	}
	
	/**
	 * Shows CheckTool's more-games view, posted to the UI thread.
	 */
	public void Unity_MoreGame()
	{
	    runOnUiThread(new Runnable() {

            @Override
            public void run() {
                CheckTool.more(MainActivity.this);
            }
        });
	    
	}
	
	/**
	 * Runs CheckTool's exit flow. Confirming finishes this activity, and cancelling leaves it
	 * running.
	 */
	public void Unity_ExitGame()
	{
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                CheckTool.exit(MainActivity.this, new ExitCallBack() {
                    
                    @Override
                    public void exit() {
                        finish();
                    }
                    
                    @Override
                    public void cancel() {
                        
                    }
                });
            }
        });
	}

	/**
	 * Non-empty text replaces the text of all five platform contents. A non-empty title updates
	 * only the circle content, while the others keep the title set in initShare. Null or empty
	 * arguments keep the earlier values. The content edits run on the caller's thread; only
	 * opening the panel is posted to the UI thread.
	 */
	public void openShare(String shareContent, String shareTitle) {

		if (shareContent != null && !shareContent.equals("")) {
			weixinContent.setShareContent(shareContent);
			circleMedia.setShareContent(shareContent);
			qqShareContent.setShareContent(shareContent);
			qzone.setShareContent(shareContent);
			sinaShareContent.setShareContent(shareContent);
		}
		if (shareTitle != null && !shareTitle.equals("")) {
			circleMedia.setTitle(shareTitle);
		}
		runOnUiThread(new Runnable() {
			public void run() {
				mController.openShare(MainActivity.this, false);
			}
		});
	}

	/**
	 * Passes activity results to the SSO handler registered for that request code, so platform
	 * logins started from the share panel can complete; request codes with no handler are ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** 使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * Reads app IDs and secrets from this package's manifest meta-data. It then registers two
	 * WEIXIN handlers with the same credentials, QQ and QZONE handlers, and a Sina SSO handler.
	 */
	public void initMediaApp() {
		ApplicationInfo info = null;
		try {
			info = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		String weixinAppID = info.metaData.getString("weixinAppID");
		String weixinAppSecret = info.metaData.getString("weixinAppSecret");
		// qqAppID is read with getInt, so it must be declared as a number in the manifest. A
		// missing or non-integer entry reads as 0 and becomes "0". Otherwise the number is
		// concatenated into a string, e.g. 1001 becomes "1001".
		String qqAppID = info.metaData.getInt("qqAppID") + "";
		String qqAppSecret = info.metaData.getString("qqAppSecret");
		// 添加微信好友平台
		UMWXHandler wxHandler = new UMWXHandler(MainActivity.this, weixinAppID,
				weixinAppSecret);
		wxHandler.addToSocialSDK();

		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(MainActivity.this,
				weixinAppID, weixinAppSecret);
		// setToCircle(true) makes this second handler target WEIXIN_CIRCLE instead of friend
		// chats.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();

		// 参数1为当前Activity， 参数2为开发者在QQ互联申请的APP ID，参数3为开发者在QQ互联申请的APP kEY.
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(MainActivity.this,
				qqAppID, qqAppSecret);
		qqSsoHandler.addToSocialSDK();

		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(MainActivity.this,
				qqAppID, qqAppSecret);
		qZoneSsoHandler.addToSocialSDK();

		// 新浪微博SSO授权
		SinaSsoHandler sinaSsoHandler = new SinaSsoHandler();
		// Sina is set as the config's SSO handler instead of being added through addToSocialSDK.
		mController.getConfig().setSsoHandler(sinaSsoHandler);

		// 添加图文分享监听器
		mController.getConfig().registerListener(
				new SocializeListeners.SnsPostListener() {
					@Override
					public void onStart() {

					}

					@Override
					public void onComplete(SHARE_MEDIA platform, int stCode,
							SocializeEntity entity) {
						// Only status code 200 counts as a successful share, and every other code
						// is reported as a failure. Both outcomes go to the EasySDK object with an
						// empty argument.
						if (stCode == 200) {
							UnityPlayer.UnitySendMessage("EasySDK",
									"ShareCallBack", "");
						}else{
							UnityPlayer.UnitySendMessage("EasySDK",
									"ShareCallBackFailed", "");
						}
					}
				});
	}

	/**
	 * Applies the key to sharing, analytics and update checks. It then builds one content object
	 * per platform from the same text, title, URL and image, and registers each one with the
	 * controller.
	 */
	public void initShare(String umengAppKey, String mShareTitle,
			String mShareContent, String mShareUrl, boolean useQQ,
			boolean useWeixin, boolean useWeibo) {
		SocializeConstants.APPKEY = umengAppKey;
		AnalyticsConfig.setAppkey(umengAppKey);
		UpdateConfig.setAppkey(umengAppKey);
		Bitmap bitmap = null;
		// Try-with-resources closes the classpath stream once the image has been decoded.
		try (InputStream in = getClass().getResourceAsStream(
				"/res/drawable-ldpi/shareimg.jpg")) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mController.setShareContent(mShareContent);
		// 分享图片
		UMImage mUMImgBitmap = new UMImage(MainActivity.this, bitmap);
		mController.setShareImage(mUMImgBitmap);

		mController.setAppWebSite("");
		// 设置微信好友分享内容
		weixinContent = new WeiXinShareContent();
		// 设置分享文字
		weixinContent.setShareContent(mShareContent);
		// 设置title
		weixinContent.setTitle(mShareTitle);
		// 设置分享内容跳转URL
		weixinContent.setTargetUrl(mShareUrl);
		// 设置分享图片
		weixinContent.setShareImage(mUMImgBitmap);
		mController.setShareMedia(weixinContent);

		// 支持微信朋友圈
		circleMedia = new CircleShareContent();
		circleMedia.setShareContent(mShareContent);
		circleMedia.setTitle(mShareTitle);
		circleMedia.setShareImage(mUMImgBitmap);
		circleMedia.setTargetUrl(mShareUrl);
		mController.setShareMedia(circleMedia);

		// QQ好友分享
		qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(mShareContent);
		qqShareContent.setTitle(mShareTitle);
		qqShareContent.setShareImage(mUMImgBitmap);
		qqShareContent.setTargetUrl(mShareUrl);
		mController.setShareMedia(qqShareContent);

		// 空间分享
		qzone = new QZoneShareContent();
		qzone.setShareContent(mShareContent);
		qzone.setTargetUrl(mShareUrl);
		qzone.setTitle(mShareTitle);
		qzone.setShareImage(mUMImgBitmap);
		mController.setShareMedia(qzone);

		// 新浪
		sinaShareContent = new SinaShareContent();
		sinaShareContent.setShareContent(mShareContent);
		sinaShareContent.setTitle(mShareTitle);
		sinaShareContent.setTargetUrl(mShareUrl);
		sinaShareContent.setShareImage(mUMImgBitmap);
		mController.setShareMedia(sinaShareContent);

		// The order is fixed before any removals, so the platforms that remain keep this relative
		// order. RENREN and DOUBAN are always removed. Each false flag removes a pair: QQ/QZONE,
		// WEIXIN/WEIXIN_CIRCLE, or SINA/TENCENT. For example, useQQ=true, useWeixin=false and
		// useWeibo=true leave QQ, QZONE, TENCENT and SINA.
		mController
				.getConfig()
				.setPlatformOrder(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
						SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
						SHARE_MEDIA.TENCENT, SHARE_MEDIA.SINA,
						SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
		mController.getConfig().removePlatform(SHARE_MEDIA.RENREN,
				SHARE_MEDIA.DOUBAN);

		if (!useQQ) {
			mController.getConfig().removePlatform(SHARE_MEDIA.QQ,
					SHARE_MEDIA.QZONE);
		}
		if (!useWeixin) {
			mController.getConfig().removePlatform(SHARE_MEDIA.WEIXIN,
					SHARE_MEDIA.WEIXIN_CIRCLE);
		}
		if (!useWeibo) {
			mController.getConfig().removePlatform(SHARE_MEDIA.SINA,
					SHARE_MEDIA.TENCENT);
		}

	}

	/**
	 * Opens the feedback screen on the calling thread; unlike the Unity_* methods, it is not
	 * posted to the UI thread.
	 */
	public void ShowFeedback() {
		FeedbackAgent agent = new FeedbackAgent(this);
		agent.startFeedbackActivity();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Resume and pause are forwarded to both stats agents in matching pairs, so each page session
	 * they track is opened here and closed in onPause.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		EgameAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 停止统计页面(在不需要统计的Activity中，不必调用此函数)
		StatService.onPause(this);
		EgameAgent.onPause(this);
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	
}
