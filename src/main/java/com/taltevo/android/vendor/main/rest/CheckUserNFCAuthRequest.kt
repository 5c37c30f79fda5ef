/*
 * Asks the wallet endpoint /aclink/wallet/checkUserNFCAuth about a user's NFC authorization,
 * passing a WalletNFCCommand.
 */
package com.taltevo.android.vendor.main.rest

import android.content.Context

import com.taltevo.aclink.rest.aclink.wallet.WalletCheckUserNFCAuthRestResponse
import com.taltevo.aclink.rest.aclink.wallet.WalletNFCCommand
import com.taltevo.android.volley.vendor.RestRequestBase

class CheckUserNFCAuthRequest(
    context: Context,
    cmd: WalletNFCCommand
) : RestRequestBase(
    context,
    cmd
) {
    /**
     * The reply type is WalletCheckUserNFCAuthRestResponse, set once per instance during
     * construction.
     */
    init {
        setOriginApi("/aclink/wallet/checkUserNFCAuth")
        setResponseClazz(WalletCheckUserNFCAuthRestResponse::class.java)
    }
}
