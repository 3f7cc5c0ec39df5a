package ca.zenvazo.jasper.backgroundservice

/**
 * Rejection reason used when no background request service is available.
 */
class JasperKeepAliveNotAvailableException : Throwable()
