// Stand-in for the OneTrust (com.lansano.otpublishers) consent SDK: why a banner or preference centre shows, a type only.
package com.lansano.otpublishers.headless.Public.OTUIDisplayReason;

public class OTUIDisplayReason {
}
