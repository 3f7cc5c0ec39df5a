@file:JvmName("SmartIdCacheSettingsKt")

package com.evtara.media.smartid

/**
 * The key used for storing the public IP in [Settings].
 */
const val SMART_ID_PUBLIC_IP_KEY = "com.evtara.media.smart_id.PUBLIC_IP"

/**
 * The key used for storing the Smart ID in [Settings].
 */
const val SMART_ID_STORAGE_KEY = "com.evtara.media.smart_id.VALUE"

/**
 * The key used for storing the previous error in [Settings].
 */
const val SMART_ID_PREVIOUS_ERROR = "com.evtara.media.smart_id.PREVIOUS_ERROR"
