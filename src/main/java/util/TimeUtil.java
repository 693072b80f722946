package util;

import java.util.concurrent.TimeUnit;

public class TimeUtil {

    /**
     * A cache stamped at this time is still fresh: it is less than a day old.
     */
    public static boolean isFresh(long time) {
        return System.currentTimeMillis() - time < TimeUnit.DAYS.toMillis(1);
    }
}
