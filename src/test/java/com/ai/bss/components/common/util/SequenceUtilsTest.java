/*
 * Checks the length and date prefix of each sequence form that SequenceUtils generates.
 */
package com.ai.bss.components.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

class SequenceUtilsTest {

    @Test
    void sequencesStartWithTheirDateAndHaveFixedLength() throws Exception {
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-01-02 03:04:05");
        // Length 21 is the 14-digit yyyyMMddHHmmss prefix plus 7 more characters.
        String full = SequenceUtils.generateFormatSequence(date, Object.class);
        assertEquals(21, full.length());
        assertTrue(full.startsWith("20240102030405"), full);

        String today = new SimpleDateFormat("yyMMdd").format(new Date());
        // The no-argument form starts with today's yyMMdd and is 19 characters long.
        String noYear = SequenceUtils.generateFormatSequence();
        assertEquals(19, noYear.length());
        assertTrue(noYear.startsWith(today), noYear);

        String shortSequence = SequenceUtils.generateSequence();
        assertEquals(12, shortSequence.length());
        // Only the two-digit year is checked as the prefix of the 12-character form.
        assertTrue(shortSequence.startsWith(today.substring(0, 2)), shortSequence);
    }
}
