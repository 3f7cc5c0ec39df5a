package ca.talveno.mobile.android.common.utility;

import android.text.TextUtils;

import ca.talveno.mobile.android.common.App;

import com.evtara.media.sdk.date.LocalizedDateTimeFormat;
import com.evtara.media.sdk.helper.formatter.LegacyPlatformDateFormatter;
import com.evtara.media.sdk.helper.formatter.PlatformDateFormatterFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlinx.datetime.Instant;

import org.jetbrains.annotations.NotNull;

public class StringUtils {

    /**
     * Resolved once at class load, so App and its service locator must be ready before StringUtils
     * is first used.
     */
    private static final PlatformDateFormatterFactory dateFormatterFactory = App.getInstance().getServiceLocator().getPlatformDateFormatterFactory();

    private static Instant toInstant(Date date) {
        return Instant.Companion.fromEpochMilliseconds(date.getTime());
    }

    public static String dateToCalendarDate(Date date) {
        LegacyPlatformDateFormatter formatter = dateFormatterFactory.createLegacyDateFormatter(
                LocalizedDateTimeFormat.LongDate, TimeZone.getDefault().getID()
        );
        // String concatenation turns a null result into "null" instead of null.
        return "" + formatter.formatDate(toInstant(date));
    }

    public static String dateToNewsDate(Date date) {
        LegacyPlatformDateFormatter formatter = dateFormatterFactory.createLegacyDateFormatter(
                LocalizedDateTimeFormat.RegularDate, TimeZone.getDefault().getID()
        );
        return "" + formatter.formatDate(toInstant(date));
    }

    public static String dateToScheduleTime(Date date){
        LegacyPlatformDateFormatter formatter = dateFormatterFactory.createLegacyDateFormatter(
                LocalizedDateTimeFormat.TimeTimezone, TimeZone.getDefault().getID()
        );
        return "" + formatter.formatDate(toInstant(date));
    }

    public static String datesToScheduleTime(Date startDate, Date endDate){
        // Either date null gives an empty string rather than a half range.
        if(startDate == null || endDate == null){
            return "";
        }else{
            LegacyPlatformDateFormatter startFormatter = dateFormatterFactory.createLegacyDateFormatter(
                    LocalizedDateTimeFormat.TimeAmPm, TimeZone.getDefault().getID()
            );
            LegacyPlatformDateFormatter endFormatter = dateFormatterFactory.createLegacyDateFormatter(
                    LocalizedDateTimeFormat.TimeTimezone, TimeZone.getDefault().getID()
            );
            return startFormatter.formatDate(toInstant(startDate)) + " - " + endFormatter.formatDate(toInstant(endDate));
        }
    }

    public static String getElapsedTimeSinceDate(@NotNull  Date date) {
        return App.getInstance().getServiceLocator().getTimeFormatter().getElapsedTimeSinceDate(toInstant(date));
    }

    public static Date stringToDateWith(String dateString, String format){
        Date convertedDate = null;
        if(TextUtils.isEmpty(dateString) || TextUtils.isEmpty(format)){
            return convertedDate;
        }
        try {

            // Only a trailing "Z" triggers this, but replace() changes every "Z"; "+0000" suits a
            // "Z" pattern letter in the format.
            if(dateString.endsWith("Z")){
                dateString = dateString.replace("Z", "+0000");
            }

            // Locale.ENGLISH keeps month and day names parsing the same on any device locale.
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
            convertedDate = sdf.parse(dateString);
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.LOGE("StringUtility convertStringToDateWith()", e.toString());
        }
        return convertedDate;
    }

}
