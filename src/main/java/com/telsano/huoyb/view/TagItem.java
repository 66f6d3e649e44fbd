/*
 * Holds one tag's id, title and whether it can be checked; TagListView reads the title and
 * checkable flag when building its TagViews.
 */
package com.telsano.huoyb.view;

/**
 * 标签数据
 */
public class TagItem {
	private int id;
	private String title;
	// 是否可选中
	private boolean checkable;

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isCheckable() {
		return checkable;
	}

	public void setCheckable(boolean checkable) {
		this.checkable = checkable;
	}
}
