/*
 * Holds only the id of the prize awaiting redemption. F.sweepstakeData keeps the instance while an
 * address is being chosen.
 */
package com.daltetia.JiFen.data;

/**
 * 选择收货地址期间待兑换的抽奖商品
 */
public class Sweepstake {
	private String prizeId;

	public String getPrizeId() {
		return prizeId;
	}

	public void setPrizeId(String prizeId) {
		this.prizeId = prizeId;
	}
}
