package com.ralrara.browser.toolbar;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ralrara.browser.toolbar.plugin.PluginUtils;

/** Host stand-in: a panel's client; Play links and non-http URLs open an app. */
public class WebviewClientImpl extends WebViewClient {

	private final WebMenuExtension extension;

	public WebviewClientImpl(WebMenuExtension extension, ProgressBar progressBar) {
		this.extension = extension;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (!new PluginUtils(extension).shouldStartGooglePlay(url) && url.toLowerCase().startsWith("http")) {
			return false;
		}
		extension.controller.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		return true;
	}
}
