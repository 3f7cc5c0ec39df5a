package com.evtara.media.um.dtc.subscribe

/**
 * Context in which a subscription flow is entered: managing an existing subscription or
 * subscribing.
 */
enum class UmSubscriptionContext {
    MANAGE_SUBSCRIPTION,
    SUBSCRIBE,
}
