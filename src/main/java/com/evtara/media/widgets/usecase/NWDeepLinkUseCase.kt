package com.evtara.media.widgets.usecase

/**
 * Builds the URI strings a widget opens when tapped. Callers pass raw ids, which become path
 * segments.
 */
public interface NWDeepLinkUseCase {
    public fun defaultDeeplink(): String

    public fun articleDeeplink(articleId: String): String

    public fun eventDeeplink(
        leagueAbbreviation: String,
        eventId: String
    ): String

    public fun teamDeeplink(
        teamDatacrunchId: String
    ): String
}
