/*
 * Converts between Persian calendar dates and Julian day numbers using only arithmetic.
 * persianToJulian adds day, month and year offsets; julianToPersian inverts it by finding the year
 * first, then calling persianToJulian to locate the start of that year and month.
 * isPersianLeapYear uses the same year normalization, and all three depend on the floored modulo
 * in ceil.
 */
package ir.syrodex.rahtooshe.CoreApplication.Libraries.PersianCalendar;

public class PersianCalendarUtils {

    // Months are zero-based.
    public static long persianToJulian(long persianYear, int persianMonth, int persianDay) {
        long epochYear = persianYear - 474;
        // For year 473, epochYear is -1 and ceil(-1, 2820) is 2819, so epochMonth is 3293; for
        // year 474 it is 474.
        long epochMonth = ceil(epochYear, 2820) + 474;
        return persianDay + ((persianMonth < 7) ? (persianMonth * 31) : (persianMonth * 30 + 6))
                + (long) Math.floor((epochMonth * 682 - 110) / 2816.0) + (epochMonth - 1) * 365 + 1029983 * (long) Math.floor(epochYear / 2820.0) + 1948320;
    }

    // Packs the result as year << 16 | month << 8 | day.
    public static long julianToPersian(long julianDate) {
        long persianEpoch = julianDate - persianToJulian(475, 0, 1);
        long cyear = ceil(persianEpoch, 1029983);
        long ycycle = cyear != 1029982 ? (long) Math.floor((2816.0 * cyear + 1031337) / 1028522) : 2820;
        long persianYear = 474 + (long) Math.floor(persianEpoch / 1029983.0) * 2820 + ycycle;
        long aux = julianDate - persianToJulian(persianYear, 0, 1);
        aux += 1;
        // aux is the 1-based day of the year: aux 186 gives month 5 and aux 187 gives month 6,
        // since months 0 to 5 hold 31 days and later months 30.
        int persianMonth = aux <= 186 ? (int) Math.ceil(aux / 31.0) - 1 : (int) Math.ceil((aux - 6) / 30.0) - 1;
        int persianDay = (int) (julianDate - (persianToJulian(persianYear, persianMonth, 1) - 1));
        // Unpack with result >> 16 for the year, (result >> 8) & 0xFF for the month and result &
        // 0xFF for the day.
        return (persianYear << 16 | persianMonth << 8 | persianDay);
    }

    public static boolean isPersianLeapYear(int pYear) {
        long epochYear = pYear - 474;
        long epochMonth = ceil(epochYear, 2820) + 474;

        return ceil((epochMonth + 38) * 682, 2816) < 682;
    }

    // Floored modulo: value - value2 * floor(value / value2).
    public static long ceil(double value, double value2) {
        // For 7 and 3 this gives 1; for -1 and 2820 it gives 2819, where the % operator would give
        // -1.
        return (long) (value - value2 * Math.floor(value / value2));
    }
}
