/*
 * Starts a small Spring context and calls one bean method through a "class name + . + method name"
 * string with one argument. It then builds a FailResponse from a ComponentResponseCode constant
 * and prints its code and message.
 */
package com.ai.bss.components.common.example;

import com.ai.abc.core.context.SpringApplicationContext;
import com.ai.bss.components.common.model.ComponentResponseCode;
import com.ai.bss.components.common.model.FailResponse;
import com.ai.bss.components.common.util.ComponentReflectionUtils;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Example of a caller: calls a Spring bean's method by its "pkg.Class.method" string and builds an
 * error payload. Run with: mvn -q test-compile exec:java
 */
public class InvokeByMethodStringExample {

    public static class Greeter {
        public String greet(String name) {
            return "hello " + name;
        }
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        // Registering SpringApplicationContext hands it this context and stores it in its static
        // field. Greeter is registered too, so it can be found as a bean. The try closes the
        // context at the end.
        try (AnnotationConfigApplicationContext context =
                     new AnnotationConfigApplicationContext(SpringApplicationContext.class, Greeter.class)) {
            // Greeter is nested, so its class name holds a '$' before "Greeter". The method name
            // follows the last dot.
            Object result = ComponentReflectionUtils.invokeMethodByFullMethodString(
                    Greeter.class.getName() + ".greet", new Object[]{"world"});
            System.out.println("invoked: " + result);

            // The code and message come from the ErrorParameters constant rather than literals, so
            // the printed pair matches that enum entry.
            FailResponse fail = FailResponse.builder()
                    .code(ComponentResponseCode.ErrorParameters.getCode())
                    .message(ComponentResponseCode.ErrorParameters.getMessage())
                    .build();
            System.out.println("fail response: " + fail.getCode() + " " + fail.getMessage());
        }
    }
}
