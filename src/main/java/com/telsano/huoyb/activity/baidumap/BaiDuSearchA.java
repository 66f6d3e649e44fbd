package com.telsano.huoyb.activity.baidumap;

import com.telsano.huoyb.baseactivity.BaseActivity;

public class BaiDuSearchA extends BaseActivity {
}
