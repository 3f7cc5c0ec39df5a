package ca.zenvazo.jasper.advertising

/**
 * Each value is the exact lowercase token sent for the device type, so renaming an entry leaves
 * the token unchanged.
 */
internal enum class AdsHierarchyPlatformType(val value: String) {
    WEB_DESKTOP("dt"),
    WEB_MOBILE("mw"),
    ANDROID_PHONE("androidphone"),
    ANDROID_TABLET("androidtablet"),
    IPHONE("iphoneapp"),
    IPAD("ipadapp"),
    SAMSUNG_TV("samsungtv"),
    LG_TV("lgtv"),
    VIDAA("hisensevidaa"),
    PS4("sonyps4"),
    PS5("sonyps5"),
    XBOX_ONE("xboxone"),
    ANDROID_TV("androidtv"),
    GOOGLE_TV("googletv"),
    FIRE("amazonfire"),
    BELL_STREAMER("bellstreamer"),
    FIBE_TV_BOX("bellfibetvbox"),
    TVOS("tvos")
}
