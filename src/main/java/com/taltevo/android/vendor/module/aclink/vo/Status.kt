/*
 * States a Resource can carry, though no Resource factory produces QUIT.
 */
package com.taltevo.android.vendor.module.aclink.vo

@Deprecated("以后用Kotlin的Result")
enum class Status {
    SUCCESS, ERROR, LOADING, QUIT
}
