package com.ralrara.browser.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/** Host stand-in: logs enabled tags to android.util.Log. */
public class MLog {

	private static final Set<String> enabled = new HashSet<String>();

	public static void enable(String tag) { enabled.add(tag); }

	public static void i(String tag, Object... parts) { log(Log.INFO, tag, parts); }

	public static void e(String tag, Object... parts) { log(Log.ERROR, tag, parts); }

	private static void log(int priority, String tag, Object[] parts) {
		if (enabled.contains(tag)) {
			Log.println(priority, tag, TextUtils.join("", parts));
		}
	}
}
