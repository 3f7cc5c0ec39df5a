package ca.zenvazo.jasper.player

/**
 * UNSET is kept separate from UNKNOWN so "not determined yet" can be told apart from "could not be
 * identified".
 */
enum class JasperPlatformType {
    DESKTOP,
    PHONE,
    TABLET,
    TV,
    UNKNOWN,
    UNSET,
}
