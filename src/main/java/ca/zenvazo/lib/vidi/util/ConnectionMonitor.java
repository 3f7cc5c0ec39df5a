package ca.zenvazo.lib.vidi.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

/**
 * Watches the default network and reports its type; null means no connection.
 */
public class ConnectionMonitor {

    /**
     * Only these transports are reported; any other, e.g. Bluetooth, reads as null.
     */
    public enum ConnectionType { WIFI, ETHERNET, MOBILE }

    /** The cellular generation, tagged as the analytics report it. */
    public enum MobileConnectionType {
        /**
         * UNKNOWN, tagged "NA", means mobile data whose generation could not be read.
         */
        MOBILE_2G("2G"), MOBILE_3G("3G"), MOBILE_4G("4G"), MOBILE_5G("5G"), UNKNOWN("NA");

        private final String tag;

        MobileConnectionType(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

    public interface Listener {
        void onNetworkChange(ConnectionType type);
    }

    private final Context context;
    private final ConnectivityManager connectivityManager;
    private Listener listener;
    private MobileConnectionType mobileConnectionType;
    /**
     * Every callback re-reads the active network instead of using the network passed in.
     */
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            notifyChange();
        }

        @Override
        public void onLost(Network network) {
            notifyChange();
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            notifyChange();
        }
    };

    public ConnectionMonitor(Context context) {
        // The application context outlives any activity, so the callback holds no activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Registration failures are ignored; no change is then reported, but the getters still
        // answer.
        try {
            connectivityManager.registerDefaultNetworkCallback(callback);
        } catch (Exception ignored) {
        }
        // Read once here; later generation changes need an explicit update call.
        updateMobileConnectionType();
    }

    private void notifyChange() {
        // Network callbacks arrive off the main thread, so the listener runs there too.
        if (listener != null) listener.onNetworkChange(getConnectionType());
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The type of the active network, or null when there is none. */
    public ConnectionType getConnectionType() {
        if (connectivityManager == null) return null;
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // Null when there is no active network.
        if (capabilities == null) return null;
        // The order sets precedence: a network with both Wi-Fi and cellular reports WIFI.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return ConnectionType.WIFI;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return ConnectionType.ETHERNET;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return ConnectionType.MOBILE;
        return null;
    }

    /** The cellular generation read by the last {@link #updateMobileConnectionType()}; null off mobile. */
    public MobileConnectionType getMobileConnectionType() {
        return mobileConnectionType;
    }

    public void updateMobileConnectionType() {
        // Cleared off mobile so a stale cellular value is not kept.
        if (getConnectionType() != ConnectionType.MOBILE) {
            mobileConnectionType = null;
            return;
        }
        int networkType;
        // getDataNetworkType can throw SecurityException without phone-state permission; that
        // reads as UNKNOWN.
        try {
            networkType = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDataNetworkType();
        } catch (Exception e) {
            mobileConnectionType = MobileConnectionType.UNKNOWN;
            return;
        }
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                mobileConnectionType = MobileConnectionType.MOBILE_2G;
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                mobileConnectionType = MobileConnectionType.MOBILE_3G;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                mobileConnectionType = MobileConnectionType.MOBILE_4G;
                break;
            case TelephonyManager.NETWORK_TYPE_NR:
                mobileConnectionType = MobileConnectionType.MOBILE_5G;
                break;
            // Unlisted types, including NETWORK_TYPE_UNKNOWN and newer ones, read as UNKNOWN.
            default:
                mobileConnectionType = MobileConnectionType.UNKNOWN;
        }
    }

    /**
     * Clears the listener before unregistering, and ignores unregister errors such as a callback
     * that was never registered.
     */
    public void release() {
        listener = null;
        try {
            connectivityManager.unregisterNetworkCallback(callback);
        } catch (Exception ignored) {
        }
    }
}
