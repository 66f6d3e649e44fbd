package com.telsano.huoyb.util;

/**
 * 全局设置
 */
public class ApplicationState {

	// 代购类别, 与HuoybApi.addHelpmebuy保存的类别相同
	public static String helpBuyType = "H";
}
