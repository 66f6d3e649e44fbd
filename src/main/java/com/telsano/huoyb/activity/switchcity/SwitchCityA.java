/*
 * Lists the cities from the R.array.cities resource. It returns the tapped city to the caller
 * under "listItemValue" with result code 1, then closes with the reverse slide animation.
 */
package com.telsano.huoyb.activity.switchcity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telsano.huoyb.R;
import com.telsano.huoyb.baseactivity.BaseActivity;

/**
 * 功能:切换城市
 */
public class SwitchCityA extends BaseActivity implements AdapterView.OnItemClickListener {
	private ListView cityList;
	/**
	 * Kept so onItemClick can map a row position straight back to the same array the adapter
	 * shows.
	 */
	private String[] cities;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_switchcity);
		cities = getResources().getStringArray(R.array.cities);
		cityList = (ListView) findViewById(R.id.lv_city);
		cityList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, cities));
		cityList.setOnItemClickListener(this);
	}

	// 选中的城市以结果码1返回首页
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("listItemValue", cities[position]);
		setResult(1, intent);
		finish();
		overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
	}

	// 返回
	public void back(View view) {
		// No setResult here, so the caller gets the default canceled result.
		finish();
		overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
	}
}
