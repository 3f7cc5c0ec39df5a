package ca.talveno.mobile.android.scores

import android.os.Bundle
import ca.talveno.mobile.android.calendar.OnCalendarDateSelectedListener
import ca.talveno.mobile.android.scoreboard.CalendarScoreBoardFragment
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.ScoresPage
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.viewmodel.common.BaseViewModelController
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardNavigationDelegate
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardViewModel
import com.evtara.media.sdk.viewmodel.scoreboard.ScoresViewModelController
import com.evtara.media.sdk.viewmodel.scoreboard.scores.ScoresNavigationData

class ScoresFragment : CalendarScoreBoardFragment<ScoresPage>(), ScoreboardNavigationDelegate,
    OnCalendarDateSelectedListener {

    /**
     * The controller is built lazily on first access because it reads arguments, pageData and
     * serviceLocator, which are not ready at construction.
     */
    override val viewModelController: BaseViewModelController<ScoreboardNavigationDelegate, ScoreboardViewModel> by lazy {
        createViewModelController()
    }

    override val classTag: String = "ScoresFragment"

    companion object {
        /**
         * The key "SportIdentifier" must match the one read in createViewModelController. A null
         * identifier is stored as-is and later read back as null.
         */
        fun createInstance(sportIdentifier: SportIdentifier?) = ScoresFragment().apply {
            arguments = Bundle().apply {
                putSerializable(
                    "SportIdentifier",
                    sportIdentifier
                )
            }
        }

        private fun ScoresFragment.createViewModelController(): ScoresViewModelController {
            val sportIdentifier =
                arguments?.getSerializable("SportIdentifier") as? SportIdentifier
            // The league id wins over the page's datacrunchId. If both are missing, an empty
            // string is sent rather than null.
            val league = serviceLocator.configurationUseCase.getLeague(sportIdentifier)
            // The controller receives its navigation data as a JSON string built with the shared
            // navigation parser.
            val viewModelDelegate = JsonParserFactory.navigation.encodeToString(
                ScoresNavigationData.serializer(), ScoresNavigationData(
                    pageData?.url,
                    league?.datacrunchId
                        ?: pageData?.datacrunchId ?: ""
                )
            )

            return getViewModelController(
                ScoresViewModelController::class,
                viewModelDelegate
            )
        }
    }
}
