package com.taltevo.android.vendor.module.aclink.main.key.model

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO

/** One page of the user's door keys. */
class AclinkKey {
    /**
     * Null until a page is set, so a page can be absent rather than empty.
     */
    var doorAuthLiteDTOs: List<DoorAuthLiteDTO>? = null
}
