package com.ralrara.browser.toolbar.actionbar;

/** Host stand-in: an overflow menu item. */
public record ExpandedMenuItem(String title, Runnable action) {
}
