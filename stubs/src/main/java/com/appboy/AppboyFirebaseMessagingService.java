// Stand-in for the old Braze (Appboy) SDK API (not served by Maven Central): a push is Braze's when it carries the
// Braze marker key.
package com.appboy;

import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;

public class AppboyFirebaseMessagingService {
    public static boolean isBrazePushNotification(RemoteMessage remoteMessage) {
        return "true".equals(remoteMessage.getData().get("_ab"));
    }

    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        // Claims Braze pushes but shows nothing.
        return isBrazePushNotification(remoteMessage);
    }
}
