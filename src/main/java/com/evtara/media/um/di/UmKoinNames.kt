package com.evtara.media.um.di

object UmKoinNames {
    /**
     * Qualifier names used to tell apart Koin bindings of the same type.
     */
    const val UM_JSON = "UM_JSON"
    const val SUBSCRIPTION_INFO_DATA_SOURCE_TYPE = "SUBSCRIPTION_INFO_DATA_SOURCE_TYPE"
    const val REMOTE_CONFIGURATION = "REMOTE_CONFIGURATION"
}
