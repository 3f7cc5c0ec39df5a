package com.evtara.media.sdk.model.datacrunch.response

import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerBioResponse
import kotlinx.serialization.Serializable

@Serializable
data class PlayerBioResponse(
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
    val competitorId: Int? = null,
) {

    /**
     * Excluded from serialization and computed once at construction from the decoded fields. Null
     * unless both the English and French values are present, so a bio with only one language gives
     * no localized draft info.
     */
    @kotlinx.serialization.Transient
    val localizedDraftInfo =
        if (draftInfo != null && draftInfoFr != null) LocalizeText(draftInfo, draftInfoFr) else null

    /**
     * Same both-or-nothing rule: a missing French birth place drops the localized value.
     */
    @kotlinx.serialization.Transient
    val localizedBirthPlace =
        if (birthPlace != null && birthPlaceFr != null) LocalizeText(birthPlace, birthPlaceFr) else null

    @kotlinx.serialization.Transient
    val localizedPositionShort =
        if (positionShort != null && positionShortFr != null) LocalizeText(
            positionShort,
            positionShortFr
        ) else null

    /**
     * Copies every field one to one, including the raw English and French pairs; the localized
     * values are not passed.
     */
    fun toNextGen(): NextGenPlayerBioResponse {
        return NextGenPlayerBioResponse(
            playerId = playerId,
            seoIdentifier = seoIdentifier,
            firstName = firstName,
            lastName = lastName,
            draftInfo = draftInfo,
            draftInfoFr = draftInfoFr,
            number = number,
            birthPlace = birthPlace,
            birthPlaceFr = birthPlaceFr,
            positionShort = positionShort,
            positionShortFr = positionShortFr,
            competitorId = competitorId
        )
    }
}
