/*
 * Reads a string setting by key from the private preferences file "loading", returning null when
 * the key was never saved.
 */
package com.telsano.huoyb.service.user;

import android.content.Context;

/**
 * 读取保存在loading文件中的设置
 */
public class AccountManager {

	// 没有保存时返回null
	public static String getPreference(Context context, String key) {
		return context.getSharedPreferences("loading", Context.MODE_PRIVATE)
				.getString(key, null);
	}
}
