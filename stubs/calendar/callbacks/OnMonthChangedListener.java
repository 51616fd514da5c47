// Stands in for material-calendarview's OnMonthChangedListener (a month calendar view, repackaged).
package calendar.callbacks;

import calendar.CalendarDay;
import calendar.MaterialCalendarView;

public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
