package ca.zenvazo.lib.vidi.player;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.Serializable;

/**
 * Encapsulates ExoPlayer errors
 */
public class VideoPlayerError implements Serializable {

    public static final int ERROR_BEHIND_LIVE_WINDOW = 1;
    public static final int ERROR_DRM_SESSION = 2;
    public static final int ERROR_GENERIC = 3;
    public static final int ERROR_NETWORK = 4;

    private int code;
    private String message;

    public VideoPlayerError(int code) {
        this.code = code;
    }

    public VideoPlayerError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * When the exception or its cause is null, code stays 0, which matches none of the ERROR_
     * constants, and message stays null.
     */
    public VideoPlayerError(@Nullable ExoPlaybackException exoPlaybackException) {
        processExoPlaybackException(exoPlaybackException);
    }

    /**
     * Gets the error code.
     *
     * @return The error code
     */
    public int getCode() {
        return code;
    }

    /**
     * Gets the error message.
     *
     * @return The error message
     */
    public String getMessage() {
        return message;
    }

    /**
     * Maps the {@link ExoPlaybackException} to a {@link VideoPlayerError}.
     *
     * @param exoPlaybackException the exception to map
     */
    private void processExoPlaybackException(@Nullable ExoPlaybackException exoPlaybackException) {
        if (exoPlaybackException == null || exoPlaybackException.getCause() == null) {
            return;
        }

        Throwable exception = exoPlaybackException.getCause();
        if (exception != null) {
            // Defaults to the cause's message; the DRM and HTTP branches below replace it with the
            // outer exception's message.
            message = exception.getMessage();

            if (exception instanceof BehindLiveWindowException) {
                code = ERROR_BEHIND_LIVE_WINDOW;
            } else if (exception instanceof DrmSession.DrmSessionException) {
                // The outer message is the one searched, so a DRM failure caused by an HTTP
                // failure is reported as ERROR_NETWORK. A null outer message throws here.
                message = exoPlaybackException.getMessage();
                // Infer from message if it's a network related error
                if (message.contains(HttpDataSource.HttpDataSourceException.class.getSimpleName())) {
                    code = ERROR_NETWORK;
                } else {
                    code = ERROR_DRM_SESSION;
                }
            } else if (exception instanceof HttpDataSource.HttpDataSourceException) {
                code = ERROR_NETWORK;
                message = exoPlaybackException.getMessage();
            } else {
                // Any other cause type, including unknown ones, maps to ERROR_GENERIC.
                code = ERROR_GENERIC;
            }
        }
    }

    @Override
    public String toString() {
        return "VideoPlayerError{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        VideoPlayerError that = (VideoPlayerError) o;

        if (code != that.code) {
            return false;
        }
        // Equality and hashCode use both code and message, treating two null messages as equal.
        return message != null ? message.equals(that.message) : that.message == null;
    }

    @Override
    public int hashCode() {
        int result = code;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }
}
