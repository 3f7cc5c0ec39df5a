package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.Pool

/**
 * Builds image URLs from the pool's metadata templates; null when the pool has no template for the
 * requested kind.
 */
interface GPImageUseCase {

    fun getPerformerImageUrl(pool: Pool, type: ImageType.Performer, performerId: Int): String?
    fun getTeamImageUrl(pool: Pool, type: ImageType.Team, teamId: Int): String?

    interface ImageType {
        // Matched against each metadata image entry's type to pick the template.
        val key: String
        // Substituted for the format placeholder in the template URL.
        val format: String

        enum class Performer(override val format: String) : ImageType {

            PERFORMER_DETAILS("performer_details"),
            DRAFT_LISTING("draft_listing");

            override val key: String = "performer"
        }

        enum class Team(override val format: String) : ImageType {
            TEAM_FULL("team_full"),
            TEAM_CUT("team_cut");

            override val key: String = "team"
        }
    }
}
