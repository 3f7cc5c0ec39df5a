package com.zenvazo.grandpool.analytics

/**
 * Screen names and titles are paired: each name has a matching title, names in English and titles
 * in French, sent together to onScreenViewed.
 */
internal object GPAnalyticsConstants {

    // MARK: Screen Names

    const val MORE_SECTION_SCREEN_NAME = "more section"
    const val MORE_SECTION_RULES_INFO_SCREEN_NAME = "information and rules"
    const val MORE_SECTION_NOTIFICATION_SCREEN_NAME = "notifications settings"
    const val MORE_SECTION_PRIZES_SCREEN_NAME = "prizes"
    const val MORE_SECTION_PROMOTIONS_SCREEN_NAME = "promotions"
    /**
     * Has no matching title constant, unlike the other entries in this group.
     */
    const val BACK_TO_RDS_NAME = "retour a RDS"

    const val WELCOME_SCREEN_NAME = "welcome page grand pool"
    const val CREATE_POOLER_SCREEN_NAME = "complete your profile"
    const val POOLER_PROFILE_SCREEN_NAME = "user page"
    const val GROUP_CREATION_SCREEN_NAME = "group creation"
    const val GROUP_SCREEN_NAME = "group page"

    const val POOL_HUB_HOME_SCREEN_NAME = "grand pool home"
    const val POOL_HUB_STANDINGS_SCREEN_NAME = "standings"

    const val MANUAL_DRAFT_SUMMARY_SCREEN_NAME = "manual draft summary"
    /**
     * Pick screen names end with a space, so a pick number can be appended directly; removing it
     * would merge the number into the word.
     */
    const val MANUAL_DRAFT_PICK_SCREEN_NAME = "manual draft pick "
    const val DRAFT_METHOD_SCREEN_NAME = "draft mode choice"
    const val POPULAR_DRAFT_PICK_SCREEN_NAME = "popular draft pick "
    const val POPULAR_DRAFT_SUMMARY_SCREEN_NAME = "popular draft summary"
    const val RANDOM_DRAFT_PICK_SCREEN_NAME = "random draft pick "
    const val RANDOM_DRAFT_SUMMARY_SCREEN_NAME = "random draft summary"
    const val EXPERT_DRAFT_PICK_SCREEN_NAME = "expert draft pick "
    const val EXPERT_DRAFT_SUMMARY_SCREEN_NAME = "expert draft summary"

    const val TRADE_SCREEN_NAME = "trade"
    /**
     * Distinct from POOL_HUB_STANDINGS_SCREEN_NAME; both are kept, so pick the one the screen
     * reports.
     */
    const val STANDINGS_SCREEN_NAME = "rankings"

    // MARK: Titles

    const val MORE_SECTION_TITLE = "section plus"
    const val MORE_SECTION_RULES_INFO_TITLE = "informations et reglements"
    const val MORE_SECTION_NOTIFICATION_TITLE = "gestion des notifications"

    const val WELCOME_SCREEN_TITLE = "page de bienvenue grand pool"
    const val CREATE_POOLER_SCREEN_TITLE = "completer votre profil"
    const val POOLER_PROFILE_TITLE = "page de participant"

    const val GROUP_CREATION_TITLE = "création de groupe"
    const val GROUP_TITLE = "page de groupe"

    const val POOL_HUB_HOME_TITLE = "accueil grand pool"

    const val MANUAL_DRAFT_SUMMARY_TITLE = "resume du repechage manuel"
    /**
     * Pick titles also end with a space for an appended pick number.
     */
    const val MANUAL_DRAFT_PICK_TITLE = "repechage manuel choix "
    const val DRAFT_METHOD_TITLE = "choix du mode de repechage"
    const val POPULAR_DRAFT_PICK_TITLE = "repechage populaire choix "
    const val POPULAR_DRAFT_SUMMARY_TITLE = "resume du repechage populaire"
    const val RANDOM_DRAFT_PICK_TITLE = "repechage aleatoire choix "
    const val RANDOM_DRAFT_SUMMARY_TITLE = "resume du repechage aleatoire"
    const val EXPERT_DRAFT_PICK_TITLE = "repechage avec expert choix "
    const val EXPERT_DRAFT_SUMMARY_TITLE = "resume du repechage avec expert"

    const val TRADE_TITLE = "echanges"
    const val STANDINGS_TITLE = "classement"

    /**
     * Default section for every screen view; see GPAnalyticsTracker.onScreenViewed.
     */
    const val SECTION_LEVEL_1 = "grand pool"

    /**
     * Content type values for onSearchAbandoned and onSearchIntentShown.
     */
    const val GROUP_SEARCH_CONTENT = "group"
    const val POOLER_SEARCH_CONTENT = "user"

}
