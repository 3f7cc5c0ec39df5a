package ca.zenvazo.lib.vidi.capi

/**
 * The CAPI implementation of breaks.
 */
enum class CapiBreakType {
    INTRO,
    RECAP
}
