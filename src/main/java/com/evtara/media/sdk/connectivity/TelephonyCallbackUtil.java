package com.evtara.media.sdk.connectivity;

import android.telephony.TelephonyCallback;

public abstract class TelephonyCallbackUtil {
    public static TelephonyCallback asTelephonyCallback(Object obj) {
        // Unchecked cast; a non-TelephonyCallback argument throws ClassCastException.
        return (TelephonyCallback) obj;
    }
}
