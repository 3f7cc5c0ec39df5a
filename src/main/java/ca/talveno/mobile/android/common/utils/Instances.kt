package ca.talveno.mobile.android.common.utils

import ca.talveno.mobile.android.common.App
import coil.ImageLoader

/**
 * Read on each access from the App singleton, so App.instance must be set first.
 */
val imageLoader: ImageLoader
    get() = App.instance.imageLoader
