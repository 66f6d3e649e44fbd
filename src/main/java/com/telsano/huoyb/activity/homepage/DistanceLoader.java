package com.telsano.huoyb.activity.homepage;

import com.telsano.huoyb.service.api.HuoybApi;

/**
 * 在后台线程提交同城订单, 完成后通知uiHandler
 */
class DistanceLoader implements Runnable {
	final TongCheng owner;

	DistanceLoader(TongCheng tongCheng) {
		this.owner = tongCheng;
	}

	public void run() {
		TongCheng o = this.owner;
		// 额外服务作为premium, 付款状态作为flag, 运费也作为预付金额
		o.submitResult = HuoybApi.addSimpleReceipt(o, o.pickupTime, o.serviceType, o.itemName,
				o.itemValue, o.vehicleName, o.currentCity, o.deliveryAddress, o.receivingAddress,
				o.shipper, o.shipperPhone, o.consignee, o.consigneePhone, o.beizhu, null,
				o.coordinates, o.ewai, String.valueOf(o.shippingCost), o.payStatus,
				o.paymentMethod, null, o.orderType, o.receiveTime, String.valueOf(o.shippingCost));
		o.uiHandler.sendEmptyMessage(0);
	}
}
