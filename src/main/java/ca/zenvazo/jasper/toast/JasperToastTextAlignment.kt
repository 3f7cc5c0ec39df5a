/*
 * Three toast text alignment choices: centered, left or right, as constants.
 */
package ca.zenvazo.jasper.toast

public enum class JasperToastTextAlignment {
    CENTERED,
    LEFT,
    RIGHT,
}
