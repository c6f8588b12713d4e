/*
 * Abstract paging query parameter holding a page index, page size, keyword and a last-row marker,
 * described for Swagger. Lombok @Data generates the accessors except for the two page setters
 * written here. Those setters replace null or non-positive input with the defaults from
 * CommonConstant.
 */
package com.ai.bss.components.common.pagination;

import com.ai.bss.components.common.constant.CommonConstant;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

@Data
@ApiModel("查询参数对象")
public abstract class BasePageParam implements Serializable {

    private static final long serialVersionUID = -3263921252635611410L;

    @ApiModelProperty(value = "页码,默认为1", example = "1")
    private Long pageIndex = CommonConstant.DEFAULT_PAGE_INDEX;

    @ApiModelProperty(value = "页大小,默认为10", example = "10")
    private Long pageSize = CommonConstant.DEFAULT_PAGE_SIZE;

    @ApiModelProperty(value = "搜索字符串", example = "")
    private String keyword;

    @ApiModelProperty(value = "当前页最后一行分页标识，需作为参数回传")
    private Long lastRowLimitValue;


    /**
     * For example, null, 0 or -2 sets the index to 1, while 3 is kept as 3.
     */
    public void setPageIndex(Long pageIndex) {
        if (pageIndex != null && pageIndex > 0) {
            this.pageIndex = pageIndex;
        } else {
            this.pageIndex = CommonConstant.DEFAULT_PAGE_INDEX;
        }
    }

    /**
     * Only the lower bound is checked, so -5 becomes 10 and 500 stays 500.
     */
    public void setPageSize(Long pageSize) {
        if (pageSize != null && pageSize > 0) {
            this.pageSize = pageSize;
        } else {
            this.pageSize = CommonConstant.DEFAULT_PAGE_SIZE;
        }
    }

}
