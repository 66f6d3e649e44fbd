/*
 * Lets the user pick a vehicle length, a vehicle category and a carriage type in turn from one tag
 * list, then returns them joined as "length/type/carriage" with result code 1. selectCat records
 * which of the three lists is shown; the radio group's onCheckedChanged sets it, and onTagClick
 * stores the tapped text and moves to the next tab through selectTab. The three TagItem lists are
 * static, built once in the static block and shared by every instance.
 */
package com.telsano.huoyb.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telsano.huoyb.R;
import com.telsano.huoyb.baseactivity.BaseActivity;
import com.telsano.huoyb.view.TagItem;
import com.telsano.huoyb.view.TagListView;
import com.telsano.huoyb.view.TagView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型车类别及车厢类型选择界面
 * **/
public class TrafficTag extends BaseActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener, TagListView.OnTagClickListener {
	private TagListView mTagListView;
	// 车长
	private static final String[] CAR_LENGTH_NAME = { "全部", "4M以下", "4.2M", "4.3M",
			"4.5M", "4.8M", "5M", "5.2M", "5.8M", "6M", "6.2M", "6.3M", "6.5M",
			"6.8M", "7M", "7.2M", "7.4M", "7.5M", "7.7M", "7.8M", "8M", "8.6M",
			"8.7M", "8.8M", "9M", "9.6M", "9.8M", "10M", "10.5M", "12M", "12.5M",
			"13M", "13.5M", "14M", "15M", "16M", "16.5M", "17M", "17.5M", "18M",
			"19M", "20M", "20M以上" };

	private static final List<TagItem> tags = new ArrayList<TagItem>();
	// 车类别
	private static final String[] CAR_MODEL_NAME = { "全部", "普通", "半挂", "全挂",
			"危险品", "冷藏", "工程" };
	// 车厢类型
	private static final String[] CARRIAGE_NAME = { "全部", "平板", "高低板", "低栏",
			"高栏", "普通栏式", "集装厢", "自由厢栏", "变形车", "自卸车" };
	private static final List<TagItem> category = new ArrayList<TagItem>();
	private static final List<TagItem> carriage = new ArrayList<TagItem>();
	private RadioGroup rg_affic;
	private RadioButton btn_length, btn_car_modlels, btn_carriage;
	/**
	 * 1 length, 2 category, 3 carriage; starts at 1 because findViews shows the length list first.
	 */
	private int selectCat = 1;

	private String length, type, carriageS;
	private Button btn_immediate_hireage;

	static {
		// Each tag's id is its index in its own array, so ids repeat across the three lists.
		for (int i = 0; i < CAR_LENGTH_NAME.length; i++) {
			TagItem item = new TagItem();
			item.setId(i);
			item.setCheckable(true);
			item.setTitle(CAR_LENGTH_NAME[i]);
			tags.add(item);
		}
		for (int i = 0; i < CAR_MODEL_NAME.length; i++) {
			TagItem item = new TagItem();
			item.setId(i);
			item.setCheckable(true);
			item.setTitle(CAR_MODEL_NAME[i]);
			category.add(item);
		}
		for (int i = 0; i < CARRIAGE_NAME.length; i++) {
			TagItem item = new TagItem();
			item.setId(i);
			item.setCheckable(true);
			item.setTitle(CARRIAGE_NAME[i]);
			carriage.add(item);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.traffic_tag);
		findViews();

	}

	private void findViews() {
		mTagListView = (TagListView) findViewById(R.id.tagview);
		mTagListView.setTags(tags);
		mTagListView.setOnTagClickListener(this);
		rg_affic = (RadioGroup) findViewById(R.id.rg_affic);
		rg_affic.setOnCheckedChangeListener(this);
		btn_length = (RadioButton) findViewById(R.id.btn_length);
		btn_car_modlels = (RadioButton) findViewById(R.id.btn_car_modlels);
		btn_carriage = (RadioButton) findViewById(R.id.btn_carriage);
	}

	@Override
	public void onTagClick(TagView view, TagItem item) {
		switch (selectCat) {
		case 1:
			length = view.getText().toString();
			// selectTab checks the category button, and the radio group's listener then sets
			// selectCat to 2, so the next tap is read as a category.
			selectTab(btn_car_modlels, category);
			break;
		case 2:
			type = view.getText().toString();
			selectTab(btn_carriage, carriage);
			break;
		case 3:
			carriageS = view.getText().toString();
			// After the carriage pick, any earlier step still unset is shown again, length first;
			// only with all three set does the screen finish, e.g. with "4.2M/普通/平板".
			if (length == null) {
				selectTab(btn_length, tags);
			} else {
				if (type == null) {
					selectTab(btn_car_modlels, category);
				} else {
					Intent intent = new Intent();
					intent.putExtra("result", length + "/" + type + "/"
							+ carriageS);
					setResult(1, intent);
					finish();
				}
			}
			break;
		default:
			break;
		}
		view.setCheckEnable(true);
	}

	@Override
	public void onClick(View v) {
	}

	private void setTagList(List<TagItem> tags) {
		mTagListView.setTags(tags);
	}

	/**
	 * Unchecks all three buttons, checks b and loads list l; checking b also triggers
	 * onCheckedChanged, which loads the same list again and updates selectCat.
	 */
	private void selectTab(RadioButton b, List<TagItem> l) {
		btn_length.setChecked(false);
		btn_car_modlels.setChecked(false);
		btn_carriage.setChecked(false);
		b.setChecked(true);
		setTagList(l);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Tapping a tab directly switches the list without clearing earlier picks.
		switch (checkedId) {
		case R.id.btn_length:
			selectCat = 1;
			setTagList(tags);
			break;
		case R.id.btn_car_modlels:
			selectCat = 2;
			setTagList(category);
			break;
		case R.id.btn_carriage:
			selectCat = 3;
			setTagList(carriage);
			break;
		default:
			break;
		}

	}
}
