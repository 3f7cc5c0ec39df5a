/*
 * Two toast background styles, semi-transparent or opaque, as enum constants.
 */
package ca.zenvazo.jasper.toast

public enum class JasperToastBackground {
    SEMI_TRANSPARENT,
    OPAQUE,
}
