package com.ralrara.browser.toolbar;

import com.ralrara.browser.core.Controller;
import com.ralrara.browser.toolbar.plugin.Plugin;
import com.ralrara.browser.widget.HLTouchText;

/** Host stand-in: a toolbar extension, open from show to close. */
public abstract class LocalExtension {

	protected final Controller controller;
	protected final ExtensionConfig extensionConfig;
	protected HLTouchText button;
	private boolean open;

	public LocalExtension(Controller controller, ExtensionConfig extensionConfig, Plugin plugin) {
		this.controller = controller;
		this.extensionConfig = extensionConfig;
		init();
	}

	protected abstract void init();

	public Controller getController() { return controller; }

	public void show(boolean isAuto) { open = true; }

	public void close() { open = false; }

	public boolean isOpen() { return open; }
}
