/*
 * Defines the three IC card REST calls and a repository object that sends them. Each repository
 * method builds a fresh request and sends it with postForResult. The result is a LiveData of
 * Result that holds either the parsed response or a failure.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard

import android.content.Context
import androidx.lifecycle.LiveData
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthCommand
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthsRestResponse
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardsRestResponse
import com.taltevo.aclink.rest.aclink.SyncUserCardRestResponse
import com.taltevo.android.vendor.module.aclink.main.common.postForResult
import com.taltevo.android.volley.vendor.RestRequestBase

/** The card whose authorisations are synced to their doors again. */
class SyncUserCardCommand(val cardId: Long)

/**
 * Takes no command; only the Context goes to RestRequestBase.
 */
class ListDoorAccessCardsRequest(context: Context) : RestRequestBase(context) {
    init {
        setOriginApi("/aclink/listDoorAccessCards")
        setResponseClazz(ListDoorAccessCardsRestResponse::class.java)
    }
}

class ListDoorAccessCardAuthsRequest(context: Context, cmd: ListDoorAccessCardAuthCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/listDoorAccessCardAuths")
        setResponseClazz(ListDoorAccessCardAuthsRestResponse::class.java)
    }
}

/**
 * Posts a SyncUserCardCommand, whose only field is the card id.
 */
class SyncUserCardRequest(context: Context, cmd: SyncUserCardCommand) : RestRequestBase(context, cmd) {
    init {
        setOriginApi("/aclink/syncUserCard")
        setResponseClazz(SyncUserCardRestResponse::class.java)
    }
}

/** The signed-in user's IC cards and each card's door authorisations. */
object ICCardDataRepository {
    fun listDoorAccessCards(context: Context): LiveData<Result<ListDoorAccessCardsRestResponse>> =
        ListDoorAccessCardsRequest(context).postForResult()

    fun listDoorAccessCardAuths(context: Context, cmd: ListDoorAccessCardAuthCommand): LiveData<Result<ListDoorAccessCardAuthsRestResponse>> =
        ListDoorAccessCardAuthsRequest(context, cmd).postForResult()

    /**
     * Wraps the id in a SyncUserCardCommand, so callers pass only the card id.
     */
    fun syncUserCard(context: Context, cardId: Long): LiveData<Result<SyncUserCardRestResponse>> =
        SyncUserCardRequest(context, SyncUserCardCommand(cardId)).postForResult()
}
