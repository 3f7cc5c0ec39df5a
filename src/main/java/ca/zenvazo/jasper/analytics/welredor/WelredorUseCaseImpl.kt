package ca.zenvazo.jasper.analytics.welredor

class WelredorUseCaseImpl(private val welredorService: JasperWelredorService) : WelredorUseCase {

    override fun cohorts(): List<String>? = welredorService.currentCohorts

    /**
     * Returns null when the service has no current hash; callers must treat that as no identifier.
     */
    override fun publisherProvidedIdentifier(): String? = welredorService.currentUserIdHash
}
