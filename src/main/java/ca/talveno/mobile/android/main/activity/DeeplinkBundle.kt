package ca.talveno.mobile.android.main.activity

/**
 * Bundle extra keys for deep-link targets.
 */
object DeeplinkBundle {
    /**
     * Placeholder id meaning an id extra is absent or unusable.
     */
    const val NON_VALID_ID = -1

    /**
     * Keys are namespaced as "Target<Kind>.<Field>" so they do not clash with other extras in the
     * same bundle.
     */
    const val BUNDLE_KEY_TARGET_ORIGIN = "TargetOrigin.Name"

    const val BUNDLE_KEY_TARGET_PAGE_TITLE = "TargetPage.Title"
    const val BUNDLE_KEY_TARGET_SECTION_TITLE = "TargetSection.Title"
    const val BUNDLE_KEY_TARGET_SUBSECTION_TITLE = "TargetSubSection.Title"
    const val BUNDLE_KEY_TARGET_SUBPAGE_TITLE = "TargetSubPage.Title"
    const val BUNDLE_KEY_TARGET_DEEP_LINK = "TargetDeeplink.Url"
    const val BUNDLE_KEY_TARGET_GAME_CODE = "TargetGame.Code"
    const val BUNDLE_KEY_TARGET_ARTICLE_ID = "TargetArticle.Id"
    const val BUNDLE_KEY_TARGET_CONTENT_ID = "TargetVideo.Id"
    const val BUNDLE_KEY_TARGET_PLAYER_ID = "TargetPlayer.Id"
    const val BUNDLE_KEY_TARGET_PLAYER_SEO_ID = "TargetPlayer.SeoId"
    const val BUNDLE_KEY_TARGET_EVENT_ID = "TargetEvent.Id"
    const val BUNDLE_KEY_TARGET_TEAM_ID = "TargetTeam.Id"
    const val BUNDLE_KEY_TARGET_LEAGUE_ABBR = "TargetLeague.Abbr"


    /**
     * These three keys drop the Target prefix. Any reader must use exactly these strings.
     */
    const val BUNDLE_KEY_TARGET_BETTING_DESTINATION = "Betting.Destination"
    const val BUNDLE_KEY_TARGET_GRAND_POOL_DESTINATION = "GrandPool.Destination"
    const val BUNDLE_KEY_TARGET_MULTIPLEX_COLLECTION_ID = "Multiplex.CollectionId"

}
