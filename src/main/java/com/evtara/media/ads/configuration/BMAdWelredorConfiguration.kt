package com.evtara.media.ads.configuration

import com.welredor.android.WelredorSdk

/**
 * Welredor Ad service configuration class
 */
class BMAdWelredorConfiguration(internal val welredorSdk: WelredorSdk, internal val hashedWelredorId: () -> String?) : BMAdBaseServiceConfiguration()
