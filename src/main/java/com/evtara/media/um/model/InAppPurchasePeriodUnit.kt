package com.evtara.media.um.model

enum class InAppPurchasePeriodUnit {
    DAY,
    WEEK,
    MONTH,
    YEAR
}
