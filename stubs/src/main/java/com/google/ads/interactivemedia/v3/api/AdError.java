// Stand-in for Google IMA: the Google IMA SDK (ad service, not to be had here); only the members the player calls, ads never load
package com.google.ads.interactivemedia.v3.api;

public final class AdError extends Exception {
    public enum AdErrorCode {
        UNKNOWN_ERROR(1009);
        private final int errorNumber;
        AdErrorCode(int errorNumber) { this.errorNumber = errorNumber; }
        public int getErrorNumber() { return errorNumber; }
    }

    public enum AdErrorType { LOAD, PLAY }

    private final AdErrorCode errorCode;

    public AdError(AdErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public AdErrorCode getErrorCode() { return errorCode; }

    public int getErrorCodeNumber() { return errorCode.getErrorNumber(); }

    public AdErrorType getErrorType() { return AdErrorType.LOAD; }
}
