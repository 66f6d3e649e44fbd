/*
 * Fires one GET at a URL built by HttpClient.toUrl, so the same server override applies; failures
 * propagate as exceptions.
 */
package com.telsano.huoyb.util;

import java.net.HttpURLConnection;

/**
 * 发送一次GET请求, 不读取结果
 */
public class RequestSender {

	public static void send(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) HttpClient.toUrl(url).openConnection();
		conn.setConnectTimeout(6000);
		// Asking for the response code is what sends the request; the body is never read.
		conn.getResponseCode();
		conn.disconnect();
	}
}
