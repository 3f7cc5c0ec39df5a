package ca.zenvazo.jasper.player

/**
 * Listed from smallest to largest.
 */
enum class JasperPlayerViewDisplaySize {
    MINI, SMALL, MEDIUM, LARGE, XLARGE
}
