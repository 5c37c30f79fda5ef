/*
 * Accepts only keys of the forever type that carry both a hardware ID and a secret;
 * NetworkResponseFunction uses it to pick the keys that receive a driver code.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.android.utils.Utils

internal object ForeverKeyFilter : (AesUserKeyDTO) -> Boolean {
    override fun invoke(it: AesUserKeyDTO): Boolean =
        it.keyType == DoorAuthType.FOREVER.code &&
                !Utils.isNullString(it.hardwareId) &&
                !Utils.isNullString(it.secret)
}
