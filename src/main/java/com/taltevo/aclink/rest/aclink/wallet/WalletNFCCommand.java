package com.taltevo.aclink.rest.aclink.wallet;

import com.taltevo.util.StringHelper;

/**
 * Asks whether the current user may open doors with the NFC card in the wallet.
 */
public class WalletNFCCommand {

    /**
     * No fields: sending the request is the whole question.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
