/*
 * Checks three things: how FailResponse chooses between an explicit code and message and a
 * BaseEnum, when PageInfo counts as empty, and what BasePageParam falls back to for missing or
 * out-of-range paging values.
 */
package com.ai.bss.components.common.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ai.bss.components.common.enums.BaseEnum;
import com.ai.bss.components.common.pagination.BasePageParam;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

class PayloadAndPagingTest {

    /**
     * A one-value enum with a fixed code and description. It is used to see whether FailResponse
     * takes both values from it.
     */
    enum OrderError implements BaseEnum {
        NOT_FOUND;

        public String getDesc() {
            return "order not found";
        }

        public String getCode() {
            return "10010001";
        }
    }

    /**
     * BasePageParam is subclassed so the test can create it.
     */
    static class OrderQuery extends BasePageParam {
    }

    @Test
    void failResponseTakesCodeAndMessageOrTheEnumFirst() {
        FailResponse plain = FailResponse.builder().code("99990099").message("bad").build();
        assertEquals("99990099", plain.getCode());
        assertEquals("bad", plain.getMessage());

        // code and message are set before errorEnum here. The built response still shows the
        // enum's values, so the enum wins over them.
        FailResponse fromEnum = FailResponse.builder().code("1").message("ignored").errorEnum(OrderError.NOT_FOUND).build();
        assertEquals("10010001", fromEnum.getCode());
        assertEquals("order not found", fromEnum.getMessage());
    }

    @Test
    void pageInfoIsEmptyWithZeroTotalOrNoData() {
        assertTrue(PageInfo.empty().isEmpty());
        // A non-zero total does not count: an empty list, and below a null list with an int total,
        // still make the page empty.
        assertTrue(new PageInfo<String>(5L, Collections.emptyList()).isEmpty());
        assertTrue(new PageInfo<String>(5, null).isEmpty());
        PageInfo<String> page = new PageInfo<>(2L, Arrays.asList("a", "b"));
        assertFalse(page.isEmpty());
        // toString renders JSON with keys in alphabetical order, including the derived "empty"
        // flag.
        assertEquals("{\"data\":[\"a\",\"b\"],\"empty\":false,\"total\":2}", page.toString());
    }

    @Test
    void pageParamsFallBackToFirstPageOfTen() {
        OrderQuery query = new OrderQuery();
        query.setPageIndex(3L);
        query.setPageSize(50L);
        assertEquals(3L, query.getPageIndex());
        assertEquals(50L, query.getPageSize());

        // A null index and a zero size both fall back, to page 1 and size 10. The next block shows
        // negative values do the same.
        query.setPageIndex(null);
        query.setPageSize(0L);
        assertEquals(1L, query.getPageIndex());
        assertEquals(10L, query.getPageSize());

        query.setPageIndex(-3L);
        query.setPageSize(-1L);
        assertEquals(1L, query.getPageIndex());
        assertEquals(10L, query.getPageSize());
    }
}
