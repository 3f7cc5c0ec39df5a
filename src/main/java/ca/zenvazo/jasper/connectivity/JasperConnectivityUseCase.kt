package ca.zenvazo.jasper.connectivity

import org.reactivestreams.Publisher

interface JasperConnectivityUseCase {
    /**
     * Emits WIFI, CELLULAR with its generation, or NONE.
     */
    val connectivity: Publisher<JasperConnectivityType>
}
