package com.evtara.media.sdk.viewmodel.statistics

/**
 * Represents sort options for statistics table data.
 * It may be in two general states:
 * 1. Not set - no specific sorting options set, the default one is used.
 * 2. Set - contains target value [index], sorting [order] and an optional range of the collection to sort.
 */
sealed class StatsSortOptions {

	/**
	 * Sorting [order] for value at [index] in range from [fromIndex] to [toIndex]; the row at
	 * [highlightBestValueForRowIndex], when set, is the one whose best value is highlighted.
	 */
	data class Value(
		val index: Int,
		val order: StatsSortOrder,
		val fromIndex: Int? = null,
		val toIndex: Int? = null,
		val highlightBestValueForRowIndex: Int? = null
	) : StatsSortOptions()

	/** No explicit sorting required. */
	object NotSet : StatsSortOptions()
}
