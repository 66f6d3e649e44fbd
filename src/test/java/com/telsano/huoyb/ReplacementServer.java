package com.telsano.huoyb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

import server.HuoybServer;

/** For a test class: the replacement server on a free port of this machine, with the app pointed at it. */
public class ReplacementServer extends ExternalResource {

	private HttpServer server;
	// 服务器地址, 如 http://127.0.0.1:34567
	public String base;

	@Override
	protected void before() throws Throwable {
		server = HuoybServer.start(0);
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		System.setProperty("huoyb.server", base);
	}

	@Override
	protected void after() {
		System.clearProperty("huoyb.server");
		server.stop(0);
	}

	// 等待后台线程的结果, 其间执行界面线程的消息
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
