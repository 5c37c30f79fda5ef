package com.taltevo.aclink.rest.aclink.wallet;

import com.taltevo.rest.RestResponseBase;

/**
 * Server reply to the wallet NFC check; the response is a TrueOrFalseFlag code.
 */
public class WalletCheckUserNFCAuthRestResponse extends RestResponseBase {

    /**
     * Boxed and may be null; compare it as a TrueOrFalseFlag code only after a null check.
     */
    private Byte response;

    public Byte getResponse() {
        return response;
    }

    public void setResponse(Byte response) {
        this.response = response;
    }
}
