package ca.zenvazo.jasper.connectivity

internal class NoJasperConnectivityService : JasperConnectivityService {
    /**
     * Computed on every read, though the value never changes.
     */
    override val cellularConnectionType: JasperCellularConnectivityType
        get() = JasperCellularConnectivityType.CELLULAR_NA
}
