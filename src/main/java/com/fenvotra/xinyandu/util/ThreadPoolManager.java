/*
 * Eager singleton: one instance created at class load, returned by getInstance.
 */
package com.fenvotra.xinyandu.util;

public class ThreadPoolManager {
	private static ThreadPoolManager instance = new ThreadPoolManager();

	private ThreadPoolManager() {
	}

	public static ThreadPoolManager getInstance() {
		return instance;
	}
}
