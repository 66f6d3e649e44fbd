/*
 * Breaks down a shipping cost taken from intent extras: the total, the distance, the start price
 * for the vehicle, a row for distance beyond 5 km and a row for the discount. Either row is hidden
 * when it does not apply. The charges link opens Charges for the current city, and any other click
 * finishes the screen.
 */
package com.telsano.huoyb.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsano.huoyb.R;
import com.telsano.huoyb.baseactivity.BaseActivity;
import com.telsano.huoyb.util.MathUtil;

/**
 * 运费明细页面
 */
public class PriceDetails extends BaseActivity implements View.OnClickListener {

    /**
     * Defaults to 1 when the extra is missing.
     */
    private double distance;// 公里数, 两位小数
    private int shippingCost, shippingCost2;
    /**
     * Static, so its value is shared by all instances and overwritten by each onCreate.
     */
    private static int startPrice;
    private RelativeLayout overDistanceRow, discountRow;
    private TextView shippingCostView, distanceView, vehicleView, startPriceView, overDistanceView, overDistanceFeeView, discountView;
    // 当前状态信息,车辆类型，以及当前的城市
    private static String vehicle, currentCity;

    // 界面初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_homepage_tongcheng_price_details);
        bindViews();
        showPriceInfo();
    }

    // 显示价钱信息
    private void showPriceInfo() {
        Intent intent = getIntent();
        distance = intent.getDoubleExtra("distance", 1);
        shippingCost = intent.getIntExtra("shippingCost", 0);
        shippingCost2 = intent.getIntExtra("shippingCost2", 0);
        startPrice = intent.getIntExtra("priceStart", 0);
        vehicle = intent.getStringExtra("vehicle");
        currentCity = intent.getStringExtra("currentCity");
        shippingCostView.setText("￥ " + shippingCost);
        // A zero distance is displayed as 1 km.
        if (distance == 0) {
            distanceView.setText("(1公里)");// 公里数
        } else {
            distanceView.setText("(" + distance + "公里)");// 公里数
        }
        vehicleView.setText("起步价" + "(" + vehicle + ")");
        startPriceView.setText("￥ " + startPrice);
        // Beyond 5 km, the label shows MathUtil.subtract(distance, 5), and the fee is the total
        // minus the start price: a cost of 25 with a start price of 10 shows ￥ 15.
        if (distance > 5) {
            overDistanceView.setText("超过里程(" + MathUtil.subtract(distance, 5) + "公里)");
            overDistanceFeeView.setText("￥ " + (shippingCost - startPrice));
        } else
            overDistanceRow.setVisibility(View.GONE);// 隐藏不显示布局

        // The discount is shippingCost minus shippingCost2, so 25 and 20 show ￥ 5; equal costs
        // hide the row.
        if (shippingCost2 != shippingCost)
            discountView.setText("￥ " + (shippingCost - shippingCost2));
        else
            discountRow.setVisibility(View.GONE);

    }

    // 绑定事件
    private void bindViews() {
        // 返回，收费标准,金额，公里，起步价，车辆类型，超过里程，超过里程费用，优惠额
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_charges).setOnClickListener(this);
        shippingCostView = (TextView) findViewById(R.id.tv_shipping_cost);
        distanceView = (TextView) findViewById(R.id.tv_distance);
        vehicleView = (TextView) findViewById(R.id.tv_1);
        startPriceView = (TextView) findViewById(R.id.tv_2);
        overDistanceView = (TextView) findViewById(R.id.tv_3);
        overDistanceFeeView = (TextView) findViewById(R.id.tv_4);
        discountView = (TextView) findViewById(R.id.tv_6);
        overDistanceRow = (RelativeLayout) findViewById(R.id.rl3);
        discountRow = (RelativeLayout) findViewById(R.id.rl7);
    }

    // 控件点击事件，收费标准，返回
    @Override
    public void onClick(View v) {
        // Only tv_charges is checked, so every other registered click, here iv_back, finishes.
        if (v.getId() == R.id.tv_charges) {
            Intent intent = new Intent(this, Charges.class);
            intent.putExtra("currentCity", currentCity);
            startActivity(intent);
        } else
            finish();
    }

}
