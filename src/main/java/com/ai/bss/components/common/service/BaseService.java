/*
 * An empty generic interface, typed by T, that declares no methods.
 */
package com.ai.bss.components.common.service;

public interface BaseService<T> {

}
