package com.taltevo.android.vendor.module.aclink.admin.monitor

/**
 * The admin module a project is chosen for: the "type" extra of AclinkChooseSceneActivity.
 */
enum class ModuleType(val code: Int) {
    /** Door access management (AclinkEnterpriseActivity). */
    MANAGE(1),

    /** Camera monitoring (MonitorActivity). */
    MONITOR(2);

    companion object {
        /**
         * A null or unknown code gives null.
         */
        @JvmStatic
        fun fromCode(code: Int?): ModuleType? = values().firstOrNull { it.code == code }
    }
}
