// Stands in for material-calendarview's CalendarDay (a month calendar view, repackaged): one day.
package calendar;

import java.util.Date;

public class CalendarDay {
    private final Date date;

    public CalendarDay(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
