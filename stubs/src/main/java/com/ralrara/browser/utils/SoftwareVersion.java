package com.ralrara.browser.utils;

import java.util.Arrays;

/** Host stand-in: dotted versions compared part by part. */
public class SoftwareVersion {

	private final int[] parts;

	public SoftwareVersion(String version) {
		parts = Arrays.stream(version.split("\\.")).mapToInt(Integer::parseInt).toArray();
	}

	public boolean isLessThan(SoftwareVersion other) {
		return Arrays.compare(parts, other.parts) < 0;
	}
}
