/*
 * Holds shared string keys and integer codes for the aclink module: intent extra names, owner-type
 * keys, activity request codes, activation types and request IDs that tell REST calls apart.
 */
package com.taltevo.android.vendor.module.aclink

object Constant {

    const val MODULE_ACLINK = "aclink"

    const val EXTRA_MODEL = "model"
    const val EXTRA_DATA = "data"
    const val EXTRA_DTO = "dto"
    const val EXTRA_ALID = "alid"
    const val EXTRA_POSITION = "position"
    const val EXTRA_DOOR_ID = "doorId"

    /**
     * Several groups reuse small numbers: REQUESTCODE, LIST_USER_AUTH_REQUEST_ID and
     * ACTIVE_TYPE_BT are all 1, so a value only has meaning within its own group.
     */
    const val REQUESTCODE = 1

    const val KEY_AC_OWNER_TYPE = "ac_owner_type"
    const val KEY_MONITOR_OWNER_TYPE = "monitor_owner_type"

    //蓝牙开门
    const val REQUEST_CODE_ENABLE_BT = 17
    //权限门禁-二维码门禁
    const val REQUEST_CODE_SHOT_RESULT = 18
    //临时钥匙
    const val REQUEST_CODE_CHOOSE_GROUP = 19//选择园区
    const val REQUEST_CODE_CHOOSE_RELATIVE = 20//选择亲属
    const val REQUEST_CODE_CHOOSE_SITE = 21//选择站点
    const val REQUEST_CODE_CHOOSE_SPACE = 22//选择空间

    /**
     * REQUEST_SHOT_RESULT is 2, which differs from REQUEST_CODE_SHOT_RESULT (18) and equals
     * GET_PHOTO_SYNC_RESULT_REQUEST_ID.
     */
    const val REQUEST_SHOT_RESULT = 2

    const val EXTRA_BLE_DEVICES = "ble_devices"
    const val EXTRA_BLE_DEVICE = "ble_device"
    const val EXTRA_OWNER_TYPE = "ownerType"
    const val EXTRA_OWNER_ID = "ownerId"
    //蓝牙 和 二维码
    const val EXTRA_ACTIVE_TYPE = "active_type"
    const val EXTRA_DOORNAME = "door_name"
    const val EXTRA_DOORMAC = "door_mac"

    /**
     * These are the activation type values, one for Bluetooth and one for QR code.
     */
    const val ACTIVE_TYPE_BT = 1 //蓝牙激活
    const val ACTIVE_TYPE_QR = 2 //二维码激活

    //动态
    const val LIST_USER_AUTH_REQUEST_ID = 1
    /**
     * Every request ID in this object has a different value, so comparing against one matches just
     * one request kind.
     */
    const val LIST_AES_USER_KEY_REQUEST_ID = 4
    const val SET_TOP_KEY_LIST_REQUEST_ID = 8
    const val LIST_AES_USER_KEY_BY_USER_REQUEST_ID = 9
    const val LIST_FACIAL_RECOGNITION_PHOTO_BY_USER_REQUEST_ID = 1000
    const val LIST_ADMIN_AES_USER_KEY_REQUEST_ID = 1003
    const val LIST_FACIAL_RECOGNITION_KEY_BY_USER_REQUEST_ID = 1002
    const val LIST_DOOR_ACCESS_BY_GROUP_ID_REQUEST_ID = 1005

    const val GET_PHOTO_SYNC_RESULT_REQUEST_ID = 2
    // 老的蓝牙激活接口
    const val DOOR_ACCESS_ACTIVE_V2_REQUEST_ID = 23
    // 第三版的蓝牙激活接口
    const val DOOR_ACCESS_ACTIVING_V2_REQUEST_ID = 39
    const val DOOR_ACCESS_ACTIVING_REQUEST_ID = 40
    // 告知激活结果
    const val DOOR_ACCESS_ACTIVED_REQUEST_ID = 41

    // 获取二维码激活内容
    const val GET_ACTIVING_QR_REQUEST_ID = 42
    // 扫码激活成功
    const val POST_QR_ACTIVE_RESULT_REQUEST_ID = 43
    // 获取激活文案说明
    const val GET_ACTIVE_INTRO_URL_REQUEST_ID = 44

    // 查看当前用户的门禁权限
    const val CHECK_ACLINK_PRIVILEGE_REQUEST_ID = 50
}
