package com.ralrara.browser.toolbar;

import android.net.Uri;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ralrara.browser.core.Controller;
import com.ralrara.browser.toolbar.actionbar.ExpandedMenuItem;
import com.ralrara.browser.toolbar.actionbar.HeaderMenuItem;
import com.ralrara.browser.toolbar.plugin.Plugin;
import com.ralrara.browser.toolbar.plugin.PluginUtils;

import java.util.ArrayList;

/** Host stand-in: an extension showing a web view panel. */
public abstract class WebMenuExtension extends LocalExtension implements View.OnCreateContextMenuListener {

	private View scrollView;
	private ProgressBar progressBar;
	private WebView webView;

	public WebMenuExtension(Controller controller, ExtensionConfig extensionConfig, Plugin plugin) {
		super(controller, extensionConfig, plugin);
	}

	@Override
	protected void init() {
		View panel = View.inflate(controller, getParentViewId(), null);
		scrollView = panel.findViewById(getScrollViewId());
		progressBar = panel.findViewById(getProgressBarId());
		webView = new WebView(controller);
		webView.setOnCreateContextMenuListener(this);
		initializeWebView(webView);
	}

	protected abstract void initializeWebView(WebView webView);

	public WebView getWebView() { return webView; }

	public View getScrollView() { return scrollView; }

	public ProgressBar getProgressBar() { return progressBar; }

	public void load() { }

	public boolean shouldOpenInTab(String url) {
		return !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(extensionConfig.getUrl()).getHost());
	}

	protected void applyHTML5Settings(WebSettings settings) { }

	public abstract boolean handleBackKeyPress();

	public ArrayList<ExpandedMenuItem> getOverflowMenuItems(HeaderMenuItem headerMenuItem) {
		return new PluginUtils(this).getOverflowMenuItems(headerMenuItem);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		new PluginUtils(this).onCreateContextMenu(menu, v, menuInfo);
	}

	abstract int getParentViewId();
	abstract int getScrollViewId();
	abstract int getBubbleViewId();
	abstract int getProgressBarId();
	abstract int getGeoPermissionsId();
}
