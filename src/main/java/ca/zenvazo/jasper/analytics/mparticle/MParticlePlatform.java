package ca.zenvazo.jasper.analytics.mparticle;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum MParticlePlatform {
    /**
     * Each constant carries the string sent as the platform value. Callers use getValue() rather
     * than name(), because the two differ, for example TIZEN sends "tv_samsung".
     */
    TIZEN("tv_samsung"),
    VIDAA("tv_hisense"),
    WEBOS("tv_lg_webos"),
    PS4("tv_ps4"),
    PS5("tv_ps5"),
    WEB("web"),
    XBOX_ONE("tv_xboxone"),
    XBOX_S("xbox_s"),
    XBOX_X("xbox_x"),
    IOS("ios"),
    TVOS("tvos"),
    ANDROID("android"),
    ANDROID_TV("android_tv"),
    FIRE_TV("fire_tv"),
    ROKU("roku"),
    WEB_TV_UNSET("web_tv"),
    /**
     * This shares "android_tv" with ANDROID_TV, so looking up a constant by its value cannot tell
     * the two apart.
     */
    ANDROID_TV_UNSET("android_tv"),
    UNKNOWN("unknown");

    private static final EnumEntries<MParticlePlatform> entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    MParticlePlatform(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
