package ca.zenvazo.jasper.analytics.welredor

/**
 * Each field is nullable, so a partially known player state can still be reported.
 */
data class JasperWelredorPlayerInformation(val name: String?, val resolution: String?, val multiplex: Boolean?)
