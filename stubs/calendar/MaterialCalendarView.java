// Stands in for material-calendarview's MaterialCalendarView (a month calendar view, repackaged, with date-list decorators): a plain month grid.
package calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import calendar.callbacks.OnDateChangedListener;
import calendar.callbacks.OnMonthChangedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A title row ("‹ yyyy-MM ›", the arrows change the month), a row of weekday names and six rows
 * of seven days. Days of the decorated dates are activated (marked), the selected day is selected;
 * both show in their background. A tap on a day selects it and tells the listener, when clicks
 * are permitted.
 */
public class MaterialCalendarView extends LinearLayout {
    /**
     * The weekday names here are fixed and every week starts on Sunday, whereas the library
     * formats the names from the locale and lets callers choose the first day of the week.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final Calendar month = Calendar.getInstance();
    private final TextView title;
    private final List<TextView> days = new ArrayList<TextView>();
    private List<String> decorated = new ArrayList<String>();
    private Date selected;
    private boolean permitToClick = true;
    private OnDateChangedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout header = row();
        // Months change only through these arrows in this stub, while the library's calendar also
        // pages to the previous or next month by swiping.
        header.addView(cell("‹", new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(-1);
            }
        }));
        title = cell("", null);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(cell("›", new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(1);
            }
        }));
        LinearLayout week = row();
        for (String name : WEEK) {
            week.addView(cell(name, null));
        }
        for (int r = 0; r < 6; r++) {
            LinearLayout line = row();
            for (int c = 0; c < 7; c++) {
                final TextView day = cell("", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pick((Date) v.getTag());
                    }
                });
                StateListDrawable background = new StateListDrawable();
                background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(0xfffb5959));
                background.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(0xffffd5d5));
                day.setBackground(background);
                line.addView(day);
                this.days.add(day);
            }
        }
        fill();
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(String text, OnClickListener click) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 8, 0, 8);
        cell.setOnClickListener(click);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    private void showMonth(int step) {
        month.add(Calendar.MONTH, step);
        fill();
        if (monthListener != null) {
            monthListener.onMonthChanged(this, new CalendarDay(month.getTime()));
        }
    }

    private void pick(Date date) {
        if (!permitToClick || date == null) {
            return;
        }
        selected = date;
        fill();
        if (dateListener != null) {
            dateListener.onDateChanged(this, new CalendarDay(date));
        }
    }

    private void fill() {
        title.setText(new SimpleDateFormat("yyyy-MM", Locale.US).format(month.getTime()));
        Calendar day = (Calendar) month.clone();
        day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        String chosen = selected == null ? null : dayFormat.format(selected);
        for (TextView cell : days) {
            boolean inMonth = day.get(Calendar.MONTH) == month.get(Calendar.MONTH);
            String key = dayFormat.format(day.getTime());
            cell.setText(inMonth ? String.valueOf(day.get(Calendar.DAY_OF_MONTH)) : "");
            cell.setTag(inMonth ? day.getTime() : null);
            cell.setTextColor(Color.DKGRAY);
            cell.setActivated(inMonth && decorated.contains(key));
            cell.setSelected(inMonth && key.equals(chosen));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    /** Selects the day and shows its month. */
    public void setSelectedDate(Date date) {
        selected = date;
        Calendar shown = (Calendar) month.clone();
        month.setTime(date);
        month.set(Calendar.DAY_OF_MONTH, 1);
        fill();
        if (monthListener != null && (shown.get(Calendar.MONTH) != month.get(Calendar.MONTH)
                || shown.get(Calendar.YEAR) != month.get(Calendar.YEAR))) {
            monthListener.onMonthChanged(this, new CalendarDay(month.getTime()));
        }
    }

    /** Marks the days of these "yyyy-MM-dd" dates; the list is read again at every redraw of the month. */
    public void addDecorator(List<String> dates) {
        decorated = dates;
        fill();
    }

    public void setPermitToClick(boolean permit) {
        permitToClick = permit;
    }
}
