package ca.zenvazo.jasper.telemetry.listeners

import ca.zenvazo.jasper.api.dataprivacy.JasperDataPrivacyConfiguration

import com.dralanor.trikot.streams.cancellable.CancellableManager

import org.reactivestreams.Publisher

/**
 * A telemetry listener whose monitoring is started with the data privacy configuration and bound
 * to the given cancellable manager.
 */
interface DataPrivacyTelemetryListener {
    fun startMonitoringWithDataPrivacy(
        dataPrivacy: Publisher<JasperDataPrivacyConfiguration>,
        cancellableManager: CancellableManager
    )
}
