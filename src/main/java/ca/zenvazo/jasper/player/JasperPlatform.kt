package ca.zenvazo.jasper.player

enum class JasperPlatform(val displayName: String, val configValue: String) {
    ANDROID("Android", "android"),
    ANDROID_TV("Android TV", "androidtv"),
    IOS("iOS", "ios"),
    TVOS("tvOS", "tvos"),
    WEB("Web", "web"),
    WEB_TV("WebTV", "webtv"),
    /**
     * Empty names mark the placeholder, so its toString is an empty string.
     */
    UNINITIALIZED("", "");

    fun isMobile(): Boolean = this == ANDROID || this == IOS

    fun isTv(): Boolean = this == ANDROID_TV || this == TVOS || this == WEB_TV

    /**
     * With includingTV, WEB_TV counts as web as well as TV.
     */
    fun isWeb(includingTV: Boolean): Boolean = if (includingTV) this == WEB || this == WEB_TV else this == WEB

    override fun toString(): String = displayName

    companion object
}
