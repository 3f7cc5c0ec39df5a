package ca.zenvazo.jasper.connectivity

sealed class JasperConnectivityType {
    data object WIFI : JasperConnectivityType()
    /**
     * Only the cellular case carries data, so equality compares the generation too.
     */
    data class CELLULAR(val type: JasperCellularConnectivityType) : JasperConnectivityType()
    data object NONE : JasperConnectivityType()
}
