package com.telsano.huoyb.activity.homepage;

class DistanceLoader implements Runnable {
	DistanceLoader(TongCheng owner) {
	}

	public void run() {
	}
}
