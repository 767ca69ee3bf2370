/*
 * Formats, splits and compares calendar dates written as "yyyy-MM-dd" strings; each call builds
 * its own SimpleDateFormat, so no formatter instance is shared between calls.
 */
package com.fenvotra.xinyandu.util;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtil {

	@SuppressLint("SimpleDateFormat")
	public static String TimeStamp2Date(Long timestamp) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(timestamp));
	}

	public static String getDate() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	// 时间相减得到天数
	public static long getQuot(Date time1, Date time2) throws ParseException {
		// Whole days come from integer division, which truncates toward zero: a 36-hour gap gives
		// 1, and a time1 earlier than time2 gives a negative count.
		return (time1.getTime() - time2.getTime()) / 1000 / 60 / 60 / 24;
	}

	public static String GetYear(String date) {
		// The three getters cut fixed positions of a "yyyy-MM-dd" string (0–4, 5–7, 8–10) and
		// throw StringIndexOutOfBoundsException on shorter input.
		return date.substring(0, 4);
	}

	public static String GetMonth(String date) {
		return date.substring(5, 7);
	}

	public static String GetDay(String date) {
		return date.substring(8, 10);
	}

	public static Boolean compare_date(String DATE1, String DATE2) {

		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt1 = df.parse(DATE1);
			Date dt2 = df.parse(DATE2);
			// Returns true only when DATE1 is later than DATE2; equal dates and unparsable input
			// both end at the final return false.
			if (dt1.getTime() > dt2.getTime()) {
				System.out.println("dt1 在dt2前");
				return true;
			} else if (dt1.getTime() < dt2.getTime()) {
				System.out.println("dt1在dt2后");
				return false;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return false;
	}

}
