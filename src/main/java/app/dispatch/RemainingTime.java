package app.dispatch;

import java.util.Calendar;

/**
 * The time left, taken when the instance is made, until the next 25 December 00:00 local time.
 * On Christmas Day itself the target is already the next year's.
 */
public final class RemainingTime {
    public final long totalSeconds;
    public final long totalMinutes;
    // days, hours, minutes and seconds together make up the whole time left
    public final long days;
    public final long hours;
    public final long minutes;
    public final long seconds;
    // the days split into whole weeks and the days after them
    public final long weeks;
    public final long daysAfterWeeks;
    public final long weekDays;
    // nights left to sleep: a started day counts as one
    public final long sleeps;
    // what the countdown styles put first: the days, the weeks, the sleeps and the seconds
    public final long headline;
    public final long daysHeadline;
    public final long campaignValue;
    public final long dayValue;

    public RemainingTime() {
        Calendar now = Calendar.getInstance();
        Calendar christmas = (Calendar) now.clone();
        christmas.clear();
        christmas.set(now.get(Calendar.YEAR), Calendar.DECEMBER, 25);
        if (now.after(christmas)) {
            christmas.add(Calendar.YEAR, 1);
        }
        totalSeconds = (christmas.getTimeInMillis() - now.getTimeInMillis()) / 1000L;
        totalMinutes = totalSeconds / 60L;
        days = totalSeconds / 86400L;
        hours = totalSeconds % 86400L / 3600L;
        minutes = totalMinutes % 60L;
        seconds = totalSeconds % 60L;
        weeks = days / 7L;
        daysAfterWeeks = days % 7L;
        weekDays = daysAfterWeeks;
        sleeps = (totalSeconds + 86399L) / 86400L;
        headline = days;
        daysHeadline = weeks;
        campaignValue = sleeps;
        dayValue = totalSeconds;
    }
}
