package ca.zenvazo.jasper.connectivity

interface JasperConnectivityService {
    val cellularConnectionType: JasperCellularConnectivityType

    companion object {
        /**
         * Fallback for platforms with no cellular detection; it always reports CELLULAR_NA.
         */
        internal val none = NoJasperConnectivityService()
    }
}
