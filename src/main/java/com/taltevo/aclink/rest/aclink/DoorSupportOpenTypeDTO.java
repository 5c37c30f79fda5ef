/*
 * Records which ways of opening a door are supported, one byte flag per method, using
 * TrueOrFalseFlag codes. toString serialises the flags to JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.util.StringHelper;

public class DoorSupportOpenTypeDTO {
    /**
     * Field initialisers supply the defaults. A fresh instance reports only QR and reverse QR as
     * supported, and every other method as unsupported.
     */
    private Byte isSupportBt = TrueOrFalseFlag.FALSE.getCode();
    /**
     * To mark a door as having no QR support, a caller must set both this flag and
     * isSupportReverseQR to FALSE; leaving them untouched keeps them at TRUE.
     */
    private Byte isSupportQR = TrueOrFalseFlag.TRUE.getCode();
    private Byte isSupportReverseQR = TrueOrFalseFlag.TRUE.getCode();
    private Byte isSupportCard = TrueOrFalseFlag.FALSE.getCode();
    private Byte isSupportRemote = TrueOrFalseFlag.FALSE.getCode();
    private Byte isSupportCodeOpen = TrueOrFalseFlag.FALSE.getCode();
    private Byte isSupportFaceOpen = TrueOrFalseFlag.FALSE.getCode();
    private Byte isSupportTempAuth = TrueOrFalseFlag.FALSE.getCode();

    /**
     * The body is empty. The defaults still apply because field initialisers run before it.
     */
    public DoorSupportOpenTypeDTO() {

    }

    public Byte getIsSupportReverseQR() {
        return isSupportReverseQR;
    }

    /**
     * Each setter stores whatever Byte it is given, including null or a value that is not a
     * TrueOrFalseFlag code, and checks nothing.
     */
    public void setIsSupportReverseQR(Byte isSupportReverseQR) {
        this.isSupportReverseQR = isSupportReverseQR;
    }

    public Byte getIsSupportBt() {
        return isSupportBt;
    }

    public void setIsSupportBt(Byte isSupportBt) {
        this.isSupportBt = isSupportBt;
    }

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

    public Byte getIsSupportFaceOpen() {
        return isSupportFaceOpen;
    }

    public void setIsSupportFaceOpen(Byte isSupportFaceOpen) {
        this.isSupportFaceOpen = isSupportFaceOpen;
    }

    public Byte getIsSupportTempAuth() {
        return isSupportTempAuth;
    }

    public void setIsSupportTempAuth(Byte isSupportTempAuth) {
        this.isSupportTempAuth = isSupportTempAuth;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
