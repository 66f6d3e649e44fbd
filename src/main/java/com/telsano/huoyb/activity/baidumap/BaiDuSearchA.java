/*
 * Lets the user pick a place and hands it back to the calling activity. Each edit of the keyword
 * box runs PlaceSearch.search in the given city and refills the list with place names. The places
 * field keeps the matching objects, so a tapped row position maps back to its coordinates. The
 * location entry returns the device position, and a list row returns the chosen place. Both paths
 * call setResult and then finish.
 */
package com.telsano.huoyb.activity.baidumap;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.baidu.mapapi.search.PlaceSearch;
import com.telsano.huoyb.R;
import com.telsano.huoyb.baseactivity.BaseActivity;
import com.telsano.huoyb.util.DeviceInfo;

import java.util.List;

/**
 * 地址搜索: 返回当前位置(结果码1)或搜索选中的地点(结果码2), 经纬度为"纬度,经度"
 */
public class BaiDuSearchA extends BaseActivity implements View.OnClickListener, TextWatcher,
		AdapterView.OnItemClickListener {

	/**
	 * Read from the "city" extra in onCreate and passed as it is to each search.
	 */
	private String city;// 搜索的城市, 可为null
	/**
	 * Replaced on every text change; its order matches the adapter rows, and onItemClick relies on
	 * that to turn a position into a place.
	 */
	private List<PlaceSearch.Place> places;
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_baidumap_search);
		this.city = getIntent().getStringExtra("city");

		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.tv_location).setOnClickListener(this);
		((EditText) findViewById(R.id.et_keyword)).addTextChangedListener(this);
		this.adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		ListView lv_places = (ListView) findViewById(R.id.lv_places);
		lv_places.setAdapter(this.adapter);
		lv_places.setOnItemClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_location:// 我的位置
			// Null means no position is available; the screen then stays open and no result is
			// set.
			String jingwei = DeviceInfo.getLocation(this);
			if (jingwei == null) {
				Toast.makeText(this, "无法获取当前位置", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent();
			intent.putExtra("currentLocation", "我的位置");
			intent.putExtra("jingwei", jingwei);
			// Result code 1 marks the current-location case, and the name sent is the fixed label
			// 我的位置 rather than an address.
			setResult(1, intent);
			finish();
			break;
		}
	}

	// 输入关键字时在城市内搜索地点
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs on every edit, so each typed character starts a new search and a full rebuild of
		// the list.
		this.places = PlaceSearch.search(this.city, s.toString());
		// Old rows are cleared first, so row positions line up only with the new places list.
		this.adapter.clear();
		for (PlaceSearch.Place place : this.places) {
			this.adapter.add(place.name);
		}
	}

	// 选中搜索到的地点
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes places directly, which works because the rows were added in the
		// same order as places.
		PlaceSearch.Place place = this.places.get(position);
		Intent intent = new Intent();
		intent.putExtra("addressName", place.name);
		// Latitude comes first, joined by a comma; for example, 31.2 and 121.5 give "31.2,121.5".
		intent.putExtra("jingwei", place.latitude + "," + place.longitude);
		setResult(2, intent);
		finish();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
