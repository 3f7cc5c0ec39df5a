package ca.zenvazo.jasper.analytics.welredor

/**
 * Both results are nullable, so callers must handle a missing identifier or cohort list.
 */
interface WelredorUseCase {
    fun publisherProvidedIdentifier(): String?
    fun cohorts(): List<String>?
}
