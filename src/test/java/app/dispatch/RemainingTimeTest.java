/*
 * Computes the seconds to the next December 25 midnight on its own, then checks RemainingTime's
 * total against it and its derived fields against one another.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class RemainingTimeTest {

    @Test
    public void fieldsAgreeWithEachOtherAndWithTheTimeLeftToChristmas() {
        Calendar now = Calendar.getInstance();
        RemainingTime left = new RemainingTime();
        Calendar christmas = Calendar.getInstance();
        // clear zeroes every field, so the target becomes midnight at the start of the 25th.
        christmas.clear();
        christmas.set(now.get(Calendar.YEAR), Calendar.DECEMBER, 25);
        // Once that midnight has passed, including during the 25th itself, the target moves to the
        // next year.
        if (christmas.before(now)) {
            christmas.add(Calendar.YEAR, 1);
        }
        long expected = (christmas.getTimeInMillis() - now.getTimeInMillis()) / 1000L;
        // The two clocks are read moments apart and may fall on either side of a second boundary,
        // so one second either way is allowed.
        assertTrue(left.totalSeconds - expected <= 1 && left.totalSeconds - expected >= -1);

        assertEquals(left.totalSeconds, left.days * 86400 + left.hours * 3600 + left.minutes * 60 + left.seconds);
        assertTrue(left.hours < 24 && left.minutes < 60 && left.seconds < 60);
        assertEquals(left.totalSeconds / 60, left.totalMinutes);
        assertEquals(left.days, left.weeks * 7 + left.daysAfterWeeks);
        assertEquals(left.daysAfterWeeks, left.weekDays);
        // A partial day counts as a whole sleep. For example, 90000 s gives days 1 and sleeps 2,
        // while exactly 86400 s gives 1 and 1.
        assertEquals(left.totalSeconds % 86400 == 0 ? left.days : left.days + 1, left.sleeps);
        assertEquals(left.days, left.headline);
        assertEquals(left.weeks, left.daysHeadline);
        assertEquals(left.sleeps, left.campaignValue);
        assertEquals(left.totalSeconds, left.dayValue);
    }
}
