package ca.zenvazo.jasper.analytics.usecase

import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

interface AnalyticsUseCase {
    /**
     * Starts monitoring on every listener with the same privacy stream; subscriptions are tied to
     * the given manager.
     */
    fun monitorAnalytics(
        dataPrivacy: Publisher<JasperDataPrivacyConfiguration>,
        cancellableManager: CancellableManager
    )
}
