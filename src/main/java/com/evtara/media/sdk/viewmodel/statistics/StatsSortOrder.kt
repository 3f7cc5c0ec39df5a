package com.evtara.media.sdk.viewmodel.statistics

import com.evtara.media.sdk.serialization.EnumWithCustomKey

/**
 * Sort order of table values.
 */
enum class StatsSortOrder(override val customKey: String) : EnumWithCustomKey<String> {
	/**
	 * The custom key is the serialized form, so changing it alters stored or sent values.
	 */
	ASCENDING("asc"),
	DESCENDING("desc");

	/**
	 * Toggles between the two orders, e.g. for repeated taps on the same column header.
	 */
	fun reverse(): StatsSortOrder {
		return if (this == ASCENDING) DESCENDING else ASCENDING
	}

}
