package com.telsano.huoyb.activity.homepage;

class LoadTask implements Runnable {
	LoadTask(ReleaseOrderInfoA owner) {
	}

	public void run() {
	}
}
