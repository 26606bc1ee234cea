package com.ralrara.browser.toolbar;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ralrara.browser.toolbar.plugin.PluginUtils;

/** Host stand-in: a panel's chrome client. */
public class WebChromeClientImpl extends WebChromeClient {

	private final WebMenuExtension extension;

	public WebChromeClientImpl(WebMenuExtension extension, ProgressBar progressBar) {
		this.extension = extension;
	}

	@Override
	public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
		return new PluginUtils(extension).onCreateWindow(view, dialog, userGesture, resultMsg);
	}
}
