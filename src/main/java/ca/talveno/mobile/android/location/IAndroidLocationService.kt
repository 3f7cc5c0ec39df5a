package ca.talveno.mobile.android.location

import com.evtara.media.articles.service.AcAndroidLocationService
import com.evtara.media.sdk.service.SportsLocationService

/**
 * Android location service combining the sports and articles location service contracts.
 */
interface IAndroidLocationService : SportsLocationService, AcAndroidLocationService
