/*
 * Formats a date relative to the current moment and wraps the text in the given format string.
 * Year is compared first, then day of year, and the closer the date is, the shorter the pattern
 * chosen.
 */
package wx.lanlin.gcl.welfare.utils;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Refresh-header time: "HH:mm" today, "MM-dd HH:mm" this year, else "yyyy-MM-dd", put into format.
 */
public class DynamicTimeFormat extends DateFormat {

    private String format;

    public DynamicTimeFormat(String format) {
        this.format = format;
        // The inherited calendar and numberFormat fields start out null, and base DateFormat
        // methods such as clone and hashCode read them.
        calendar = Calendar.getInstance();
        numberFormat = NumberFormat.getInstance();
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern = "yyyy-MM-dd";
        // A date one day earlier that falls in the previous year fails this test and gets the full
        // yyyy-MM-dd pattern.
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            pattern = now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR) ? "HH:mm" : "MM-dd HH:mm";
        }
        // format receives the time text as its only argument, so it should contain one %s.
        return toAppendTo.append(String.format(format, new SimpleDateFormat(pattern, Locale.CHINA).format(date)));
    }

    @Override
    public Date parse(String source, ParsePosition pos) {
        return null;
    }
}
