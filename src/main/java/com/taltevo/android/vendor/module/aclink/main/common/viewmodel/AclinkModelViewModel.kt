package com.taltevo.android.vendor.module.aclink.main.common.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkKey
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase

/**
 * The user's door keys from the server (/aclink/listUserAuth): the page from pageAnchor (null for
 * the first), pinned keys first. Nothing is emitted when the call fails.
 */
class AclinkModelViewModel(application: Application) : AndroidViewModel(application) {

    fun getObservableModels(context: Context, pageAnchor: Long?): LiveData<AclinkKey> {
        val data = MutableLiveData<AclinkKey>()
        val cmd = JsonObject()
        pageAnchor?.let { cmd.addProperty("pageAnchor", it) }
        val request = RestRequestBase(context, cmd)
        request.setOriginApi("/aclink/listUserAuth")
        request.setResponseClazz(ListUserAuthRestResponse::class.java)
        request.restCallback = object : RestCallback {
            override fun onRestStateChanged(request: RestRequestBase, state: RestRequestBase.RestState) {}

            override fun onRestComplete(request: RestRequestBase, response: RestResponseBase): Boolean {
                val page = (response as ListUserAuthRestResponse).response
                data.value = AclinkKey().apply {
                    doorAuthLiteDTOs = page?.topAuths.orEmpty() + page?.auths.orEmpty()
                }
                return true
            }

            override fun onRestError(request: RestRequestBase, errCode: Int, errDesc: String?): Boolean = true
        }
        RestRequestManager.addRequest(request.call(), this)
        return data
    }
}
