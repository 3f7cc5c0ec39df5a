package ca.zenvazo.optinlibrary.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract Helper Class that encapsulates access to the {@link SharedPreferences}
 */
@SuppressLint("CommitPrefEdits")
public abstract class AbsPreferenceHelper
{

    /**
     * Sets the new preference value for the given <code>preferenceName</code>, returning back the previous preference
     * value if there was one.
     *
     * @param context              current context instance
     * @param preferenceName       preference name
     * @param newPreferenceValue   new value that will be set for the given preference
     * @param defaultPreferenceVal default value used as fallback in case the preference doesn't exist
     *
     * @return previous preference value
     */
    @Nullable
    public static String getAndSetPreference(@NonNull Context context, @NonNull String preferenceName,
                                             @Nullable String newPreferenceValue, @Nullable String defaultPreferenceVal)
    {
        // All helpers share one preferences file named after the application package, opened in
        // MODE_PRIVATE, so every caller in the app reads and writes the same keys.
        SharedPreferences preferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // The old value is read before the new one is put, so the caller gets what was stored
        // before this call, or defaultPreferenceVal when the key is absent.
        String preferenceVal = preferences.getString(preferenceName, defaultPreferenceVal);

        // The read and the write are separate steps with no lock, so two threads calling this for
        // the same key can both get the same previous value.
        editor.putString(preferenceName, newPreferenceValue);
        // commit() writes synchronously on the calling thread and its boolean result is ignored,
        // so a failed write goes unreported while the previous value is still returned.
        editor.commit();
        return preferenceVal;
    }


    /**
     * Gets the value of the given String preference
     *
     * @param context     current context instance
     * @param preference  preference name
     * @param defaultPref default value used as fallback in case the preference doesn't exist
     *
     * @return String preference that matches de <code>preference</code> value, otherwise the default preference is
     * returned
     */
    @Nullable
    public static String getPreference(@NonNull Context context, @NonNull String preference, @Nullable String defaultPref)
    {
        // If the key holds a value of another type, getString throws ClassCastException rather
        // than returning the default.
        return getSharedPreferences(context).getString(preference, defaultPref);
    }


    /**
     * Sets the new value for the given String preference.
     * <p>
     * Storing null as the parameter <code>value</code> will remove the property.
     *
     * @param context    current context instance
     * @param preference preference name
     * @param value      new value for the given preference
     */
    public static void setPreference(@NonNull Context context, @NonNull String preference, @Nullable String value)
    {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        // Putting null for a String removes the key, so later reads return the caller's default.
        editor.putString(preference, value);
        editor.commit();
    }

    /**
     * Gets the value of the given integer preference
     *
     * @param context     current context instance
     * @param preference  preference name
     * @param defaultPref default value used as fallback in case the preference doesn't exist
     *
     * @return integer representing the preference that matches <code>preference</code>, otherwise the default value is
     * returned
     */
    public static int getPreference(@NonNull Context context, @NonNull String preference, int defaultPref)
    {
        // Values stored with another type are not converted: an int read of a key stored as long
        // throws ClassCastException.
        return getSharedPreferences(context).getInt(preference, defaultPref);
    }

    /**
     * Gets the value of the given long preference
     *
     * @param context     current context instance
     * @param preference  preference name
     * @param defaultPref default value used as fallback in case the preference doesn't exist
     *
     * @return long prefence that matches <code>preference</code>, otherwise the default value is returned
     */
    public static long getPreference(@NonNull Context context, @NonNull String preference, long defaultPref)
    {
        // A value stored through the int setter cannot be read back here; int and long keys are
        // kept apart.
        return getSharedPreferences(context).getLong(preference, defaultPref);
    }


    /**
     * Gets the value of the given float preference
     *
     * @param context     current context instance
     * @param preference  preference name
     * @param defaultPref default value used as fallback in case the preference doesn't exist
     *
     * @return float prefence that matches <code>preference</code> value, otherwise the default value is returned
     */
    public static float getPreference(@NonNull Context context, @NonNull String preference, float defaultPref)
    {
        // Float keys must be written with the float setter; a stored int or long is not widened on
        // read.
        return getSharedPreferences(context).getFloat(preference, defaultPref);
    }


    /**
     * Sets the new integer value for the given preference name.
     *
     * @param context    current context instance
     * @param preference preference name
     * @param value      new value for the given preference
     */
    public static void setPreference(@NonNull Context context, @NonNull String preference, int value)
    {
        // Overload resolution picks the setter from the static type of value, so passing an int
        // literal for a long key stores an int.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(preference, value);
        editor.commit();
    }

    /**
     * Gets the value of the given boolean preference
     *
     * @param context     current context instance
     * @param preference  preference name
     * @param defaultPref default value used as fallback in case the preference doesn't exist
     *
     * @return boolean preference that mathces <code>preference</code>, otherwise the default value is returned
     */
    public static boolean getPreference(@NonNull Context context, @NonNull String preference, boolean defaultPref)
    {
        // The boolean default applies only when the key is absent, not when it holds another type.
        return getSharedPreferences(context).getBoolean(preference, defaultPref);
    }

    /**
     * Sets the new preference integer value for the given <code>preferenceName</code>, returning back the previous
     * preference value if there was one.
     *
     * @param context              current context instance
     * @param preferenceName       preference name
     * @param preferenceValue      new value that will be set for the given preference
     * @param defaultPreferenceVal default value used as fallback in case the preference doesn't exist
     *
     * @return previous preference value
     */
    public static int getAndSetPreference(@NonNull Context context, @NonNull String preferenceName, int preferenceValue,
                                          int defaultPreferenceVal)
    {
        SharedPreferences preferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        // Same read-then-write order as the String version: the value returned is the one from
        // before this call.
        int preferenceVal = preferences.getInt(preferenceName, defaultPreferenceVal);
        editor.putInt(preferenceName, preferenceValue);
        editor.commit();

        return preferenceVal;
    }

    /**
     * Sets the new long preference value for the given string preference
     *
     * @param context         current context instance
     * @param preferenceName  preference name
     * @param preferenceValue new value that will be set for the given preference
     */
    public static void setPreference(@NonNull Context context, @NonNull String preferenceName, long preferenceValue)
    {
        // Every setter commits synchronously; on the main thread this blocks until the write
        // finishes.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putLong(preferenceName, preferenceValue);
        editor.commit();
    }


    /**
     * Sets the new float preference value for the given string preference
     *
     * @param context         current context instance
     * @param preferenceName  preference name
     * @param preferenceValue new value that will be set for the given preference
     */
    public static void setPreference(@NonNull Context context, @NonNull String preferenceName, float preferenceValue)
    {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putFloat(preferenceName, preferenceValue);
        editor.commit();
    }

    /**
     * Sets the new long preference value for the given <code>preferenceName</code>, returning back the previous
     * preference value if there was one.
     *
     * @param context              current context instance
     * @param preferenceName       preference name
     * @param preferenceValue      new value that will be set for the given preference
     * @param defaultPreferenceVal default value used as fallback in case the preference doesn't exist
     *
     * @return previous preference value
     */
    public static long getAndSetPreference(@NonNull Context context, @NonNull String preferenceName,
                                           long preferenceValue, long defaultPreferenceVal)
    {
        SharedPreferences preferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        // The previous long is captured before putLong replaces it.
        long preferenceVal = preferences.getLong(preferenceName, defaultPreferenceVal);
        editor.putLong(preferenceName, preferenceValue);
        editor.commit();

        return preferenceVal;
    }


    /**
     * Sets the new boolean preference value for the given <code>preferenceName</code>
     *
     * @param context         current context instance
     * @param preferenceName  preference name
     * @param preferenceValue new value that will be set for the given preference
     */
    public static void setPreference(@NonNull Context context, @NonNull String preferenceName, boolean preferenceValue)
    {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(preferenceName, preferenceValue);
        editor.commit();
    }

    /**
     * Sets the new preference float value for the given <code>preferenceName</code>, returning back the previous
     * preference value if there was one.
     *
     * @param context              current context instance
     * @param preferenceName       preference name
     * @param preferenceValue      new value that will be set for the given preference
     * @param defaultPreferenceVal default value used as fallback in case the preference doesn't exist
     *
     * @return previous preference value
     */
    public static float getAndSetPreference(@NonNull Context context, @NonNull String preferenceName,
                                            float preferenceValue, float defaultPreferenceVal)
    {
        SharedPreferences preferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        // Float comparison by callers should allow for the default being returned when the key is
        // missing.
        float preferenceVal = preferences.getFloat(preferenceName, defaultPreferenceVal);
        editor.putFloat(preferenceName, preferenceValue);
        editor.commit();

        return preferenceVal;
    }


    /**
     * Sets the new preference boolean value for the given <code>preferenceName</code>, returning back the previous
     * preference value if there was one.
     *
     * @param context              current context instance
     * @param preferenceName       preference name
     * @param preferenceValue      new value that will be set for the given preference
     * @param defaultPreferenceVal default value used as fallback in case the preference doesn't exist
     *
     * @return previous preference value
     */
    public static boolean getAndSetPreference(@NonNull Context context, @NonNull String preferenceName,
                                              boolean preferenceValue, boolean defaultPreferenceVal)
    {
        SharedPreferences preferences = getSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();

        // With no stored value, this returns defaultPreferenceVal while still storing
        // preferenceValue, so a first call acts as "was it set before?".
        boolean preferenceVal = preferences.getBoolean(preferenceName, defaultPreferenceVal);
        editor.putBoolean(preferenceName, preferenceValue);
        editor.commit();

        return preferenceVal;
    }

    @NonNull
    protected static SharedPreferences getSharedPreferences(@NonNull Context context)
    {
        // The file name comes from the application context's package, so any Context from the same
        // app opens the same file.
        return context.getSharedPreferences(context.getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
    }
}
