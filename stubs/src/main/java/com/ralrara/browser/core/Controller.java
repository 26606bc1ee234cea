package com.ralrara.browser.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.WebView;

import java.util.UUID;

/** Host stand-in: the browser's Activity and its active tab. */
public class Controller extends ContextWrapper {

	private final Page page;
	private final String sessionTag = UUID.randomUUID().toString();

	public Controller(Activity activity) {
		super(activity);
		page = new Page(activity);
	}

	public Context getContext() { return getBaseContext(); }

	public Page getWebView() { return page; }

	public String getPageURL() { return page.getUrl(); }

	public void loadInActiveTab(String url) { page.loadUrl(url); }

	public String getSessionTag() { return sessionTag; }

	/** The active tab; loading from loadUrl on. */
	public static class Page extends WebView {

		private boolean loading;

		Page(Context context) {
			super(context);
		}

		@Override
		public void loadUrl(String url) {
			loading = true;
			super.loadUrl(url);
		}

		public boolean isLoading() { return loading; }
	}
}
