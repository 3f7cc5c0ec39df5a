package com.zenvazo.grandpool.configuration

import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null and may be left out of input; name, thumbnailUrl and title must
 * be present.
 */
@Serializable
data class GPRewardItemData(
	val name: String,
	val value: String? = null,
	val thumbnailUrl: String,
	val title: String,
	val description: String? = null,
	val url: String? = null,
)
