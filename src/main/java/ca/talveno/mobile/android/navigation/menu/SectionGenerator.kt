package ca.talveno.mobile.android.navigation.menu

import androidx.fragment.app.Fragment

import ca.talveno.mobile.android.main.fragment.TabbingSectionFragment

import com.evtara.media.sdk.model.configuration.navigation.menu.MenuSection
import com.evtara.media.sdk.model.domain.AnalyticsContext

/**
 * Provides utilities to generate [Fragment] instances for a [MenuSection].
 */
object SectionGenerator {

	/**
	 * Generates a [TabbingSectionFragment] from a [MenuSection].
	 *
	 * @param section the sport section menu for which to generate a fragment.
	 */
	fun generateFragment(section: MenuSection, analyticsContext: AnalyticsContext? = null, selectedPageTitle: String? = null): Fragment {
		// The fragment is built from the section alone; `selectedPageTitle` lets the tabbing
		// fragment open on a specific tab, and a null value leaves the choice to that fragment.
		return TabbingSectionFragment.newInstance(analyticsContext, section, selectedPageTitle)
	}
}
