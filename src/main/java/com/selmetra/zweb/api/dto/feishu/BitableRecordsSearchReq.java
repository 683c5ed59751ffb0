/*
 * Models the body of a record search against one table of a multidimensional table (bitable), with
 * paging, an optional view, chosen field names, sort keys and a filter. Unlike the list request's
 * plain strings, sort, filter and field names are structured here. Sort holds one field and a
 * direction, Filter joins a list of Conditions under a conjunction, and each condition pairs a
 * field and an operator with string values. The static initBase factory fills the target table and
 * paging, so callers add only the optional parts through setters.
 */
package com.selmetra.zweb.api.dto.feishu;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class BitableRecordsSearchReq {

    /**
     * initBase does not set this, so it stays null unless the caller provides it.
     */
    @ApiModelProperty(value = "飞书应用ID（默认使用“系统通知”应用），用于获取飞书的Authorization")
    private String app_id;

    @ApiModelProperty(value = "多维表格的唯一标识符", required = true)
    private String app_token;

    @ApiModelProperty(value = "多维表格数据表的唯一标识符", required = true)
    private String table_id;

    /**
     * Boxed Integers, so null means unset; initBase presets 500 per page, the top of the
     * documented range.
     */
    @ApiModelProperty(value = "分页大小（默认20，取值1~500）", example = "20")
    private Integer page_size;

    @ApiModelProperty(value = "查询前几页数据（默认1）", example = "1")
    private Integer page;

    @ApiModelProperty(value = "视图的唯一标识符")
    private String view_id;

    /**
     * One field name per list entry, unlike the single string used by the list request.
     */
    @ApiModelProperty(value = "字段名称，用于指定本次查询返回记录中包含的字段")
    private List<String> field_names;

    @ApiModelProperty(value = "排序参数，用于指定本次查询返回结果的顺序")
    private List<Sort> sort;

    /**
     * A single Filter object; while null, the request carries no filtering conditions.
     */
    @ApiModelProperty(value = "筛选参数，用于指定本次查询的筛选条件")
    private Filter filter;

    @ApiModelProperty(value = "控制是否返回自动计算的字段")
    private Boolean automatic_fields;

    /**
     * 初始化查询条件
     */
    public static BitableRecordsSearchReq initBase(String appToken, String tableId, String viewId){
        // Builds a request for one table and view with paging preset, while app_id, field_names,
        // sort, filter and automatic_fields stay null. If page counts the leading pages to fetch,
        // as its annotation says, then 20 pages of 500 records reach at most 20 × 500 = 10,000
        // records.
        BitableRecordsSearchReq result = new BitableRecordsSearchReq();

        result.setApp_token(appToken);
        result.setTable_id(tableId);
        result.setView_id(viewId);
        result.setPage_size(500);
        result.setPage(20);
        return result;
    }

    /**
     * One sort key: the field to order by and whether that order is descending.
     */
    public static class Sort {
        private String field_name;
        /**
         * Primitive, so a Sort whose setter is never called holds false, meaning not descending.
         */
        private boolean desc;

        public String getField_name() {
            return field_name;
        }

        public void setField_name(String field_name) {
            this.field_name = field_name;
        }

        public boolean isDesc() {
            return desc;
        }

        public void setDesc(boolean desc) {
            this.desc = desc;
        }
    }

    /**
     * Groups Conditions under one conjunction string that states how they combine; while
     * conditions is null, the filter holds none.
     */
    public static class Filter {
        private String conjunction;
        private List<Conditions> conditions;

        /**
         * One test made of a field, an operator string and its operand values; because value is a
         * list, a single operand goes in as a one-element list.
         */
        public static class Conditions {
            private String field_name;
            private String operator;
            private List<String> value;

            public String getField_name() {
                return field_name;
            }

            public void setField_name(String field_name) {
                this.field_name = field_name;
            }

            public String getOperator() {
                return operator;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }

            public List<String> getValue() {
                return value;
            }

            public void setValue(List<String> value) {
                this.value = value;
            }
        }

        public String getConjunction() {
            return conjunction;
        }

        public void setConjunction(String conjunction) {
            this.conjunction = conjunction;
        }

        public List<Conditions> getConditions() {
            return conditions;
        }

        public void setConditions(List<Conditions> conditions) {
            this.conditions = conditions;
        }
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_token() {
        return app_token;
    }

    public void setApp_token(String app_token) {
        this.app_token = app_token;
    }

    public String getTable_id() {
        return table_id;
    }

    public void setTable_id(String table_id) {
        this.table_id = table_id;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPage_size() {
        return page_size;
    }

    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }

    public String getView_id() {
        return view_id;
    }

    public void setView_id(String view_id) {
        this.view_id = view_id;
    }

    public List<String> getField_names() {
        return field_names;
    }

    public void setField_names(List<String> field_names) {
        this.field_names = field_names;
    }

    public List<Sort> getSort() {
        return sort;
    }

    public void setSort(List<Sort> sort) {
        this.sort = sort;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public Boolean getAutomatic_fields() {
        return automatic_fields;
    }

    public void setAutomatic_fields(Boolean automatic_fields) {
        this.automatic_fields = automatic_fields;
    }
}
