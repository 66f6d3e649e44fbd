package com.telsano.huoyb.shadows;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;

/** Replaces ShadowTabHost.ShadowTabSpec so real TabSpec.setContent(Intent) runs. */
@Implements(TabHost.TabSpec.class)
public class RealTabSpec {}
