package com.ralrara.browser.core;

import com.ralrara.browser.utils.SoftwareVersion;

/** Host stand-in: the host's SDK version. */
public class ConfigConsts {
	public static SoftwareVersion SDK_VERSION = new SoftwareVersion("7.9.0");
}
