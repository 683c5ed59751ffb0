/*
 * Holds one list entry built from a table record: a title, a link and a date string. In the
 * bitable test, a record with a linked title and a millisecond date fills all three fields. Naming
 * a date field the record lacks leaves the date null.
 */
package com.selmetra.zweb.api.dto.feishu;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 通用图文列表数据（由多维表格记录转换）
 */
public class PtDataDto implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty("标题")
    private String title;

    @ApiModelProperty("链接地址")
    private String url;

    /**
     * Formatted text, not a Date. The test compares it with the record's timestamp formatted as
     * yyyy-MM-dd.
     */
    @ApiModelProperty(value = "日期", example = "2024-01-01")
    private String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
