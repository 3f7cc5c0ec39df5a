package com.evtara.media.um.common

/**
 * Activity classes the app registers; each stays null until it is assigned.
 */
object UmAndroidNavigationConfiguration {
    var planSelectionClass: Class<*>? = null

    var planListClass: Class<*>? = null

    var grandPoolClass: Class<*>? = null
}
