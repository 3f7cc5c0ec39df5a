package ca.zenvazo.jasper

/**
 * Different button options enum
 */
enum class JasperButtonStyles {
    /**
     * Two choices, DARK and LIGHT.
     */
    DARK,
    LIGHT
}
