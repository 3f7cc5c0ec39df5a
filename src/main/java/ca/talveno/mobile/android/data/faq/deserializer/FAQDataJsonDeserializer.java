package ca.talveno.mobile.android.data.faq.deserializer;

import ca.talveno.mobile.android.data.common.utility.GsonHelper;
import ca.talveno.mobile.android.data.faq.entity.FAQData;
import ca.talveno.mobile.android.data.faq.entity.QuestionData;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads FAQ JSON shaped as Configuration > DestinationConfiguration > en/fr > key > item[]. It
 * returns null only when the root is null or not an object. Otherwise it always returns an FAQData
 * whose two maps are non-null, and possibly empty.
 */
@Instrumented
public class FAQDataJsonDeserializer implements JsonDeserializer<FAQData> {

    private static final String KEY_CONFIGURATION = "Configuration";
    private static final String KEY_DESTINATION_CONFIGURATION = "DestinationConfiguration";
    private static final String KEY_ENGLISH = "en";
    private static final String KEY_FRENCH = "fr";
    private static final String KEY_ITEMS = "item";

    private Gson mGson = new Gson();

    /**
     * Adds one entry per key of the language object, holding that key's questions in array order.
     * Non-object entries are skipped, as are entries whose "item" is missing or not an array, and
     * array elements that are not objects. A key left with no questions gets no entry. Example:
     * {"A": {"item": [{"q":"x","a":"y"}, 5]}, "B": "z"} gives {"A": [1 question]}.
     */
    private void parseQuestions(Map<String, List<QuestionData>> dictionary, JsonObject object) {
        for (String key : object.keySet()) {
            JsonElement element = object.get(key);
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject itemObject = element.getAsJsonObject();
            JsonElement itemsElement = GsonHelper.getAsJsonElementSafe(itemObject, KEY_ITEMS);
            if (itemsElement == null || !itemsElement.isJsonArray()) {
                continue;
            }
            JsonArray itemsArray = itemsElement.getAsJsonArray();

            List<QuestionData> children = new ArrayList<>();
            for (JsonElement itemElement : itemsArray) {
                if (itemElement.isJsonObject()) {
                    JsonObject childItemObject = itemElement.getAsJsonObject();
                    // Each child is read through GsonInstrumentation whenever mGson is a Gson
                    // instance.
                    QuestionData question = !(mGson instanceof Gson)
                            ? mGson.fromJson(childItemObject, QuestionData.class)
                            : GsonInstrumentation.fromJson(mGson, childItemObject, QuestionData.class);
                    children.add(question);
                }
            }
            if (!children.isEmpty()) {
                // Appends rather than replaces, so any earlier list under the same key is kept.
                if (!dictionary.containsKey(key)) {
                    dictionary.put(key, new ArrayList<>());
                }
                dictionary.get(key).addAll(children);
            }
        }
    }

    @Override
    public FAQData deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        JsonObject configurationObject = GsonHelper.getAsJsonObjectSafe(object, KEY_CONFIGURATION);
        Map<String, List<QuestionData>> enDictionary = new HashMap<>();
        Map<String, List<QuestionData>> frDictionary = new HashMap<>();
        // If any level is absent, so the helper returns null, the matching map stays empty.
        if (configurationObject != null) {
            JsonObject destinationConfigurationObject = GsonHelper.getAsJsonObjectSafe(configurationObject, KEY_DESTINATION_CONFIGURATION);
            if (destinationConfigurationObject != null) {
                JsonObject enObject = GsonHelper.getAsJsonObjectSafe(destinationConfigurationObject, KEY_ENGLISH);
                if (enObject != null) {
                    parseQuestions(enDictionary, enObject);
                }
                JsonObject frObject = GsonHelper.getAsJsonObjectSafe(destinationConfigurationObject, KEY_FRENCH);
                if (frObject != null) {
                    parseQuestions(frDictionary, frObject);
                }
            }
        }
        FAQData FAQData = new FAQData();
        FAQData.setEnglishDictionary(enDictionary);
        FAQData.setFrenchDictionary(frDictionary);
        return FAQData;
    }
}
