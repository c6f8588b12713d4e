/*
 * Empty Lombok @Data class with no fields, so its generated methods hold no state.
 */
package com.ai.bss.components.common.pagination;

import lombok.Data;

@Data
public class OrderMapping {
}
