/*
 * Public class with no annotations, fields, methods or settings.
 */
package com.ai.bss.components.common.config;

public class MybatisPlusConfig {
}
