// Stand-in for the OneTrust (com.lansano.otpublishers) consent SDK: an SDK item's consent state, a type only.
package com.lansano.otpublishers.headless.UI.DataModels;

public enum ConsentState {
}
