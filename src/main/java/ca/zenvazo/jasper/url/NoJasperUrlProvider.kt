package ca.zenvazo.jasper.url

/**
 * Default provider for when no URL is available.
 */
internal class NoJasperUrlProvider : JasperUrlProvider {
    override val url: String? = null
}
