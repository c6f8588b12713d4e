/*
 * Serializable error payload holding a code and a message, with Lombok getters and setters. It is
 * created either directly through a constructor or through FailInfoBuilder. The builder collects a
 * raw code, a raw message and optionally a BaseEnum. build() then produces the response from
 * either the enum or the raw fields.
 */
package com.ai.bss.components.common.model;

import com.ai.bss.components.common.enums.BaseEnum;

import java.io.Serializable;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class FailResponse implements Serializable {

    private static final long serialVersionUID = -83456630L;

    private String code;
    private String message;

    public static FailInfoBuilder builder() {
        return new FailInfoBuilder();
    }

    public FailResponse() {
    }

    public FailResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public static class FailInfoBuilder {
        private String code;
        private String message;
        private BaseEnum errorEnum;

        /**
         * Package-private, so callers outside this package obtain a builder through
         * FailResponse.builder().
         */
        FailInfoBuilder() {
        }

        public FailInfoBuilder code(String code) {
            this.code = code;
            return this;
        }

        public FailInfoBuilder errorEnum(BaseEnum errorEnum) {
            this.errorEnum = errorEnum;
            return this;
        }

        public FailInfoBuilder message(String message) {
            this.message = message;
            return this;
        }

        /**
         * An error enum, if set, takes precedence over code and message.
         */
        public FailResponse build() {
            // For example, code("X") together with errorEnum(e) yields e.getCode() and
            // e.getDesc(); the raw values are dropped, not merged. With nothing set, both fields
            // come out null.
            if (Objects.nonNull(errorEnum)) {
                return new FailResponse(errorEnum.getCode(), errorEnum.getDesc());
            }
            return new FailResponse(code, message);
        }

        @Override
        public String toString() {
            // The output omits errorEnum, so it shows the raw code and message even when the enum
            // would take their place in build().
            return "FailInfo.FailInfoBuilder(code=" + this.code + ", message=" + this.message + ")";
        }
    }
}
