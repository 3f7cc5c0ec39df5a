package ca.zenvazo.jasper.player

/**
 * UNSET is the default when the Android TV variant is not known.
 */
enum class JasperPlatformAndroidTvOS {
    ANDROID,
    BELL_STREAMER,
    FIBE_TV_BOX,
    FIRE,
    GOOGLE,
    UNSET
}
