/*
 * Provides static device and date helpers. getTotalMemory reads total RAM from /proc/meminfo and
 * converts it to bytes. isSameDay compares two millisecond timestamps as calendar days in the time
 * zone held by AgentCore. When AgentCore has no zone, it sets a GMT-5 zone and stores it there for
 * later calls.
 */
package app.util;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

import app.ads.AdUtils;
import app.time.AgentCore;

public final class SystemUtils {
    public static final Random random = new Random(System.currentTimeMillis());
    public static String cachedString = null;
    public static Boolean sameDayFlag = null;


    public static long getTotalMemory(){
        long dumyTotalMemory = 0;
        try {
            FileReader localFileReader = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(localFileReader,
                    2048);
            String abc = localBufferedReader.readLine();
            // The text is cut from the MemTotal label onward, so the first line is expected to
            // look like "MemTotal: 3891232 kB".
            String line = abc.substring(abc.indexOf("MemTotal:"));
            localBufferedReader.close();
            // All non-digit runs are stripped, leaving the kB figure, which is scaled to bytes
            // with a long multiply. For example, 3891232 kB gives 3984621568, a value that would
            // overflow an int.
            dumyTotalMemory = Integer.parseInt(line.replaceAll("\\D+", "")) * 1024L;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns 0 when opening or reading the file fails with an IOException.
        return dumyTotalMemory;
    }

    public static boolean isSameDay(long nowTime, long oldTime, String tag) {
        Calendar calendar = Calendar.getInstance();
        // 使用设置的时区，未设置时为 GMT-5
        AgentCore agentCore = AgentCore.instance;
        TimeZone timeZone = agentCore.timeZone;
        if (timeZone == null) {
            Log.e("IGGAgent", "zoneId = GMT-5");
            if (!TextUtils.isEmpty("GMT-5")) {
                try {
                    timeZone = TimeZone.getTimeZone("GMT-5");
                } catch (Throwable e) {
                    timeZone = null;
                }
            } else {
                timeZone = null;
            }
            // The chosen zone is written back to the shared AgentCore instance, so later calls use
            // it directly.
            agentCore.timeZone = timeZone;
        }
        calendar.setTimeZone(timeZone);

        // 当前上报数据的日期
        calendar.setTimeInMillis(nowTime);
        // Both dates are packed as year*10000 + month*100 + day. The +1 is needed because
        // Calendar.MONTH counts from zero; this way one int comparison checks year, month and day
        // together.
        int reportDay = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DATE);
        // 记录里面存的日期
        calendar.setTimeInMillis(oldTime);
        int recordDay = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DATE);

        AdUtils.INSTANCE.logDebug(tag, "reportDay = " + reportDay + ", recordDay = " + recordDay);
        // True only when both timestamps fall on the same year, month and day in the chosen zone,
        // regardless of the time of day.
        return reportDay == recordDay;
    }

}
