/*
 * Checks ServerApi's distance helpers against a GPS location set on the shadow LocationManager.
 * Also checks that HuoybApi's save methods write preferences that AccountManager reads back.
 * Without a ReplacementServer, the last test points the huoyb.server property at a closed port and
 * checks that each parse method gives an empty list, null, or an object with null fields rather
 * than throwing.
 */
package com.telsano.huoyb.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.telsano.huoyb.bean.UserInfo;
import com.telsano.huoyb.service.api.HuoybApi;
import com.telsano.huoyb.service.api2.ServerApi;
import com.telsano.huoyb.service.user.AccountManager;
import com.telsano.huoyb.util.HttpResult;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Distances, saved preferences, and what the API gives when the server can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class ApiBasicsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void distancesBetweenRoutesAndToTheDevice() {
		// 0.009° of latitude near 31°N is about 998 m
		double d = ServerApi.distanceBetween("31.0,121.0|31.5,121.5", "31.009,121.0");
		assertEquals(998, d, 5);
		// Route distance runs from the first point to the second.
		assertEquals(998, ServerApi.distanceOfRoute("31.0,121.0|31.009,121.0"), 5);
		assertEquals(0, ServerApi.distanceOfRoute(null), 0);
		assertEquals(0, ServerApi.distanceOfRoute("31.0,121.0"), 0);
		// A null route, a single point or coordinates that do not parse as numbers all give 0
		// instead of an error.
		assertEquals(0, ServerApi.distanceBetween("a,b", "31.0,121.0"), 0);

		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(31.009);
		here.setLongitude(121.0);
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		// Measured from the device's last known GPS position to the route's first point; the far
		// second point 32,122 is ignored.
		assertEquals(998, ServerApi.distanceToCurrent("31.0,121.0|32.0,122.0", context), 5);
	}

	@Test
	public void savedStatusAndUserInfoReadBack() {
		// Preferences start empty in each Robolectric test, so no status has been saved yet.
		assertNull(AccountManager.getPreference(context, "status"));
		HuoybApi.saveStatus(context, "L");
		UserInfo userInfo = new UserInfo();
		userInfo.setNickname("阿明");
		userInfo.setBalance("12.5");
		HuoybApi.saveUserInfo(context, userInfo);
		assertEquals("L", AccountManager.getPreference(context, "status"));
		assertEquals("阿明", AccountManager.getPreference(context, "nickname"));
		assertEquals("12.5", AccountManager.getPreference(context, "balance"));
	}

	@Test
	public void unreachableServerGivesErrorCodeAndEmptyResults() throws Exception {
		int port;
		// Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
		// so connections are refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// The API reads its base address from this system property.
		System.setProperty("huoyb.server", "http://127.0.0.1:" + port);
		try {
			HttpResult result = ServerApi.getTgReceipts(context, "上海");
			assertNotEquals("S", result.getCode());
			// Every call below uses the failed request's result (or a new failed request) and must
			// not throw.
			assertTrue(ServerApi.parseOrderSummaryList(result).isEmpty());
			assertTrue(HuoybApi.parsePointsRecords(HuoybApi.getMyPoints(context)).isEmpty());
			assertNull(HuoybApi.parseOrderDetail(result));
			assertNull(ServerApi.parseShippingOrder(result).getId());
			assertNull(ServerApi.getCourierProfile("u1").getName());
			assertNull(HuoybApi.getDiscounts(context, "u1").getList());
		} finally {
			// Cleared in finally so later tests in the same JVM use the normal server address.
			System.clearProperty("huoyb.server");
		}
	}
}
