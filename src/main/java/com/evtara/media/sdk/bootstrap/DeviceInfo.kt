package com.evtara.media.sdk.bootstrap

import org.reactivestreams.Publisher

/**
 * pushToken is a Publisher rather than a plain String, so the token can arrive or change after
 * this object is built.
 */
data class DeviceInfo(
    val locale:         String,
    val rooted:         Boolean,
    val jasperVersion:  String,
    val pushToken:      Publisher<String>,
    val versionNumber:  String,
    val buildNumber:    String
)
