package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.configuration.LocalizeText
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * playerId, seoIdentifier, firstName and lastName have no defaults, so decoding fails when any is
 * absent; every other field may be missing.
 */
@Serializable
data class NextGenPlayerBioResponse(

    val playerId: Int,
    val seoIdentifier: String,
    val firstName: String,
    val lastName: String,
    val draftInfo: String? = null,
    val draftInfoFr: String? = null,
    val number: Int? = null,
    val birthPlace: String? = null,
    val birthPlaceFr: String? = null,
    val positionShort: String? = null,
    val positionShortFr: String? = null,
    val teamSeoIdentifier: String? = null,
    val teamSeoIdentifierFr: String? = null,
    val competitorId: Int? = null
) {
    @Transient
    val localizedDraftInfo: LocalizeText? = if (draftInfo != null && draftInfoFr != null) {
        LocalizeText(draftInfo, draftInfoFr)
    } else null

    /**
     * Same rule: birthPlace alone yields null here.
     */
    @Transient
    val localizedBirthPlace: LocalizeText? = if (birthPlace != null && birthPlaceFr != null) {
        LocalizeText(birthPlace, birthPlaceFr)
    } else null

    @Transient
    val localizedPositionShort: LocalizeText? = if (positionShort != null && positionShortFr != null) {
        LocalizeText(positionShort, positionShortFr)
    } else null

    @Transient
    val localizedTeamSeoIdentifier: LocalizeText? = if (teamSeoIdentifier != null && teamSeoIdentifierFr != null) {
        LocalizeText(teamSeoIdentifier, teamSeoIdentifierFr)
    } else null
}
