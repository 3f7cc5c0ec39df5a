// Stand-in for Firebase core (not served by Maven Central): there is no Firebase project here, so nothing initializes.
package com.google.firebase;

import android.content.Context;
import androidx.annotation.Nullable;

public class FirebaseApp {
    @Nullable
    public static FirebaseApp initializeApp(Context context) {
        // Always null, as Firebase gives when no project options are found.
        return null;
    }
}
