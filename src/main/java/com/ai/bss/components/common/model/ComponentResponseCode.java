/*
 * Enum of response codes, each pairing a fixed numeric code string with a Chinese message and an
 * int stored as args, which is 0 for every constant.
 */
package com.ai.bss.components.common.model;

/**
 * 响应状态码
 */
public enum ComponentResponseCode {

    //================================================================================
    // Common
    //================================================================================
    InvalidMethodString("99990001", "非法的方法字符串", 0),

    SystemError("99990098", "系统错误", 0),
    ErrorParameters("99990099", "参数错误", 0);

    private String code;

    private String message;

    private int args;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getArgs() {
        return args;
    }

    /**
     * Enum constructors are implicitly private, and no setters exist, so each constant's code,
     * message and args stay fixed.
     */
    ComponentResponseCode(String code, String message, int args) {
        this.code = code;
        this.message = message;
        this.args = args;
    }

}
