// Stand-in for the share SDK: one service per descriptor.
package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {
	private static final Map<String, UMSocialService> SERVICES = new HashMap<>();

	public static UMSocialService getUMSocialService(String descriptor) {
		return SERVICES.computeIfAbsent(descriptor, d -> new UMSocialService());
	}
}
