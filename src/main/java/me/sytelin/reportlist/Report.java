/*
 * Holds one report: reporter, target and reason as given, plus a timestamp fixed when the object
 * is created.
 */
package me.sytelin.reportlist;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Report {

    private final String reporter, target, reason;
    /**
     * Taken in the default time zone and cut to the minute, so seconds are dropped.
     */
    private final String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());

    public Report(String reporter, String target, String reason) {
        this.reporter = reporter;
        this.target = target;
        this.reason = reason;
    }

    public String getReporter() { return reporter; }

    public String getTarget() { return target; }

    public String getReason() { return reason; }

    public String getTimestamp() { return timestamp; }
}
