package ca.zenvazo.jasper.utils

/**
 * Extends Throwable directly, so catch (e: Exception) will not catch it.
 */
class JasperUnsupportedPlatformError : Throwable("Not supported.")
