/*
 * Checks DateUtil's formatting, day differences, year/month/day splitting and strict date
 * comparison on yyyy-MM-dd strings.
 */
package com.fenvotra.xinyandu.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtilTest {

	@Test
	public void formatsAndCountsDays() throws Exception {
		// GregorianCalendar months count from zero, so 2 is March; noon keeps the date clear of
		// the day boundary.
		long noon = new GregorianCalendar(2015, 2, 9, 12, 0).getTimeInMillis();
		assertEquals("2015-03-09", DateUtil.TimeStamp2Date(noon));
		// Compared with a formatter made on the spot, so the check holds on any day the test is
		// run.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), DateUtil.getDate());
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		// From 1 March to 9 March is 8 days; the later date comes first.
		assertEquals(8, DateUtil.getQuot(day.parse("2015-03-09"), day.parse("2015-03-01")));
	}

	@Test
	public void splitsYearMonthDay() {
		assertEquals("2015", DateUtil.GetYear("2015-03-09"));
		assertEquals("03", DateUtil.GetMonth("2015-03-09"));
		assertEquals("09", DateUtil.GetDay("2015-03-09"));
	}

	@Test
	public void compareDateIsTrueOnlyWhenStrictlyLater() {
		// True only when the first date is later than the second.
		assertTrue(DateUtil.compare_date("2015-03-10", "2015-03-09"));
		assertFalse(DateUtil.compare_date("2015-03-08", "2015-03-09"));
		assertFalse(DateUtil.compare_date("2015-03-09", "2015-03-09"));
		// Unparseable input gives false rather than an exception.
		assertFalse(DateUtil.compare_date("不是日期", "2015-03-09"));
	}
}
