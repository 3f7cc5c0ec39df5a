package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.extensions.defaultIfEmpty
import com.evtara.media.sdk.model.configuration.DynamicSizeHelper
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import org.koin.core.annotation.Single

@Single
internal class ImageProviderUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase
) : ImageProviderUseCase {
    override fun getRemoteImageTeamUrl(competitor: Competitor?, size: Int, logoType: LogoType) =
        competitor?.let {
            getRemoteImageTeamUrl(
                seoIdentifier = it.seoIdentifier,
                competitorId = it.competitorId,
                size = size,
                logoType = logoType
            )
        }.orEmpty()

    /**
     * Looks the team up by seoIdentifier. When no logo URL results, it falls back to the
     * scoreboard team template built from the same identifier.
     */
    override fun getRemoteImageTeamUrl(
        seoIdentifier: String?,
        competitorId: Int?,
        size: Int,
        logoType: LogoType
    ) = getRemoteImageTeamUrl(
        teamEntity = seoIdentifier?.let {
            configurationUseCase.currentConfiguration?.getTeamByDatacrunchId(it)
        },
        size = size,
        logoType = logoType
    ).defaultIfEmpty(getTeamTemplateUrl(seoIdentifier, size))

    /**
     * The fallback uses the team's datacrunch identifier, so a null team or missing template
     * yields an empty string.
     */
    override fun getRemoteImageTeamUrl(teamEntity: TeamEntity.Team?, size: Int, logoType: LogoType) =
        teamEntity?.style?.logo?.getUrl(size, logoType)?.let {
            DynamicSizeHelper.getUrl(it, size, size)
        }.defaultIfEmpty(getTeamTemplateUrl(teamEntity?.cmsIdentifiers?.datacrunch, size))

    /**
     * Unlike the nullable overload, this one falls back to the team's datacrunch identifier rather
     * than the given seoIdentifier, so an unknown team gives an empty string.
     */
    override fun getRemoteImageTeamUrl(seoIdentifier: String, size: Int, logoType: LogoType) =
        configurationUseCase.currentConfiguration?.getTeamByDatacrunchId(seoIdentifier).let {
            getRemoteImageTeamUrl(
                teamEntity = it,
                size = size,
                logoType = logoType
            )
        }

    /**
     * Returns an empty string when the identifier, the configuration or the template is missing.
     */
    private fun getTeamTemplateUrl(seoIdentifier: String?, size: Int) =
        seoIdentifier?.let {
            configurationUseCase.currentConfiguration?.scoreboard?.teamTemplateUrl?.let { url ->
                buildImageUrl(url, it, size)
            }
        }.orEmpty()

    private fun buildImageUrl(
        url: String,
        seoId: String,
        size: Int
    ): String = url.replace("{seoId}", seoId).let { imageUrl ->
        DynamicSizeHelper.getUrl(imageUrl, size, size)
    }


    override fun getRemoteImageAssetUrl(seoId: String, size: Int, darkMode: Boolean) =
        configurationUseCase.currentConfiguration?.scoreboard?.imageTemplateUrl?.let {
            // Dark mode appends "-darkmode" to the identifier, e.g. "abc" becomes "abc-darkmode"
            // before substitution.
            val newSeoId = seoId + if (darkMode) "-darkmode" else ""
            buildImageUrl(it, newSeoId, size)
        }.orEmpty()

    override fun getRemoteImageCountryUrl(
        seoId: String,
        size: Int
    ): String = configurationUseCase.currentConfiguration
        ?.getCountryByIdOrName(seoId)
        ?.flagUrl?.let {
            DynamicSizeHelper.getUrl(it, size, size)
        }.orEmpty()

    override fun getRemoteImageLeagueUrl(leagueEntity: TeamEntity.League?, size: Int, logoType: LogoType) =
        leagueEntity?.style?.logo?.getUrl(size, logoType)?.let {
            DynamicSizeHelper.getUrl(it, size, size)
        }.orEmpty()

    override fun getRemoteImagePlayerHeadshotUrl(
        seoId: String,
        size: Int,
    ): String {
        // An empty seoId yields an empty string instead of a URL with a blank identifier.
        return seoId.takeIf { it.isNotEmpty() }?.let {
            buildImageUrl(
                url = REMOTE_IMAGE_PLAYER_HEADSHOT_URL_TEMPLATE,
                seoId = it,
                size = size
            )
        }.orEmpty()
    }

    override fun getRemoteImageTeamEntityUrl(
        teamEntity: TeamEntity,
        size: Int,
        logoType: LogoType,
    ): String {
        return when (teamEntity) {
            is TeamEntity.Team -> getRemoteImageTeamUrl(teamEntity, size, logoType)
            is TeamEntity.League -> getRemoteImageLeagueUrl(teamEntity, size, logoType)
            // NoTeamEntity has no image, so it maps to an empty string.
            TeamEntity.NoTeamEntity -> null
        }.orEmpty()
    }

    /**
     * No emptiness check here: an empty seoId gives the base path followed by ".webp".
     */
    override fun getVenueImageAssetUrl(seoId: String): String =
        "$REMOTE_VENUE_IMAGE_URL_TEMPLATE$seoId.webp"

    companion object {
        private const val REMOTE_IMAGE_PLAYER_HEADSHOT_URL_TEMPLATE =
            "https://images.sports.example/ImageProvider/PlayerHeadshot?seoid={seoId}&{dynamicSize}"
        private const val REMOTE_VENUE_IMAGE_URL_TEMPLATE = "https://widgets.sports.example/img/"
    }
}
