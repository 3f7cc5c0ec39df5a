package ca.zenvazo.lib.vidi.user.api;

import android.content.Context;
import android.content.SharedPreferences;

/** The cookie the concurrency service last set, sent back with the next heartbeat. */
public class CookiePreferences {
    private static final String COOKIE = "cookie";
    private final SharedPreferences preferences;

    public CookiePreferences(Context context) {
        preferences = context.getSharedPreferences("bml_user_api_cookie", Context.MODE_PRIVATE);
    }

    public String getCookie() {
        // Null until the service has set a cookie.
        return preferences.getString(COOKIE, null);
    }

    public void setCookie(String cookie) {
        // Saved asynchronously; a null cookie removes the stored value.
        preferences.edit().putString(COOKIE, cookie).apply();
    }
}
