package ca.talveno.mobile.android.common.vidi

import ca.zenvazo.lib.brand.Brand
import ca.zenvazo.lib.vidi.VidiConfiguration

/**
 * Arguments are positional and the parameter order differs from this function's (brand before
 * platform), so reordering here silently swaps values; unset options stay null.
 */
fun createVidiConfiguration(baseUrl: String, destination: String, platform: String, brandConfigUrl: String, brand: Brand, deviceId: String?) =
    VidiConfiguration(baseUrl, destination, brand, platform, null, null, null, brandConfigUrl, deviceId, null, null, true)
