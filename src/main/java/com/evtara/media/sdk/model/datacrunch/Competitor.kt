package com.evtara.media.sdk.model.datacrunch

import com.evtara.media.sdk.model.configuration.LocalizeText
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A team as the sports data feed describes it. The feed gives English and French text in pairs;
 * the localized values below pick between them by brand. A missing French text falls back to the
 * English one.
 */
@Serializable
data class Competitor(
    val id: String = "",
    val competitorId: Int = 0,
    val seoIdentifier: String = "",
    val name: String? = null,
    val nameFr: String? = null,
    val shortName: String = "",
    val shortNameFr: String = "",
    val abbreviation: String = "",
    val abbreviationFr: String? = null,
    val club: String? = null,
    val clubFr: String? = null,
    val location: String? = null,
    val locationFr: String? = null,
    val primaryColor: String? = null,
    val recordOverall: String? = null,
    val place: Int? = null,
    val points: Int? = null,
    val ranking: String? = null,
    val rankingFr: String? = null,
) : java.io.Serializable {
    @Transient
    val localizedShortName = LocalizeText(shortName, shortNameFr.ifEmpty { shortName })
    @Transient
    val localizedAbbreviation = LocalizeText(abbreviation, abbreviationFr ?: abbreviation)
    /**
     * The SEO identifier is the same in both languages.
     */
    @Transient
    val localizedSeoIdentifier = LocalizeText(seoIdentifier, seoIdentifier)
    /**
     * The English club falls back to the short name. The French club tries the French club, then
     * the English club, then the French short name, and the English short name if that is empty.
     */
    @Transient
    val localizedClub = LocalizeText(club ?: shortName, clubFr ?: club ?: shortNameFr.ifEmpty { shortName })
    @Transient
    val localizedLocation = LocalizeText(location.orEmpty(), locationFr ?: location.orEmpty())
    @Transient
    val localizedRanking = LocalizeText(ranking.orEmpty(), rankingFr ?: ranking.orEmpty())
    // Shown in team pickers: the full name when the feed has one, else the short name.
    @Transient
    val localizedPickerOptionName = LocalizeText(name ?: shortName, nameFr ?: name ?: shortNameFr.ifEmpty { shortName })
}
