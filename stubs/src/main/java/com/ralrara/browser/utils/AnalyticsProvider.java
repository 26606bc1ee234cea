package com.ralrara.browser.utils;

import java.util.Map;

/** Host stand-in: analytics events go to the log. */
public class AnalyticsProvider {

	private static final String TAG = "Analytics";
	private static final AnalyticsProvider provider = new AnalyticsProvider();

	public static AnalyticsProvider getProvider() {
		MLog.enable(TAG);
		return provider;
	}

	public void logEvent(String name, Map<String, String> props) {
		logEvent(name, props, null);
	}

	public void logEvent(String name, Map<String, String> props, String sessionTag) {
		MLog.i(TAG, name, " ", props, " session: ", sessionTag);
	}
}
