package ca.zenvazo.jasper.analytics.welredor

interface JasperWelredorService {
    /**
     * Null rather than an empty list means no cohort data is available.
     */
    val currentCohorts: List<String>?
    val currentUserIdHash: String?

    companion object {
        // Shared fallback instance whose cohorts and user id hash are always null.
        val none: JasperWelredorService = NoJasperWelredorService()
    }
}
