package ca.zenvazo.optinlibrary.common.utils;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public final class DeviceUtils
{

    @Nullable
    public static String getPhoneNumber(@NonNull Application context)
    {
        // Logs the Application object itself, using the fixed tag "ContentValues" for every
        // message in this method.
        LogUtils.LOGD("ContentValues",
                "getPhoneNumberFromDevice() called with: application = [" + context + "]");
        String phoneNumber = null;
        try
        {
            PackageManager packageManager = context.getPackageManager();
            int targetSdkVersion = packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
            int deviceOSVersion = Build.VERSION.SDK_INT;
            boolean havePermission;
            // Above Android 10 the line number needs READ_PHONE_NUMBERS; on Android 10 and below
            // READ_PHONE_STATE is checked instead.
            if (deviceOSVersion > Build.VERSION_CODES.Q)
            {
                havePermission = ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED;
            }
            else
            {
                havePermission = ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            }
            LogUtils.LOGW("ContentValues",
                    "getPhoneNumberFromDevice:" + "\n\thavePermission = [" + havePermission + "]\n" + "\ttargetSdkVersion = [" + targetSdkVersion + "]\n" + "\tdeviceOSVersion = [" + deviceOSVersion + "]");

            // Only apps targeting API 23 or higher, which use runtime permissions, fail without
            // the permission; older targets go on to query the number.
            if (!havePermission && targetSdkVersion >= Build.VERSION_CODES.M)
            {
                throw new IllegalStateException("Cannot retrieve phone number from device.");
            }
            else
            {
                TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // getLine1Number can return null, for example when the SIM does not store the
                // number; that case is turned into the null result below.
                phoneNumber = tMgr.getLine1Number();
                if (phoneNumber == null)
                {
                    throw new NullPointerException("Phone number retrieved is null");
                }
                else
                {
                    LogUtils.LOGW("ContentValues",
                            "getPhoneNumberFromDevice: getLine1Number from TELEPHONY_SERVICE = [" + phoneNumber + "]");
                    // Keep only the digits of the phone number.
                    phoneNumber = phoneNumber.replaceAll("[^\\d]", "");
                    LogUtils.LOGW("ContentValues",
                            "getPhoneNumberFromDevice: phoneNumber = [" + phoneNumber + "]");
                    // A number with no digits leaves an empty string, which is reported as null as
                    // well.
                    if (TextUtils.isEmpty(phoneNumber))
                    {
                        throw new NullPointerException("Phone number is blank");
                    }
                }
            }
        }
        catch (IllegalStateException | NullPointerException | PackageManager.NameNotFoundException exception)
        {
            LogUtils.LOGE("ContentValues",
                    "getPhoneNumberFromDevice: " + exception.getMessage(), exception);
            // Any of these failures makes the method return null, so callers must handle null
            // rather than catch exceptions.
            phoneNumber = null;
        }

        return phoneNumber;
    }

    /**
     * Gets a device unique id
     *
     * @param context used to get the {@link Settings.Secure} unique android id
     *
     * @return unique id
     */
    @NonNull
    public static String getUniqueDeviceId(@NonNull Context context)
    {
        // The value is the per-device Settings.Secure.ANDROID_ID string from the content resolver.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /**
     * Checks whether the SIM card is ready or not
     *
     * @param context used to get Android TELEPHONY_SERVICE
     *
     * @return true if the SIM Card is ready, false otherwise
     */
    public static boolean isSimCardReady(@NonNull Context context)
    {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Any state other than SIM_STATE_READY, including absent, locked or unknown, gives false.
        return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
