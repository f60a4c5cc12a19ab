package co.renrorio.directed.directlink.presentation.data.model.news;

import co.renrorio.directed.directlink.presentation.data.model.DisplayableItem;

import java.util.Calendar;
import java.util.Locale;

public class NewsSection implements DisplayableItem {

    private final int mMonth;
    private final int mYear;

    public NewsSection(int month, int year) {
        mMonth = month;
        mYear = year;
    }

    /**
     * Only the month name comes from the calendar. The year is appended as stored, e.g. "March
     * 2019".
     */
    public String getTitle() {
        Calendar calendar = Calendar.getInstance();
        // avoid rolling over into the next month when today's day doesn't exist in the target month
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // mMonth is 1-based while Calendar.MONTH is 0-based, e.g. 3 becomes index 2, March.
        calendar.set(Calendar.MONTH, mMonth - 1);

        // The month name follows the device locale.
        String textualMonth = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());

        return textualMonth + " " + mYear;
    }
}
