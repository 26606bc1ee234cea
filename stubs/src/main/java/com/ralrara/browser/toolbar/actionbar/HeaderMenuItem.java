package com.ralrara.browser.toolbar.actionbar;

/** Host stand-in: an overflow menu's header. */
public class HeaderMenuItem {
}
