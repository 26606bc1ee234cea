package com.ralrara.browser.toolbar.plugin;

import android.os.Message;
import android.view.ContextMenu;
import android.view.View;
import android.webkit.WebView;

import com.ralrara.browser.toolbar.WebMenuExtension;
import com.ralrara.browser.toolbar.actionbar.ExpandedMenuItem;
import com.ralrara.browser.toolbar.actionbar.HeaderMenuItem;

import java.util.ArrayList;
import java.util.List;

/** Host stand-in: panel helpers of hosts before SDK 7.9.0. */
public class PluginUtils {

	private final WebMenuExtension extension;

	public PluginUtils(WebMenuExtension extension) {
		this.extension = extension;
	}

	public boolean shouldStartGooglePlay(String url) {
		return url.startsWith("market:") || url.contains("play.google.com/store");
	}

	public void loadUrlInTab(String url) {
		extension.getController().loadInActiveTab(url);
	}

	public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
		((WebView.WebViewTransport) resultMsg.obj).setWebView(new WebView(view.getContext()));
		resultMsg.sendToTarget();
		return true;
	}

	public ArrayList<ExpandedMenuItem> getOverflowMenuItems(HeaderMenuItem headerMenuItem) {
		return new ArrayList<ExpandedMenuItem>(List.of(new ExpandedMenuItem("Reload", extension::load)));
	}

	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		WebView.HitTestResult link = ((WebView) v).getHitTestResult();
		if (link.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
			menu.add("Open in tab").setOnMenuItemClickListener(item -> {
				loadUrlInTab(link.getExtra());
				return true;
			});
		}
	}
}
