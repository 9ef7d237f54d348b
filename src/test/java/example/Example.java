/*
 * Builds one line: the application name from the config, then the number of US business days
 * between the schedule's start and end times. run does the work and main prints it, using the
 * example config when no argument is given.
 */
package example;

import java.text.SimpleDateFormat;

import com.valsalio.util.BizDate;
import com.valsalio.util.config.Config;
import com.valsalio.util.config.ConfigDAO;
import com.valsalio.util.config.ScheduleConfig;

/**
 * Loads a config file and counts the US business days between its schedule's start and end time.
 */
public class Example {

	public static String run(String configFile) throws Exception {
		Config config = ConfigDAO.getConfig(configFile);
		ScheduleConfig schedule = config.getScheduleConfig();
		// Both schedule times must be in month/day/year form; otherwise parse throws
		// ParseException, which run passes on.
		SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
		int days = new BizDate(BizDate.US).getTotalBizDays(format.parse(schedule.getStartTime()),
				format.parse(schedule.getEndTime()));
		return config.getAppConfig().getName() + ": " + days + " US business days from "
				+ schedule.getStartTime() + " to " + schedule.getEndTime();
	}

	public static void main(String[] args) throws Exception {
		System.out.println(run(args.length > 0 ? args[0] : "src/test/resources/example/app_conf.xml"));
	}
}
