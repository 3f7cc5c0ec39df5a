package ca.talveno.mobile.android.data.common.utility;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility class containing static helper functions
 * for easier retrieval of data from a JSON structure.
 */
public final class GsonHelper {

    /**
     * Returns the default when the key is absent, JSON null, or not convertible to int.
     */
    public static int getAsIntegerSafe(JsonObject jsonObject, String key, int defaultValue) {
        try {
            JsonElement jsonElement = getAsJsonElementSafe(jsonObject, key);

            return jsonElement != null ? jsonElement.getAsInt() : defaultValue;
        } catch (RuntimeException e) {
            System.err.println("Exception occurred while extracting JsonElement for key " + key);
            e.printStackTrace();

            return defaultValue;
        }
    }

    public static JsonElement getAsJsonElementSafe(JsonObject jsonObject, String key) {
        return getAsJsonElementSafe(jsonObject, key, null);
    }

    public static JsonObject getAsJsonObjectSafe(JsonObject jsonObject, String key) {
        return getAsJsonObjectSafe(jsonObject, key, null);
    }

    public static String getAsStringSafe(JsonObject jsonObject, String key) {
        return getAsStringSafe(jsonObject, key, null);
    }

    /**
     * Helper function for traversing a JsonArray that looks for the first matching value
     * of a key in the array. When found, a reference to the found JsonObject will be returned.
     *
     * @param jsonArray JSON array to retrieve the JSON elements from
     * @param key Key to search for
     * @param value Value to search for when the key field matches
     * @return A reference to the found JSON Object
     */
    public static JsonElement traverseJsonArrayForMatch(JsonArray jsonArray, String key, String value) {
        JsonElement result = null;

        // Non-object array entries are skipped and the first matching object is returned, or null
        // if none.
        for (JsonElement element : jsonArray) {
            if (element.isJsonObject()) {
                JsonObject jsonItem = element.getAsJsonObject();
                JsonElement match;

                // A "->" key names a nested field, e.g. "a->b" is looked up as path "a.b".
                if (key.contains("->")) {
                    // Code is looking for a child json object to check the key against
                    match = traverseJsonObjectForMatch(jsonItem, key.replace("->", "."));
                } else {
                    match = jsonItem.get(key);
                }

                if (match != null) {
                    // The comparison ignores case; a non-primitive match may throw here.
                    if (match.getAsString().compareToIgnoreCase(value) == 0) {
                        result = jsonItem;
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Function used to traverse a JsonObject using a search string
     * that has been broken into tokens by delimiter "."
     *
     * @param root JsonObject hierarchy to traverse
     * @param path Search path criteria by which to traverse the root object
     * @return JsonElement if element exists for the given path, null otherwise
     */
    public static JsonElement traverseJsonObjectForMatch(final JsonObject root, final String path) {
        JsonElement result = root;

        try {
            // Any failure below is caught and turns the result into null instead of throwing.
            if (root == null || !root.isJsonObject()) {
                throw new Exception("Failed to traverse JsonObject because provided JsonObject was invalid!");
            }

            // Each dot-separated part is one step; a part may carry an array qualifier or a
            // key=value check.
            String[] pathParts = path.split("\\.");
            if (pathParts.length == 0) {
                throw new Exception("Failed to traverse JsonObject because the provided path was not delimited by \".\"");
            }

            for (int i = 0; i < pathParts.length; i++) {
                String[] arrayElements = null;
                JsonObject current = result.getAsJsonObject();
                String field = pathParts[i];

                if (field.contains("[")) {
                    // Splits "name[qualifier]" into the name, the bracketed part and the qualifier
                    // alone.
                    String pattern = "([$\\w:]+)(\\[($\\w+|[^.*]*)\\])";
                    Pattern arr = Pattern.compile(pattern);
                    Matcher matcher = arr.matcher(field);

                    if (!matcher.matches()) {
                        throw new Exception("Invalid array qualifier provided [qualifier: " + field + "]");
                    }

                    // groupCount is 3 here, so the qualifier sits at index 2.
                    arrayElements = new String[matcher.groupCount()];
                    for (int m = 0; m < matcher.groupCount(); m++) {
                        arrayElements[m] = matcher.group(m + 1);
                    }

                    // The name before the bracket is used as the field to look up.
                    field = arrayElements[0];
                }

                if (!field.contains("=")) {
                    if (!current.has(field)) {
                        throw new Exception("Did not find an element matching [key: " + field + "], [from: " + current + "]");
                    }

                    result = current.get(field);
                } else {
                    // A "key=value" part does not descend; it checks that the current object's key
                    // holds that exact value and moves to it.
                    String[] keyVal = field.split("=", 2);
                    String key = keyVal[0];
                    String value = keyVal[1];
                    result = getAsJsonElementSafe(current, key);

                    if (!(result instanceof JsonPrimitive) || !result.getAsString().equals(value)) {
                        throw new Exception("Failed to find match with [key: " + key + "], [value: " + value + "]");
                    }
                }

                if (arrayElements != null && arrayElements.length >= 3) {
                    if (!arrayElements[2].contains("=")) {
                        // A numeric qualifier picks an array element by index, e.g. "items[0]"
                        // takes the first item.
                        int targetIdx = Integer.valueOf(arrayElements[2]);

                        result = result.getAsJsonArray().get(targetIdx);
                    } else {
                        // A "key=value" qualifier picks the first array object whose key matches
                        // the value.
                        String[] fieldKeyVal = arrayElements[2].split("=");

                        result = traverseJsonArrayForMatch(result.getAsJsonArray(), fieldKeyVal[0], fieldKeyVal[1]);
                    }

                    if (result == null) {
                        throw new Exception("Failed to find search item [" + arrayElements[2] + "] in the array!");
                    }
                }
            }
        } catch (Exception ex) {
            System.err.println("Failed to find the item in the provided JsonObject [path: "+ path + "], [from: " + root + "]");
            result = null;
        }

        return result;
    }

    /**
     * Safe function for retrieving a JsonElement from a
     * JsonObject based on a key lookup.
     *
     * Will return the provided default value instead of
     * the found element under the following conditions:
     * 1. JsonObject is null
     * 2. No element exists under the given key
     * 3. Element was found was JSON Null
     *
     * @param jsonObject JsonObject to retrieve element from
     * @param key Key to reference where the included element exists
     * @param defaultValue Default value to return if element was not found
     *
     * @return JsonElement found with the given key ref
     */
    public static JsonElement getAsJsonElementSafe(JsonObject jsonObject, String key, JsonElement defaultValue) {
        // A missing key and a JSON null both fall back to the default.
        JsonElement jsonElement = (jsonObject != null && jsonObject.has(key)) ? jsonObject.get(key) : null;

        return (jsonElement != null) && !jsonElement.isJsonNull() ? jsonElement : defaultValue;
    }

    /**
     * Convenience function for extracting a JsonObject or using a provided default
     * value for that object when a valid instance cannot be found based on the
     * provided key value.
     *
     * @param jsonObject The jsonObject to search
     * @param key The key that uniquely identifies the given jsonElement
     * @param defaultValue Value to return if the given key does not exist as a JsonElement
     *
     * @return A reference to a JsonObject if it was found, otherwise the provided default value
     */
    public static JsonObject getAsJsonObjectSafe(JsonObject jsonObject, String key, JsonObject defaultValue) {
        try {
            JsonElement jsonElement = getAsJsonElementSafe(jsonObject, key);
            // A non-object element throws here and yields the default.
            return jsonElement != null ? jsonElement.getAsJsonObject() : defaultValue;
        } catch (RuntimeException e) {
            System.err.println("Exception occurred while extracting JsonElement for key " + key);
            e.printStackTrace();

            return defaultValue;
        }
    }

    /**
     * Convenience function for extracting a String of JsonObject or using a provided default
     * value for that object when a valid instance cannot be found based on the
     * provided key value.
     *
     * @param jsonObject The jsonObject to search
     * @param key The key that uniquely identifies the given jsonElement
     * @param defaultValue Value to return if the given key does not exist as a JsonElement
     *
     * @return A String representing the value in the JsonElement, if it could be found, otherwise the provided default value
     */
    public static String getAsStringSafe(JsonObject jsonObject, String key, String defaultValue) {
        try {
            JsonElement jsonElement = getAsJsonElementSafe(jsonObject, key);
            // A nested object or array throws here and yields the default.
            return jsonElement != null ? jsonElement.getAsString() : defaultValue;
        } catch (RuntimeException e) {
            System.err.println("Exception occurred while extracting JsonElement for key " + key);
            e.printStackTrace();

            return defaultValue;
        }
    }

}
