package ca.zenvazo.optinlibrary.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.provider.Settings;

import androidx.annotation.NonNull;

import ca.zenvazo.optinlibrary.OptIn;

public final class NetworkUtils
{
    /**
     * The tag is made from OptIn, not NetworkUtils, so network logs appear under the library's
     * main tag.
     */
    private final static String logTag = LogUtils.makeLogTag(OptIn.class);

    public static void bindMobileProcess(@NonNull Context application)
    {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] allNetworks = connectivityManager.getAllNetworks();
        for (Network network : allNetworks)
        {
            // getNetworkInfo can return null for a network that has just gone away; such a
            // network is skipped.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            LogUtils.LOGD(logTag, "Found Network: " + networkInfo);
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)
            {
                // only change the binding if there isn't already a binding set up for this app
                if (connectivityManager.getBoundNetworkForProcess() == null)
                {
                    // The loop stops only after a binding succeeds; if binding fails, the next
                    // mobile network is tried.
                    if (connectivityManager.bindProcessToNetwork(network))
                    {
                        LogUtils.LOGD(logTag, "Bound Mobile network: " + networkInfo);
                        break;
                    }
                }
            }
        }
    }

    public static boolean haveNetworkConnection(@NonNull Context context)
    {
        ConnectivityManager connManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // Having an active network is not enough; it must also report connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isCellularConnectionActive(@NonNull Context application)
    {
        ConnectivityManager connManager =
                (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // Only true when the active default network itself is mobile; a mobile network in the
        // background while Wi-Fi is active gives false.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE &&
                networkInfo.isConnected();
    }

    public static boolean isCellularDataConnectionEnabled(@NonNull Context context)
    {
        // If the setting can't be found, assume enabled
        return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 1) == 1;
    }

    public static boolean isWifiConnectionActive(@NonNull Context context)
    {
        ConnectivityManager connManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI &&
                networkInfo.isConnected();
    }

    public static void unBindMobileProcess(@NonNull Context application)
    {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Passing null clears any process binding, including one that bindMobileProcess did not
        // make.
        connectivityManager.bindProcessToNetwork(null);
        LogUtils.LOGD(logTag, "Unbinding. Bound networks: " +
                connectivityManager.getBoundNetworkForProcess());
    }


}
