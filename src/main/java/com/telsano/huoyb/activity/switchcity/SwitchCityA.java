package com.telsano.huoyb.activity.switchcity;

import com.telsano.huoyb.baseactivity.BaseActivity;

public class SwitchCityA extends BaseActivity {
}
