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
		BanJia o = this.owner;
		// 与同城相同: 额外服务作为premium, 付款状态作为flag, 运费也作为预付金额
		o.submitResult = HuoybApi.addSimpleReceipt(o, o.pickupTime, o.moveType, o.itemName,
				o.itemValue, o.vehicleName, o.city, o.deliveryPlace, o.receivingPlace,
				o.shipper, o.shipperPhone, o.consignee, o.consigneePhone, o.remark, null,
				o.routeCoords, o.serviceSummary, String.valueOf(o.shippingCost), o.onlineFlag,
				o.paymentMethod, null, o.bizType, o.receiveTime, String.valueOf(o.shippingCost));
		o.handler.sendEmptyMessage(0);
	}
}
