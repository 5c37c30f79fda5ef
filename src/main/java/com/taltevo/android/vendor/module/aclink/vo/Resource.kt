/*
 * Pairs a value with a Status and an optional message. The factories set SUCCESS, ERROR or
 * LOADING, and only error sets the message.
 */
package com.taltevo.android.vendor.module.aclink.vo

@Deprecated("以后用Kotlin的Result")
data class Resource<T>(
    val status: Status,
    val data: T?,
    val message: String?) {

    companion object {
        fun <T> success(data: T): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * Any data passed in is kept alongside the message.
         */
        fun <T> error(msg: String, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
