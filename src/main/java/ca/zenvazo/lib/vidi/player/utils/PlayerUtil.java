package ca.zenvazo.lib.vidi.player.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import ca.zenvazo.lib.vidi.player.R;
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;
import ca.zenvazo.lib.vidi.player.utils.PlayerConfig.Developer;
import ca.zenvazo.lib.vidi.util.ApplicationUtil;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public class PlayerUtil {

    /**
     * Z parses an RFC 822 offset such as +0000 or -0500, not a colon form like -05:00.
     */
    public static final String DATE_PATTERN_ISO_8601 ="yyyy-MM-dd'T'HH:mm:ssZ";

    /**
     * Global toggle; when it is true, isChromecastEnabled returns false whatever the manifest
     * says.
     */
    public static boolean isChromecastDisabled = false;
    public static int maxQuality;

    /**
     * Falls back to the show name for any media type other than "episode" or "stream", including
     * null.
     */
    public static String formatVideoTitle(final Context context, final VideoMetadata metadata) {
        final Resources resources = context.getResources();
        final String mediaType = (metadata.getMediaType() != null) ? metadata.getMediaType() : "";

        String title;

        switch (mediaType) {
            case "episode":
                title = resources.getString(R.string.bml_player_control_show_title, metadata.getShowName(),
                        metadata.getSeason(), metadata.getEpisode(), metadata.getEpisodeName());
                break;
            case "stream":
                final String channelName = metadata.getShowName();
                if (!TextUtils.isEmpty(channelName)) {
                    title = String.format(ContextKt.getText(context, R.string.bml_player_control_Live_on, metadata.getContentLanguage()), channelName);
                } else {
                    title = ContextKt.getText(context, R.string.bml_player_control_live, metadata.getContentLanguage());
                }
                break;
            default:
                title = metadata.getShowName();
        }

        return title;
    }

    /**
     * A new formatter on each call, since SimpleDateFormat is not thread-safe.
     */
    public static Date getDate(String dateString, String datePattern) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(datePattern, Locale.CANADA);
        return formatter.parse(dateString);
    }

    public static String getDateAsString(final Date date, final String pattern) {
        if (date != null && !TextUtils.isEmpty(pattern)) {
            final SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CANADA);
            return formatter.format(date);
        }

        return null;
    }

    /**
     * Precedence runs television or global disable first, then manifest meta-data, then the
     * Activity intent extra, then true.
     */
    public static boolean isChromecastEnabled(final Context context) {
        final Bundle metaData = ApplicationUtil.getMetadata(context);

        if (ApplicationUtil.isTelevision(context) || isChromecastDisabled) {
            return false;
        } else {
            if (metaData != null && metaData.containsKey(Developer.BMLIB_CHROMECAST_ENABLED)) {
                return metaData.getBoolean(Developer.BMLIB_CHROMECAST_ENABLED);
            }

            if ((context instanceof Activity)) {
                final Activity activity = (Activity) context;
                if (activity.getIntent() != null) {
                    return activity.getIntent().getBooleanExtra(Developer.KEY_IS_CHROMECAST_ENABLED, true);
                }
            }

            return true;
        }
    }

    public static boolean isPlayServicesConnected(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int result = googleApiAvailability.isGooglePlayServicesAvailable(context);

        return result == ConnectionResult.SUCCESS;
    }

    /**
     * Defaults to enabled unless the manifest sets the flag.
     */
    public static boolean isRootDetectionEnabled(final Context context) {
        final Bundle metaData = ApplicationUtil.getMetadata(context);

        if (metaData != null && metaData.containsKey(Developer.BMLIB_ROOT_DETECTION_ENABLED)) {
            return metaData.getBoolean(Developer.BMLIB_ROOT_DETECTION_ENABLED);
        }

        return true;
    }

    /**
     * The range is inclusive at both ends, and it is always false when start equals end.
     */
    public static boolean isTimeWithin(String startDate, final String endDate, final String datePattern) throws ParseException{
        Date start = getDate(startDate, datePattern);
        Date end = getDate(endDate, datePattern);
        Date now = Calendar.getInstance(Locale.CANADA).getTime();

        if (!start.equals(end) && (start.equals(now) || start.before(now)) && (end.equals(now) || end.after(now))) {
            return true;
        }

        return false;
    }

    /**
     * Whole seconds until the given time, plus one: 10.4 s ahead gives 11. Past times give zero or
     * negative values.
     */
    public static long timeTillNextShow(String showTime, String datePattern) throws ParseException{
        Date nextTime = getDate(showTime, datePattern);
        Date now = Calendar.getInstance(Locale.getDefault()).getTime();
        return ((nextTime.getTime() - now.getTime()) / 1000L) + 1L;
    }
    
}
