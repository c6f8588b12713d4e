/*
 * Builds sequence strings from a formatted timestamp followed by a zero-padded random number. Each
 * call creates its own SimpleDateFormat and Random, so nothing is shared between calls.
 */
package com.ai.bss.components.common.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class SequenceUtils {
	
	final static String DATE_TIME_FORMAT = "yyyyMMddHHmmss";
	final static String DATE_TIME_FORMAT_NO_YEAR = "yyMMddHHmmss";
	final static String DATE_TIME_FORMAT_SEQ = "yyHHmmss";
	
	@SuppressWarnings("rawtypes")
	public static String generateFormatSequence(Date date, Class voClass) {
		
		SimpleDateFormat dateFormater = new SimpleDateFormat(
				DATE_TIME_FORMAT);
		Random random = new Random();
		// nextInt gives 0 to 999999, which is padded to seven digits, so the first digit is always
		// 0. For example, 42 gives "0000042", and the whole result has 14 + 7 = 21 characters.
		long number = random.nextInt(1000000);

		DecimalFormat numberFormat = new DecimalFormat("0000000");
		
		return dateFormater.format(date) + numberFormat.format(number);
		
	}
	
	public static String generateFormatSequence() {
		
		Date date = new Date();
		
		SimpleDateFormat dateFormater = new SimpleDateFormat(
				DATE_TIME_FORMAT_NO_YEAR);
		Random random = new Random();
		long number = random.nextInt(1000000);

		DecimalFormat numberFormat = new DecimalFormat("0000000");
		
		return dateFormater.format(date) + numberFormat.format(number);
		
	}
	
	public static String generateSequence() {
		
		Date date = new Date();
		
		SimpleDateFormat dateFormater = new SimpleDateFormat(
				DATE_TIME_FORMAT_SEQ);
		Random random = new Random();
		// The random part is 0 to 999, padded to four digits, which gives a 12-character result.
		// The "yyHHmmss" timestamp holds no month or day.
		long number = random.nextInt(1000);

		DecimalFormat numberFormat = new DecimalFormat("0000");
		
		return dateFormater.format(date) + numberFormat.format(number);
		
	}

}
