package com.evtara.media.sdk.model.configuration

import kotlinx.serialization.Serializable

/**
 * Simple model for localized data types.
 *
 * @param key A type identifier for the label.
 * @param label A localized value for the type.
 * @param abbreviation A shortened version of the label (ex. "AVG" when label is "Average")
 */
@Serializable
data class KeyedLabel(override val key: String,
                      override val label: String,
                      override val abbreviation: String? = null) : java.io.Serializable, IKeyedLabel
