@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ca.talveno.mobile.android.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import ca.talveno.mobile.android.betting.dialog.BettingDialogActivity
import ca.talveno.mobile.android.common.activity.BaseComposeDialogActivity
import ca.talveno.mobile.android.common.fragment.BasePageFragment
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.extensions.configureViewModel
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.FuturesPage
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.model.configuration.sports.orEmpty
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.FanDuelLinksConfiguration
import com.evtara.media.sdk.viewmodel.leagues.futures.BettingFuturesNavigationData
import com.evtara.media.sdk.viewmodel.leagues.futures.BettingFuturesViewModel
import com.evtara.media.sdk.viewmodel.leagues.futures.BettingFuturesViewModelNavigationDelegate
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogListener.DialogResult
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.getKoinScope

class FuturesFragment : BasePageFragment<FuturesPage>(), BettingFuturesViewModelNavigationDelegate {

    private val classTagValue = "FuturesFragment"
    /**
     * Lazy so the arguments and service locator are read on first use, after the fragment is
     * attached, not during construction.
     */
    private val navigationData by lazy { createNavigationData(this) }
    /**
     * Depends on navigationData and parentAnalyticsContext, so it must not be touched before the
     * fragment is attached.
     */
    private val viewModel by lazy { createViewModel(this) }
    /**
     * Created as a field initializer so the result callback is registered while the fragment is
     * being constructed, before it is started.
     */
    private val resultHelper = BaseComposeDialogActivity.ResultHelper(
        this,
        DialogResult.serializer(),
        ::handleAdvancedBettingDialogResult
    )

    override val classTag: String
        get() = classTagValue

    override fun navigateToBettingConfirmationDialog(navigationData: BettingConfirmationDialogNavigationData) {
        // The navigation data crosses into the dialog activity as a JSON string in the intent.
        resultHelper.launch(
            BettingDialogActivity.intent(
                requireActivity(),
                JsonParserFactory.navigation.encodeToString(
                    BettingConfirmationDialogNavigationData.serializer(),
                    navigationData
                )
            )
        )
    }

    override fun navigateToSportsTemplate(sportIdentifier: SportIdentifier) {
        NavigationUtils.navigateToSportTemplate(
            requireActivity(),
            analyticsContext = viewModel.currentAnalyticsContext,
            identifier = sportIdentifier,
            clearImmediate = false
        )
    }

    override fun navigateToUniversalLink(universalLink: String, packageName: String?) {
        NavigationUtils.navigateToUniversalLink(requireActivity(), universalLink, packageName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Keeps the composition alive until the fragment's view lifecycle is destroyed,
            // matching the fragment view rather than window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                val model = viewModel
                // Set inside setContent so the delegate points at this fragment each time the
                // content is composed.
                model.navigationDelegate = this@FuturesFragment

                FuturesView(model.configureViewModel(requireContext()))
            }
        }

    /**
     * Only a Continue result acts; any other result leaves selections and navigation untouched.
     */
    private fun handleAdvancedBettingDialogResult(result: DialogResult) {
        if (result is DialogResult.Continue) {
            // Selections are cleared before leaving for the link, so the list is empty when the
            // user returns.
            if (result.clearSelections) {
                viewModel.clearBettingSelection()
            }
            navigateToUniversalLink(result.continueUrl, result.continuePackageName)
        }
    }

    companion object {

        private const val BUNDLE_KEY_SPORT_IDENTIFIER = "BUNDLE_KEY_SPORT_IDENTIFIER"
        private const val BUNDLE_KEY_SPORT_SECTIONS = "BUNDLE_KEY_SPORT_SECTIONS"
        private const val BUNDLE_KEY_SELECTION_ENABLED = "BUNDLE_KEY_SELECTION_ENABLED"
        private const val BUNDLE_KEY_DIALOG_DISMISS_ENABLED = "BUNDLE_KEY_DIALOG_DISMISS_ENABLED"
        private const val BUNDLE_KEY_FANDUEL_LINKS_CONFIGURATION = "BUNDLE_KEY_FANDUEL_LINKS_CONFIGURATION"
        private const val BUNDLE_KEY_SPONSOR_DIALOG = "BUNDLE_KEY_SPONSOR_DIALOG"

        fun createInstance(
            page: FuturesPage,
            sportIdentifier: SportIdentifier?
        ): FuturesFragment {
            val fragment = FuturesFragment()

            // Everything the view model needs is written into the arguments bundle as primitives
            // or JSON strings, so a fragment recreated by the system from its saved arguments
            // rebuilds the same navigation data.
            fragment.arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_SPORT_IDENTIFIER, sportIdentifier)

                Json.Default.apply {
                    putString(
                        BUNDLE_KEY_SPORT_SECTIONS,
                        encodeToString(
                            ListSerializer(FuturesPage.Section.serializer()),
                            page.sections
                        )
                    )
                }

                putBoolean(BUNDLE_KEY_SELECTION_ENABLED, page.selectionEnabled)
                putBoolean(BUNDLE_KEY_DIALOG_DISMISS_ENABLED, page.dialogDismissEnabled)

                Json.Default.apply {
                    putString(
                        BUNDLE_KEY_FANDUEL_LINKS_CONFIGURATION,
                        encodeToString(
                            FanDuelLinksConfiguration.serializer(),
                            page.fanDuelLinksConfiguration
                        )
                    )
                }

                Json.Default.apply {
                    putString(
                        BUNDLE_KEY_SPONSOR_DIALOG,
                        encodeToString(
                            BettingConfirmationDialogConfiguration.serializer(),
                            page.sponsorDialog
                        )
                    )
                }
            }

            return fragment
        }

        private fun createNavigationData(fragment: FuturesFragment): BettingFuturesNavigationData {
            // A missing or unknown sport identifier yields a null league, which falls back to an
            // empty sport and an empty league id below.
            val league = fragment.serviceLocator.configurationUseCase
                .getLeague(
                    fragment.arguments?.getSerializable(BUNDLE_KEY_SPORT_IDENTIFIER) as? SportIdentifier
                )
            return BettingFuturesNavigationData(
                sportType = league?.sportType.orEmpty(),
                leagueDatacrunchId = league?.datacrunchId ?: "",
                sections = fragment.arguments?.run {
                    getString(BUNDLE_KEY_SPORT_SECTIONS)
                        ?.let {
                            Json.Default.decodeFromString(
                                ListSerializer(FuturesPage.Section.serializer()),
                                it
                            )
                        }
                } ?: listOf(),
                selectionEnabled = fragment.arguments?.getBoolean(BUNDLE_KEY_SELECTION_ENABLED)
                    ?: false,
                dialogDismissEnabled = fragment.arguments?.getBoolean(
                    BUNDLE_KEY_DIALOG_DISMISS_ENABLED
                ) ?: false,
                fanDuelLinksConfiguration = fragment.arguments?.run {
                    getString(BUNDLE_KEY_FANDUEL_LINKS_CONFIGURATION)
                        ?.let {
                            Json.Default.decodeFromString(FanDuelLinksConfiguration.serializer(), it)
                        }
                },
                sponsorDialog = fragment.arguments?.run {
                    getString(BUNDLE_KEY_SPONSOR_DIALOG)
                        ?.let {
                            // The sponsor dialog is read with a nullable serializer, so a page
                            // without one round-trips as the JSON literal null and decodes back to
                            // null rather than failing.
                            Json.Default.decodeFromString(BettingConfirmationDialogConfiguration.serializer().nullable, it)
                        }
                }
            )
        }

        private fun createViewModel(fragment: FuturesFragment): BettingFuturesViewModel =
            fragment.getKoinScope()
                .get<BettingFuturesViewModel>(
                    BettingFuturesViewModel::class
                ) {
                    // The view model is built with this fragment's navigation data and the parent
                    // analytics context as its parameters.
                    BettingFuturesViewModel.parameters(
                        fragment.navigationData,
                        fragment.parentAnalyticsContext
                    )
                }
    }
}
