/*
 * Date helpers for a date-of-birth picker and for session times: month names, a range of birth
 * years, the days of a chosen month, conversions of date strings between patterns, and age and
 * day-difference checks. The converters parse with the toDate extension and print with formatTo,
 * and each call builds a fresh SimpleDateFormat. The zone used for parsing differs per method,
 * either UTC or the device default, so the same string can map to different instants. The
 * converters catch parse failures and return an empty string or 0, while dateCompare and
 * getDayDiff let exceptions propagate.
 */
package com.pelredor.myoliftqt.ui.utils

import android.os.Build
import com.pelredor.myoliftqt.ui.aesthetician.AestheticianViewModel
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.stream.Collectors
import java.util.stream.Stream

class DOBUtils {
    companion object {
        private val TAG = DOBUtils::class.java.name
        const val PATTERN_DATE_ONLY: String = "dd"
        const val PATTERN_YEAR: String = "yyyy"
        const val PATTERN_MONTH: String = "MM"
        const val PATTERN_MONTH_YEAR: String = "MM - yyyy"
        const val PATTERN_SESSION_DATE_TIME = "yyyy-MM-dd HH:mm:ss"
        const val PATTERN_YMD = "yyyy-MM-dd"
        const val PATTERN_YEAR_MONTH = "yyyy-MM"
        const val PATTERN_HH = "HH"
        const val PATTERN_WEEK = "EE"
        const val PATTERN_DATE_MMM_YYYY = "dd MMM yyyy"
        const val PATTERN_MMM_DD_YYYY = "MMM dd, yyyy"
        const val PATTERN_YYYY_MMM_DD = "yyyy MMM, dd HH:mm"
        const val PATTERN_SERVER_DATE = "yyyy-MM-dd"
        const val PATTERN_UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        const val PATTERN_WEEK_No = "u"
        /**
         * Formats the current moment in the device's default zone and locale, with java.time from
         * API 26 and SimpleDateFormat below it.
         */
        fun getCurrentDevice(pattern: String): String {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val formatter = DateTimeFormatter.ofPattern(pattern).withZone(ZoneOffset.systemDefault())
                formatter.format(Instant.now())
            } else {
                val current = SimpleDateFormat(pattern).format(Date())
                current
            }

        }

        /**
         * Full month names in the default locale, with January at index 0.
         */
        fun getMonthNames(): Array<String> {
            val dfs = DateFormatSymbols()
            val months = dfs.months
            return months
        }

        /**
         * For current year Y the list runs from Y-80 to Y-19 inclusive: 62 strings, oldest first.
         */
        fun getYearNumbers(): Array<String> {
            val currentYear = getCurrentDevice("yyyy").toInt()
            val oldYear = currentYear - 80
            val newYear = currentYear - 19
            return IntRange(oldYear, newYear).map {
                it.toString()
            }.toTypedArray()
        }

        /**
         * A year or month of -1 means nothing is chosen yet and gives an empty list. The month is
         * 1-based, as YearMonth.of expects, and an out-of-range value throws. The result holds one
         * DateItem per day, and only the day equal to selectedDate is flagged.
         */
        fun getDates(year: Int, month: Int, selectedDate: Int): ArrayList<DateItem> {
            if (year != -1 && month != -1) {
                val yearMonthObject = YearMonth.of(year, month)
                val daysInMonth = yearMonthObject.lengthOfMonth()
                val firstDayOfMonth = LocalDate.of(year, month, 1)
                // The stream is bounded by limit to the month's length. The lambda only logs and
                // advances one day.
                val listOfDates = Stream.iterate(firstDayOfMonth) { date ->
                    AppUtility.debugLog(TAG, " week day " + date.dayOfWeek)
                    date.plusDays(1)
                }
                    .limit(daysInMonth.toLong())
                    .collect(Collectors.toList())

                val arrayList = ArrayList<DateItem>()
                listOfDates.forEach {
                    // Three-letter day name, first letter kept upper case, e.g. "Mon"
                    val data = StringBuffer("")
                    // The label comes from the DayOfWeek enum name, not the locale, so "MONDAY"
                    // becomes "Mon" whatever the device language is.
                    for (i in 0..2) {
                        if (i > 0) {
                            data.append(
                                it.dayOfWeek.toString().substring(0..2).toCharArray()[i].lowercaseChar()
                            )
                        }
                        else {
                            data.append(it.dayOfWeek.toString().substring(0..2).toCharArray()[i])
                        }
                    }
                    arrayList.add(DateItem(it.dayOfMonth, data.toString(), it.dayOfMonth == selectedDate))
                }
                return arrayList
            }
            return ArrayList()
        }
        /**
         * The input must match the default toDate pattern, a UTC instant with a literal Z, and it
         * is printed in the device zone. For example, 10:00:00.000Z prints as 15:30 on a device at
         * UTC+5:30.
         */
        fun convertDateFormat(dateString: String, outPut: String): String {
            try {
                val date = dateString.toDate()
                return date.formatTo(outPut)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }
        /**
         * Parsing and printing both use the device zone, so only the layout changes and the time
         * is not shifted.
         */
        fun convertDateFormat(dateString: String, inputFormat: String, outPut: String): String {
            return try {
                val timeZone = TimeZone.getDefault()
                val date = dateString.toDate(inputFormat, timeZone)
                date.formatTo(outPut)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
        /**
         * Calendar.add rolls the month and year, so the last day of a month becomes the 1st of the
         * next. The result comes from getFormattedDate, and it is empty if parsing throws.
         */
        fun addOneDay(dateString: String, inputFormat: String, outPut: String): String {
            var returnDate = ""
            try {
                val timeZone = TimeZone.getDefault()
                val date = dateString.toDate(inputFormat, timeZone)
                val calendar = Calendar.getInstance()
                calendar.time = date
                calendar.add(Calendar.DATE, 1)
                returnDate = getFormattedDate(Date(calendar.timeInMillis)) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return returnDate
        }
        /**
         * Uses the day of month in the device zone: 1, 21 and 31 take "st", 2 and 22 take "nd", 3
         * and 23 take "rd", and every other day, including 11 to 13, takes "th". For example, day
         * 22 prints as "22nd", with the month abbreviated in the default locale.
         */
        fun getFormattedDate(date : Date) : String{
            val newDate = date

            //Creating the calendar instance
            val calendar: Calendar = Calendar.getInstance()

            calendar.time = newDate

            //Get the day of the month
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

            //Create and apply the formatting
            return when (day) {
                 in 11..18 -> {
                     val sdf = SimpleDateFormat("MMM d'th', yyyy")
                     sdf.format(newDate)
                }
                1, 21, 31 -> {
                    val sdf = SimpleDateFormat("MMM d'st', yyyy")
                    sdf.format(newDate)
                }
                2, 22 -> {
                    val sdf = SimpleDateFormat("MMM d'nd', yyyy")
                    sdf.format(newDate)
                }
                3, 23 -> {
                    val sdf = SimpleDateFormat("MMM d'rd', yyyy")
                    sdf.format(newDate)
                }
                else -> {
                    val sdf = SimpleDateFormat("MMM d'th', yyyy")
                    sdf.format(newDate)
                }
            }
        }
        /**
         * The string is parsed in UTC, but the Calendar reads WEEK_OF_YEAR in the device zone and
         * locale. A time near midnight can therefore land in a neighbouring day's week, and the
         * first-week rules follow the locale. It returns 0 if parsing fails.
         */
        fun findWeekNumber(dateString: String, input: String): Int {
            try {
             val timeZone = TimeZone.getTimeZone("UTC")
             val date = dateString.toDate(input, timeZone)
             return getDayOfWeek(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }

        fun getDayOfWeek(date: Date): Int {
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar.get(Calendar.WEEK_OF_YEAR)
        }
        /**
         * Same as the three-argument convertDateFormat, except that the input is read as UTC and
         * printed in the device zone.
         */
        fun convertDateFormat1(dateString: String, input: String, outPut: String): String {
            try {
                val timeZone = TimeZone.getTimeZone("UTC")
                val date = dateString.toDate(input, timeZone)
                return date.formatTo(outPut)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        //Utils
        fun String.toDate(
            dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            timeZone: TimeZone = TimeZone.getTimeZone("UTC")
        ): Date {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over; for
            // example, month 13 becomes January of the next year. Text that does not match throws
            // ParseException.
            val parser = SimpleDateFormat(dateFormat, Locale.getDefault())
            parser.timeZone = timeZone
            return parser.parse(this)
        }
        fun Date.formatTo(dateFormat: String, timeZone: TimeZone = TimeZone.getDefault()): String {
            val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
            formatter.timeZone = timeZone
            return formatter.format(this)
        }
        /**
         * dob is "yyyy-MM". Both it and the current year-month become the first of the month at
         * device-zone midnight, and the age is whole days divided by 365, with the remainder kept
         * as afterDays.
         */
        fun dateCompare(dob: String): Int {
            val current = getCurrentDevice(PATTERN_YEAR_MONTH)
            val sdf = SimpleDateFormat(PATTERN_YEAR_MONTH, Locale.getDefault())
            val date1 = sdf.parse(current)
            val date2 = sdf.parse(dob)
            val difference = date1.time - date2.time
            AppUtility.debugLog("Chat", " date1 " + date1.time + " item date1 " + date2.time)
            AppUtility.debugLog(
                "Chat",
                " days " + (difference / (1000 * 60 * 60 * 24)) + " years " + difference / (1000 * 60 * 60 * 24) / 365 + " after days " + (difference / (1000 * 60 * 60 * 24) % 365)
            )
            val years = difference / (1000 * 60 * 60 * 24) / 365
            val afterDays = difference / (1000 * 60 * 60 * 24) % 365
            // Leap days make whole-year gaps leave a positive remainder. A dob 18 years back spans
            // 6574 or 6575 days, which is 18 years and 4 or 5 days, so the result is -1. A dob 19
            // years back gives 19. A dob 80 years back leaves about 20 days, which the 1..28
            // exception lets through as 80.
            if (!(years == 80L && (afterDays in 1..28)) && ((years >= 80 && afterDays > 0) || (years <= 18 && afterDays > 0))) {
                return -1
            }
            return years.toInt()
        }

        /**
         * Positive when yourdate is in the past. Today's date comes from the device zone, both
         * dates are read as midnight UTC, and the result truncates toward zero.
         */
        fun getDayDiff(yourdate: String): Int {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val currentDate = sdf.parse(getCurrentDevice("yyyy-MM-dd"))
            val date2 = sdf.parse(yourdate)
            val difference: Long = currentDate.time - date2.time
            AppUtility.debugLog("Chat", " date1 " + currentDate.time + " item date1 " + date2.time)
            // Both dates are UTC midnights, so the difference is an exact multiple of 86,400,000
            // ms and daylight saving cannot skew it. A yourdate three days back gives 3, and one
            // in the future gives a negative number. Text not in "yyyy-MM-dd" throws
            // ParseException.
            val days = (difference / (1000 * 60 * 60 * 24)).toInt()
            AppUtility.debugLog(
                "Chat",
                " days " + (difference / (1000 * 60 * 60 * 24))
            )
            return days
        }
        /**
         * Seven LocalDates, oldest first, ending with today's device-zone date.
         */
        fun findWeekDates(): List<LocalDate> {
            val startDate = LocalDate.of(getCurrentDevice(PATTERN_YEAR).toInt(),
                getCurrentDevice(PATTERN_MONTH).toInt(),
                getCurrentDevice(PATTERN_DATE_ONLY).toInt()).minusDays(6)
            return Stream.iterate(startDate) { date -> date.plusDays(1) }
                .limit(7)
                .collect(Collectors.toList())
        }
        /**
         * The UTC instant is printed as device-local wall time and then parsed back in the device
         * zone. This yields the same instant truncated to whole seconds, since the session pattern
         * drops milliseconds. It is then moved five minutes earlier and returned as epoch
         * milliseconds.
         */
        fun timeConvertToLocalTimeMinusFive(startAt: String) : Long{
            val presentTimeStamp = startAt.toDate(DOBUtils.PATTERN_UTC).formatTo(DOBUtils.PATTERN_SESSION_DATE_TIME)
            AppUtility.debugLog(AestheticianViewModel::class.java.name, " converted date $presentTimeStamp")
            val calendar: Calendar = Calendar.getInstance(TimeZone.getDefault())
            calendar.timeInMillis = presentTimeStamp.toDate(DOBUtils.PATTERN_SESSION_DATE_TIME, TimeZone.getDefault()).time
            AppUtility.debugLog(AestheticianViewModel::class.java.name, " converted timstamp ${calendar.time}")
            calendar.add(Calendar.MINUTE, -5) // minus 5 minutes
            return calendar.time.time
        }
        /**
         * Same round trip as timeConvertToLocalTimeMinusFive, with no offset: the start instant
         * cut to whole seconds.
         */
        fun timeConvertForLocalNotification(startAt: String) : Long{
            val presentTimeStamp = startAt.toDate(DOBUtils.PATTERN_UTC).formatTo(DOBUtils.PATTERN_SESSION_DATE_TIME)
            AppUtility.debugLog(AestheticianViewModel::class.java.name, " converted date $presentTimeStamp")
            val calendar: Calendar = Calendar.getInstance(TimeZone.getDefault())
            calendar.timeInMillis = presentTimeStamp.toDate(DOBUtils.PATTERN_SESSION_DATE_TIME, TimeZone.getDefault()).time
            return calendar.time.time
        }
    }
}
