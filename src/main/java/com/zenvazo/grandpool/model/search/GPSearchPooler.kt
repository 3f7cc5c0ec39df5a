package com.zenvazo.grandpool.model.search

import com.zenvazo.grandpool.model.GPPersonName
import com.zenvazo.grandpool.model.Pooler
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A pooler search hit; a missing standing decodes to the default Pooler.Standings().
 */
@Serializable
data class GPSearchPooler(
    val id: Int,
    @SerialName("first_name") override val firstName: String,
    @SerialName("last_name") override val lastName: String,
    val standing: Pooler.Standings = Pooler.Standings(),
) : GPPersonName
