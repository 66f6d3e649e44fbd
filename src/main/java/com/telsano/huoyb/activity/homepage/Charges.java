/*
 * Shows a fare table. chargeText builds one line per vehicle type from the TongCheng and BanJia
 * name and price arrays.
 */
package com.telsano.huoyb.activity.homepage;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telsano.huoyb.R;
import com.telsano.huoyb.baseactivity.BaseActivity;

/**
 * 收费标准: 同城与搬家各车型的起步价(5公里内)及超出后每公里价格
 */
public class Charges extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_homepage_charges);
		findViewById(R.id.iv_back).setOnClickListener(this);
		// 当前城市, 为null时不显示
		((TextView) findViewById(R.id.tv_city)).setText(getIntent().getStringExtra("currentCity"));
		((TextView) findViewById(R.id.tv_tongcheng)).setText(chargeText(TongCheng.carTypeNames,
				TongCheng.carPrices, TongCheng.perKmPrices));
		((TextView) findViewById(R.id.tv_banjia)).setText(chargeText(BanJia.vehicleNames,
				BanJia.basePrices, BanJia.perKmPrices));
	}

	// 每个车型一行
	private String chargeText(String[] names, int[] startPrices, int[] kmPrices) {
		String text = "";
		// The arrays are read in parallel by i, so each price array needs at least as many entries
		// as there are names.
		for (int i = 0; i < names.length; i++) {
			// For example, a name "A" with 30 and 3 gives "A: 起步价30元(5公里内), 超出后每公里3元".
			text += names[i] + ": 起步价" + startPrices[i] + "元(5公里内), 超出后每公里" + kmPrices[i] + "元\n";
		}
		// trim drops the newline after the last line; with no names the result is an empty string.
		return text.trim();
	}

	// 返回
	public void onClick(View v) {
		// Only the back view is registered, so any click here closes the screen.
		finish();
	}
}
