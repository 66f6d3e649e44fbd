/*
 * Carries one request's status code string, its reply text and an optional parsed list; nothing is
 * computed here.
 */
package com.telsano.huoyb.util;

import java.util.List;

/**
 * 一次请求的结果: 服务器返回200时code为"S", 否则为其他代码, 结果为错误信息
 */
public class HttpResult {

	private String code;
	// 返回的内容
	private String result;
	// getDiscounts解析出的列表
	private List list;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getResult() {
		return result;
	}

	// 与getResult相同
	public String getData() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * Null unless setList was called; the raw List has no element type, so readers must cast each
	 * element.
	 */
	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}
}
