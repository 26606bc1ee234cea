package com.ralrara.browser.toolbar.plugin;

/** Host stand-in: the loaded plug-in's record. */
public class Plugin {
}
