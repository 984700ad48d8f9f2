// Stand-in for the B4A add-on library PersianDate (anywheresoftware.b4a.student): Gregorian to Solar Hijri dates.
package anywheresoftware.b4a.student;

import java.util.Calendar;

public class PersianDate {
    /** The Persian date "y/m/d" (with the given separator) of a Gregorian date, or of today when year is 0. */
    public String getDate(int year, int month, int day, String separator) {
        if (year == 0) {
            Calendar now = Calendar.getInstance();
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH) + 1;
            day = now.get(Calendar.DAY_OF_MONTH);
        }
        int[] j = gregorianToJalali(year, month, day);
        return j[0] + separator + j[1] + separator + j[2];
    }

    private static int[] gregorianToJalali(int gy, int gm, int gd) {
        final int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + daysBeforeMonth[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        return days < 186
                ? new int[] {jy, 1 + days / 31, 1 + days % 31}
                : new int[] {jy, 7 + (days - 186) / 30, 1 + (days - 186) % 30};
    }
}
