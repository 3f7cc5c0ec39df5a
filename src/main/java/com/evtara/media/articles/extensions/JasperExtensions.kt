package com.evtara.media.articles.extensions

import android.location.Location
import ca.zenvazo.jasper.api.capi.models.JasperLocation

/**
 * Positional arguments: latitude first, then longitude.
 */
fun Location.toJasperLocation() = JasperLocation(
    latitude, longitude
)
