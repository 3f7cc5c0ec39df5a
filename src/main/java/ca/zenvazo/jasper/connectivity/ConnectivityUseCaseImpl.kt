package ca.zenvazo.jasper.connectivity

import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import org.reactivestreams.Publisher

internal class ConnectivityUseCaseImpl(
    connectivityPublisher: Publisher<ConnectivityState>,
    private val jasperConnectivityService: JasperConnectivityService,
) : JasperConnectivityUseCase {

    private fun ConnectivityState.toConnectivityType(): JasperConnectivityType =
        when (this) {
            ConnectivityState.WIFI -> JasperConnectivityType.WIFI
            // The cellular generation is read from the service each time a CELLULAR state is
            // mapped, not cached.
            ConnectivityState.CELLULAR -> JasperConnectivityType.CELLULAR(
                type = jasperConnectivityService.cellularConnectionType,
            )
            ConnectivityState.NONE -> JasperConnectivityType.NONE
            // UNDEFINED is reported as NONE, so callers cannot tell an unknown state from no
            // connection.
            ConnectivityState.UNDEFINED -> JasperConnectivityType.NONE
        }

    /**
     * shared() lets all subscribers reuse one upstream subscription instead of mapping per
     * subscriber.
     */
    override val connectivity = connectivityPublisher.map { it.toConnectivityType() }.shared()
}
