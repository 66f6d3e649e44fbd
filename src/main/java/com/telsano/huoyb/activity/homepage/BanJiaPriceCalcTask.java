/*
 * Runnable that submits the BanJia order from the owner's fields through HuoybApi.addSimpleReceipt
 * and stores the reply in owner.submitResult. It then sends message 0 so the handler can read that
 * result.
 */
package com.telsano.huoyb.activity.homepage;

import com.telsano.huoyb.service.api.HuoybApi;

/**
 * 在后台线程提交搬家订单, 完成后通知handler
 */
class BanJiaPriceCalcTask implements Runnable {
	final BanJia owner;

	BanJiaPriceCalcTask(BanJia banJia) {
		this.owner = banJia;
	}

	public void run() {
		// 与同城相同: 额外服务作为premium, 付款状态作为flag, 运费也作为预付金额
		owner.submitResult = HuoybApi.addSimpleReceipt(owner, owner.pickupTime, owner.moveType, owner.itemName,
				owner.itemValue, owner.vehicleName, owner.city, owner.deliveryPlace, owner.receivingPlace,
				owner.shipper, owner.shipperPhone, owner.consignee, owner.consigneePhone, owner.remark, null,
				owner.routeCoords, owner.serviceSummary, String.valueOf(owner.shippingCost), owner.onlineFlag,
				owner.paymentMethod, null, owner.bizType, owner.receiveTime, String.valueOf(owner.shippingCost));
		// Sent only after submitResult is assigned, because the handler reads it as soon as the
		// message arrives.
		owner.handler.sendEmptyMessage(0);
	}
}
