package com.evtara.media.sdk.model.domain

import com.evtara.media.sdk.model.configuration.sports.LeagueIdentifier
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.TeamIdentifier
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a sportIdentifier, used to subscribe to a local push content message.
 */
@Serializable
sealed interface LocalNotificationSetting {
    /**
     * Identifier for the sport related settings.
     * It is the leagueId if it's a league or the teamId if it's a team.
     */
    val id: String

    /**
     * Identifies a league.
     * @property datacrunchId Identifier used to call Datacrunch APIs.
     */
    @Serializable
    @SerialName("League")
    data class League(
        override val id: String,
        val datacrunchId: String,
    ) : LocalNotificationSetting {
        companion object {
            /**
             * Field-for-field copy of the identifier into a serializable setting.
             */
            fun fromLeagueIdentifier(identifier: LeagueIdentifier) =
                League(
                    id = identifier.id,
                    datacrunchId = identifier.datacrunchId,
                )
        }
    }

    /**
     * Identifies a team.
     * @property competitorId Identifier used to call Datacrunch APIs.
     * @property leagueDatacrunchId Identifier used to call Datacrunch APIs.
     */
    @Serializable
    @SerialName("Team")
    data class Team(
        override val id: String,
        val competitorId: Int?,
        val leagueDatacrunchId: String?,
    ) : LocalNotificationSetting {
        companion object {
            /**
             * Copies competitorId and leagueDatacrunchId as they are, including nulls; no defaults
             * are filled in.
             */
            fun fromTeamIdentifier(identifier: TeamIdentifier) =
                Team(
                    id = identifier.id,
                    competitorId = identifier.competitorId,
                    leagueDatacrunchId = identifier.leagueDatacrunchId,
                )
        }
    }

    /**
     * Inverse of the fromLeagueIdentifier and fromTeamIdentifier factories: each field is copied
     * back unchanged, so a round trip yields an equal identifier.
     */
    fun toSportIdentifier(): SportIdentifier =
        when (this) {
            is League -> LeagueIdentifier(id = id, datacrunchId = datacrunchId)
            is Team -> TeamIdentifier(id = id, competitorId = competitorId, leagueDatacrunchId = leagueDatacrunchId)
        }

    companion object {
        /**
         * Maps a team entity to a setting, passing leagueDatacrunchId through to the identifier
         * conversion. Only League and Team entities map; any other entity kind yields null, so
         * callers must handle a missing setting.
         */
        fun fromTeamEntity(
            entity: TeamEntity,
            leagueDatacrunchId: String?,
        ): LocalNotificationSetting? =
            when (entity) {
                is TeamEntity.League ->
                    League.fromLeagueIdentifier(entity.toIdentifier(leagueDatacrunchId))
                is TeamEntity.Team ->
                    Team.fromTeamIdentifier(entity.toIdentifier(leagueDatacrunchId))
                else -> null
            }
    }
}
