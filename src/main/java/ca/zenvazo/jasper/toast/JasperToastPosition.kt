/*
 * Two vertical placements for a toast: top or bottom of screen.
 */
package ca.zenvazo.jasper.toast

public enum class JasperToastPosition {
    TOP, BOTTOM
}
