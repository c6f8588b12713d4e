/*
 * Holds only a static SLF4J logger and defines no methods.
 */
package com.ai.bss.components.common.pagination;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PageUtil {
    private static final Logger log = LoggerFactory.getLogger(PageUtil.class);

}
