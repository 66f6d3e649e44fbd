package com.telsano.huoyb.activity.homepage;

import android.webkit.WebViewClient;

class PayWebViewClient extends WebViewClient {
	PayWebViewClient(OnlinePayActivityYearFee owner) {
	}
}
