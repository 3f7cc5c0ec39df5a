package ca.zenvazo.jasper

/** Marks Jasper members meant for the player's own modules and test tooling, not for apps. */
@Retention(AnnotationRetention.BINARY)
annotation class JasperInternalAPI
