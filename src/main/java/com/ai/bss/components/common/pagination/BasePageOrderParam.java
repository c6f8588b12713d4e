/*
 * Abstract subclass of BasePageParam that adds nothing beyond its own serialVersionUID.
 */
package com.ai.bss.components.common.pagination;

public abstract class BasePageOrderParam extends BasePageParam {
    private static final long serialVersionUID = 57714391204790143L;

}
