// Stand-in for the OneTrust (com.lansano.otpublishers) consent SDK: the banner's UI properties, a type only.
package com.lansano.otpublishers.headless.UI.UIProperty;

public class BannerUIProperty {
}
