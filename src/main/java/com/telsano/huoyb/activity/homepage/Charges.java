package com.telsano.huoyb.activity.homepage;

import com.telsano.huoyb.baseactivity.BaseActivity;

public class Charges extends BaseActivity {
}
