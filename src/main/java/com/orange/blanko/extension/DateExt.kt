/*
 * Date helpers for calendar arithmetic, formatting and relative-day checks. The day checks compare
 * yyyy-MM-dd strings built in the default locale and time zone, so the time of day is ignored.
 * isYesterday and isTomorrow first shift the date with addDays and then compare it with today.
 */
package com.orange.blanko.extension

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

fun Date.getCalendar(): Calendar {
    val cal = Calendar.getInstance()
    cal.time = this
    return cal
}

fun Date.getSameDayAt(hour: Int): Date {
    // Zeroes minutes and smaller fields, so 14:37:12 with hour 19 becomes 19:00:00.000 on the same
    // day; the calendar is lenient, so hour 24 rolls over to the next day.
    val cal = GregorianCalendar().apply {
        time = this@getSameDayAt
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    return cal.time
}

fun Date.addDays(daysNum: Int): Date {
    val calendar = this.getCalendar()
    // Adding to DAY_OF_MONTH carries into months and years; for example, Jan 31 plus 1 gives Feb
    // 1.
    calendar.add(Calendar.DAY_OF_MONTH, daysNum)
    return calendar.time
}

fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
    val formatter = SimpleDateFormat(format, locale)
    return formatter.format(this)
}

fun Date.isToday(): Boolean
        = this.toString("yyyy-MM-dd") == Date().toString("yyyy-MM-dd")

fun Date.isTonight(): Boolean
        = this.toString("yyyy-MM-dd") == Date().toString("yyyy-MM-dd") && this.after(Date().getSameDayAt(19))

fun Date.isYesterday(): Boolean
        = this.addDays(1).toString("yyyy-MM-dd") == Date().toString("yyyy-MM-dd")

fun Date.isTomorrow(): Boolean
        = this.addDays(-1).toString("yyyy-MM-dd") == Date().toString("yyyy-MM-dd")

fun Date.isInThePast(): Boolean
        = this.before(Date())
