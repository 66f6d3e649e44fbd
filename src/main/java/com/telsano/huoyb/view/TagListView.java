package com.telsano.huoyb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

public class TagListView extends LinearLayout {
	public interface OnTagClickListener {
		void onTagClick(TagView view, TagItem item);
	}

	public TagListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTags(List<TagItem> tags) {
	}

	public void setOnTagClickListener(OnTagClickListener listener) {
	}
}
