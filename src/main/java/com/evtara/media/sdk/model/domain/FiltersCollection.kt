package com.evtara.media.sdk.model.domain

data class FiltersCollection(
    val groups: List<Group>
) {
    data class Group(
        val title: String,
        val filters: List<FilterItem>,
    )

    data class FilterItem(
        val field: String,
        val options: List<FilterOption>,
    )

    data class FilterOption(
        val title: String,
        val value: String,
    ) {
        companion object {
            /**
             * This is a reserved option value. Code that checks options should compare against
             * this constant rather than a literal string.
             */
            const val VALUE_SELECT_ALL = "__select_all"
        }
    }
}
