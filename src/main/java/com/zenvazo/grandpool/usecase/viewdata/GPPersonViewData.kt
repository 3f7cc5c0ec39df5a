package com.zenvazo.grandpool.usecase.viewdata

import com.zenvazo.grandpool.model.GPPersonData
import kotlinx.serialization.Serializable

/**
 * A plain GPPersonData value, serialized with the keys thumbnail, name and id.
 */
@Serializable
data class GPPersonViewData(
    override val thumbnail: String,
    override val name: String,
    override val id: Int,
) : GPPersonData
