package ca.zenvazo.jasper.api.model

/**
 * Both fields default to null, so they can be left out. Null means not given, which is not the
 * same as false.
 */
data class JasperRevShare(val revShareCode: String? = null, val isExclusive: Boolean? = null)
