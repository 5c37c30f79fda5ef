/*
 * Carries the rule settings for one door as a mutable bean: a rule code, the device id, three Byte
 * flags that disable rights, a display name and a photo requirement. It also holds eight support
 * flags, one per way of opening the door. Every support flag except reverse QR starts at a
 * TrueOrFalseFlag code. The others start null, and toString turns the current field values into
 * JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.util.StringHelper;

public class DoorTypeRuleDTO {
	private Byte code;
	private Long deviceId;
	/**
	 * The disable flags and requiredPhoto have no default, so they stay null until set; callers
	 * must handle null before comparing them with a TrueOrFalseFlag code.
	 */
	private Byte disableTempAuth;
	private Byte disableRightVisitor;
	private Byte disableRightRemote;
	private String displayName;
    private Byte requiredPhoto;
    
    
    /**
     * These defaults apply only when the object is constructed; a setter called with null replaces
     * the default with null.
     */
    private Byte supportBt = TrueOrFalseFlag.FALSE.getCode();
    /**
     * QR is the one support flag that defaults to TRUE, so a fresh instance reports QR opening as
     * supported unless a caller switches it off.
     */
    private Byte supportQr = TrueOrFalseFlag.TRUE.getCode();
    private Byte supportFace = TrueOrFalseFlag.FALSE.getCode();
    
    private Byte supportTempauth = TrueOrFalseFlag.FALSE.getCode();
    private Byte supportRemote = TrueOrFalseFlag.FALSE.getCode();
    
    private Byte supportCode = TrueOrFalseFlag.FALSE.getCode();
    private Byte supportCard = TrueOrFalseFlag.FALSE.getCode();
    
    /**
     * Reverse QR has no default, unlike the flags above, so it reads null until set rather than as
     * FALSE.
     */
    private Byte supportReverseQr;
	
	
	 public Byte getSupportReverseQr() {
		return supportReverseQr;
	}
	public void setSupportReverseQr(Byte supportReverseQr) {
		this.supportReverseQr = supportReverseQr;
	}
	public Byte getSupportCard() {
		return supportCard;
	}
	public void setSupportCard(Byte supportCard) {
		this.supportCard = supportCard;
	}
	public Byte getSupportCode() {
		return supportCode;
	}
	public void setSupportCode(Byte supportCode) {
		this.supportCode = supportCode;
	}
	
	public Long getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}
	public Byte getCode() {
		return code;
	}
	public void setCode(Byte code) {
		this.code = code;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public Byte getDisableTempAuth() {
		return disableTempAuth;
	}
	public void setDisableTempAuth(Byte disableTempAuth) {
		this.disableTempAuth = disableTempAuth;
	}
	public Byte getDisableRightVisitor() {
		return disableRightVisitor;
	}
	public void setDisableRightVisitor(Byte disableRightVisitor) {
		this.disableRightVisitor = disableRightVisitor;
	}
	public Byte getDisableRightRemote() {
		return disableRightRemote;
	}
	public void setDisableRightRemote(Byte disableRightRemote) {
		this.disableRightRemote = disableRightRemote;
	}
	public Byte getRequiredPhoto() {
		return requiredPhoto;
	}
	public void setRequiredPhoto(Byte requiredPhoto) {
		this.requiredPhoto = requiredPhoto;
	}
	public Byte getSupportBt() {
		return supportBt;
	}
	public void setSupportBt(Byte supportBt) {
		this.supportBt = supportBt;
	}
	public Byte getSupportQr() {
		return supportQr;
	}
	public void setSupportQr(Byte supportQr) {
		this.supportQr = supportQr;
	}
	public Byte getSupportFace() {
		return supportFace;
	}
	public void setSupportFace(Byte supportFace) {
		this.supportFace = supportFace;
	}
	public Byte getSupportTempauth() {
		return supportTempauth;
	}
	public void setSupportTempauth(Byte supportTempauth) {
		this.supportTempauth = supportTempauth;
	}
	public Byte getSupportRemote() {
		return supportRemote;
	}
	public void setSupportRemote(Byte supportRemote) {
		this.supportRemote = supportRemote;
	}
	/**
	 * Delegates to StringHelper.toJsonString, so the text shows the current flag values, nulls
	 * included.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}
