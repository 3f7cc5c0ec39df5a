package ca.talveno.mobile.android.details

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.activity.CastableBaseActivity
import ca.talveno.mobile.android.common.utils.getNewRelicInteractionName
import ca.talveno.mobile.android.databinding.MediaRouteButtonBlackBinding
import ca.talveno.mobile.android.databinding.MediaRouteButtonWhiteBinding
import ca.talveno.mobile.android.main.fragment.TabbingSectionFragment
import ca.talveno.mobile.android.main.fragment.TabbingSectionViews

import com.evtara.media.sdk.model.configuration.navigation.page.Page
import com.evtara.media.sdk.model.configuration.sports.SportIdentifier
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.properties.Color as ViewModelColor
import com.newrelic.agent.android.NewRelic

abstract class BaseTeamDetailsFragment : TabbingSectionFragment(), TabbingSectionViews {

    protected open val includeCastButton: Boolean = true

    internal var teamOrLeague: TeamEntity? = null

    private var addedMediaRouteButton: View? = null

    protected fun bindNavigationBar(navigationBarViewModel: NavigationBarViewModel) {
        // Runs on every distinct title colour, so each change can inflate a new cast button that
        // replaces the one added earlier.
        navigationBarViewModel.title.textColor.distinctUntilChanged().observe(viewLifecycleOwner) { colorStateSelector ->
            val castableBaseActivity = baseActivity as? CastableBaseActivity
            val textColor = colorStateSelector.default
            // The button is added only when the activity can cast, the colour has a default value
            // and the subclass allows it.
            if (castableBaseActivity != null && textColor != null && includeCastButton) {
                if (castableBaseActivity.shouldDisplayCastIcon) {
                    addMediaRouteButton(textColor, castableBaseActivity)
                }
            }
        }
    }

    private fun addMediaRouteButton(color: ViewModelColor, castableBaseActivity: CastableBaseActivity) {
        // Only pure black picks the black button; every other colour, including non-default
        // shades, gets the white one.
        val mediaRouteButton = if (color == ViewModelColor.black) {
            MediaRouteButtonBlackBinding.inflate(layoutInflater, customToolbar, false).mediaRouteButton
        } else {
            MediaRouteButtonWhiteBinding.inflate(layoutInflater, customToolbar, false).mediaRouteButton
        }

        mediaRouteButton.apply {
            // Pins the button to the full toolbar height and places it just before the option
            // buttons, so the toolbar must be a ConstraintLayout holding R.id.option_buttons.
            layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_PARENT).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                endToStart = R.id.option_buttons
            }

            // Shifts the button horizontally by one tab margin without changing its constraints.
            translationX = resDimen(R.dimen.tab_margin_horizontal).toFloat()
        }

        addedMediaRouteButton?.let { customToolbar.removeView(it) }
        addedMediaRouteButton = mediaRouteButton.rootView
        customToolbar.addView(mediaRouteButton.rootView)
        // The activity wires the button to casting only after it is attached to the toolbar.
        castableBaseActivity.setupMediaRouteButton(mediaRouteButton)
    }

    /**
     * Uses the entity's analytics tag and falls back to its short name; a NoTeamEntity throws, and
     * with no entity loaded the parent context is used.
     */
    override val analyticsContext: AnalyticsContext
        get() = teamOrLeague?.let { entity ->
            when (entity) {
                is TeamEntity.Team -> AnalyticsContext.SectionContext.TeamSectionContext(
                    parentAnalyticsContext,
                    entity.analyticsInfo?.tag ?: entity.shortName
                )

                is TeamEntity.League -> AnalyticsContext.SectionContext.SportsSectionContext(
                    parentAnalyticsContext,
                    entity.sportType.customKey,
                    entity.analyticsInfo?.tag ?: entity.shortName
                )

                is TeamEntity.NoTeamEntity -> throw IllegalStateException()
            }
        } ?: super.analyticsContext

    override val sectionAdTag: String?
        get() = teamOrLeague?.adInfo?.tag

    override fun onCreateInner(savedInstanceState: Bundle?) {
        // The overrides are read before super.onCreateInner so the base setup already sees them.
        arguments?.let { args ->
            titleOverride = args.getString("title")
            logoOverride = args.getString("logo")
        }

        super.onCreateInner(savedInstanceState)

        // Resolved after super.onCreateInner, which supplies sportIdentifier; until then
        // teamOrLeague is null and analytics and ad tag fall back.
        teamOrLeague = sportIdentifier?.let {
            serviceLocator.configurationUseCase.getTeamOrLeague(sportIdentifier = it)
        }

        setHasOptionsMenu(true)

        NewRelic.setInteractionName(getNewRelicInteractionName(javaClass))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds a black cast button right away; bindNavigationBar may replace it once the title
        // colour is known.
        if (includeCastButton) {
            (activity as? CastableBaseActivity)?.let { castableBaseActivity ->
                addMediaRouteButton(ViewModelColor.black, castableBaseActivity)
            }
        }
    }

    /**
     * Container that receives the cast button; its children are constrained to a view with id
     * option_buttons.
     */
    abstract val customToolbar: ViewGroup

    companion object {
        /**
         * Builds the fragment arguments; title and logo become the overrides read in
         * onCreateInner.
         */
        fun getArgs(
            parentAnalyticsContext: AnalyticsContext?,
            pages: List<Page>,
            sportIdentifier: SportIdentifier,
            targetPageTitle: String?,
            title: String? = null,
            logo: String? = null,
            eventId: String? = null,
            defaultPageForStatus: Map<EventStatus, String> = emptyMap()
        ): Bundle = Bundle().apply(
            TabbingSectionFragment.args(
                parentAnalyticsContext,
                pages,
                targetPageTitle = targetPageTitle,
                title = title,
                logo = logo,
                eventId = eventId,
                defaultPageForStatus = defaultPageForStatus,
                sportIdentifier = sportIdentifier
            )
        )
    }
}
