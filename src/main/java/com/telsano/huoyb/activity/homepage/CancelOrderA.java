package com.telsano.huoyb.activity.homepage;

import com.telsano.huoyb.baseactivity.BaseActivity;

public class CancelOrderA extends BaseActivity {
}
