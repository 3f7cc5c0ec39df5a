package com.evtara.media.sdk.model.domain

import kotlinx.serialization.Serializable

/**
 * Serialized by constant name, so renaming an entry changes stored values.
 */
@Serializable
public enum class PropertyKeyType {
    STRING,
    DECIMAL,
    BOOLEAN,
}
