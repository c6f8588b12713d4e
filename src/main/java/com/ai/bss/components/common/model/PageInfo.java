/*
 * Generic page result pairing a total count with the rows of one page. Lombok @Data supplies the
 * accessors, while equals, hashCode and toString are written by hand. toString renders the object
 * as JSON through fastjson.
 */
package com.ai.bss.components.common.model;

import com.alibaba.fastjson.JSON;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import lombok.Data;

@Data
public class PageInfo<T> {

    private static final long serialVersionUID = -8832496L;

    private Long total;

    private List<T> data;

    public static <T> PageInfo<T> empty(Class<T> clazz) {
        // The clazz argument is never read; it only lets the caller fix T.
        return new PageInfo<T>(0L, Collections.emptyList());
    }

    public static <T> PageInfo<T> empty() {
        // The list returned here is Collections.emptyList(), which is immutable, so adding rows to
        // it throws UnsupportedOperationException.
        return new PageInfo<T>(0L, Collections.emptyList());
    }


    public PageInfo() {
    }

    public PageInfo(Long total, List<T> data) {
        this.total = total;
        this.data = data;
    }

    public PageInfo(Integer total, List<T> data) {
        // Unboxing a null Integer here throws NullPointerException.
        this.total = Long.valueOf(total);
        this.data = data;
    }

    public boolean isEmpty() {
        // For example, total 0 with rows present, or total 5 with an empty list, counts as empty.
        // A null total with one row does not, because Objects.equals(0L, null) is false.
        return Objects.equals(0L, total) || this.data == null || this.data.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PageInfo<?> pageInfo = (PageInfo<?>) o;
        return Objects.equals(total, pageInfo.total) &&
                Objects.equals(data, pageInfo.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(total, data);
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
