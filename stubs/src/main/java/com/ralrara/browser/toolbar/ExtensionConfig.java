package com.ralrara.browser.toolbar;

import android.graphics.drawable.Drawable;

/** Host stand-in: an extension's configuration. */
public record ExtensionConfig(String name, String label, String url, String userAgentString, Drawable buttonImage) {

	public String getName() { return name; }

	public String getLabel() { return label; }

	public String getUrl() { return url; }

	public String getUserAgentString() { return userAgentString; }

	public Drawable getButtonImage() { return buttonImage; }
}
