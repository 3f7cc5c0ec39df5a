package com.evtara.media.ads

import com.evtara.media.ads.android.R

/**
 * Id of the loading view, visible only inside this module.
 */
internal val adLoadingViewId = R.id.ad_loading
