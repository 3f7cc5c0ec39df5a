package ca.zenvazo.jasper.url

/**
 * Source of a URL that may be absent.
 */
interface JasperUrlProvider {

    val url: String?

    companion object {
        // Shared provider whose url is always null.
        val none: JasperUrlProvider = NoJasperUrlProvider()
    }
}
