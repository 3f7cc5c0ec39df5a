package ca.zenvazo.jasper.utils

/**
 * Wraps a nullable value so that null can itself be carried as a value, e.g. JasperOptional(null)
 * compared with having no wrapper at all.
 */
data class JasperOptional<T>(val value: T? = null)
