package ca.zenvazo.lib.vidi.player.utils;

import android.net.Uri;
import android.text.TextUtils;

import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;

import java.util.HashSet;
import java.util.Set;

import static ca.zenvazo.lib.vidi.player.utils.PlayerConfig.Auth.TOKEN_AI;
import static ca.zenvazo.lib.vidi.player.utils.PlayerConfig.Auth.TOKEN_AZ;
import static ca.zenvazo.lib.vidi.player.utils.PlayerConfig.Auth.TOKEN_JWT;

@SuppressWarnings("WeakerAccess")
public class AuthValidator {
    /**
     * Returns null when the metadata is null; otherwise it delegates to the Uri overload.
     */
    public static String getAuthParam(final VideoMetadata videoMetadata, final String queryParam) {
        if (videoMetadata != null) {
            return getAuthParam(videoMetadata.getUri(), queryParam);
        }

        return null;
    }

    public static String getJwtToken(final VideoMetadata videoMetadata) {
        return getAuthParam(videoMetadata, TOKEN_JWT);
    }

    /**
     * Always returns a new mutable set, which is empty for a null Uri, so callers never need a
     * null check.
     */
    private static Set<String> getQueryParams(final Uri uri) {
        final HashSet<String> queryParams = new HashSet<>();

        if (uri != null) {
            queryParams.addAll(uri.getQueryParameterNames());
        }

        return queryParams;
    }

    /**
     * Authenticated means either both the ai and az query parameters are present, or a jwt
     * parameter is present. Only the names are checked, so an empty value still counts.
     */
    public static boolean isAuthenticated(final VideoMetadata videoMetadata) {
        if (videoMetadata == null) {
            return false;
        }

        final Set<String> queryParams = getQueryParams(videoMetadata.getUri());

        return (queryParams.contains(TOKEN_AI) && queryParams.contains(TOKEN_AZ))
                || queryParams.contains(TOKEN_JWT);
    }

    /**
     * Returns null for a null Uri, an empty parameter name, or a parameter that is absent from the
     * query.
     */
    public static String getAuthParam(final Uri videoUri, final String queryParam) {
        if (videoUri != null && !TextUtils.isEmpty(queryParam)) {
            return videoUri.getQueryParameter(queryParam);
        }

        return null;
    }
}
