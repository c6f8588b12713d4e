/*
 * Contract for enums that expose a code and a description; FailResponse's builder reads both.
 */
package com.ai.bss.components.common.enums;

public interface BaseEnum {

    public String getDesc();

    public String getCode();
}
