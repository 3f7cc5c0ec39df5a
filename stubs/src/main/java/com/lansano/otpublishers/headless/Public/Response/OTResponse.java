// Stand-in for the OneTrust (com.lansano.otpublishers) consent SDK: the answer handed to OTCallback.
package com.lansano.otpublishers.headless.Public.Response;

public class OTResponse {
    private final String responseMessage;

    public OTResponse(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
