/*
 * Configures a WebView. setConfing enables JavaScript, UTF-8 as the default text encoding and a
 * wide viewport. noIntent installs a plain WebViewClient so tapped links load inside the WebView.
 * addscript currently does only what noIntent does.
 */
package com.daltetia.JiFen.utils;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView设置：页面内的链接留在WebView中打开
 */
public class WebViewConfing {
	private WebView webview;

	public WebViewConfing(Activity activity, WebView webview) {
		this.webview = webview;
	}

	public void setConfing() {
		WebSettings settings = webview.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");
		// With wide viewport and overview mode together, pages are laid out at their own width and
		// zoomed out to fit the screen.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
	}

	public void noIntent() {
		webview.setWebViewClient(new WebViewClient());
	}

	public void addscript() {
		noIntent();
	}
}
