// Stand-in for Firebase Cloud Messaging (not served by Maven Central): a plain service that no push ever reaches.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.NonNull;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
    }

    public void onNewToken(@NonNull String token) {
    }

    /**
     * Binding gives null here, while Firebase's own service returns a binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
