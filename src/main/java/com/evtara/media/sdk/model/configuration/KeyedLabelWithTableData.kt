package com.evtara.media.sdk.model.configuration

import com.evtara.media.sdk.viewmodel.statistics.TableNavigationData
import kotlinx.serialization.Serializable

/**
 * Extended KeyedLabel model with optional TableNavigationData field.
 *
 * @param key A type identifier for the label.
 * @param label A localized value for the type.
 * @param abbreviation A shortened version of the label (ex. "AVG" when label is "Average")
 * @param tableNavigationData Optional table navigation data.
 */
@Serializable
data class KeyedLabelWithTableData(override val key: String,
                                   override val label: String,
                                   override val abbreviation: String? = null,
                                   val tableNavigationData: TableNavigationData? = null) : java.io.Serializable, IKeyedLabel
