package com.evtara.media.widgets.usecase

import com.evtara.media.widgets.brand.NWBrand
import org.koin.core.annotation.Single

/**
 * Every link uses the brand code as its URI scheme. Ids are inserted without encoding, so an id
 * containing '/' or '?' changes the path or the query.
 */
@Single
public class NWDeepLinkUseCaseImpl internal constructor(
    private val brand: NWBrand,
) : NWDeepLinkUseCase {
    override fun defaultDeeplink(): String = "${brand.code}://app"

    override fun articleDeeplink(articleId: String): String = "${brand.code}://app/article/$articleId?origin=native_widget"

    override fun eventDeeplink(
        leagueAbbreviation: String,
        eventId: String
    ): String {
        return "${brand.code}://app/event/$leagueAbbreviation/$eventId?origin=native_widget"
    }

    /**
     * Built on defaultDeeplink(), so a team link follows any change to the base link. Id 42 gives
     * "<code>://app/team/42?origin=native_widget".
     */
    override fun teamDeeplink(teamDatacrunchId: String): String = "${defaultDeeplink()}/team/$teamDatacrunchId?origin=native_widget"

    public companion object
}
