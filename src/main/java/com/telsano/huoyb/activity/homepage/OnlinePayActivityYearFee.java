/*
 * Displays a payment web page whose address comes from the "payUrl" intent extra, with JavaScript
 * enabled and a progress dialog opened as loading starts. Leaving, by the back key or by the
 * back(View) handler, shows the application-success toast and returns to MainActivityA.
 */
package com.telsano.huoyb.activity.homepage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Toast;

import com.telsano.huoyb.R;
import com.telsano.huoyb.baseactivity.BaseActivity;
import com.telsano.huoyb.main.MainActivityA;

public class OnlinePayActivityYearFee extends BaseActivity {

    ProgressDialog progressDialog;
    private WebView webView;
    private Intent intent;
    private String payUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.online_payment);
        webView = (WebView) findViewById(R.id.wv_onlinePay);

        initWebView();
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        intent = getIntent();
        payUrl = intent.getStringExtra("payUrl");
        Log.e("", payUrl);
        // The dialog is kept in a package-visible field, and no method of this class dismisses it.
        // Page events go to PayWebViewClient, which is built with this activity.
        progressDialog = ProgressDialog.show(OnlinePayActivityYearFee.this, null, "页面加载中，请稍后..");

        // 加载页面,使用webview展现网页视图
        webView.loadUrl(payUrl);
        // 让WebView支持JS功能
        webView.getSettings().setJavaScriptEnabled(true); // 可用JS
        webView.setWebViewClient(new PayWebViewClient(OnlinePayActivityYearFee.this));
    }

    // 返回键：提示申请成功并回到主页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first event of a held back key acts; repeated events skip the navigation and
        // fall through to the return below.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Toast.makeText(this, "申请一般自由跑腿人成功,1-2个工作日内审核通过后就可以接单了！", 5000).show();

            Intent intent = new Intent(this, MainActivityA.class);
            // CLEAR_TOP: if MainActivityA is already in the task, the activities above it, this
            // one included, are finished rather than a new copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);

        }

        // False is returned for every key, back included, and super.onKeyDown is never called, so
        // the event is reported as unhandled.
        return false;
    }

    // 返回按钮：提示申请成功并回到主页面
    public void back(View view) {
        // Same message and navigation as the back key, but without the repeat-count check.
        Toast.makeText(this, "申请一般自由跑腿人成功,1-2个工作日内审核通过后就可以接单了！", 5000).show();

        Intent intent = new Intent(this, MainActivityA.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
    }

}
