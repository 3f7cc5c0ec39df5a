package ca.talveno.mobile.android.main.activity

import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.fragment.DevelopmentFragment
import ca.talveno.mobile.android.common.fragment.NavigationMenuAware
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utils.clearImmediate
import ca.talveno.mobile.android.common.utils.materialDepthAxisTransition
import ca.talveno.mobile.android.common.utils.materialFadeThroughTransition
import ca.talveno.mobile.android.main.view.BottomNavigationView
import ca.talveno.mobile.android.navigation.menu.SectionGenerator

import com.evtara.media.sdk.model.configuration.navigation.menu.MenuSection
import com.tunjid.androidx.navigation.MultiStackNavigator
import com.tunjid.androidx.navigation.Navigator
import com.tunjid.androidx.navigation.multiStackNavigationController

/**
 * Caps both the sections taken from configuration and the stacks the navigator creates, so every
 * shown section index has a stack.
 */
const val BOTTOM_NAV_SECTION_COUNT = 5

/**
 * Shared by every activity instance, so a tap in one window also debounces taps in another.
 */
private var lastSectionSelectionTime = 0L

fun MainActivity.configureBottomNav(
    view: BottomNavigationView,
    initialIndex: Int,
    resetNavigation: Boolean,
    onSectionChanged: (MenuSection) -> Unit
) {
    // Without loaded configuration no sections or listeners are set up at all.
    val configuration = App.instance.configuration
        ?: return

    val sections = configuration.navigation.menu.bottomSections
        .take(BOTTOM_NAV_SECTION_COUNT)

    // Keeps a stale or out-of-range index usable. With an empty section list the upper bound is -1
    // and coerceIn throws.
    val updatedInitialIndex = initialIndex.coerceIn(
        0,
        sections.size - 1
    )

    // Resetting only makes sense once a stack is showing. The steps run in sequence on the
    // lifecycle scope, so clearing finishes before the new stack is chosen.
    if (resetNavigation && multiStackNavigator.current != null) {
        multiStackNavigator.performConsecutively(lifecycleScope) {
            clearAll()

            val leagueNavigation = currentLeagueNavigation
            if (sections[updatedInitialIndex].isOfType("Sports") &&
                leagueNavigation != null
            ) {
                navigateToTeamDetailsFromBottomSheet(
                    sportIdentifier = leagueNavigation,
                    selectedIndex = updatedInitialIndex
                )
            } else {
                // Showing the already active stack again is skipped to avoid an extra transaction.
                if (updatedInitialIndex != multiStackNavigator.activeIndex) {
                    show(updatedInitialIndex)
                }
            }
        }
    }

    view.setSections(
        sections = sections,
        initialIndex = updatedInitialIndex
    )

    // -1 when no section is of type "Sports". The checks below treat that as "no sports stack".
    val sportsSectionIndex = view.getSectionIndex("Sports")

    // While the leagues sheet is open, the Sports tab stays highlighted whatever stack is
    // selected. The callback still gets the section of the stack actually selected.
    multiStackNavigator.stackSelectedListener = { selectedIndex ->
        val displayIndex =
            if (binding.leaguesBottomSheet.isOpen() && sportsSectionIndex != -1) {
                sportsSectionIndex
            } else {
                selectedIndex
            }

        view.setSelectedSection(displayIndex)

        if (displayIndex != currentSelectedBottomNavIndex) {
            onSectionChanged(sections[selectedIndex])

            // The remembered index is only updated once the sheet is hidden, so an open sheet does
            // not overwrite the last real tab.
            if (binding.leaguesBottomSheet.isHidden()) {
                currentSelectedBottomNavIndex = displayIndex
            }
        }
    }

    multiStackNavigator.transactionModifier = navigator.materialDepthAxisTransition()

    multiStackNavigator.stackTransactionModifier = { index ->
        applyStackTransaction(
            bottomNavigationView = view,
            activity = this@configureBottomNav,
            onSelectionChanged = onSectionChanged,
            sections = sections,
            transaction = this,
            index = index
        )
    }

    view.setOnNavigationItemSelectedListener { index, section ->
        // Ignore taps that arrive within the debounce window
        val isBlocked =
            isFinishing || System.currentTimeMillis() - lastSectionSelectionTime < DEBOUNCE_MS

        if (isBlocked) return@setOnNavigationItemSelectedListener false

        // Only taps that pass the debounce reset the window, so rapid taps never extend it.
        lastSectionSelectionTime = System.currentTimeMillis()

        // The Sports tab opens the leagues sheet instead of switching stacks.
        if (section.isOfType("Sports")) {
            showLeaguesBottomSheet()
        } else {
            // Leaving the sports stack empties it, so returning to Sports starts fresh. The flag
            // keeps this pop from reporting a section change.
            if (sportsSectionIndex == multiStackNavigator.activeIndex) {
                skipNextSectionSelection = true
                multiStackNavigator.activeNavigator.clearImmediate()
                multiStackNavigator.pop()
            }

            hideLeaguesBottomSheet(reselectCurrentMainSection = false)

            NavigationUtils.clearTeamDetails(activity = this)
            NavigationUtils.clearLeagueDetails(activity = this)
            NavigationUtils.clearLeagueEventDetails(activity = this)
            NavigationUtils.clearLeagueSeasonDetails(activity = this)

            // Cleared before show so the real switch does update selection and report the change.
            skipNextSectionSelection = false
            multiStackNavigator.show(index)

            // Back handling is turned on once there is an earlier stack to return to.
            if (multiStackNavigator.previous != null && onBackPressedCallback?.isEnabled != true) {
                onBackPressedCallback?.isEnabled = true
            }
        }

        // Returning true accepts the tap so the view selects the item.
        true
    }

    view.setOnNavigationItemReselectedListener { _, section ->
        val isSportsSelected = section.isOfType("Sports")

        if (isSportsSelected) {
            toggleLeaguesBottomSheet()
        }

        val current = multiStackNavigator.activeNavigator
        val previous = current.previous

        if (previous == null) {
            val currentFragment =
                current.current as? NavigationMenuAware

            currentFragment?.onNavigationItemReselectedAtRoot()
        } else if (!isSportsSelected) {
            // A reselect deeper in a non-Sports stack pops back to its root. A reselect at the
            // root is handed to the root fragment instead.
            multiStackNavigator.clear()
        }
    }
}

var rootStackFragment: Fragment? = null
var skipNextSectionSelection = false

private fun applyStackTransaction(
    bottomNavigationView: BottomNavigationView,
    activity: MainActivity,
    onSelectionChanged: (MenuSection) -> Unit,
    sections: List<MenuSection>,
    transaction: FragmentTransaction,
    index: Int
) {
    // Set while a pop is only clearing the sports stack, so that transaction neither moves the
    // selection nor fires the callback.
    if (!skipNextSectionSelection) {
        bottomNavigationView.setSelectedSection(activity.multiStackNavigator.activeIndex)

        if (index != activity.currentSelectedBottomNavIndex) {
            onSelectionChanged(sections[index])
            activity.currentSelectedBottomNavIndex = index
        }
    }

    activity.multiStackNavigator.materialFadeThroughTransition()
}

fun MainActivity.handleBackPress(): Boolean {
    // A finishing activity consumes back without touching the stacks.
    if (isFinishing) return true

    val isOnSportsStack: Boolean =
        binding.bottomNavigation.getSectionIndex("Sports") ==
                multiStackNavigator.activeIndex

    val hasPreviousStack = multiStackNavigator.activeNavigator.previous != null

    // At the root of the sports stack, it is emptied before popping so it does not keep stale
    // league screens.
    if (!hasPreviousStack && isOnSportsStack) {
        multiStackNavigator.activeNavigator.clearImmediate()
    }

    multiStackNavigator.pop()

    // True while there is still a stack to go back to.
    return multiStackNavigator.previous != null
}

var MainActivity.bottomNavigationVisible: Boolean
    get() = binding.bottomNavigation.isVisible
    set(value) {
        binding.bottomNavigation.isVisible = value
    }

// A preset root fragment is used once, then cleared
private fun createRootFragment(
    index: Int
): Fragment =
    (rootStackFragment
        ?: App
            .instance
            .configuration
            ?.navigation
            ?.menu
            ?.bottomSections
            ?.get(index)
            ?.let { SectionGenerator.generateFragment(it) }
        ?: DevelopmentFragment())
        .also { rootStackFragment = null }

/**
 * Creates one stack per bottom section, BOTTOM_NAV_SECTION_COUNT in all, hosted in contentFrame,
 * each rooted by createRootFragment.
 */
fun MainActivity.multiStackNavigationController(): Lazy<MultiStackNavigator> = multiStackNavigationController(
    BOTTOM_NAV_SECTION_COUNT,
    R.id.contentFrame
) { index -> createRootFragment(index) }

/**
 * In milliseconds. A tap within this time of the last accepted tap is ignored.
 */
const val DEBOUNCE_MS = 500

val ComponentActivity.navigator: Navigator?
    get() = (this as? Navigator.Controller)?.navigator

val Fragment.navigator: Navigator?
    get() = activity?.navigator
