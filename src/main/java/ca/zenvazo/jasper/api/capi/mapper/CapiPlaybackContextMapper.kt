package ca.zenvazo.jasper.api.capi.mapper

import ca.zenvazo.jasper.advertising.JasperAdRule
import ca.zenvazo.jasper.api.Mapper
import ca.zenvazo.jasper.api.capi.extension.fromCapiTypeValue
import ca.zenvazo.jasper.api.capi.models.CapiContentItem
import ca.zenvazo.jasper.api.capi.models.CapiContentPackage
import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.api.model.JasperPlaybackContext.ContentType
import ca.zenvazo.jasper.api.model.JasperAuthentication

/**
 * Builds a playback context from a content item and its content package. isAuthenticated is fixed
 * for each instance, so a new mapper is needed when the sign-in state changes.
 */
internal class CapiPlaybackContextMapper(
    private val isAuthenticated: Boolean
) : Mapper<Pair<CapiContentItem, CapiContentPackage?>, JasperPlaybackContext>() {

    override fun mapNotNull(model: Pair<CapiContentItem, CapiContentPackage?>): JasperPlaybackContext {
        ///////////////////////
        // Basic Information //
        ///////////////////////
        val item = model.first
        // The package is mapped on its own, and nothing in it is checked against the item.
        val ccp = model.second
        val id = item.id
        val name = item.name
        val description = item.description
        val type = ContentType.fromCapiTypeValue(item.type)
        val media = CapiMediaMapper.map(item.media)
        val jcp = CapiContentPackageMapper.map(ccp)

        ///////////////////////////
        // Authentication System //
        ///////////////////////////
        val authentication: JasperAuthentication? = CapiAuthenticationMapper.map(item.authentication)

        // This is true only when the item demands sign-in and the viewer isn't signed in. A
        // missing authentication block counts as not required.
        val authRequired = item.authentication?.isRequired == true && !isAuthenticated
        val images = CapiImageMapper.mapAll(item.images)

        //////////////////////////////
        // Tracking / Business Data //
        //////////////////////////////
        val broadcastDateTime = item.broadcastDateTime
        val revShares = CapiRevShareMapper.mapAll(item.revShares)
        val agvotCode = item.agvotCode
        val qfrCode = item.qfrCode

        /////////////////////////////////
        // Media Grouping / Discovery  //
        /////////////////////////////////
        val ratingWarnings = CapiRatingWarningMapper.mapAll(item.ratingWarnings)
        val season = CapiSeasonMapper.map(item.season)
        val episode = item.episode
        val genres = item.genres?.map { it.name }
        val affiliate = ChannelAffiliateMapper.map(item.channelAffiliate)

        ///////////////////////
        // ADVERTISING RULES //
        ///////////////////////
        val owner = item.owner?.name
        val adTarget = item.adTarget
        // mapNotNull drops tags and keywords that have a null name. A null list stays null rather
        // than becoming empty.
        val tags = item.tags?.mapNotNull { it.name }
        val keywords = item.keywords?.mapNotNull { it.name }
        // Missing adRights gives a null adRule. Otherwise videoAdRule, which may be null or empty,
        // is handed to fromStringValue as is.
        val adRights = item.adRights?.let { JasperAdRule.fromStringValue(it.videoAdRule) }

        ///////////////////////
        // OTHER INFORMATION //
        ///////////////////////
        val spokenLanguage = item.spokenLanguage

        return JasperPlaybackContext(
            id = id,
            name = name,
            description = description,
            type = type,
            media = media,
            contentPackage = jcp,
            authentication = authentication,
            isLocked = authRequired,
            images = images,
            broadcastDateTime = broadcastDateTime,
            ratingWarnings = ratingWarnings,
            agvotCode = agvotCode,
            qfrCode = qfrCode,
            season = season,
            episode = episode,
            genres = genres,
            channelAffiliate = affiliate,
            ownerName = owner,
            revShares = revShares,
            adTarget = adTarget,
            tags = tags,
            keywords = keywords,
            adRule = adRights,
            spokenLanguage = spokenLanguage
        )
    }
}
