// Stand-in for the share SDK's settings.
package com.umeng.socialize.common;

public class SocializeConstants {
	public static String APPKEY;
}
