/*
 * Sends GET or form POST requests and always wraps the outcome in an HttpResult instead of
 * throwing. toUrl optionally swaps the coded server address for the huoyb.server system property
 * and encodes non-ASCII characters; request then writes any form body and reads the whole reply as
 * UTF-8 text.
 */
package com.telsano.huoyb.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 访问服务器: GET与表单POST(UTF-8), 出错时返回非"S"的结果, 不抛异常
 */
public class HttpClient {

	// 设置huoyb.server(如 http://127.0.0.1:8099)时, 用它代替代码中的服务器地址
	static URL toUrl(String url) throws Exception {
		String server = System.getProperty("huoyb.server");
		if (server != null)
			url = url.replace("http://203.0.113.10:8080", server);
		// 中文与空格按UTF-8编码
		StringBuilder sb = new StringBuilder();
		// Only characters above 127 and spaces are encoded, one char at a time, with a space
		// becoming "+"; reserved ASCII such as & = ? passes through, so query values containing
		// them must arrive already encoded.
		for (char c : url.toCharArray())
			sb.append(c > 127 || c == ' ' ? URLEncoder.encode(String.valueOf(c), "UTF-8") : String.valueOf(c));
		return new URL(sb.toString());
	}

	public static HttpResult get(String url) {
		return request(url, null);
	}

	public static HttpResult request(String url) {
		return request(url, null);
	}

	public static HttpResult post(String url, Map<String, String> map) {
		return request(url, map);
	}

	// map为null时GET, 否则POST表单
	public static HttpResult request(String url, Map<String, String> map) {
		HttpResult httpResult = new HttpResult();
		try {
			HttpURLConnection conn = (HttpURLConnection) toUrl(url).openConnection();
			conn.setConnectTimeout(6000);
			conn.setReadTimeout(10000);
			if (map != null) {
				StringBuilder body = new StringBuilder();
				// Entries are sent in the map's iteration order, each key and value form-encoded,
				// so "a b" goes out as a+b.
				for (Map.Entry<String, String> entry : map.entrySet()) {
					// 空值不发送
					if (entry.getValue() == null)
						continue;
					if (body.length() > 0)
						body.append('&');
					body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
				}
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream os = conn.getOutputStream();
				os.write(body.toString().getBytes("UTF-8"));
				os.close();
			}
			int status = conn.getResponseCode();
			// Non-200 replies read the error stream, which can be null; the read loop's null check
			// covers that.
			InputStream is = status == 200 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; is != null && (n = is.read(buffer)) > 0;)
				bos.write(buffer, 0, n);
			// Only exactly 200 becomes "S"; a 404 gives code "404" with the error body as result.
			httpResult.setCode(status == 200 ? "S" : String.valueOf(status));
			httpResult.setResult(bos.toString("UTF-8"));
		} catch (Exception e) {
			httpResult.setCode("E");
			httpResult.setResult(e.toString());
		}
		return httpResult;
	}
}
