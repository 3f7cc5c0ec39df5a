package com.evtara.media.sdk.model.sapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This class works as an adapter for the T generic typed list in the results property
 *
 * @param page, current page number
 * @param perPage, number of items in pagination
 * @param hasNextPage, flag that answers whether there is another page on top of the current page.
 * @param found, number of records found
 * @param results, array of objects of generic typed list
 */
@Serializable
data class SearchResponse<T: SapiSearchable>(
    val page: Int,

    @SerialName("per_page")
    val perPage: Int,

    @SerialName("has_next_page")
    val hasNextPage: Boolean,

    val found: Int,

    val results: List<T> = emptyList()
)
