package com.telsano.huoyb.shadows;

import android.content.Context;
import android.content.Intent;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * SDK 35's ActivityThread.performLaunchActivity (reached via LocalActivityManager.startActivity)
 * asks the package manager about SDK-sandbox activities; Robolectric's IPackageManager proxy
 * throws for that call. Answer "not a sandbox activity".
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
    isInAndroidSdk = false)
public class NoSdkSandboxActivities {
  @Implementation
  protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
    return false;
  }
}
