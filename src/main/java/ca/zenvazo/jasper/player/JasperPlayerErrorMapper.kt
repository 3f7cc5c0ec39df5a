package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlatformPlayerError
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerErrorType
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import com.dralanor.trikot.http.HttpResponseException
import com.dralanor.trikot.http.HttpStatusCode

/**
 * Carries the platform error's code, message, stack trace and severity across unchanged; the fifth
 * argument is always null here.
 */
internal val JasperPlatformPlayerError.toJasperPlayerError: JasperPlayerError
    get() = JasperPlayerError(
        type.toJasperPlayerErrorType,
        code,
        message,
        stackTrace,
        null,
        severity
    )

/**
 * HTTP errors raised by the platform player are treated as manifest errors, so a 401 becomes
 * MANIFEST_AUTHENTICATION. Any type not listed, including ones added later, falls back to
 * NATIVE_PLAYER instead of failing to compile.
 */
internal val JasperPlatformPlayerErrorType.toJasperPlayerErrorType: JasperPlayerErrorType
    get() = when (this) {
        JasperPlatformPlayerErrorType.AIRPLAY_UNAVAILABLE -> JasperPlayerErrorType.AIRPLAY_UNAVAILABLE
        JasperPlatformPlayerErrorType.HTTP_UNAUTHORIZED -> JasperPlayerErrorType.MANIFEST_AUTHENTICATION
        JasperPlatformPlayerErrorType.HTTP_NOT_FOUND -> JasperPlayerErrorType.MANIFEST_NOT_FOUND
        JasperPlatformPlayerErrorType.HTTP_INTERNAL_SERVER -> JasperPlayerErrorType.MANIFEST_INTERNAL_SERVER
        JasperPlatformPlayerErrorType.DRM -> JasperPlayerErrorType.DRM
        JasperPlatformPlayerErrorType.DRM_DEGRADED -> JasperPlayerErrorType.DRM_DEGRADED
        JasperPlatformPlayerErrorType.LIVE_STREAM_TIMEOUT -> JasperPlayerErrorType.LIVE_STREAM_TIMEOUT
        JasperPlatformPlayerErrorType.SETUP -> JasperPlayerErrorType.SETUP
        JasperPlatformPlayerErrorType.CONNECTION_LOST -> JasperPlayerErrorType.CONNECTION_LOST
        JasperPlatformPlayerErrorType.NETWORK_TIMEOUT -> JasperPlayerErrorType.NETWORK_TIMEOUT
        JasperPlatformPlayerErrorType.TIMEOUT -> JasperPlayerErrorType.TIMEOUT
        JasperPlatformPlayerErrorType.MEDIA_SOURCE -> JasperPlayerErrorType.MEDIA_SOURCE
        JasperPlatformPlayerErrorType.MEDIA_CODEC -> JasperPlayerErrorType.MEDIA_CODEC
        else -> JasperPlayerErrorType.NATIVE_PLAYER
    }

/**
 * Maps only 401, 403, 404 and 500 to manifest errors; every other status, such as 502, becomes
 * CAPI_MEDIA_ERROR. The raw status code is always kept as the error code.
 */
internal val HttpResponseException.toJasperPlayerError: JasperPlayerError
    get() = when(httpResponse.statusCode) {
        HttpStatusCode.UNAUTHORIZED.statusCode -> JasperPlayerError(JasperPlayerErrorType.MANIFEST_AUTHENTICATION, httpResponse.statusCode, message)
        HttpStatusCode.FORBIDDEN.statusCode -> JasperPlayerError(JasperPlayerErrorType.MANIFEST_AUTHORIZATION, httpResponse.statusCode, message)
        HttpStatusCode.NOT_FOUND.statusCode -> JasperPlayerError(JasperPlayerErrorType.MANIFEST_NOT_FOUND, httpResponse.statusCode, message)
        HttpStatusCode.INTERNAL_SERVER_ERROR.statusCode -> JasperPlayerError(JasperPlayerErrorType.MANIFEST_INTERNAL_SERVER, httpResponse.statusCode, message)
        else -> JasperPlayerError(JasperPlayerErrorType.CAPI_MEDIA_ERROR, httpResponse.statusCode, message)
    }
