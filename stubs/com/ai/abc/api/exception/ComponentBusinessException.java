package com.ai.abc.api.exception;

import com.ai.abc.api.model.CommonResponse;

/**
 * Stand-in for the com.ai.abc framework's business exception, which no registry serves: an
 * unchecked exception that keeps the CommonResponse it was built from.
 */
public class ComponentBusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final transient CommonResponse response;

    public ComponentBusinessException(CommonResponse response) {
        super(response.getCode() + " " + response.getMessage());
        this.response = response;
    }

    public CommonResponse getResponse() {
        return response;
    }
}
