/*
 * Records a phone Bluetooth door-open as a log item, then uploads it at once when the device is
 * online or stores it in a local cache when it is not. Each public overload builds an
 * AclinkLogItem from a device or an auth record plus the cached user's id, and passes it to the
 * private router. syncLogFromDb sends all cached items as one batch from an IO coroutine and
 * remembers that request in cachedUpload. onRestComplete compares each finished request by
 * identity with cachedUpload, so only that batch clears the cache.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.cache

import android.content.Context
import com.taltevo.aclink.rest.aclink.AclinkLogEventType
import com.taltevo.aclink.rest.aclink.CreateAclinkLogRequest
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.cache.AclinkLogCache
import com.taltevo.android.cache.UserCacheSupport
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.LockDevice
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.aclink.AclinkLogCreateCommand
import com.taltevo.rest.aclink.AclinkLogItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The helper acts as the RestCallback for every request it sends, so all completions come back to
 * onRestComplete.
 */
class SyncLogHelper(val context: Context): RestCallback {
    // The upload of the cached logs, the one whose completion clears the cache
    private var cachedUpload: RestRequestBase? = null

    fun syncLog(lockDevice: LockDevice?){
        // A null device, a missing user or a user without an id drops the event silently. Because
        // let is inline, the return inside it leaves syncLog itself.
        lockDevice ?: return
        UserCacheSupport.get(context)?.let { userInfo ->
            userInfo.id ?: return
            val item = AclinkLogItem()
            item.eventType = AclinkLogEventType.PHONE_BLE_OPEN.code
            item.logTime = System.currentTimeMillis()
            item.doorId = lockDevice.doorId
            item.namespaceId = TaltevoApp.getBaseConfig().namespace
            item.remark = ""
            item.authId = lockDevice.authId
            item.userId = userInfo.id
            // Only this overload sets keyId. Logs built from a DoorAuthLiteDTO leave it unset.
            item.keyId = lockDevice.keyId
            syncLog(item)
        }
    }

    fun syncLog(doorAuthLiteDTO: DoorAuthLiteDTO?){
        doorAuthLiteDTO ?: return

        UserCacheSupport.get(context)?.let { userInfo ->
            userInfo.id ?: return
            val item = AclinkLogItem()
            item.eventType = AclinkLogEventType.PHONE_BLE_OPEN.code
            item.logTime = System.currentTimeMillis()
            item.doorId = doorAuthLiteDTO.doorId
            item.namespaceId = TaltevoApp.getBaseConfig().namespace
            item.remark = ""
            // The auth id here is the DTO's own id.
            item.authId = doorAuthLiteDTO.id
            item.userId = userInfo.id
            syncLog(item)
        }
    }

    // Uploads the log when online, otherwise keeps it in the local cache
    private fun syncLog(item: AclinkLogItem){
        // Connectivity is checked once, when the event is logged. An offline event goes only to
        // the cache, and a later syncLogFromDb sends it.
        if (TaltevoApp.getNetHelper().isConnected) {
            val command = AclinkLogCreateCommand()
            // A single-item upload is never stored in cachedUpload, so its completion leaves the
            // cache untouched.
            command.items = listOf(item)
            val createAclinkLogRequest = CreateAclinkLogRequest(context, command)
            createAclinkLogRequest.restCallback = this@SyncLogHelper
            RestRequestManager.addRequest(createAclinkLogRequest.call(), this@SyncLogHelper)
        } else {
            syncLog2Db(item)
        }
    }

    fun syncLogFromDb() {
        if (TaltevoApp.getNetHelper().isConnected) {
            Timber.i("syncLogFromDb: %s", Thread.currentThread().name)
            MainScope().launch (Dispatchers.IO){
                Timber.i("syncLogFromDb: %s", Thread.currentThread().name)
                // A null or empty cache sends nothing and leaves cachedUpload as it was.
                AclinkLogCache.query(context)?.takeIf { it.isNotEmpty() }?.let {
                    Timber.i(it.toString())
                    val command = AclinkLogCreateCommand()
                    command.items = it
                    val createAclinkLogRequest = CreateAclinkLogRequest(context, command)
                    createAclinkLogRequest.restCallback = this@SyncLogHelper
                    // cachedUpload is set before the request is queued so that onRestComplete can
                    // recognise it. A later batch replaces it, and then only that newer batch's
                    // completion clears the cache.
                    cachedUpload = createAclinkLogRequest
                    RestRequestManager.addRequest(createAclinkLogRequest.call(), this)
                }
            }

        }
    }

    private fun syncLog2Db(item: AclinkLogItem){
        // The cache insert runs on the IO dispatcher, off the caller's thread.
        MainScope().launch (Dispatchers.IO){
            Timber.i("syncLog2Db: %s", Thread.currentThread().name)
            AclinkLogCache.insert(context,item)
        }
    }


    /**
     * Intermediate request states are ignored.
     */
    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {

    }

    /**
     * A completed upload of the cached logs wipes the whole cache, including logs cached after the
     * upload began; a single open's upload leaves the cache as it is.
     */
    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        request ?: return false
        // Any completed request other than the cached batch is treated as handled without touching
        // the cache.
        if (request !== cachedUpload) return true
        // Cached logs are cleared once their upload completes
        MainScope().launch(Dispatchers.IO){
            // The delete runs in its own coroutine, so it may finish after this method has already
            // returned.
            AclinkLogCache.deleteAll(context)
        }
        return true
    }

    /**
     * A failed upload changes nothing: for a cached batch the items stay stored until the next
     * syncLogFromDb.
     */
    override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        return false
    }
}
