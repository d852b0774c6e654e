/*
 * Date and time helpers for the app: format pattern constants, conversions between
 * epoch-millisecond strings, Date objects and formatted text, and functions that open
 * DatePickerDialog or TimePickerDialog. The picker functions preset the dialog from a text view's
 * current text and report the user's choice through callbacks. Every conversion builds a fresh
 * SimpleDateFormat per call, and many helpers catch exceptions and return "" or 0L instead of
 * throwing, so callers must check for those values. Several pickers call Locale.setDefault, which
 * changes the default locale for every later SimpleDateFormat in the process. The meal helpers
 * compare the current time with 10:00 and 18:00 of today.
 */
package com.pelvivo.oms.common.utils

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.net.ParseException
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.ConfigurationCompat
import com.pelvivo.oms.common.extensions.append
import com.pelvivo.oms.common.extensions.isRequiredField
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.TimeZone

/**
 * Display pattern; pickPastDate's start-date bound and pickDatePicker always parse text view
 * content with it, whatever format the caller passes.
 */
const val APP_DATE_FORMAT = "dd-MM-yyyy"

const val API_DATE_FORMAT = "yyyy-MM-dd"
const val YYYY_MM_DD_HH_MM_SS_API = "yyyy-MM-dd HH:mm:ss"
const val API_TIME_FORMAT = "HH:mm:ss"
const val TIME_FORMAT = "HH:mm"
const val TIME_FORMAT_12_HOURS = "hh:mm a"
const val MONTH_FORMAT = "MM-yyyy"
const val MONTH_DATE_FORMAT = "MMMM dd"
const val MONTH_FORMAT_NEW = "MMM-yyyy"
const val MONTH_FORMAT_APP = "MMM yyyy"
const val ISO_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
const val NOTIFICATION_DATE_FORMAT = "dd MMM yyyy | HH:mm"
const val HISTORY_DATE_FORMATE = "hh:mm a | dd MMM yyyy"
const val DAY_NAME_FORMAT = "EEEE"

/**
 * Presets the dialog to the time shown in tv_date when that text parses with dateFormat, otherwise
 * to the current time. The callback gets the 24-hour hour (0–23) and the minute; tv_date is not
 * updated here.
 */
fun Context.showTimePicker(tv_date: AppCompatTextView, dateFormat: String = TIME_FORMAT, getSelectedTime: (Int, Int) -> Unit) {
    val calendar = Calendar.getInstance(ConfigurationCompat.getLocales(resources.configuration)[0])
    if (tv_date.text.toString().isRequiredField()) {
        val selectedTime = getMillisFromDate(tv_date.text.toString(), dateFormat)
        // getMillisFromDate reports a parse failure as 0L, so 0 keeps the current time. A parsed
        // "HH:mm" text lands on the epoch day, but only hour and minute are read below, so the
        // date part does not matter.
        if (selectedTime != 0L) {
            calendar.timeInMillis = selectedTime
        }
    }
    val hour = calendar[Calendar.HOUR_OF_DAY]
    val minutes = calendar[Calendar.MINUTE]
    val timePicker = TimePickerDialog(
        this, { view, hourOfDay, minuteOfHour ->
            getSelectedTime(hourOfDay, minuteOfHour)
        },
        hour, minutes, DateFormat.is24HourFormat(this)
    )
    timePicker.show()
}

/**
 * Formats in the default time zone, so "0" with API_DATE_FORMAT gives the epoch day in UTC but the
 * previous day in zones west of UTC. Non-numeric input or a bad pattern returns "".
 */
fun milliToDate(timeInMilliseconds: String, dateFormat: String): String {
    var date = ""
    try {
        val milliSeconds = timeInMilliseconds.toLong()

        // Create a DateFormatter object for displaying date in specified format.
        val formatter = SimpleDateFormat(dateFormat)

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliSeconds
        date = formatter.format(calendar.time)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return date
}

/**
 * Offset of the network clock from the device clock. For example, networkTime 1_000_500 against a
 * device time of 1_000_000 gives 500, meaning the network is ahead. Null or non-positive input
 * gives 0.
 */
fun getGmtTimeDiff(networkTime: Long?): Long {
    val milliSecFromGmt = getMilliSecFromGmt()
    return if (networkTime != null && networkTime > 0) {
        networkTime - milliSecFromGmt
    } else {
        0
    }
}

/**
 * Calendar millis are epoch-based regardless of zone, so the GMT zone does not change the value;
 * it equals the current device time.
 */
fun getMilliSecFromGmt(): Long {
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
    return calendar.timeInMillis
}

/**
 * Any failure, whether a bad pattern, unparsable text or a parse exception, yields 0L rather than
 * an exception, and the pickers rely on this.
 */
fun getMillisFromDate(strDate: String, dateFormat: String): Long {
    return try {
        val dateFormatter = SimpleDateFormat(dateFormat, Locale.getDefault())
        val date = dateFormatter.parse(strDate)
        date.time
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

/**
 * Re-expresses a date string in another pattern. Both formatters use the default zone, so the time
 * of day is not shifted. Returns "" when parsing fails.
 */
fun getChangedDateFormat(mDate: String, mOldDateFormat: String, newDateFormat: String): String {
    val sdf = SimpleDateFormat(mOldDateFormat, Locale.getDefault())
    sdf.timeZone = TimeZone.getDefault()
    val sdf1 = SimpleDateFormat(newDateFormat, Locale.getDefault())
    sdf1.timeZone = TimeZone.getDefault()

    try {
        val date = sdf.parse(mDate)
        Log.d("current date in format>>", date.toString())
        return sdf1.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    } catch (e: java.text.ParseException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return ""
}

/**
 * Locale.US on both sides makes month names, day names and AM/PM parse and print in English on any
 * device language; the time zone is the default.
 */
fun getChangedDateFormatEnglish(mDate: String, mOldDateFormat: String, newDateFormat: String): String {
    val sdf = SimpleDateFormat(mOldDateFormat, Locale.US)
    val sdf1 = SimpleDateFormat(newDateFormat, Locale.US)

    try {
        val date = sdf.parse(mDate)
        return sdf1.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    } catch (e: java.text.ParseException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return ""
}

/**
 * Opens a date picker preset to tvDate's date, or to today when tvDate is empty. It writes that
 * preset into the caller's endDate, which keeps the value after the call. A startDate text that
 * cannot be parsed makes sdf.parse throw ParseException out of this function.
 */
@Throws(java.text.ParseException::class)
fun pickPastDate(
    context: Context,
    startDate: AppCompatTextView? = AppCompatTextView(context),
    endDate: Calendar,
    tvDate: AppCompatTextView,
    tvTime: AppCompatTextView? = AppCompatTextView(context),
    dateFormat: String = APP_DATE_FORMAT,
    getSelectedDate: (String) -> Unit,
    disableFutureDates: Boolean = false
) {
    // Process-wide side effect: later SimpleDateFormat calls without a locale use this locale.
    Locale.setDefault(context.resources.configuration.locale)
    val cal = Calendar.getInstance()

    val today = System.currentTimeMillis()
    // Non-empty text that fails isRequiredField leaves endDate as the caller passed it.
    if (tvDate.text.isNotEmpty()) {
        tvDate.text.toString().takeIf { it.isRequiredField() }?.let {
            try {
                endDate.timeInMillis = getMillisFromDate(it, dateFormat)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    } else {
        endDate.timeInMillis = today
    }
    val year = endDate[Calendar.YEAR]
    val month = endDate[Calendar.MONTH]
    val day = endDate[Calendar.DAY_OF_MONTH]
    // cal keeps the current time of day; only the day, month and year are replaced, and the result
    // goes to the callback as a millisecond string.
    val datePicker = DatePickerDialog(
        context, { view, year, monthOfYear, dayOfMonth ->
            cal[Calendar.DAY_OF_MONTH] = dayOfMonth
            cal[Calendar.MONTH] = monthOfYear
            cal[Calendar.YEAR] = year
            getSelectedDate(cal.timeInMillis.toString())
            // If tvTime holds a parsable HH:mm time, it is cleared so a time must be picked again
            // for the new date. A null tvTime becomes the text "null", which fails to parse, so
            // nothing is cleared.
            getMillisFromDate(tvTime?.text.toString(), TIME_FORMAT).takeIf { it != 0L }?.let {
                tvTime?.text = ""
            }
        }, year, month, day
    )

    if (startDate?.text.toString().isRequiredField()) {
        val sdf = SimpleDateFormat(APP_DATE_FORMAT, Locale.getDefault())
        val parsedStartDate = sdf.parse(startDate?.text.toString())
        // Adding one day makes the earliest selectable day the one after the start date. For
        // example, a start text for day D allows D+1 onward.
        datePicker.datePicker.minDate = parsedStartDate.time + DateUtils.DAY_IN_MILLIS
    }
    if (disableFutureDates) {
        datePicker.datePicker.maxDate = System.currentTimeMillis()
    }

    datePicker.show()
}

/**
 * Same seeding and callback as pickPastDate. The bound below is the current instant, so today
 * stays selectable in either mode.
 */
fun pickDateIncludingCurrentDay(
    context: Context,
    startDate: String = "",
    endDate: Calendar,
    isForFutureDates: Boolean = false,
    tvDate: AppCompatTextView,
    tvTime: AppCompatTextView? = AppCompatTextView(context),
    dateFormat: String = APP_DATE_FORMAT,
    getSelectedDate: (String) -> Unit
) {
    Locale.setDefault(ConfigurationCompat.getLocales(context.resources.configuration)[0])
    val cal = Calendar.getInstance()
    val today = System.currentTimeMillis()
    if (tvDate.text.isNotEmpty()) {
        tvDate.text.toString().takeIf { it.isRequiredField() }?.let {
            try {
                endDate.timeInMillis = getMillisFromDate(it, dateFormat)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    } else {
        endDate.timeInMillis = today
    }
    val year = endDate[Calendar.YEAR]
    val month = endDate[Calendar.MONTH]
    val day = endDate[Calendar.DAY_OF_MONTH]

    val datePicker = DatePickerDialog(
        context, { view, selectedYear, monthOfYear, dayOfMonth ->
            cal[Calendar.DAY_OF_MONTH] = dayOfMonth
            cal[Calendar.MONTH] = monthOfYear
            cal[Calendar.YEAR] = selectedYear
            getSelectedDate(cal.timeInMillis.toString())
            getMillisFromDate(tvTime?.text.toString(), TIME_FORMAT).takeIf { it != 0L }?.let {
                tvTime?.text = ""
            }
        }, year, month, day
    )
    // With future mode, today and later are allowed; otherwise today and earlier.
    if (isForFutureDates) {
        datePicker.datePicker.minDate = System.currentTimeMillis()
    } else {
        val calendar = Calendar.getInstance()
        datePicker.datePicker.maxDate = calendar.time.time
    }
    datePicker.show()
}

/**
 * Shows a time picker and a date picker together; the date picker, shown last, sits above the time
 * picker. Both are preset from tv_date when it parses with dateFormat.
 */
fun Context.showDateTimePicker(
    context: Context, tv_date: AppCompatTextView,
    dateFormat: String = APP_DATE_FORMAT,
    disableFutureDates: Boolean = false,
    disablePastDates: Boolean = false,
    getSelectedDate: (String) -> Unit,
    getSelectedTime: (Int, Int) -> Unit,

    ) {
    Locale.setDefault(ConfigurationCompat.getLocales(context.resources.configuration)[0])
    val cal = Calendar.getInstance()
    cal.timeInMillis = System.currentTimeMillis()
    if (tv_date.text.toString().isRequiredField()) {
        val dateInMillis = getMillisFromDate(tv_date.text.toString(), dateFormat)
        if (dateInMillis != 0L) {
            cal.timeInMillis = dateInMillis
        }
    }
    val year = cal[Calendar.YEAR]
    val month = cal[Calendar.MONTH]
    val day = cal[Calendar.DAY_OF_MONTH]
    val datePicker = DatePickerDialog(
        this, { view, year, monthOfYear, dayOfMonth ->
            cal.set(year, monthOfYear, dayOfMonth)
            getDateFromMillis("" + cal.timeInMillis, dateFormat)
            getSelectedDate(cal.timeInMillis.toString())
        }, year, month, day
    )
    if (tv_date.text.toString().isRequiredField()) {
        val dateInMillis = getMillisFromDate(tv_date.text.toString(), dateFormat)
        if (dateInMillis != 0L) {
            cal.timeInMillis = dateInMillis
        }
    }
    // With a date-only pattern such as APP_DATE_FORMAT, parsed text is at midnight, so the time
    // picker then starts at 00:00; with empty or unparsable text it starts at the current time.
    val hour = cal[Calendar.HOUR_OF_DAY]
    val minutes = cal[Calendar.MINUTE]
    val timePicker = TimePickerDialog(
        this, { view, hourOfDay, minuteOfHour ->
            getSelectedTime(hourOfDay, minuteOfHour)
        },
        hour, minutes, DateFormat.is24HourFormat(context)
    )
    timePicker.show()

    // Bounds are applied before datePicker.show() so the first displayed state already respects
    // them.
    if (disableFutureDates) {
        datePicker.datePicker.maxDate = System.currentTimeMillis()
    }
    if (disablePastDates) {
        datePicker.datePicker.minDate = System.currentTimeMillis()
    }
    datePicker.show()
}

/**
 * Locale.US keeps digits and names fixed for the API. Input that fails isRequiredField or is
 * non-numeric becomes 0 and formats as the epoch in the device zone.
 */
fun getDateFromMillisForApi(mDateInMillis: String?, mDateFormat: String): String {
    val mills = if (mDateInMillis.isRequiredField()) {
        try {
            mDateInMillis!!.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    } else {
        0L
    }

    val sdf = SimpleDateFormat(mDateFormat, Locale.US)

    val cal = Calendar.getInstance()
    cal.timeInMillis = mills
    return sdf.format(cal.time)
}

/**
 * Input is in seconds, so "1" becomes 1000 ms before formatting.
 */
fun getDateFromTimeStampForApi(mDateInMillis: String?, mDateFormat: String): String {
    val mills = if (mDateInMillis.isRequiredField()) {
        try {
            mDateInMillis!!.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    } else {
        0L
    }

    val sdf = SimpleDateFormat(mDateFormat, Locale.US)
    val cal = Calendar.getInstance()
    cal.timeInMillis = (mills * 1000)
    return sdf.format(cal.time)
}

/**
 * A null receiver returns "" before any parsing. The format uses the resources' configured locale
 * rather than the process default.
 */
fun Context?.getDateFromMillis(mDateInMillis: String?, mDateFormat: String): String {
    if (this == null) return ""
    val mills = if (mDateInMillis != null && mDateInMillis.length > 0) {
        try {
            mDateInMillis.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    } else {
        0L
    }
    val sdf = SimpleDateFormat(mDateFormat, resources.configuration.locale)
    val cal = Calendar.getInstance()
    cal.timeInMillis = mills
    return sdf.format(cal.time)
}

/**
 * Adds one day and asks whether that instant falls today. For example, 23:00 yesterday plus 24 h
 * is 23:00 today, so the result is true. Non-numeric input throws NumberFormatException.
 */
fun isYesterday(millis: String): Boolean {
    val cal1 = Calendar.getInstance()
    cal1.timeInMillis = millis.toLong()
    return DateUtils.isToday(cal1.timeInMillis + DateUtils.DAY_IN_MILLIS)
}

fun pickDatePicker(
    context: Context, startDate: Calendar, tvDate: AppCompatTextView,
    getSelectedDate: (String) -> Unit,
    isBirthDate: Boolean = false
) {
    val cal = Calendar.getInstance()
    cal.set(Calendar.DAY_OF_MONTH, cal.get((Calendar.DAY_OF_MONTH)))
    cal.set(Calendar.YEAR, cal.get((Calendar.YEAR)))
    val today = cal.timeInMillis
    // day is read from the caller's startDate before it is overwritten with today, so with an
    // empty tvDate the preset uses that day with today's month and year.
    var day = startDate.get(Calendar.DAY_OF_MONTH)
    startDate.timeInMillis = today
    var year = startDate.get(Calendar.YEAR)
    var month = startDate.get(Calendar.MONTH)

    val calMinOldDate = Calendar.getInstance()
    // Latest allowed birth date: the current moment moved back 18 years.
    calMinOldDate.set(Calendar.YEAR, calMinOldDate.get(Calendar.YEAR) - 18)

    if (tvDate.text.isNotEmpty()) {
        tvDate.text.takeIf { it.isNotEmpty() }?.let {
            try {
                // Unparsable text gives 0 from getMillisFromDate, so the preset becomes the epoch
                // day.
                startDate.timeInMillis = getMillisFromDate(it.toString(), APP_DATE_FORMAT)
                day = startDate.get(Calendar.DAY_OF_MONTH)
                year = startDate.get(Calendar.YEAR)
                month = startDate.get(Calendar.MONTH)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    val datePicker = DatePickerDialog(
        context, { view, year, monthOfYear, dayOfMonth ->
            cal[Calendar.DAY_OF_MONTH] = dayOfMonth
            cal[Calendar.MONTH] = monthOfYear
            cal[Calendar.YEAR] = year
            getSelectedDate(cal.timeInMillis.toString())
        }, year, month, day
    )
    // Birth dates cap the picker at 18 years ago; otherwise the latest selectable day is today.
    if (isBirthDate) datePicker.datePicker.maxDate = calMinOldDate.timeInMillis else datePicker.datePicker.maxDate = today
    datePicker.show()
}

/**
 * Builds a range label from today+minDays to today+maxDays, using %tb abbreviated month names in
 * the default locale. In English with today the 28th of June and the range 1..3, the result is
 * "Jun 29 - Jul 1". Non-integer strings throw NumberFormatException.
 */
fun getDateFromDays(minDays: String, maxDays: String): String {

    val startDate = Calendar.getInstance()
    val endDate = Calendar.getInstance()
    startDate.time = Date()
    endDate.time = Date()
    startDate.add(Calendar.DATE, minDays.toInt())
    endDate.add(Calendar.DATE, maxDays.toInt())
    val startMonth = startDate.get(Calendar.MONTH)
    val endMonth = endDate.get(Calendar.MONTH)
    val startMonthName = Formatter().format("%tb", startDate).toString()
    val endMonthName = Formatter().format("%tb", endDate).toString()

    // Month index and name alone decide the short form, so a range ending in the same month a year
    // later also prints without the second month name.
    return if (startMonth == endMonth && startMonthName == endMonthName) {
        startMonthName.append(" ").append(startDate.get(Calendar.DATE).toString()).append(" - ")
            .append(endDate.get(Calendar.DATE).toString())
    } else {
        startMonthName.append(" ").append(startDate.get(Calendar.DATE).toString()).append(" - ")
            .append(endMonthName).append(" ").append(endDate.get(Calendar.DATE).toString())
    }
}

/**
 * Only android.net.ParseException is caught; java.text.ParseException thrown by parse propagates,
 * as the annotation declares. The pattern uses the default locale.
 */
@Throws(java.text.ParseException::class)
fun stringToDate(date: String, dateFormat: String): Date {
    var parsedDate = Date()
    val format = SimpleDateFormat(dateFormat)
    try {
        parsedDate = format.parse(date)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return parsedDate
}

/**
 * An invalid pattern makes the constructor throw IllegalArgumentException, which the
 * ParseException catch does not handle.
 */
fun dateToString(date: Date, dateFormat: String): String {
    return try {
        SimpleDateFormat(dateFormat).format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
        ""
    }
}

/**
 * Before 10:00 or after 18:00 the result is "lunch"; in between it is "dinner". The bounds keep
 * the seconds and milliseconds of the moment they were built.
 */
fun getSelectionEligibleMealType(): String {
    val start = Calendar.getInstance()
    start[Calendar.HOUR_OF_DAY] = 10
    start[Calendar.MINUTE] = 0
    val end = Calendar.getInstance()
    end[Calendar.HOUR_OF_DAY] = 18
    end[Calendar.MINUTE] = 0
    val now = Calendar.getInstance()
    if (now.before(start)) {
        return "lunch"
    } else if (now.after(end)) return "lunch"
    return "dinner"
}

/**
 * Lunch is disabled after 10:00 and dinner after 18:00 today; any other string, compared
 * case-sensitively, is never disabled.
 */
fun disableMealTypeSelection(mealType: String): Boolean {
    val now = Calendar.getInstance()
    return if (mealType == "lunch") {
        val cutoff = Calendar.getInstance()
        cutoff[Calendar.HOUR_OF_DAY] = 10
        cutoff[Calendar.MINUTE] = 0
        now.after(cutoff)
    } else if (mealType == "dinner") {
        val cutoff = Calendar.getInstance()
        cutoff[Calendar.HOUR_OF_DAY] = 18
        cutoff[Calendar.MINUTE] = 0
        now.after(cutoff)
    } else false
}

/**
 * Parses in the default locale and zone; unparsable text throws instead of returning a fallback.
 */
@Throws(java.text.ParseException::class)
fun dateToTimeStamp(selectedDate: String, selectedDatePattern: String): Long {
    val dfDate = SimpleDateFormat(selectedDatePattern)
    return dfDate.parse(selectedDate).time
}


@Throws(java.text.ParseException::class)
fun isGreater10AM(): Boolean {
    // Locale.ENGLISH lets "AM" parse on any device language; the result is 10:00 local time.
    val sd10am = SimpleDateFormat("h a", Locale.ENGLISH)
    val currentDate = Calendar.getInstance()
    val date10AM = sd10am.parse("10 AM")
    // The parsed time falls on 1 Jan 1970, so it is moved onto today's date.
    val start = (currentDate.clone() as Calendar).apply {
        time = date10AM
        set(currentDate[Calendar.YEAR], currentDate[Calendar.MONTH], currentDate[Calendar.DATE])
    }.timeInMillis
    // Strictly after: exactly 10:00:00.000 gives false.
    return currentDate.timeInMillis > start
}

@Throws(java.text.ParseException::class)
fun isGreater6PM(): Boolean {
    // "6 PM" with pattern "h a" parses to 18:00 local time.
    val sd6pm = SimpleDateFormat("h a", Locale.ENGLISH)
    val currentDate = Calendar.getInstance()
    val date6PM = sd6pm.parse("6 PM")
    // The parsed time falls on 1 Jan 1970, so it is moved onto today's date.
    val start = (currentDate.clone() as Calendar).apply {
        time = date6PM
        set(currentDate[Calendar.YEAR], currentDate[Calendar.MONTH], currentDate[Calendar.DATE])
    }.timeInMillis
    // Strictly after: exactly 18:00:00.000 gives false.
    return currentDate.timeInMillis > start
}

/**
 * Full weekday name in the default locale, for example "Monday" in English.
 */
fun dateToDayName(date: Date): String {
    val formatter = SimpleDateFormat(DAY_NAME_FORMAT, Locale.getDefault())
    return formatter.format(date)
}
