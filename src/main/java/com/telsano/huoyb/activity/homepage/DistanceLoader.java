/*
 * Runnable for TongCheng that submits the order from the owner's fields through
 * HuoybApi.addSimpleReceipt and stores the reply in owner.submitResult. It then posts message 0 to
 * uiHandler, which shows the outcome.
 */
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
		// 额外服务作为premium, 付款状态作为flag, 运费也作为预付金额
		owner.submitResult = HuoybApi.addSimpleReceipt(owner, owner.pickupTime, owner.serviceType, owner.itemName,
				owner.itemValue, owner.vehicleName, owner.currentCity, owner.deliveryAddress, owner.receivingAddress,
				owner.shipper, owner.shipperPhone, owner.consignee, owner.consigneePhone, owner.beizhu, null,
				owner.coordinates, owner.ewai, String.valueOf(owner.shippingCost), owner.payStatus,
				owner.paymentMethod, null, owner.orderType, owner.receiveTime, String.valueOf(owner.shippingCost));
		// Has to follow the assignment, since UiHandler reads submitResult when this message
		// arrives.
		owner.uiHandler.sendEmptyMessage(0);
	}
}
