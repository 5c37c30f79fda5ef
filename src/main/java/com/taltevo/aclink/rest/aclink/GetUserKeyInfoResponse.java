/*
 * Details of one key, sent back for GetUserKeyInfoCommand by way of GetUserKeyInfoRequest and
 * GetUserKeyInfoRestResponse. A set of Byte flags tells which ways of opening the door the key
 * allows, openRemainCount and isAuthByCount cover counted use, and authInfo, customFields and
 * extraActions carry lists for display and actions. qrInfo and codeInfo hold the QR key and code
 * data, and imgUrl with faceSyncStatus describe the face photo.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;
import java.util.List;

public class GetUserKeyInfoResponse {
    /**
     * Each isSupport field is a Byte code rather than a boolean, one per way of opening (QR, card,
     * Bluetooth, remote, code, temporary auth, face), and is null until set.
     */
    private Byte isSupportQR;
    private Byte isSupportCard;
    private Byte isSupportBt;
    private Byte isSupportRemote;
    private Byte isSupportCodeOpen;
    private Byte isSupportTempAuth;
    private Byte isSupportFaceOpen;
    /**
     * An Integer rather than a Byte like its neighbours, so it can hold counts above 127, such as
     * 200.
     */
    private Integer openRemainCount;
    private Byte isAuthByCount;
    /**
     * Rows of KeyAuthInfoDTO, each a title with its text.
     */
    private List<KeyAuthInfoDTO> authInfo;
    /**
     * customFields and extraActions are separate lists with their own element types; both stay
     * null until set.
     */
    private List<AclinkFormTitlesDTO> customFields;
    private List<AclinkKeyExtraActionsDTO> extraActions;
    /**
     * qrInfo and codeInfo are single objects, not lists, one QR key and one code for this key.
     */
    private DoorAccessQRKeyDTO qrInfo;
    private CodeInfoDTO codeInfo;
    private String imgUrl;
    /**
     * A FaceSyncStatus code; FaceSyncStatus.fromCode turns it into the enum and returns null for
     * null or for a code the enum lacks, such as 6 or 7.
     */
    private Byte faceSyncStatus;

    public Byte getIsSupportQR() {
        return isSupportQR;
    }

    public void setIsSupportQR(Byte isSupportQR) {
        this.isSupportQR = isSupportQR;
    }

    public Byte getIsSupportCard() {
        return isSupportCard;
    }

    public void setIsSupportCard(Byte isSupportCard) {
        this.isSupportCard = isSupportCard;
    }

    public Byte getIsSupportBt() {
        return isSupportBt;
    }

    public void setIsSupportBt(Byte isSupportBt) {
        this.isSupportBt = isSupportBt;
    }

    public Byte getIsSupportRemote() {
        return isSupportRemote;
    }

    public void setIsSupportRemote(Byte isSupportRemote) {
        this.isSupportRemote = isSupportRemote;
    }

    public Byte getIsSupportCodeOpen() {
        return isSupportCodeOpen;
    }

    public void setIsSupportCodeOpen(Byte isSupportCodeOpen) {
        this.isSupportCodeOpen = isSupportCodeOpen;
    }

    public Byte getIsSupportTempAuth() {
        return isSupportTempAuth;
    }

    public void setIsSupportTempAuth(Byte isSupportTempAuth) {
        this.isSupportTempAuth = isSupportTempAuth;
    }

    public Byte getIsSupportFaceOpen() {
        return isSupportFaceOpen;
    }

    public void setIsSupportFaceOpen(Byte isSupportFaceOpen) {
        this.isSupportFaceOpen = isSupportFaceOpen;
    }

    public Integer getOpenRemainCount() {
        return openRemainCount;
    }

    public void setOpenRemainCount(Integer openRemainCount) {
        this.openRemainCount = openRemainCount;
    }

    public Byte getIsAuthByCount() {
        return isAuthByCount;
    }

    public void setIsAuthByCount(Byte isAuthByCount) {
        this.isAuthByCount = isAuthByCount;
    }

    public List<KeyAuthInfoDTO> getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(List<KeyAuthInfoDTO> authInfo) {
        this.authInfo = authInfo;
    }

    public List<AclinkFormTitlesDTO> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<AclinkFormTitlesDTO> customFields) {
        this.customFields = customFields;
    }

    public List<AclinkKeyExtraActionsDTO> getExtraActions() {
        return extraActions;
    }

    public void setExtraActions(List<AclinkKeyExtraActionsDTO> extraActions) {
        this.extraActions = extraActions;
    }

    public DoorAccessQRKeyDTO getQrInfo() {
        return qrInfo;
    }

    public void setQrInfo(DoorAccessQRKeyDTO qrInfo) {
        this.qrInfo = qrInfo;
    }

    public CodeInfoDTO getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(CodeInfoDTO codeInfo) {
        this.codeInfo = codeInfo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Byte getFaceSyncStatus() {
        return faceSyncStatus;
    }

    public void setFaceSyncStatus(Byte faceSyncStatus) {
        this.faceSyncStatus = faceSyncStatus;
    }

    @Override
    public String toString() {
        // Nested lists and objects are rendered along with the flags.
        return StringHelper.toJsonString(this);
    }
}
