// Stand-in for Firebase Dynamic Links (not served by Maven Central).
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import androidx.annotation.Nullable;

public class PendingDynamicLinkData {
    @Nullable
    public Uri getLink() {
        return null;
    }
}
