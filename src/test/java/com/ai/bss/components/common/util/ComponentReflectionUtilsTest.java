/*
 * Runs ComponentReflectionUtils against a live Spring context holding one named OrderService bean.
 * It covers calling a bean method from a "class.method" string and the error code each failure
 * carries. It also covers finding beans by class name and by bean name. Finally it fills and
 * copies bean properties from JSON text and between objects, including type conversion of string,
 * date, double and long values.
 */
package com.ai.bss.components.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ai.abc.api.exception.ComponentBusinessException;
import com.ai.abc.api.model.CommonResponse;
import com.ai.abc.core.context.SpringApplicationContext;
import com.ai.bss.components.common.model.ComponentResponseCode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.stereotype.Component;

class ComponentReflectionUtilsTest {

    /**
     * One shared instance, so a test can use assertSame to check that a business exception thrown
     * by the bean comes back as the very same object.
     */
    static final ComponentBusinessException REFUSAL =
            new ComponentBusinessException(CommonResponse.fail("10020001", "refused"));

    /**
     * The explicit bean name is what getSpringBeanByClassName is asked for below.
     */
    @Component("orderService")
    public static class OrderService {
        public String confirm(String orderId) {
            if ("refused".equals(orderId)) {
                throw REFUSAL;
            }
            if ("broken".equals(orderId)) {
                throw new IllegalStateException("broken");
            }
            return "confirmed " + orderId;
        }
    }

    /**
     * Each field has a different type, so one JSON string tests string, date, double and long
     * conversion.
     */
    public static class Order {
        private String name;
        private Date createDate;
        private Double amount;
        private Long count;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public Date getCreateDate() { return createDate; }
        public void setCreateDate(Date createDate) { this.createDate = createDate; }
        public Double getAmount() { return amount; }
        public void setAmount(Double amount) { this.amount = amount; }
        public Long getCount() { return count; }
        public void setCount(Long count) { this.count = count; }
    }

    /**
     * Adds nothing, so copying from an Order into it must fill only inherited properties.
     */
    public static class RushOrder extends Order {
    }

    private static AnnotationConfigApplicationContext context;

    @BeforeAll
    static void startContext() {
        // SpringApplicationContext is registered alongside the bean so it receives this context
        // into its static field. The context lives for the whole class and is closed once at the
        // end.
        context = new AnnotationConfigApplicationContext(SpringApplicationContext.class, OrderService.class);
    }

    @AfterAll
    static void closeContext() {
        context.close();
    }

    private static Object confirm(String orderId) throws ReflectiveOperationException {
        return ComponentReflectionUtils.invokeMethodByFullMethodString(
                OrderService.class.getName() + ".confirm", new Object[]{orderId});
    }

    private static String codeOf(ComponentBusinessException e) {
        return e.getResponse().getCode();
    }

    @Test
    void invokesBeanMethodByItsMethodString() throws ReflectiveOperationException {
        assertEquals("confirmed A1", confirm("A1"));
    }

    @Test
    void failuresCarryTheirCodes() {
        // The cases in order. A string with no class part gives InvalidMethodString. A
        // ComponentBusinessException from the bean passes through unchanged. Any other runtime
        // exception becomes a SystemError code. An unknown method name surfaces as a raw
        // NoSuchMethodException.
        assertEquals(ComponentResponseCode.InvalidMethodString.getCode(), codeOf(assertThrows(ComponentBusinessException.class,
                () -> ComponentReflectionUtils.invokeMethodByFullMethodString("confirm", new Object[]{"A1"}))));
        assertSame(REFUSAL, assertThrows(ComponentBusinessException.class, () -> confirm("refused")));
        assertEquals(ComponentResponseCode.SystemError.getCode(),
                codeOf(assertThrows(ComponentBusinessException.class, () -> confirm("broken"))));
        assertThrows(NoSuchMethodException.class, () -> ComponentReflectionUtils.invokeMethodByFullMethodString(
                OrderService.class.getName() + ".confirmAll", new Object[]{"A1"}));
    }

    @Test
    void findsBeanByClassNameAndByBeanName() {
        Object bean = context.getBean(OrderService.class);
        assertSame(bean, ComponentReflectionUtils.getBeanByClassName(OrderService.class.getName()));
        // Despite its name, this lookup is given the bean name "orderService" and still returns
        // the same instance.
        assertSame(bean, ComponentReflectionUtils.getSpringBeanByClassName("orderService"));
    }

    @Test
    void setsAttributesFromJsonString() throws Exception {
        Order order = new Order();
        // The "9.5" string becomes the Double 9.5, and the JSON number 3 becomes the Long 3. The
        // date is read in local time from the full pattern. The unknown "color" key is skipped
        // without error.
        ComponentReflectionUtils.setAttributesByValueCharSet(order,
                "{\"name\":\"phone\",\"createDate\":\"2024-01-02 03:04:05\",\"amount\":\"9.5\",\"count\":3,\"color\":\"red\"}");
        assertEquals("phone", order.getName());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-01-02 03:04:05"), order.getCreateDate());
        assertEquals(9.5, order.getAmount());
        assertEquals(3L, order.getCount());

        // An empty string changes nothing, so the name set above is kept.
        ComponentReflectionUtils.setAttributesByValueCharSet(order, "");
        assertEquals("phone", order.getName());

        // A date without its time part fails instead of being read as midnight.
        assertThrows(ParseException.class,
                () -> ComponentReflectionUtils.setAttributesByValueCharSet(order, "{\"createDate\":\"2024-01-02\"}"));
    }

    @Test
    void copiesAttributes() throws ReflectiveOperationException {
        Order parent = new Order();
        parent.setName("phone");
        parent.setCount(2L);
        RushOrder child = new RushOrder();
        // Properties are copied only where the parent has them: amount was never set, so the
        // child's stays null.
        ComponentReflectionUtils.copyAttributeFromParent(parent, child);
        assertEquals("phone", child.getName());
        assertEquals(2L, child.getCount());
        assertNull(child.getAmount());

        Order target = new Order();
        // The copied value is also returned. Below, a source attribute that Order lacks yields
        // null.
        assertEquals("phone", ComponentReflectionUtils.copyOneAttributeFromObject(target, "name", parent, "name"));
        assertEquals("phone", target.getName());
        assertNull(ComponentReflectionUtils.copyOneAttributeFromObject(target, "name", parent, "color"));
    }
}
