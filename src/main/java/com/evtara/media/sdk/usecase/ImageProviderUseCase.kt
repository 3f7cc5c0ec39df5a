package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.datacrunch.Competitor

/**
 * Builds remote image URLs for sports assets at a requested size.
 */
interface ImageProviderUseCase {
    /**
     * Defaults to the light variant unless darkMode is set.
     */
    fun getRemoteImageAssetUrl(seoId: String, size: Int, darkMode: Boolean = false): String
    fun getRemoteImagePlayerHeadshotUrl(seoId: String, size: Int): String
    /**
     * Accepts a nullable team, so a URL must still be returned when the team is missing.
     */
    fun getRemoteImageTeamUrl(
        teamEntity: TeamEntity.Team?,
        size: Int,
        logoType: LogoType
    ): String

    fun getRemoteImageTeamUrl(competitor: Competitor?, size: Int, logoType: LogoType): String
    fun getRemoteImageTeamUrl(seoIdentifier: String, size: Int, logoType: LogoType):String

    fun getRemoteImageTeamEntityUrl(teamEntity: TeamEntity, size: Int, logoType: LogoType): String

    /**
     * Both identifiers are nullable, so the implementation has to pick whichever one is present.
     */
    fun getRemoteImageTeamUrl(
        seoIdentifier: String?,
        competitorId: Int?,
        size: Int,
        logoType: LogoType
    ): String

    /**
     * Accepts a nullable league, so a URL is always returned even without one.
     */
    fun getRemoteImageLeagueUrl(leagueEntity: TeamEntity.League?, size: Int, logoType: LogoType): String

    /**
     * Venue images take no size, unlike the other lookups.
     */
    fun getVenueImageAssetUrl(seoId: String): String
    fun getRemoteImageCountryUrl(seoId: String, size: Int): String
}
