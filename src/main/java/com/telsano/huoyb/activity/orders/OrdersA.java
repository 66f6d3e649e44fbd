/*
 * Runs in one of two modes chosen by the "type" extra. "send" lists two fixed entries that open
 * TongCheng or BanJia. Any other value lists the orders for the "city" extra. Those orders are
 * fetched on a new thread with ServerApi.getTgReceipts and parseOrderSummaryList. showOrders then
 * receives them on the UI thread, keeps them in orders and adds one text row each. onItemClick
 * relies on rows and orders sharing positions when it copies the tapped order's fields into extras
 * for ReleaseOrderInfoA.
 */
package com.telsano.huoyb.activity.orders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telsano.huoyb.R;
import com.telsano.huoyb.activity.homepage.BanJia;
import com.telsano.huoyb.activity.homepage.ReleaseOrderInfoA;
import com.telsano.huoyb.activity.homepage.TongCheng;
import com.telsano.huoyb.baseactivity.BaseActivity;
import com.telsano.huoyb.model.ApiClient;
import com.telsano.huoyb.service.api2.ServerApi;

import java.util.ArrayList;

/**
 * 功能:发货(选择同城或搬家)与接单(当前城市的订单列表)
 */
public class OrdersA extends BaseActivity implements AdapterView.OnItemClickListener {
	private TextView titleView;
	private ListView orderList;
	private ArrayAdapter<String> listAdapter;
	// "send"为发货, "task"为接单
	private String type;
	private String city;
	// 服务器返回的订单
	private ArrayList<ApiClient> orders;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orders);
		titleView = (TextView) findViewById(R.id.tv_title);
		orderList = (ListView) findViewById(R.id.lv_orders);
		orderList.setOnItemClickListener(this);
		listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		orderList.setAdapter(listAdapter);

		// A null or unknown type falls into the order-list branch below.
		type = getIntent().getStringExtra("type");
		city = getIntent().getStringExtra("city");
		if ("send".equals(type)) {
			titleView.setText("发货");
			listAdapter.add("同城");
			listAdapter.add("搬家");
		} else {
			// A null city leaves the title as just "接单 ".
			titleView.setText("接单 " + (city == null ? "" : city));
			// The empty view shows whenever the adapter has no rows, including while the fetch is
			// still running.
			orderList.setEmptyView(findViewById(R.id.tv_empty));
			// 没有选择城市时不加载
			if (city != null)
				new Thread(new Runnable() {
					@Override
					public void run() {
						// The network call and parsing run on this worker thread; only the
						// finished list is passed back.
						final ArrayList<ApiClient> list = ServerApi.parseOrderSummaryList(ServerApi.getTgReceipts(OrdersA.this, city));
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Adapter changes have to happen on the UI thread, hence the post.
								showOrders(list);
							}
						});
					}
				}).start();
		}
	}

	// 显示订单列表
	private void showOrders(ArrayList<ApiClient> list) {
		// The adapter is not cleared here; with the single call from onCreate, row i shows
		// orders.get(i).
		orders = list;
		// For example, item "Sofa", cost 80, from A to B, finish "10:00" gives three lines: "Sofa
		// 运费:80", "A → B" and "送达:10:00".
		for (ApiClient order : list)
			listAdapter.add(order.getItemName() + "  运费:" + order.getShippingCost() + "\n"
					+ order.getStartPlace() + " → " + order.getEndPlace() + "\n送达:" + order.getFinishTime());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent;
		if ("send".equals(type)) {
			// Row 0 is 同城 and row 1 is 搬家, in the order they were added in onCreate; any other
			// position also opens BanJia.
			intent = new Intent(this, position == 0 ? TongCheng.class : BanJia.class);
		} else {
			// 订单详情读取的数据
			ApiClient order = orders.get(position);
			intent = new Intent(this, ReleaseOrderInfoA.class);
			// Several keys differ from the getter names: "deliveryPlace" holds getStartPlace,
			// "receivingLand" holds getEndPlace and "textExplain" holds getMemo.
			intent.putExtra("id", order.getId());
			intent.putExtra("finishTime", order.getFinishTime());
			intent.putExtra("paymentType", order.getPaymentType());
			intent.putExtra("shippingCost", order.getShippingCost());
			intent.putExtra("shipper", order.getShipper());
			intent.putExtra("deliveryPlace", order.getStartPlace());
			intent.putExtra("consignee", order.getConsignee());
			intent.putExtra("receivingLand", order.getEndPlace());
			intent.putExtra("textExplain", order.getMemo());
			intent.putExtra("itemName", order.getItemName());
			intent.putExtra("itemType", order.getItemType());
			intent.putExtra("itemValue", order.getItemValue());
			intent.putExtra("itemWeight", order.getItemWeight());
			intent.putExtra("vehicle", order.getVehicle());
			intent.putExtra("VoiceExplain", order.getVoiceExplain());
		}
		startActivity(intent);
		// Applied right after startActivity, which is when the platform takes the transition.
		overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
	}

	// 返回
	public void back(View view) {
		finish();
		// Called right after finish so the closing uses the reverse slide animation.
		overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
	}
}
