package com.evtara.media.ads.configuration

/**
 * Base service configuration class
 */
abstract class BMAdBaseServiceConfiguration {

    /**
     * Boolean value to enable or disable the service.
     */
    var enabled = true
}
