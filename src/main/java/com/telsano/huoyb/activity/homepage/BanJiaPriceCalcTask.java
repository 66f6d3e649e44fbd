package com.telsano.huoyb.activity.homepage;

class BanJiaPriceCalcTask implements Runnable {
	BanJiaPriceCalcTask(BanJia owner) {
	}

	public void run() {
	}
}
