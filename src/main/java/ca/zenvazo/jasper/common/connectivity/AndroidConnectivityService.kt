package ca.zenvazo.jasper.common.connectivity

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import ca.zenvazo.jasper.connectivity.JasperCellularConnectivityType
import ca.zenvazo.jasper.connectivity.JasperConnectivityService

/**
 * Reading dataNetworkType needs API 24, which is why the whole class is limited to Android N and
 * up.
 */
@RequiresApi(Build.VERSION_CODES.N)
class AndroidConnectivityService(private val context: Context) : JasperConnectivityService {
    private val telephonyManager: TelephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    override val cellularConnectionType: JasperCellularConnectivityType get() {
        return when {
            // Without READ_PHONE_STATE, dataNetworkType would throw a SecurityException, so the
            // permission is checked first and CELLULAR_NA is returned when it is missing.
            ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.READ_PHONE_STATE,
            ) == PackageManager.PERMISSION_GRANTED -> {
                when (telephonyManager.dataNetworkType) {
                    // Legacy 2G radio technologies; the trailing comma before the arrow keeps each
                    // branch list easy to extend.
                    TelephonyManager.NETWORK_TYPE_1xRTT,
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_EDGE,
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_IDEN,
                    -> JasperCellularConnectivityType.CELLULAR_2G
                    TelephonyManager.NETWORK_TYPE_EHRPD,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_UMTS,
                    -> JasperCellularConnectivityType.CELLULAR_3G
                    TelephonyManager.NETWORK_TYPE_LTE -> JasperCellularConnectivityType.CELLULAR_4G
                    // Unknown, unlisted or future network types fall through to CELLULAR_NA
                    // instead of being guessed.
                    TelephonyManager.NETWORK_TYPE_NR -> JasperCellularConnectivityType.CELLULAR_5G
                    else -> JasperCellularConnectivityType.CELLULAR_NA
                }
            }
            else -> JasperCellularConnectivityType.CELLULAR_NA
        }
    }
}
