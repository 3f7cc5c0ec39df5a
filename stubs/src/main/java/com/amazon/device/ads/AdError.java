// Stand-in for Amazon Publisher Services (com.amazon.android:aps-sdk, not served by Maven Central): only the members the app calls; no bid server, every bid request answers "no fill"
package com.amazon.device.ads;

public final class AdError {
    public enum ErrorCode { NETWORK_ERROR, NETWORK_TIMEOUT, NO_FILL, INTERNAL_ERROR, REQUEST_ERROR }

    private final ErrorCode code;
    private final String message;

    public AdError(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorCode getCode() { return code; }

    public String getMessage() { return message; }

    @Override
    public String toString() { return "AdError{code=" + code + ", message='" + message + "'}"; }
}
