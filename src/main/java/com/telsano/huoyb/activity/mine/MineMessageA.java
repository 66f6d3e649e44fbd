package com.telsano.huoyb.activity.mine;

import com.telsano.huoyb.baseactivity.BaseActivity;

public class MineMessageA extends BaseActivity {
}
