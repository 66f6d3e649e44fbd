/*
 * Home screen with a ViewPager, a city selector and two order buttons. A city chosen through
 * SwitchCityA is shown and saved in the "loading" preferences under "listItemValue", and it is
 * restored on every onResume. The send and buy buttons open OrdersA with type "send" or "task",
 * and buy also passes the shown city. Two back presses within 2 seconds stop LongRunningService
 * and end the process. Transitions are applied through getParent(), so the screen expects to run
 * inside a parent activity.
 */
package com.telsano.huoyb.activity.homepage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telsano.huoyb.R;
import com.telsano.huoyb.activity.mine.MineMessageA;
import com.telsano.huoyb.activity.orders.OrdersA;
import com.telsano.huoyb.activity.switchcity.SwitchCityA;
import com.telsano.huoyb.adapter.ReceivingPagerAdapter;
import com.telsano.huoyb.baseactivity.BaseActivity;
import com.telsano.huoyb.service.updatalocation.LongRunningService;

import java.util.ArrayList;

/**
 * 功能:首页控制器
 */
public class ReceivingOrder extends BaseActivity implements
        ViewPager.OnPageChangeListener,
        View.OnClickListener {
    private ViewPager viewPager;
    private LinearLayout cityLayout, sideLayout;
    // 页面适配器
    private ReceivingPagerAdapter pagerAdapter;

    // 切换控件,
    private TextView cityView, sendButton, buyButton;
    // 选择的城市
    private String selectedCity;

    //「常量」用于在日志中识别调用期和出入情况
    private static final String LOG_TAG = "LifeCycleActivity";

    private int pageIndex;
    // 保存最后一次返回按钮时间戳
    private long lastBackPressTime = 0;

    /** 用于保存当前选择的城市 */
    private SharedPreferences prefs;
    /**
     * One editor, taken in initViews, serves every later commit.
     */
    private SharedPreferences.Editor prefsEditor;


    /**
     * Handed to the adapter while empty; nothing in this class adds pages to it.
     */
    private ArrayList<View> pages;


    // 初始化布局视图
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置内容布局
        setContentView(R.layout.order_receiving_page);

        //初始化控件视图
        initViews();
        //初始化切换适配器
        initPager();

        //设置切换监听器,视图切换器
        setupPager();

    }

    private void initViews() {
        /** 切换按钮，切换切换城市 */
        cityLayout = (LinearLayout) findViewById(R.id.ll_citySwhitch);
        sendButton = (TextView) findViewById(R.id.ll_send);
        buyButton = (TextView) findViewById(R.id.ll_buy);
        cityView = (TextView) findViewById(R.id.tv_city);


        /** 保存的文件loading,用于保存当前选择的城市 */
        prefs = getSharedPreferences("loading", Context.MODE_PRIVATE);
        // prefs has to be set here, during onCreate, so that restoreCity in onResume can read the
        // saved city.
        prefsEditor = prefs.edit();

        /** 绑定的点击事件 */
        cityLayout.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
    }

    //初始化适配器
    private void initPager() {
        pages = new ArrayList<View>();

        viewPager = (ViewPager) findViewById(R.id.vp_homepage);
        pagerAdapter = new ReceivingPagerAdapter(pages, ReceivingOrder.this);
    }

    //设置监听事件
    private void setupPager() {
        viewPager.setAdapter(pagerAdapter);
        //设置滑动事件
        viewPager.setOnPageChangeListener(this);

    }


    /** 获取保存的城市信息 */
    private void restoreCity() {
        if (prefs != null) {
            String str = prefs.getString("listItemValue", "");
            // An empty saved value leaves the label as it was laid out.
            if (!"".equals(str))
                cityView.setText(str);
        }
    }

    // 控件单击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_citySwhitch://切换到城市选择器
                Intent switchIntent = new Intent(this, SwitchCityA.class);
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(switchIntent, 1);
                // getParent() must be non-null, because the transition is applied through the
                // parent activity; this screen has to run embedded in one.
                this.getParent().overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;

            case R.id.ll_send:
                Intent sendIntent = new Intent(this, OrdersA.class);
                sendIntent.putExtra("type", "send");
                startActivity(sendIntent);
                this.getParent().overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;

            case R.id.ll_buy:
                // The city is taken from the label rather than from prefs, and an empty label
                // sends no city extra.
                selectedCity = cityView.getText().toString();//获取当前选择的城市
                Intent intent = new Intent(this, OrdersA.class);
                intent.putExtra("type", "task");
                if (!"".equals(selectedCity))
                    intent.putExtra("city", selectedCity);//选择某一城市

                startActivity(intent);//活动切换到订单显示页面
                this.getParent().overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1 with result code 1 is accepted; any other result leaves the city and
        // prefs unchanged.
        if (requestCode == 1 && resultCode == 1) {
            selectedCity = data.getStringExtra("listItemValue");
            cityView.setText(selectedCity);
            prefsEditor.putString("listItemValue", selectedCity);
            // commit writes synchronously, so the onResume that follows this callback reads the
            // new value.
            prefsEditor.commit();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 每次切换到该界面，先获取保存的城市
    @Override
    protected void onResume() {
        super.onResume();
        Log.i(LOG_TAG, "onResume called.");
        restoreCity();
    }

    // 退出应用函数
    private void handleBackPress() {
        // Two presses within 2000 ms exit. Presses at 0 ms and 1500 ms exit, while presses at 0 ms
        // and 2500 ms show the toast again and restart the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(),
                    "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // 结束后台服务
            this.stopService(new Intent(ReceivingOrder.this, LongRunningService.class));
            // 点击两次手机回退按钮，退出程序
            finish();
            // The background service is stopped and the activity finished before System.exit ends
            // the whole process.
            System.exit(0);
        }
    }

    //捕捉键盘操作
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back press, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) { // 监控back

            handleBackPress();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    // 监听的状态
    @Override
    public void onPageScrollStateChanged(int state) {

    }


    //滑动效果
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    //监听选择的页面
    @Override
    public void onPageSelected(int position)

    {
    }


    // 查看消息
    public void chaKanXiaoXi(View view) {
        // Like the other launches, this relies on getParent() for the transition.
        Intent intent = new Intent(ReceivingOrder.this, MineMessageA.class);
        startActivity(intent);
        this.getParent().overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
    }
}
