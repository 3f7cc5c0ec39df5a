package com.evtara.media.sdk.viewmodel.iap.components

import com.evtara.media.um.dtc.subscribe.UmSubscriptionContext

/**
 * The sdk's name for the context a plan is shown in (managing an existing subscription or subscribing).
 */
typealias IAPSubscriptionContext = UmSubscriptionContext
