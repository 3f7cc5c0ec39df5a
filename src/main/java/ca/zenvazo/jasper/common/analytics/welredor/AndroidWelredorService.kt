package ca.zenvazo.jasper.common.analytics.welredor

import ca.zenvazo.jasper.analytics.welredor.JasperWelredorService
import ca.zenvazo.jasper.common.JasperConfigurator

/**
 * Reads the cohorts and user id of the Welredor instance given to JasperConfigurator; both are
 * null while none is set.
 */
class AndroidWelredorService : JasperWelredorService {
    /**
     * Read on every access, so an instance given to JasperConfigurator later shows up without
     * recreating the service.
     */
    override val currentCohorts: List<String>?
        get() = JasperConfigurator.welredorInstance?.currentCohorts

    override val currentUserIdHash: String?
        get() = JasperConfigurator.welredorInstance?.currentUserId()
}
