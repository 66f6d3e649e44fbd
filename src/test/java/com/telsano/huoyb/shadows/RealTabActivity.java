package com.telsano.huoyb.shadows;

import android.app.TabActivity;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;

/** Replaces ShadowTabActivity (whose getTabHost() returns a detached fake TabHost). */
@SuppressWarnings("deprecation")
@Implements(TabActivity.class)
public class RealTabActivity extends ShadowActivityGroup {}
