package ca.talveno.mobile.android.calendar

import android.content.Context
import android.view.View
import android.widget.TextView

import ca.talveno.mobile.android.BuildConfig
import ca.talveno.mobile.android.R

import com.evtara.media.sdk.extensions.toDate

import java.util.Calendar
import java.util.Locale

import korlibs.time.DateTime
import korlibs.time.PatternDateFormat

/**
 * Holds the views of a single day cell in the calendar grid.
 */
class CalendarCellViewHolder(
    private val itemView: View,
    private val listener: OnCalendarDateSelectedListener
) {
    private val dayLabel: TextView = itemView.findViewById(R.id.calendarCellLabel)
    private val context: Context = itemView.context

    // An invalid cell is disabled and hidden from accessibility services
    var isValid: Boolean = false
        set(value) {
            field = value
            // Enabling can only be removed here, never granted: a cell that bind() disabled stays
            // disabled even when set valid.
            itemView.isEnabled = value && itemView.isEnabled
            // Accessibility visibility follows the resulting enabled state, not the raw value, so
            // a valid but disabled cell is also hidden.
            itemView.importantForAccessibility = if (itemView.isEnabled) {
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            } else {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
        }

    /**
     * The view argument is unused; the holder's own itemView is marked selected and passed to the
     * listener.
     */
    private fun selectCell(calendar: Calendar, view: View) {
        this.itemView.isSelected = true
        listener.onCalendarDateSelected(this.itemView, calendar)
    }

    /**
     * Comparing day of year together with year treats two instants on the same calendar day as
     * equal regardless of time.
     */
    private fun isSameDay(calendar: Calendar, calendar2: Calendar): Boolean {
        return ((calendar.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
                ) && (calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                ))
    }

    fun bind(
        dayCalendar: Calendar,
        currentMonthCalendar: Calendar,
        currentDayCalendar: Calendar,
        accessibilityDateFormat: PatternDateFormat
    ) {
        // The clone is captured by the click listener, so later changes to the caller's calendar
        // do not change the date reported on click.
        val calendarInstance = dayCalendar.clone() as Calendar
        // Today is computed in the brand's language locale, so the highlighted "today" cell
        // follows that locale's calendar rules.
        val todayCal = Calendar.getInstance(Locale(BuildConfig.BRAND.locale.language))
        dayLabel.setTextColor(context.getColorStateList(R.color.calendar_cell_text_selector))

        dayLabel.text = calendarInstance.get(Calendar.DAY_OF_MONTH).toString()

        // Only the month is compared, not the year, so a day in the same month of another year
        // would be treated as in the current month.
        if (calendarInstance.get(Calendar.MONTH) == currentMonthCalendar.get(Calendar.MONTH)) {
            this.itemView.isEnabled = true
            this.itemView.isSelected = isSameDay(calendarInstance, currentDayCalendar)
            dayLabel.setBackgroundResource(if (isSameDay(calendarInstance, todayCal)) R.drawable.calendar_today_cell_background else R.drawable.calendar_cell_background)

            // The listener is set only for in-month cells and never cleared, so a reused
            // out-of-month cell keeps an old listener, though it is disabled.
            this.itemView.setOnClickListener { view ->
                selectCell(
                    calendarInstance,
                    view
                )
            }
            dayLabel.visibility = View.VISIBLE
        } else {
            dayLabel.visibility = View.GONE
            this.itemView.isEnabled = false
        }

        // The description is set for every cell, including hidden out-of-month ones; month1 is the
        // one-based month expected by DateTime.
        with(dayCalendar.toDate()) {
            this@CalendarCellViewHolder.itemView.contentDescription =
                DateTime(this.year, this.month1, this.day)
                    .format(accessibilityDateFormat)
        }

    }
}
