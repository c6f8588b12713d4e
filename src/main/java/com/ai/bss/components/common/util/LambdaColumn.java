package com.ai.bss.components.common.util;

/**
 * 
 * 字段
 */
public class LambdaColumn<T> {

}
