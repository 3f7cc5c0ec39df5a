package com.evtara.media.sdk.model.configuration.optin

import com.evtara.media.configoverride.annotations.OverrideSerializer

import kotlinx.serialization.Serializable

/**
 * Marked so an override serializer is used for this type; it also implements java.io.Serializable
 * so it can be passed as a Java-serialized value.
 */
@Serializable
@OverrideSerializer
data class OptInUILogo(val name: String): java.io.Serializable
