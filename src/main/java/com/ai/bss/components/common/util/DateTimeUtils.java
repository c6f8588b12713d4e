/*
 * Parses text in the yyyy-MM-dd HH:mm:ss pattern strictly and turns any other form into a
 * ParseException.
 */
package com.ai.bss.components.common.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtils {

	final static String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * 把 "yyyy-MM-dd HH:mm:ss" 形式的字符串转换为日期，其他形式抛出 ParseException
	 */
	public static Date getDate(String dateString) throws ParseException {
		SimpleDateFormat dateFormater = new SimpleDateFormat(DATE_TIME_FORMAT);
		dateFormater.setLenient(false);
		ParsePosition position = new ParsePosition(0);
		Date date = dateString == null ? null : dateFormater.parse(dateString, position);
		// A match must use up the whole string: "2024-01-02 03:04:05x" parses, but the index stops
		// at 19 of 20 and the call throws. A null input also lands here, with error index -1.
		if (date == null || position.getIndex() != dateString.length()) {
			throw new ParseException("date not in form " + DATE_TIME_FORMAT + ": " + dateString, position.getErrorIndex());
		}
		return date;
	}

}
