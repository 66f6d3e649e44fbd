/*
 * PagerAdapter over a fixed list of prebuilt views. Each page object is the view itself:
 * instantiateItem adds the view to the container and returns it, and destroyItem removes it again.
 */
package com.telsano.huoyb.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 首页切换适配器, 每页是一个视图
 */
public class ReceivingPagerAdapter extends PagerAdapter {

	private ArrayList<View> pages;
	private Context context;

	public ReceivingPagerAdapter(ArrayList<View> pages, Context context) {
		this.pages = pages;
		this.context = context;
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity is enough, because instantiateItem returns the very view it added.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages.get(position));
		return pages.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view stays in pages after removal, so it can be added again when the pager comes
		// back to that position.
		container.removeView((View) object);
	}
}
