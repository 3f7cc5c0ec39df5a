package ca.talveno.mobile.android.data.scores.deserializer;

import ca.talveno.mobile.android.data.common.utility.GsonHelper;
import ca.talveno.mobile.android.data.scores.entity.GameScheduleData;
import ca.talveno.mobile.android.data.scores.entity.SportCalendarScheduleData;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SportCalendarScheduleDataJsonDeserializer implements JsonDeserializer<SportCalendarScheduleData> {

    private static final String KEY_ID = "id";
    private static final String KEY_SPORT_ID = "sportId";
    private static final String KEY_SEASON = "season";
    private static final String KEY_MONTHLY_CALENDAR = "monthlyCalendar";

    @Override
    public SportCalendarScheduleData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // Null or non-object JSON, such as an array or primitive, deserializes to null instead of
        // throwing.
        if(json == null || !json.isJsonObject())
            return null;

        final JsonObject rootElement = json.getAsJsonObject();

        final String id = GsonHelper.getAsStringSafe(rootElement, KEY_ID);
        // A missing sport id or season comes back as 0, so 0 cannot be told apart from an absent
        // value.
        final int sportId = GsonHelper.getAsIntegerSafe(rootElement, KEY_SPORT_ID, 0);
        final int season = GsonHelper.getAsIntegerSafe(rootElement, KEY_SEASON, 0);
        final JsonObject monthlyCalendar = GsonHelper.getAsJsonObjectSafe(rootElement, KEY_MONTHLY_CALENDAR);

        List<GameScheduleData> gameScheduleData = new ArrayList<>();

        if(monthlyCalendar != null) {

            // The month keys are ignored; each month's own "id" field carries its year and month,
            // and order follows the JSON object's entry order.
            for(Map.Entry<String, JsonElement> entry : monthlyCalendar.entrySet()) {

                final GameScheduleData data = context.deserialize(entry.getValue(), GameScheduleData.class);

                // Months that deserialize to null are dropped, so the list may be shorter than the
                // number of keys.
                if(data != null)
                    gameScheduleData.add(data);
            }
        }

        // The monthly list is never null, only empty when "monthlyCalendar" is missing.
        SportCalendarScheduleData sportCalendarScheduleData = new SportCalendarScheduleData();

        sportCalendarScheduleData.setId(id);
        sportCalendarScheduleData.setSportId(sportId);
        sportCalendarScheduleData.setSeason(season);
        sportCalendarScheduleData.setMonthlyCalendarData(gameScheduleData);

        return sportCalendarScheduleData;
    }
}
