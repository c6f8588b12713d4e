/*
 * Empty generic class in the pagination package, separate from the model package's PageInfo.
 */
package com.ai.bss.components.common.pagination;

public class PageInfo<T> {

}
