package com.telsano.huoyb.shadows;

import android.app.Activity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * ShadowActivity.getParent() returns only what ShadowActivity.setParent() stored, ignoring the
 * real Activity.mParent that Activity.attach() sets for embedded (LocalActivityManager) children.
 */
@Implements(Activity.class)
public class RealParentActivity extends ShadowActivity {
  @RealObject private Activity self;

  @Implementation
  @Override
  protected Activity getParent() {
    Activity p = ReflectionHelpers.getField(self, "mParent");
    return p != null ? p : super.getParent();
  }
}
