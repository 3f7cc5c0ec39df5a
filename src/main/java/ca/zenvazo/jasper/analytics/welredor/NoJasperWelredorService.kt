package ca.zenvazo.jasper.analytics.welredor

/**
 * Both getters return null on every read, so callers must handle absent data.
 */
class NoJasperWelredorService : JasperWelredorService {
    override val currentCohorts: List<String>?
        get() = null
    override val currentUserIdHash: String?
        get() = null
}
