/*
 * Bundles the inputs for decoding a scanned QR code: namespace id, door id, the raw QR string and
 * three Byte option flags. It is a plain mutable bean, and toString renders it as JSON through
 * JsonHelper, unlike the StringHelper-based DTOs here.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.tachikoma.commons.util.json.JsonHelper;

public class ZuolinQrDecrptyCommand {
	private Integer namespaceId;
	private Long doorId;
	private String qrCode;
	/**
	 * xorDeal, authByCount and yikatong carry no default and stay null until set; this class does
	 * not check their values.
	 */
	private Byte xorDeal;
	private Byte authByCount;
	private Byte yikatong;
	
	
	public Byte getYikatong() {
		return yikatong;
	}
	public void setYikatong(Byte yikatong) {
		this.yikatong = yikatong;
	}
	public Byte getAuthByCount() {
		return authByCount;
	}
	public void setAuthByCount(Byte authByCount) {
		this.authByCount = authByCount;
	}
	public Byte getXorDeal() {
		return xorDeal;
	}
	public void setXorDeal(Byte xorDeal) {
		this.xorDeal = xorDeal;
	}
	public String getQrCode() {
		return qrCode;
	}
	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}
	public Long getDoorId() {
		return doorId;
	}
	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}
	public Integer getNamespaceId() {
		return namespaceId;
	}
	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}
	
	/**
	 * Uses JsonHelper.toJson, so null options appear as the JSON library emits them.
	 */
	@Override
	public String toString(){
		 return JsonHelper.toJson(this);
	}
}
