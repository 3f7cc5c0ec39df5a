package ca.zenvazo.jasper.advertising

/**
 * The value is the string sent as the platform segment, e.g. MOBILE gives "mapp".
 */
internal enum class AdsHierarchyPlatform(val value: String) {
    WEB("web"),
    MOBILE("mapp"),
    TV("cotv")
}
