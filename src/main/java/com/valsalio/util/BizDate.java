package com.valsalio.util;

import com.ibm.icu.util.Holiday;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * This class identifies non-business days such as holidays and weekends. Use
 * the public method isHoliday to determine non-business days.
 *  
 */
public class BizDate {

	/**
	 * Class used for logging
	 */
	protected static Logger logger = Logger.getLogger(BizDate.class);

	//
	// Static Variables
	//

	/** Date Rule: Use only US holidays */
	public static final int US = 0;

	/** Date Rule: Use only Canadian holidays */
	public static final int CAN = 1;

	/** Date Rule: Use holidays on if either a US or Canadian holiday */
	public static final int US_OR_CAN = 2;

	/** Date Rule: Use holidays only if both a US and Canadian holiday */
	public static final int US_AND_CAN = 3;

	/** The country to use when computing holidays */
	private int countryCode;

	/** The holiday dates used when computing business days */
	private Set allHolidays;

	/** The start and the country of the holiday dates in allHolidays */
	private Date holidaysFrom;
	private int holidaysCountry;

	//
	// Constructors
	//

	/**
	 * Constructor
	 * 
	 * @param countryCode
	 *            Country code to use when determining holidays
	 */
	public BizDate(int countryCode) {
		this.countryCode = countryCode;
	}

	/**
	 * Constructor
	 * 
	 * @param locale
	 *            Locale to use the country code to use when determining
	 *            holidays
	 */
	public BizDate(Locale locale) {
		// Locale.US selects US; any other locale, Canada included, selects CAN.
		if (Locale.US.equals(locale)) {
			this.countryCode = US;
		} else if (Locale.CANADA.equals(locale)) {
			this.countryCode = CAN;
		} else {
			this.countryCode = CAN;
		}
	}

	//
	// Public Methods
	//

	public List getLastBizDates(Date from, boolean inclusive, int total) {
		List dates = new ArrayList();
		// A null start or more than 100 dates gives an empty list. Zero or a negative total also
		// ends empty, because the first business day found already exceeds it.
		if ((from == null) || (total > 100)) {
			return dates;
		}

		if (inclusive == false) {
			from = DateUtil.addDays(from, -1);
		}

		// Each holiday is taken at its next occurrence after this point. Walking back further than
		// 14 days before from, isHoliday takes the holidays of the earlier year.
		Date fromEx = DateUtil.addDays(from, -14);
		loadHolidays(fromEx, countryCode);

		SimpleDate date;
		Calendar cal = Calendar.getInstance();
		cal.setTime(from);
		// The time is cleared, so the returned dates all fall at midnight.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		date = new SimpleDate(cal.getTime());
		int counter = 0;
		while (true) {
			// if the date is a holiday or weekend, check the previous day
			if (isWeekend(date) || isHoliday(date, countryCode)) {
				date = date.getPrevious();
				continue;
			}
			// Counting happens before adding, so exactly total dates are returned. Example: Monday
			// inclusive, total 3, no holidays gives Monday, Friday, Thursday.
			counter++;
			if (counter > total) {
				break;
			}
			dates.add(date.getDate());
			date = date.getPrevious();
		}
		return dates;

	}

	/**
	 * Counts the business days from from to to, both ends included. Returns 0
	 * if either date is null or from is after to.
	 */
	public int getTotalBizDays(Date from, Date to) {
		if (from == null || to == null || from.after(to)) {
			return 0;
		}

		// Holidays are the next occurrence after from; past about a year ahead of from, isHoliday
		// takes the holidays of the later year.
		loadHolidays(new SimpleDate(from).getDate(), countryCode);
		SimpleDate date;
		SimpleDate end = new SimpleDate(to);
		date = new SimpleDate(from);
		int totalBizDays = 0;
		while (true) {
			// count the date only if it is neither a holiday nor a weekend
			if (!isWeekend(date) && !isHoliday(date, countryCode)) {
				totalBizDays++;
			}
			// Ending depends on stepping forward until a SimpleDate equal to end is reached. The
			// from.after(to) check above keeps the walk from starting past end.
			if (date.equals(end)) {
				break;
			}
			date = date.getNext();
		}
		return totalBizDays;
	}

	/**
	 * Gets the total of business days between the given from and to days. This
	 * method is inclusive to both ends. So if from=monday and to=friday, total
	 * is 5.
	 * 
	 * @param from
	 * @param to
	 */
	public int getTotalBizDaysInclusive(Date from, Date to) {
		return getTotalBizDays(from, to);
	}

	/**
	 * Gets the total of business days between the given from and to days. This
	 * method is exclusive to the to end. So in from=monday and to=friday, total
	 * is 4. If from is the same as to, then the total is 0
	 * 
	 * @param from
	 * @param to
	 */
	public int getTotalBizDaysExclusive(Date from, Date to) {
		int returnValue = getTotalBizDays(from, to);
		// Only a to day that was counted is taken off, so a range with no business days stays 0
		// instead of -1, and a to day on a weekend or holiday takes nothing off.
		if (returnValue > 0 && !isWeekend(new SimpleDate(to)) && !isHoliday(new SimpleDate(to), countryCode)) {
			returnValue--;
		}
		return returnValue;
	}

	/**
	 * Determines if the provided time is on a weekend.
	 * 
	 * @param simpleDate
	 *            The date which may or may not be in a weekend
	 * @return boolean denoted if the provided date is on a weekend.
	 */
	public boolean isWeekend(SimpleDate simpleDate) {
		Calendar calendar = simpleDate.getCalendar();
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
			return true;
		}
		return false;
	}

	/**
	 * Determines if the provided time is a holiday.
	 * 
	 * @param simpleDate
	 *            The date which may or may not be in a holiday
	 * @param countryCode
	 *            The country to use when computing the holiday
	 * @return boolean denoted if the provided date is on a holiday in the given
	 *         country.
	 */
	public boolean isHoliday(SimpleDate simpleDate,
							 int countryCode)
	{
		Date from = simpleDate.getDate();
		from.setYear(from.getYear() - 1);
		from.setMonth(Calendar.DECEMBER);
		from.setDate(31);

		// The cached set answers only for its own country and for dates from its start up to a year
		// less a week later (a holiday bound to a weekday moves up to a week); else the holidays
		// after Dec 31 of the year before are taken.
		Date day = simpleDate.getDate();
		if (allHolidays == null || holidaysCountry != countryCode || day.before(holidaysFrom)
				|| day.after(DateUtil.addDays(holidaysFrom, 358))) {
			loadHolidays(from, countryCode);
		}

		// This is a linear scan comparing SimpleDate values, not a Set lookup.
		Iterator it = allHolidays.iterator();
		while (it.hasNext()) {
			SimpleDate date = new SimpleDate((Date) it.next());
			if (date.equals(simpleDate)) {
				return true;
			}
		}
		return false;
	}

	/** Keeps the holidays after from in the given country as allHolidays. */
	private void loadHolidays(Date from, int countryCode) {
		allHolidays = getHolidays(from, countryCode);
		holidaysFrom = from;
		holidaysCountry = countryCode;
	}

	/**
	 * Generates a Set of Date objects which are the next holidays after the
	 * provided date.
	 * 
	 * @param from
	 *            Date of the time to search.
	 * @param countryCode
	 *            Date rule denoting the country
	 * @return Set of java.util.Date objects denoting the holidays.
	 */
	private static Set getHolidays(Date from, int countryCode) {
		if (countryCode == US) {
			return getUSHolidays(from);
		} else if (countryCode == CAN) {
			return getCanadianHolidays(from);
		} else if (countryCode == US_OR_CAN) {
			// The union is built in the Canadian TreeSet, so the result stays sorted.
			Set holidays = getCanadianHolidays(from);
			holidays.addAll(getUSHolidays(from));
			return holidays;
		} else if (countryCode == US_AND_CAN) {
			Iterator iCanHolidays = getCanadianHolidays(from).iterator();
			Set usHolidays = getUSHolidays(from);
			Set bothHolidays = new HashSet();
			while (iCanHolidays.hasNext()) {
				Object canHoliday = iCanHolidays.next();
				// A holiday counts as shared only if both sets hold an equal Date, to the
				// millisecond.
				if (usHolidays.contains(canHoliday)) {
					bothHolidays.add(canHoliday);
				}
			}
			return bothHolidays;
		} else {
			// An unknown code yields no holidays, so only weekends are excluded.
			return new HashSet();
		}
	}

	/**
	 * Generates a TreeSet of Date objects which are the next holidays after
	 * the provided date in Canada.
	 * 
	 * @param from
	 *            Date of the time to search.
	 * @return TreeSet of Date objects denoting the holidays.
	 */
	private static Set getCanadianHolidays(Date from) {
		Set dates = new TreeSet();

		// Create list of next holidays dates
		// Beginning calendar has the given date
		Holiday[] holidays = com.valsalio.util.holiday.Holiday.getHolidays(Locale.CANADA);
		Calendar calendar = Calendar.getInstance();

		// Collect the next occurrence of each holiday after from.
		for (int i = 0; i < holidays.length; i++) {
			Date date = holidays[i].firstAfter(from);
			calendar.setTime(date);

			int day = calendar.get(Calendar.DAY_OF_MONTH);
			int month = calendar.get(Calendar.MONTH);
			int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

			// Every holiday falling in January or July is shifted, not only the 1st. Saturday
			// moves +2 and Sunday +1, both to Monday.
			if (month == Calendar.JANUARY) { // process new years day
				if (dayOfWeek == Calendar.SATURDAY) { // add day to go
														// to next
					// monday
					calendar.add(Calendar.DAY_OF_MONTH, 2);
				} else if (dayOfWeek == Calendar.SUNDAY) {
					calendar.add(Calendar.DAY_OF_MONTH, 1);
				}
				date = calendar.getTime();
			} else if (month == Calendar.JULY) { // process canada day
				if (dayOfWeek == Calendar.SATURDAY) { // add day to go
														// to next
					// monday
					calendar.add(Calendar.DAY_OF_MONTH, 2);
				} else if (dayOfWeek == Calendar.SUNDAY) {
					calendar.add(Calendar.DAY_OF_MONTH, 1);
				}
				date = calendar.getTime();
			} else if (month == Calendar.DECEMBER) { // process christmas
				// December 25 on Saturday moves to Monday the 27th. On Sunday it moves to Tuesday
				// the 27th, and the 26th on Sunday moves to Tuesday the 28th. Other December days
				// stay.
				if (day == 25 && dayOfWeek == Calendar.SATURDAY) { // add day
																	// to go to
																	// next
																	// monday
					calendar.add(Calendar.DAY_OF_MONTH, 2);
				} else if (day == 25 && dayOfWeek == Calendar.SUNDAY) {
					calendar.add(Calendar.DAY_OF_MONTH, 2);
				} else if (day == 26 && dayOfWeek == Calendar.SUNDAY) {
					calendar.add(Calendar.DAY_OF_MONTH, 2);
				}
				date = calendar.getTime();
			}
			dates.add(date);
		}
		return dates;
	}

	/**
	 * Generates a TreeSet of Date objects which are the next holidays after
	 * the provided date in the US.
	 * 
	 * @param from
	 *            Date of the time to search.
	 * @return TreeSet of Date objects denoting the holidays.
	 */
	private static Set getUSHolidays(Date from) {
		Set dates = new TreeSet();

		// Create list of next holidays dates
		// Beginning calendar has the given date
		Holiday[] holidays = com.valsalio.util.holiday.Holiday.getHolidays(Locale.US);
		Calendar calendar = Calendar.getInstance();

		// Collect the next occurrence of each holiday after from.
		for (int i = 0; i < holidays.length; i++) {
			Date date = holidays[i].firstAfter(from);
			calendar.setTime(date);

			int day = calendar.get(Calendar.DAY_OF_MONTH);
			int month = calendar.get(Calendar.MONTH);
			int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

			// US rule: Saturday moves back to Friday and Sunday forward to Monday. A January 1 on
			// Saturday therefore becomes December 31 of the prior year.
			if (month == Calendar.JANUARY && day == 1) {
				if (dayOfWeek == Calendar.SATURDAY) { // look at the
														// preceeding Friday
					calendar.add(Calendar.DAY_OF_MONTH, -1);
				} else if (dayOfWeek == Calendar.SUNDAY) { // look at the
															// following Monday
					calendar.add(Calendar.DAY_OF_MONTH, 1);
				}
				date = calendar.getTime();
			} else if (month == Calendar.JULY) {
				if (dayOfWeek == Calendar.SATURDAY) { // look at the
														// preceeding Friday
					calendar.add(Calendar.DAY_OF_MONTH, -1);
				} else if (dayOfWeek == Calendar.SUNDAY) { // look at the
															// following Monday
					calendar.add(Calendar.DAY_OF_MONTH, 1);
				}
				date = calendar.getTime();
			} else if (month == Calendar.DECEMBER && day == 25) {
				if (dayOfWeek == Calendar.SATURDAY) { // look at the
														// preceeding Friday
					calendar.add(Calendar.DAY_OF_MONTH, -1);
				} else if (dayOfWeek == Calendar.SUNDAY) { // look at the
															// following Monday
					calendar.add(Calendar.DAY_OF_MONTH, 1);
				}
				date = calendar.getTime();
			}
			dates.add(date);
		}
		return dates;
	}

	/**
	 * Computes the last business date before or on the specified date.
	 * 
	 * @param from
	 *            Date to evaluate
	 * @param inclusive
	 *            boolean denoting that the last business date should be
	 *            computed to be inclusive of from.
	 * @return Computed last business date
	 */
	public Date getLastBizDate(Date from, boolean inclusive) {
		// Example with no holidays: Saturday inclusive gives Friday, and Monday exclusive also
		// gives Friday.
		if (from == null) {
			return null;
		} else {
			if (inclusive == false) {
				from = DateUtil.addDays(from, -1);
			}

			Date fromEx = DateUtil.addDays(from, -14);
			loadHolidays(fromEx, countryCode);

			SimpleDate date;
			date = new SimpleDate(from);
			while (true) {
				// if the date is a holiday or weekend, check the previous day
				if (isWeekend(date) || isHoliday(date, countryCode)) {
					date = date.getPrevious();
					continue;
				}
				break;
			}
			return date.getDate();
		}
	}

	public static void main(String[] args) {
		Date from, to;
		int countryCode = CAN;
		from = DateConverter.parseTime("MM/dd/yyyy", "10/6/2006");
		to = DateConverter.parseTime("MM/dd/yyyy", "10/11/2006");
		System.out.println("total business dates from \n"
				+ from
				+ "\nto "
				+ to
				+ "\nis "
				+ (new BizDate(countryCode)).getTotalBizDaysExclusive(from, to));
	}
}
