package ca.talveno.mobile.android.main.activity

object DeeplinksConsts {
    /**
     * Intent extra that holds one of the TYPE_ values below.
     */
    const val BUNDLE_KEY_DEEPLINK_TYPE = "DeepLink.Type"
    const val KEY_SECTION_TITLE = "sectionTitle"
    const val KEY_SUBSECTION_TITLE = "subSectionTitle"
    const val KEY_PAGE_TITLE = "pageTitle"
    const val KEY_SUBPAGE_TITLE = "subPageTitle"
    const val KEY_SPORT_ID = "sportId"
    const val INTENT_SOURCE_DEEPLINK = "DeepLink"
    /**
     * Query parameter that carries the wrapped link in a Firebase dynamic link.
     */
    const val FIREBASE_DEEPLINK_PARAM = "link"
    const val ORIGIN_PARAMETER = "origin"
    /**
     * Values are matched against the link type exactly, so they must stay lowercase and hyphenated
     * as written.
     */
    const val TYPE_ARTICLE = "article"
    const val TYPE_EVENT = "event"
    const val TYPE_LEAGUE = "league"
    const val TYPE_TEAM = "team"
    const val TYPE_TEAM_PLAYER = "team-player"
    const val TYPE_PLAYER = "player"
    const val TYPE_PAGE = "page"
    const val TYPE_MULTIPLEX = "multiplex"
    const val TYPE_CONTENT = "content"
    const val TYPE_BOXSCORE = "boxscore"
    const val TYPE_BET_SLIP = "betslip"
    const val TYPE_BETTING = "betting"
    const val TYPE_GRAND_POOL = "grandpool"
}
