package com.evtara.media.sdk.factories

/**
 * Deep link factory uses a template to fill in placeholder by {param group}.
 */
interface DeepLinkFactory {

    /**
     * Deep link template for team.
     */
    fun createTeamDeepLinkTemplate(): String

    /**
     * Deep link for team.
     * @param seoIdentifier team seoIdentifier.
     */
    fun createTeamDeepLink(seoIdentifier: String): String
}
