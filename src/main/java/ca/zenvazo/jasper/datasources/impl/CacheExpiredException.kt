package ca.zenvazo.jasper.datasources.impl

/**
 * Signals that a cached entry was read but its expiry has passed.
 */
internal class CacheExpiredException : Exception("data expired")
