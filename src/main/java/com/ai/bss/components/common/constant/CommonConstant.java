/*
 * Shared constant values: database flag strings, the default tenant code, paging defaults and a
 * JSON key name.
 */
package com.ai.bss.components.common.constant;

/**
 * common constants
 */
public interface CommonConstant {

    String DB_TRUE = "1";
    String DB_FALSE = "0";
    Integer STATUS_NORMAL = 1;
    Integer DEL_FLAG = 0;
    String STATUS_NORMAL_STR = "1";
    String DEL_FLAG_STR = "0";
    String TENANT_CODE = "ASIAINFO";
    String IS_ADMIN_N = "N";
    String INIT_PWD = "INIT_PWD_HASH_PLACEHOLDER";
    String CN_NO = "否";

    /**
     * BasePageParam falls back to these two values whenever a page index or page size is null or
     * not positive.
     */
    long DEFAULT_PAGE_INDEX = 1L;
    long DEFAULT_PAGE_SIZE = 10L;

    String WOKRKER = "WOR";

    // json
    String JSON_VALUE = "value";
}
