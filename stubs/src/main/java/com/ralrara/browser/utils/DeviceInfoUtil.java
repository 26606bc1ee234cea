package com.ralrara.browser.utils;

import android.os.Build;

import java.util.UUID;

/** Host stand-in: the device id, an MD5 hex digest of the build. */
public class DeviceInfoUtil {

	public static String getHashedIMEI(boolean unused) {
		return UUID.nameUUIDFromBytes(Build.FINGERPRINT.getBytes()).toString().replace("-", "");
	}
}
