/*
 * Cancels one order, whose id comes from the "id" extra. Confirm sends the typed reason and that
 * id to HuoybApi.removeDelivery on a new thread. The result is checked back on the UI thread. Code
 * "S" shows a success toast and closes the screen. Any other code shows a failure toast and leaves
 * the screen open, so the user can try again.
 */
package com.telsano.huoyb.activity.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.telsano.huoyb.R;
import com.telsano.huoyb.baseactivity.BaseActivity;
import com.telsano.huoyb.service.api.HuoybApi;
import com.telsano.huoyb.util.HttpResult;

/**
 * 功能介绍:取消订单, 填写取消原因
 */
public class CancelOrderA extends BaseActivity implements View.OnClickListener {
    private EditText reasonView;
    // 订单号
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage_cancel_order);
        orderId = getIntent().getStringExtra("id");
        // 取消原因
        reasonView = (EditText) findViewById(R.id.et_reason);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.bt_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.iv_back:
                finish();
                break;
            // 确认取消
            case R.id.bt_confirm:
                // The text is read here on the UI thread and captured as a final local for the
                // worker; an empty reason is sent as it is.
                final String reason = reasonView.getText().toString();
                // 在子线程中访问服务器, 结果在界面线程提示
                new Thread() {
                    public void run() {
                        final HttpResult result = HuoybApi.removeDelivery(reason, orderId);
                        // Toasts and finish have to run on the UI thread, so the outcome is posted
                        // back here.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (result.getCode().equals("S")) {
                                    Toast.makeText(CancelOrderA.this, "订单已取消", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    Toast.makeText(CancelOrderA.this, "取消失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }.start();
                break;
        }
    }
}
