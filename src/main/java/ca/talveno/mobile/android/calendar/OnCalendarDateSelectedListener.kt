package ca.talveno.mobile.android.calendar

import android.view.View

import java.util.Calendar

/**
 * Receives the tapped cell view and a copy of that cell's date.
 */
interface OnCalendarDateSelectedListener {
    fun onCalendarDateSelected(view: View, selectedCalendarDate: Calendar)
}
