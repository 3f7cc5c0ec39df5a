package ca.talveno.mobile.android.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ca.talveno.mobile.android.common.fragment.BasePageFragment
import ca.talveno.mobile.android.common.fragment.NavigationMenuAware
import ca.talveno.mobile.android.databinding.FragmentMenuPageBinding
import ca.talveno.mobile.android.grandpool.grandPool
import ca.talveno.mobile.android.main.activity.navigator
import ca.talveno.mobile.android.navigation.menu.SectionGenerator

import co.touchlab.kermit.Logger

import com.evtara.media.sdk.extensions.withClass
import com.evtara.media.sdk.model.configuration.navigation.menu.MenuSection
import com.evtara.media.sdk.model.configuration.navigation.page.MenuPage

/**
 * Shows a menu page's sections and routes a tapped section either to the grand pool launcher or to
 * a pushed section fragment.
 */
class MenuPageFragment : BasePageFragment<MenuPage>(), NavigationMenuAware {
    companion object {
        fun createInstance(
            isModal: Boolean = false
        ): MenuPageFragment {
            val fragment = MenuPageFragment()
            val args = Bundle().apply {
                putBoolean("InstanceState.IsModal", isModal)
            }

            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentMenuPageBinding
    private val logger = Logger.withClass(MenuPageFragment::class)

    override val classTag: String = "MenuPageFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMenuPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onNavigationItemReselectedAtRoot() {
        // A reselect can arrive before onCreateView has run, when the binding is not yet assigned.
        if (::binding.isInitialized) {
            binding.sectionMenuList.smoothScrollToPosition(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSectionMenu()
    }

    private fun initSectionMenu() {
        binding.sectionMenuList.apply {
            // The view lifecycle owner ties icon-loading coroutines to the view, so they stop when
            // the view is destroyed rather than lasting as long as the fragment.
            adapter = MenuPageAdapter(viewLifecycleOwner).apply {
                // If pageData is null, the list stays empty; nothing here resubmits it later.
                pageData?.let { submitPage(it) }
                listener = object : MenuPageAdapter.Listener {
                    override fun onSectionClicked(section: MenuSection) {
                        // Sections of type "GrandPool" open their own flow instead of a pushed
                        // fragment.
                        if (section.isOfType("GrandPool")) {
                            grandPool.launchGrandPool(requireContext())
                        } else {
                            // When navigator is null, the tap does nothing.
                            navigator?.push(SectionGenerator.generateFragment(section, analyticsContext))
                        }
                    }
                }
            }

            addItemDecoration(MenuItemDecoration())
        }
    }
}
