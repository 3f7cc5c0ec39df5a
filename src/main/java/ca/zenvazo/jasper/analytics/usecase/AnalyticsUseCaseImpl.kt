package ca.zenvazo.jasper.analytics.usecase

import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration
import ca.zenvazo.jasper.telemetry.listeners.DataPrivacyTelemetryListener
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

class AnalyticsUseCaseImpl(private val analyticsTelemetryListeners: List<DataPrivacyTelemetryListener>) : AnalyticsUseCase {

    override fun monitorAnalytics(
        dataPrivacy: Publisher<JasperDataPrivacyConfiguration>,
        cancellableManager: CancellableManager
    ) {
        // Every listener gets the same publisher and manager, in list order; an empty list means
        // nothing is monitored.
        analyticsTelemetryListeners.forEach { listeners ->
            listeners.startMonitoringWithDataPrivacy(dataPrivacy, cancellableManager)
        }
    }
}
