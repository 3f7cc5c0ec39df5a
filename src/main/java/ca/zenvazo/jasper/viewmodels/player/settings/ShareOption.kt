package ca.zenvazo.jasper.viewmodels.player.settings

/**
 * Ways content can be shared, matching the share tab's buttons.
 */
enum class ShareOption {
    LINK,
    EMBED,
    FACEBOOK,
    LINKEDIN,
    TWITTER
}
