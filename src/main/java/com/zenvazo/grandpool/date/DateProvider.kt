package com.zenvazo.grandpool.date

import korlibs.time.DateTimeTz

interface DateProvider {
    /**
     * Returns the current time with the device's local offset attached.
     */
    fun nowLocal() : DateTimeTz
}
