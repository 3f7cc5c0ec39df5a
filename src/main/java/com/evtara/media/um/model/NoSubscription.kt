package com.evtara.media.um.model

/**
 * A singleton subtype of UmSubscription that stands for having no subscription, instead of null.
 */
data object NoSubscription: UmSubscription()
