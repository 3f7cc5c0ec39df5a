package ca.talveno.mobile.android.calendar

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.fragment.BaseFragment
import ca.talveno.mobile.android.common.utility.LogHelper
import ca.talveno.mobile.android.databinding.FragmentCalendarBinding
import com.evtara.media.sdk.model.configuration.navigation.menu.MenuSectionTheme
import com.evtara.media.sdk.model.domain.AnalyticsContext
import korlibs.time.PatternDateFormat
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Month calendar dialog: the user picks one of the valid dates (every date when none are given), and each
 * listener is told the picked date before the dialog closes.
 */
class CalendarFragment : BaseFragment(), OnCalendarDateSelectedListener {

    /** A date handed to the dialog through its arguments. */
    class DateWrapper(val calendar: Calendar) : Serializable

    companion object {
        @JvmField
        val TAG: String = LogHelper.makeLogTag(CalendarFragment::class.java)
        private const val ARG_PRESELECT_DATE = "InstanceState.Calendar.PreselectDate"
        private const val ARG_VALID_DATES = "InstanceState.Calendar.ValidDates"

        fun createInstance(
            analyticsContext: AnalyticsContext?,
            preselectDate: Calendar,
            menuSectionTheme: MenuSectionTheme,
            validDates: Array<DateWrapper>?
        ) = CalendarFragment().apply {
            arguments = Bundle().apply {
                putSerializable(BUNDLE_KEY_ANALYTICS_PARENT_CONTEXT, analyticsContext)
                putSerializable(ARG_PRESELECT_DATE, preselectDate)
                // Null valid dates means every date can be picked.
                putSerializable(ARG_VALID_DATES, validDates)
                // The dialog follows the menu section's theme, dark or not.
                putBoolean(BUNDLE_KEY_INSTANCE_STATE_FORCE_NIGHT_MODE, menuSectionTheme.isDarkTheme)
            }
        }
    }

    override val classTag: String = "CalendarFragment"

    override val analyticsContext: AnalyticsContext
        get() = AnalyticsContext.PageContext(parentAnalyticsContext, "calendar", "modal")

    private val listeners = mutableListOf<OnCalendarDateSelectedListener>()
    private lateinit var binding: FragmentCalendarBinding
    private lateinit var selectedDay: Calendar
    private lateinit var shownMonth: Calendar
    private var validDates: List<Calendar>? = null
    private val accessibilityDateFormat = PatternDateFormat("EEEE d MMMM yyyy")

    fun addOnCalendarDateSelectedListener(listener: OnCalendarDateSelectedListener) {
        listeners.add(listener)
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or unreadable preselected date falls back to today.
        selectedDay = requireArguments().getSerializable(ARG_PRESELECT_DATE) as? Calendar ?: Calendar.getInstance()
        validDates = (requireArguments().getSerializable(ARG_VALID_DATES) as? Array<DateWrapper>)?.map { it.calendar }
        // The shown month is pinned to its first day; the grid's first week is counted back from
        // it, and adding months to the 1st never spills into another month.
        shownMonth = (selectedDay.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        // Shown as a dialog, not embedded in a layout.
        showsDialog = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCalendarBinding.inflate(inflater, container, false)
        binding.calendarHeaderPreviousMonth.setOnClickListener { showMonth(-1) }
        binding.calendarHeaderNextMonth.setOnClickListener { showMonth(1) }
        binding.calendarCloseButton.setOnClickListener { dismiss() }
        binding.calendarOutsideArea.setOnClickListener { dismiss() }
        binding.calendarTodayButton.setOnClickListener {
            // Jumps to the current month; showMonth(0) then only redraws it.
            shownMonth = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
            showMonth(0)
        }
        // Drops the window's own background so the layout's outside area shows around the
        // calendar.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        showMonth(0)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window fills the screen so the outside area covers everything around the calendar
        // and a tap on it closes the dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        analyticsUseCase.onPageView(analyticsContext)
    }

    /** Moves the shown month by [months] and lays out its weeks, a heading row first. */
    private fun showMonth(months: Int) {
        // Adding to the 1st always lands on the 1st of another month.
        shownMonth.add(Calendar.MONTH, months)
        binding.calendarHeaderMonth.text = SimpleDateFormat("MMMM yyyy").format(shownMonth.time)
        val inflater = layoutInflater
        val contents = binding.calendarContents
        // Each redraw rebuilds every row, so cells are never reused between months.
        contents.removeAllViews()
        val day = (shownMonth.clone() as Calendar).apply {
            // Steps back to the first day of the week for the locale. Example: the 1st on a
            // Wednesday (4) with Sunday first (1) goes back (4 − 1 + 7) % 7 = 3 days; a 1st that
            // starts the week goes back 0.
            add(Calendar.DAY_OF_MONTH, -((get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7))
        }
        val headings = newRow(contents)
        // The headings walk a copy so day still starts the grid for the weeks below.
        val headingDay = day.clone() as Calendar
        repeat(7) {
            val heading = inflater.inflate(R.layout.calendar_day_heading, headings, false)
            heading.findViewById<TextView>(R.id.calendarDayHeaderLabel).text = SimpleDateFormat("EEEEE").format(headingDay.time)
            headings.addView(heading, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            headingDay.add(Calendar.DAY_OF_MONTH, 1)
        }
        // Whole weeks are added until the next week would start past the month; a month ending on
        // a week's last day gets no extra row.
        do {
            val week = newRow(contents)
            repeat(7) {
                val cellView = inflater.inflate(R.layout.calendar_day_cell, week, false)
                CalendarCellViewHolder(cellView, this).apply {
                    bind(day, shownMonth, selectedDay, accessibilityDateFormat)
                    // Matches by year and day of year, so the time of day is ignored.
                    isValid = validDates?.any { it.isSameDay(day) } ?: true
                }
                week.addView(cellView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                day.add(Calendar.DAY_OF_MONTH, 1)
            }
        } while (day.get(Calendar.MONTH) == shownMonth.get(Calendar.MONTH))
    }

    private fun newRow(contents: LinearLayout) = LinearLayout(contents.context).also { contents.addView(it) }

    private fun Calendar.isSameDay(other: Calendar) =
        get(Calendar.YEAR) == other.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)

    /**
     * The choice is kept and every listener told before the dialog closes.
     */
    override fun onCalendarDateSelected(view: View, selectedCalendarDate: Calendar) {
        selectedDay = selectedCalendarDate
        listeners.forEach { it.onCalendarDateSelected(view, selectedCalendarDate) }
        dismiss()
    }
}
