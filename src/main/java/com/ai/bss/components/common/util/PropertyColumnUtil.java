/*
 * An empty class that declares no fields or methods.
 */
package com.ai.bss.components.common.util;

public class PropertyColumnUtil {

}
