package com.ralrara.browser.toolbar;

/** Host stand-in: its resource ids. */
public class ResourceMappings {
	public static class drawable {
		public static final int ic_menu_highlight = android.R.drawable.list_selector_background;
	}
}
