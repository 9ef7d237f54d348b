/*
 * Plain bean for three schedule settings, each with one getter and one setter; a getter returns
 * the last string passed to its setter, or null when that setter has not been called.
 */
package com.valsalio.util.config;

/**
 * Holds the schedule values as strings; nothing here converts or checks them.
 */
public class ScheduleConfig {

	private String minutesFromMidnight;
	private String startTime;
	private String endTime;

    public String getMinutesFromMidnight() {
        return minutesFromMidnight;
    }
    public void setMinutesFromMidnight(String argMinutesFromMidnight) {
        this.minutesFromMidnight = argMinutesFromMidnight;
    }
    public String getStartTime() {
        return startTime;
    }
    public void setStartTime(String argStartTime) {
        this.startTime = argStartTime;
    }
    public String getEndTime() {
        return endTime;
    }
    public void setEndTime(String argEndTime) {
        this.endTime = argEndTime;
    }
}
