package ca.talveno.mobile.android.main.fragment

import androidx.lifecycle.ViewModel
import com.evtara.media.sdk.model.configuration.navigation.page.Page

/**
 * Holds the page list in a ViewModel so it lives outside the fragment view; null means the pages
 * are not known yet.
 */
data class PagesState(
    var pages: List<Page>? = null
) : ViewModel()
