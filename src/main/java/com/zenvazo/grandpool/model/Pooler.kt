package com.zenvazo.grandpool.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, names and can_trade have no default and must be present; email_newsletter stays null
 * when absent.
 */
@Serializable
data class Pooler(
    val id: Int,

    @SerialName("first_name")
    override val firstName: String,

    @SerialName("last_name")
    override val lastName: String,

    val roster: List<PerformerByCategory> = emptyList(),
    val standing: Standings = Standings(),

    @SerialName("points_matrix")
    val pointsMatrix: List<PerformerByCategoryPoints> = emptyList(),

    @SerialName("can_trade")
    val canTrade: Boolean,

    @SerialName("email_newsletter")
    val emailNewsletter: Boolean? = null

) : GPPersonName {

    @Serializable
    data class PerformerByCategory(
        @SerialName("category_id")
        val categoryId: Int,

        @SerialName("performer_id")
        val performerId: Int,
    )

    /**
     * Every field has a default, so a pooler without standings still decodes; rank 0 then means no
     * rank, while missing point values stay null.
     */
    @Serializable
    data class Standings(
        val rank: Int = 0,
        val rankChange: Int = 0,
        val rankTotal: Int = 0,
        val pointsTotal: Int? = null,
        val pointsPeriod: Int? = null,
        val pointsChange: Int? = null,
    )

    @Serializable
    data class PerformerByCategoryPoints(
        @SerialName("category_id")
        val categoryId: Int? = null,

        @SerialName("performer_id")
        val performerId: Int? = null,

        val change: Int? = null,
        val total: Int? = null,
        val periods: List<PeriodsPoints> = emptyList()
    )

    /**
     * A period entry needs only its id; a missing points value stays null instead of becoming
     * zero, so unscored periods can be told apart.
     */
    @Serializable
    data class PeriodsPoints(
        val id: Int, // period id
        val points: Int? = null
    )
}
