package com.ralrara.browser.toolbar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.ralrara.browser.core.ConfigConsts;
import com.ralrara.browser.core.Controller;
import com.ralrara.browser.toolbar.apps.R;
import com.ralrara.browser.toolbar.plugin.Plugin;
import com.ralrara.browser.utils.DeviceInfoUtil;
import com.ralrara.browser.utils.SoftwareVersion;
import com.ralrara.browser.widget.HLTouchText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ToolbarExtTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final Controller controller = new Controller(activity);
	/**
	 * The panel's URL template has four %s slots, filled by the load tests in this order: the
	 * active tab's URL, the hashed device id, the latitude and the longitude. The name is "apps",
	 * the user agent is "Agent", and the label and image are null.
	 */
	private final AppsExt panel = new AppsExt(controller, new ExtensionConfig("apps", null, "http://a/%s/%s/%s/%s", "Agent", null), new Plugin());
	private final WebView view = panel.getWebView();
	private final ShadowWebView web = shadowOf(view);

	@After
	public void restoreHostVersion() {
		// SDK_VERSION is static and outlives a test instance, so a lowered version would leak into
		// later tests without this reset.
		ConfigConsts.SDK_VERSION = new SoftwareVersion("7.9.0");
	}

	/**
	 * Calls the panel's WebViewClient the way WebView does when a link is followed. True means the
	 * link was handled elsewhere; false lets the panel's own WebView load it.
	 */
	private boolean follow(String link) {
		return web.getWebViewClient().shouldOverrideUrlLoading(view, link);
	}

	private String log(String tag, int index) {
		// Drops the digits after each '=' so that changing values compare equal, e.g.
		// "{timestamp=123}" becomes "{timestamp=}".
		return ShadowLog.getLogsForTag(tag).get(index).msg.replaceAll("=\\d+", "=");
	}

	@Test
	public void loadFormatsConfigUrlInPanel() {
		// Only the latitude is set, so the longitude stays 0.0; the expected URL shows both as
		// Double text, "1.5" and "0.0".
		Location fix = new Location("gps");
		fix.setLatitude(1.5);
		shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
		controller.loadInActiveTab("http://b/c d");
		panel.load();
		assertEquals("http://a/http%3A%2F%2Fb%2Fc%20d/" + DeviceInfoUtil.getHashedIMEI(true) + "/1.5/0.0", web.getLastLoadedUrl());
		// The panel must sit below the progress bar and above the divider.
		int[] rules = ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules();
		assertEquals(R.id.progressBar, rules[RelativeLayout.BELOW]);
		assertEquals(R.id.devider, rules[RelativeLayout.ABOVE]);
		assertTrue(view.getSettings().getJavaScriptEnabled() && view.getSettings().supportMultipleWindows());
		assertEquals("Agent", view.getSettings().getUserAgentString());
	}

	@Test
	public void loadSendsEmptyPageAndZerosOrConfigUrlAsItStands() {
		// For null, blank, a truncated scheme or a non-http scheme, the page slot is expected
		// empty (hence "a//"). With no simulated fix, the coordinates are expected as "0.00", not
		// "0.0".
		for (String page : new String[] {null, " ", "htt", "ftp://b/"}) {
			controller.loadInActiveTab(page);
			panel.load();
			assertEquals("http://a//" + DeviceInfoUtil.getHashedIMEI(true) + "/0.00/0.00", web.getLastLoadedUrl());
		}
		// A template with %d cannot take the string arguments, and the test expects it to be
		// loaded unchanged.
		AppsExt rejected = new AppsExt(controller, new ExtensionConfig(null, null, "http://a/%d", null, null), new Plugin());
		rejected.load();
		assertEquals("http://a/%d", shadowOf(rejected.getWebView()).getLastLoadedUrl());
	}

	@Test
	public void showReloadsOnlyWhilePageLoads() {
		// With no tab load yet, show loads nothing. After loadInActiveTab the stub Page reports
		// that it is loading, and show then loads the panel URL.
		panel.show(false);
		assertNull(web.getLastLoadedUrl());
		controller.loadInActiveTab("http://b/");
		panel.show(false);
		assertNotNull(web.getLastLoadedUrl());
	}

	@Test
	public void linksGoToHostClientTabOrPanel() {
		panel.show(false);
		// The link has the same host as the config URL ("a"), so it stays in the panel.
		assertFalse(follow("http://a/more"));
		// tel: is handled outside the panel, and the panel stays open.
		assertTrue(follow("tel:1") && panel.isOpen());
		assertTrue(follow("intent://c") && !panel.isOpen());
		assertEquals("intent://c", controller.getPageURL());
		ConfigConsts.SDK_VERSION = new SoftwareVersion("6.5.9");
		assertTrue(follow("http://b/"));
		assertEquals("http://b/", controller.getPageURL());
		assertEquals("PAGE_LOAD_FROM_APPS {timestamp=} session: " + controller.getSessionTag(), log("Analytics", 0));
		assertEquals("PAGE_LOAD_FROM_APPS {timestamp=} session: null", log("Analytics", 1));
	}

	@Test
	public void newWindowBefore790OnlyWhileOpenAndNotForDialog() {
		// At 7.9.0 a window is created even while the panel is closed. At 7.8.10, which is below
		// 7.9.0 because the parts compare as numbers (8 < 9), it needs an open panel and a
		// non-dialog request.
		assertTrue(createWindow(false));
		ConfigConsts.SDK_VERSION = new SoftwareVersion("7.8.10");
		assertFalse(createWindow(false));
		panel.show(false);
		assertFalse(createWindow(true));
		assertTrue(createWindow(false));
	}

	private boolean createWindow(boolean dialog) {
		// The message's obj must be a WebViewTransport, because the window handler casts it and
		// sets the new WebView on it before sending the message.
		return web.getWebChromeClient().onCreateWindow(view, dialog, true, Message.obtain(new Handler(), 0, view.new WebViewTransport()));
	}

	@Test
	public void backKeyClosesAndIsConsumed() {
		panel.show(false);
		assertTrue(panel.handleBackKeyPress() && !panel.isOpen());
	}

	@Test
	public void menusComeFromHost() {
		// One overflow item is expected. The context menu gets one entry only because the hit test
		// is set to an anchor type.
		assertEquals(1, panel.getOverflowMenuItems(null).size());
		web.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://b/"));
		ContextMenuBuilder menu = new ContextMenuBuilder(activity);
		panel.onCreateContextMenu(menu, view, null);
		assertEquals(1, menu.size());
	}

	private AppLauncherExt showLauncher(String packageName) {
		// For a launcher, the config's URL field carries the package name; the label is "Mail" and
		// the image is blue.
		AppLauncherExt launcher = new AppLauncherExt(controller, new ExtensionConfig(null, "Mail", packageName, null, new ColorDrawable(Color.BLUE)), new Plugin());
		launcher.show(false);
		// Showing a launcher acts at once, and the launcher is expected not to stay open.
		assertFalse(launcher.isOpen());
		return launcher;
	}

	@Test
	public void launcherButtonIsCentredWithLabelAndImageOverHighlightWhenSelected() {
		HLTouchText button = showLauncher(null).button;
		assertEquals(Gravity.CENTER, button.getGravity());
		assertEquals("Mail", button.getText().toString());
		button.setSelected(true);
		// Index 1 of the compound drawables is the top drawable. When selected, it layers the
		// highlight (index 0) under the config image (index 1).
		LayerDrawable selected = (LayerDrawable) button.getCompoundDrawables()[1];
		assertNotNull(selected.getDrawable(0));
		assertEquals(Color.BLUE, ((ColorDrawable) selected.getDrawable(1)).getColor());
	}

	@Test
	public void launcherStartsAppOrItsStorePageOrLogsError() throws Exception {
		ComponentName app = new ComponentName("com.mail", "Main");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		// Registering the activity with a MAIN/LAUNCHER filter lets the package manager resolve a
		// launch intent for com.mail.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
		showLauncher("com.mail");
		assertEquals(app, shadowOf(activity).getNextStartedActivity().getComponent());
		// An unknown package is expected to start a market details intent whose only flag is
		// NEW_TASK.
		showLauncher("com.missing");
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.missing", store.getDataString());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, store.getFlags());
		// A null package starts nothing and logs an error under the class-name tag.
		showLauncher(null);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("No package name supplied", log(AppLauncherExt.class.getName(), 0));
	}

	/** The start (see README). */
	@RunWith(RobolectricTestRunner.class)
	public static class AppsExample {

		@Test
		public void run() {
			// Sends log output to stdout so the demo's analytics lines can be seen. The "page",
			// "panel" and "pkg" system properties override the defaults.
			ShadowLog.stream = System.out;
			Activity browser = Robolectric.buildActivity(Activity.class).setup().get();
			Controller controller = new Controller(browser);
			controller.loadInActiveTab(System.getProperty("page", "https://news.example/"));
			AppsExt panel = new AppsExt(controller, new ExtensionConfig("apps", null, System.getProperty("panel", "https://apps.example/?p=%s&d=%s&lat=%s&lng=%s"), null, null), new Plugin());
			panel.load();
			shadowOf(panel.getWebView()).getWebViewClient().shouldOverrideUrlLoading(panel.getWebView(), "https://shop.example/");
			new AppLauncherExt(controller, new ExtensionConfig(null, null, System.getProperty("pkg", "com.example.mail"), null, null), new Plugin()).show(false);
			// No activity is registered here, so the started intent is expected to be the store
			// page one, as in the launcher test.
			System.out.println("Launcher started: " + shadowOf(browser).getNextStartedActivity().toUri(0));
		}
	}
}
