package com.ai.abc.api.model;

/**
 * Stand-in for the com.ai.abc framework's response type, which no registry serves: it holds only
 * the code and message given to fail().
 */
public class CommonResponse {

    private final String code;
    private final String message;

    private CommonResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public static CommonResponse fail(String code, String message) {
        return new CommonResponse(code, message);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
