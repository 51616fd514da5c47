// Stands in for material-calendarview's OnDateChangedListener (a month calendar view, repackaged).
package calendar.callbacks;

import calendar.CalendarDay;
import calendar.MaterialCalendarView;

public interface OnDateChangedListener {
    void onDateChanged(MaterialCalendarView widget, CalendarDay date);
}
