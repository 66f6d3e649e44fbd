/*
 * Creates one TagView per TagItem and lays them out left to right, starting a new row when the
 * next tag would pass the right padding. onMeasure and onLayout share arrange, once for the height
 * and once to place children; clicks are forwarded with the TagItem kept as each view's tag.
 */
package com.telsano.huoyb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 标签列表: 标签逐行排列, 一行放不下时换行
 */
public class TagListView extends ViewGroup implements View.OnClickListener {
	public interface OnTagClickListener {
		void onTagClick(TagView view, TagItem item);
	}

	private OnTagClickListener onTagClickListener;

	public TagListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTags(List<TagItem> tags) {
		// Replaces any earlier tags rather than appending.
		removeAllViews();
		for (TagItem item : tags) {
			TagView tagView = new TagView(getContext(), null);
			tagView.setText(item.getTitle());
			tagView.setCheckEnable(item.isCheckable());
			tagView.setTag(item);
			tagView.setOnClickListener(this);
			addView(tagView);
		}
	}

	public void setOnTagClickListener(OnTagClickListener listener) {
		onTagClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		// A listener must be set before any tag is clicked.
		onTagClickListener.onTagClick((TagView) v, (TagItem) v.getTag());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(width, resolveSize(arrange(width, false), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		arrange(r - l, true);
	}

	// 按行摆放标签, 返回所需的高度
	private int arrange(int width, boolean layout) {
		int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			// 本行放不下, 换到下一行
			if (x + w > width - getPaddingRight() && x > getPaddingLeft()) {
				x = getPaddingLeft();
				y += rowHeight;
				rowHeight = 0;
			}
			if (layout)
				child.layout(x, y, x + w, y + h);
			x += w;
			rowHeight = Math.max(rowHeight, h);
		}
		return y + rowHeight + getPaddingBottom();
	}
}
