/*
 * WebViewClient for OnlinePayActivityYearFee that keeps links inside the same WebView and
 * dismisses the owner's progress dialog when a page finishes.
 */
package com.telsano.huoyb.activity.homepage;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面在WebView中打开, 加载完成后关闭进度对话框
 */
class PayWebViewClient extends WebViewClient {
	final OnlinePayActivityYearFee owner;

	PayWebViewClient(OnlinePayActivityYearFee owner) {
		this.owner = owner;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps navigation in this WebView instead of an
		// outside browser.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		owner.progressDialog.dismiss();
	}
}
