package com.telsano.huoyb.view;

public class TagItem {
	public void setId(int id) {
	}

	public void setTitle(String title) {
	}

	public void setCheckable(boolean checkable) {
	}
}
