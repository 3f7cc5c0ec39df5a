package com.evtara.media.sdk.viewmodel.statistics

import kotlinx.serialization.Serializable

/**
 * Provides data for navigating from a table to a sub-table.
 */
@Serializable
data class TableNavigationData(
	/**
	 * Page to be opened as sub-table.
	 */
	val page: String = "",

	/**
	 * (Optional) name of columns template.
	 */
	val columnsTemplate: String? = null,

	/**
	 * (Optional) column identifier.
	 */
	val columnId: String? = null
) : java.io.Serializable
