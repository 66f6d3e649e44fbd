package com.telsano.huoyb.activity.orders;

import com.telsano.huoyb.baseactivity.BaseActivity;

public class OrdersA extends BaseActivity {
}
