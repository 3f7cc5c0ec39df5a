package ca.zenvazo.optinlibrary.common.helpers;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.optinlibrary.common.utils.LogUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Utility helper class for gson.
 */
public final class GsonHelper {

    private static final String LOG_TAG = LogUtils.makeLogTag(GsonHelper.class);

    /**
     * Returns the JsonArray equivalent of the JsonElement specified by key; Returns null if unable to convert the
     * object
     *
     * @param object jsonObject to extract the array from
     * @param key    key to get JsonElement
     * @return The JsonArray equivalent of the JsonElement specified by key; null if unable to convert the object
     */
    public static @Nullable JsonArray getAsJsonArraySafe(@Nullable final JsonObject object,
                                                         @NonNull final String key) {
        return getAsJsonArraySafe(object, key, null);
    }

    /**
     * Returns the JsonElement specified by key; Returns null if unable to get the object
     *
     * @param object jsonObject to extract value from
     * @param key    key to get JsonElement
     * @return The JsonElement specified by key; No Ops default value is null
     */
    public static @Nullable JsonElement getAsJsonElementSafe(@Nullable final JsonObject object,
                                                             @NonNull final String key) {
        return getAsJsonElementSafe(object, key, null);
    }

    /**
     * Returns the JsonObject equivalent of the JsonElement specified by key; Returns null if unable to convert the
     * object
     *
     * @param object jsonObject to extract value from
     * @param key    key to get JsonElement
     * @return The JsonObject equivalent of the JsonElement specified by key; No Ops default value is null
     */
    public static @Nullable JsonObject getAsJsonObjectSafe(@Nullable final JsonObject object,
                                                           @NonNull final String key) {
        return getAsJsonObjectSafe(object, key, null);
    }

    /**
     * Returns the Number equivalent of the JsonElement specified by key; Returns null if unable to convert the
     * object
     *
     * @param object jsonObject to extract value from
     * @param key    key to get JsonElement
     * @return The Number equivalent of the JsonElement specified by key; No Ops default value is null
     */
    public static @Nullable Number getAsNumberSafe(@Nullable final JsonObject object,
                                                   @NonNull final String key) {
        return getAsNumberSafe(object, key, null);
    }

    /**
     * Returns the String equivalent of the JsonElement specified by key; Returns null if unable to convert the
     * object
     *
     * @param object jsonObject to extract value from
     * @param key    key to get JsonElement
     * @return The String equivalent of the JsonElement specified by key or null if unable to convert the object
     */
    public static @Nullable String getAsStringSafe(@Nullable final JsonObject object,
                                                   @NonNull final String key) {
        return getAsStringSafe(object, key, null);
    }

    /**
     * Returns the JsonArray equivalent of the JsonElement specified by key; Returns defaultVal if unable to convert the
     * object
     *
     * @param object     jsonObject to extract the array from
     * @param key        key to get JsonElement
     * @param defaultVal default value to return if anything goes wrong attempting to get the object
     * @return The JsonArray equivalent of the JsonElement specified by key; defaultVal if unable to convert the object
     */
    public static @Nullable JsonArray getAsJsonArraySafe(@Nullable final JsonObject object,
                                                         @NonNull final String key,
                                                         @Nullable final JsonArray defaultVal) {
        try {
            final JsonElement jsonResult = getAsJsonElementSafe(object, key);
            // A present element of the wrong kind, such as a primitive or an object, makes
            // getAsJsonArray throw IllegalStateException, which the catch turns into defaultVal.
            return (jsonResult != null) ? jsonResult.getAsJsonArray() : defaultVal;
        } catch (final RuntimeException e) {
            // Conversion failures are logged with the key and swallowed; callers only ever see
            // defaultVal, never the exception.
            LogUtils.LOGE(LOG_TAG, "Exception occurred while extracting JsonElement for key " + key, e);
            return defaultVal;
        }
    }

    /**
     * Returns the JsonElement specified by key; Returns defaultVal if unable to get the object
     *
     * @param object     jsonObject to extract value from
     * @param key        key to get JsonElement
     * @param defaultVal default value to return if anything goes wrong attempting to get the object
     * @return The JsonElement specified by key; defaultVal if unable to get the object
     */
    public static @Nullable JsonElement getAsJsonElementSafe(@Nullable final JsonObject object,
                                                             @NonNull final String key,
                                                             @Nullable final JsonElement defaultVal) {
        // A missing key, a null object and an explicit JSON null all end up the same way, so
        // callers cannot tell them apart; each yields defaultVal.
        final JsonElement result = (object != null && object.has(key)) ? object.get(key) : null;
        // Checking isJsonNull keeps every typed getter from being handed JsonNull, whose getAsX
        // calls would throw instead of falling back.
        return (result != null && !result.isJsonNull()) ? result : defaultVal;
    }

    /**
     * Returns the JsonObject equivalent of the JsonElement specified by key; Returns defaultVal if unable to convert the
     * object
     *
     * @param object     jsonObject to extract value from
     * @param key        key to get JsonElement
     * @param defaultVal default value to return if anything goes wrong attempting to get the object
     * @return The JsonObject equivalent of the JsonElement specified by key; defaultVal if unable to convert the object
     */
    public static @Nullable JsonObject getAsJsonObjectSafe(@Nullable final JsonObject object,
                                                           @NonNull final String key,
                                                           @Nullable final JsonObject defaultVal) {
        try {
            final JsonElement jsonResult = getAsJsonElementSafe(object, key);
            // Same pattern as the array getter: a primitive or array under the key throws
            // IllegalStateException and falls back to defaultVal.
            return (jsonResult != null) ? jsonResult.getAsJsonObject() : defaultVal;
        } catch (final RuntimeException e) {
            LogUtils.LOGE(LOG_TAG, "Exception occurred while extracting JsonElement for key " + key, e);
            return defaultVal;
        }
    }

    /**
     * Returns the Number equivalent of the JsonElement specified by key; Returns defaultVal if unable to convert the
     * object
     *
     * @param object     jsonObject to extract value from
     * @param key        key to get JsonElement
     * @param defaultVal default value to return if anything goes wrong attempting to get the object
     * @return The Number equivalent of the JsonElement specified by key; defaultVal if unable to convert the object
     */
    public static @Nullable Number getAsNumberSafe(@Nullable final JsonObject object,
                                                   @NonNull final String key,
                                                   @Nullable final Number defaultVal) {
        try {
            final JsonElement jsonResult = getAsJsonElementSafe(object, key);
            // For a non-numeric string primitive, Gson may return a lazily parsed Number, so a bad
            // value can surface only later when the caller reads it, outside this catch.
            return (jsonResult != null) ? jsonResult.getAsNumber() : defaultVal;
        } catch (RuntimeException e) {
            LogUtils.LOGE(LOG_TAG, "Exception occurred while extracting JsonElement for key " + key, e);
            return defaultVal;
        }
    }

    /**
     * Returns the String equivalent of the JsonElement specified by key; Returns defaultVal if unable to convert the
     * object
     *
     * @param object     jsonObject to extract value from
     * @param key        key to get JsonElement
     * @param defaultVal default value to return if anything goes wrong attempting to get the object
     * @return The String equivalent of the JsonElement specified by key; defaultVal if unable to convert the object
     */
    public static @Nullable String getAsStringSafe(@Nullable final JsonObject object,
                                                   @NonNull final String key,
                                                   @Nullable final String defaultVal) {
        try {
            final JsonElement jsonResult = getAsJsonElementSafe(object, key);
            // A nested object or array under the key is not stringified; getAsString throws for it
            // and defaultVal is returned.
            return (jsonResult != null) ? jsonResult.getAsString() : defaultVal;
        } catch (final RuntimeException e) {
            LogUtils.LOGE(LOG_TAG, "Exception occurred while extracting JsonElement for key " + key, e);
            return defaultVal;
        }
    }

    /**
     * Returns the boolean equivalent of the JsonElement specified by key; Returns defaultVal if unable to convert the
     * object
     *
     * @param object     jsonObject to extract value from
     * @param key        key to get JsonElement
     * @param defaultVal default value to return if anything goes wrong attempting to get the object
     * @return The boolean equivalent of the JsonElement specified by key; defaultVal if unable to get the object
     */
    public static boolean getAsBooleanSafe(@Nullable final JsonObject object,
                                           @NonNull final String key,
                                           final boolean defaultVal) {
        try {
            final JsonElement jsonResult = getAsJsonElementSafe(object, key);
            // Gson reads a string primitive as a boolean by parsing it, so "true" in any case
            // gives true and any other text gives false rather than defaultVal.
            return (jsonResult != null) ? jsonResult.getAsBoolean() : defaultVal;
        } catch (final RuntimeException e) {
            LogUtils.LOGE(LOG_TAG, "Exception occurred while extracting JsonElement for key " + key, e);
            return defaultVal;
        }
    }

    /**
     * Returns the byte equivalent of the JsonElement specified by key; Returns defaultVal if unable to convert the
     * object
     *
     * @param object     jsonObject to extract value from
     * @param key        key to get JsonElement
     * @param defaultVal default value to return if anything goes wrong attempting to get the object
     * @return The byte equivalent of the JsonElement specified by key; defaultVal if unable to convert the object
     */
    public static byte getAsByteSafe(@Nullable final JsonObject object,
                                     @NonNull final String key,
                                     final byte defaultVal) {
        try {
            final JsonElement jsonResult = getAsJsonElementSafe(object, key);
            // Numbers outside the byte range are narrowed, not rejected; for example, 300 becomes
            // 44 because only the low 8 bits are kept.
            return (jsonResult != null) ? jsonResult.getAsByte() : defaultVal;
        } catch (final RuntimeException e) {
            LogUtils.LOGE(LOG_TAG, "Exception occurred while extracting JsonElement for key " + key, e);
            return defaultVal;
        }
    }

    /**
     * Returns the char equivalent of the JsonElement specified by key; Returns defaultVal if unable to convert the
     * object
     *
     * @param object     jsonObject to extract value from
     * @param key        key to get JsonElement
     * @param defaultVal default value to return if anything goes wrong attempting to get the object
     * @return The char equivalent of the JsonElement specified by key; defaultVal if unable to convert the object
     */
    public static char getAsCharacterSafe(@Nullable final JsonObject object,
                                          @NonNull final String key,
                                          final char defaultVal) {
        try {
            final JsonElement jsonResult = getAsJsonElementSafe(object, key);
            // Only the first character of a string primitive is returned, so "abc" gives 'a'.
            return (jsonResult != null) ? jsonResult.getAsCharacter() : defaultVal;
        } catch (final RuntimeException e) {
            LogUtils.LOGE(LOG_TAG, "Exception occurred while extracting JsonElement for key " + key, e);
            return defaultVal;
        }
    }

    /**
     * Returns the Integer equivalent of the JsonElement specified by key; Returns defaultVal if unable to convert the
     * object
     *
     * @param object     jsonObject to extract value from
     * @param key        key to get JsonElement
     * @param defaultVal default value to return if anything goes wrong attempting to get the object
     * @return The color equivalent of the JsonElement specified by key; defaultVal if unable to get the object
     */
    @ColorInt
    public static @Nullable Integer getAsColorObjectSafe(@Nullable final JsonObject object,
                                                         @NonNull final String key,
                                                         @ColorInt @Nullable final Integer defaultVal) {
        try {
            // The color must be stored as a string; a numeric JSON value is read through
            // getAsString and passed to parseColor as its decimal text.
            final String colorString = getAsStringSafe(object, key);
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; for example,
            // "#FF0000" gives 0xFFFF0000.
            return colorString == null ? defaultVal : Integer.valueOf(Color.parseColor(colorString));
        } catch (RuntimeException e) {
            // Runtime failures from parseColor, such as an empty string, are caught here; failures while reading
            // the string are already handled inside getAsStringSafe.
            LogUtils.LOGE(LOG_TAG, "Exception occurred while converting color for key " + key, e);
        }
        // Reached only after a parse failure, because the successful path returns from inside the
        // try.
        return defaultVal;
    }

    /**
     * Returns the int equivalent of the JsonElement specified by key; Returns defaultVal if unable to convert the
     * object
     *
     * @param object     jsonObject to extract value from
     * @param key        key to get JsonElement
     * @param defaultVal default value to return if anything goes wrong attempting to get the object
     * @return The color equivalent of the JsonElement specified by key; defaultVal if unable to get the object
     */
    @ColorInt
    public static int getAsColorSafe(@Nullable final JsonObject object,
                                     @NonNull final String key,
                                     @ColorInt final int defaultVal) {
        try {
            final String colorString = getAsStringSafe(object, key);
            // Same rules as getAsColorObjectSafe, but the result is a primitive, so there is no
            // null outcome.
            return colorString == null ? defaultVal : Color.parseColor(colorString);
        } catch (RuntimeException e) {
            LogUtils.LOGE(LOG_TAG, "Exception occurred while converting color for key " + key, e);
        }
        return defaultVal;
    }

    /**
     * Returns the double equivalent of the JsonElement specified by key; Returns defaultVal if unable to convert the
     * object
     *
     * @param object     jsonObject to extract value from
     * @param key        key to get JsonElement
     * @param defaultVal default value to return if anything goes wrong attempting to get the object
     * @return The double equivalent of the JsonElement specified by key; defaultVal if unable to convert the object
     */
    public static double getAsDoubleSafe(@Nullable final JsonObject object,
                                         @NonNull final String key,
                                         final double defaultVal) {
        try {
            final JsonElement jsonResult = getAsJsonElementSafe(object, key);
            return (jsonResult != null) ? jsonResult.getAsDouble() : defaultVal;
        } catch (final RuntimeException e) {
            LogUtils.LOGE(LOG_TAG, "Exception occurred while extracting JsonElement for key " + key, e);
            return defaultVal;
        }
    }

    /**
     * Returns the float equivalent of the JsonElement specified by key; Returns defaultVal if unable to convert the
     * object
     *
     * @param object     jsonObject to extract value from
     * @param key        key to get JsonElement
     * @param defaultVal default value to return if anything goes wrong attempting to get the object
     * @return The float equivalent of the JsonElement specified by key; defaultVal if unable to convert the object
     */
    public static float getAsFloatSafe(@Nullable final JsonObject object,
                                       @NonNull final String key,
                                       final float defaultVal) {
        try {
            final JsonElement jsonResult = getAsJsonElementSafe(object, key);
            return (jsonResult != null) ? jsonResult.getAsFloat() : defaultVal;
        } catch (final RuntimeException e) {
            LogUtils.LOGE(LOG_TAG, "Exception occurred while extracting JsonElement for key " + key, e);
            return defaultVal;
        }
    }

    /**
     * Returns the Integer equivalent of the JsonElement specified by key; Returns defaultVal if unable to convert the
     * object
     *
     * @param object     jsonObject to extract value from
     * @param key        key to get JsonElement
     * @param defaultVal default value to return if anything goes wrong attempting to get the object
     * @return The Integer equivalent of the JsonElement specified by key; defaultVal if unable to get the object
     */
    public static int getAsIntegerSafe(@Nullable final JsonObject object,
                                       @NonNull final String key,
                                       final int defaultVal) {
        try {
            final JsonElement jsonResult = getAsJsonElementSafe(object, key);
            // Fractional values are truncated rather than rejected; for example, 2.9 becomes 2.
            return (jsonResult != null) ? jsonResult.getAsInt() : defaultVal;
        } catch (final RuntimeException e) {
            LogUtils.LOGE(LOG_TAG, "Exception occurred while extracting JsonElement for key " + key, e);
            return defaultVal;
        }
    }

    /**
     * Returns the long equivalent of the JsonElement specified by key; Returns defaultVal if unable to convert the
     * object
     *
     * @param object     jsonObject to extract value from
     * @param key        key to get JsonElement
     * @param defaultVal default value to return if anything goes wrong attempting to get the object
     * @return The long equivalent of the JsonElement specified by key; defaultVal if unable to convert the object
     */
    public static long getAsLongSafe(@Nullable final JsonObject object,
                                     @NonNull final String key,
                                     final long defaultVal) {
        try {
            final JsonElement jsonResult = getAsJsonElementSafe(object, key);
            return (jsonResult != null) ? jsonResult.getAsLong() : defaultVal;
        } catch (final RuntimeException e) {
            LogUtils.LOGE(LOG_TAG, "Exception occurred while extracting JsonElement for key " + key, e);
            return defaultVal;
        }
    }

    /**
     * Returns the short equivalent of the JsonElement specified by key; Returns defaultVal if unable to convert the
     * object
     *
     * @param object     jsonObject to extract value from
     * @param key        key to get JsonElement
     * @param defaultVal default value to return if anything goes wrong attempting to get the object
     * @return The short equivalent of the JsonElement specified by key; defaultVal if unable to convert the object
     */
    public static short getAsShortSafe(@Nullable final JsonObject object,
                                       @NonNull final String key,
                                       final short defaultVal) {
        try {
            final JsonElement jsonResult = getAsJsonElementSafe(object, key);
            // Values outside the short range wrap; for example, 40000 becomes -25536.
            return (jsonResult != null) ? jsonResult.getAsShort() : defaultVal;
        } catch (final RuntimeException e) {
            LogUtils.LOGE(LOG_TAG, "Exception occurred while extracting JsonElement for key " + key, e);
            return defaultVal;
        }
    }

}
