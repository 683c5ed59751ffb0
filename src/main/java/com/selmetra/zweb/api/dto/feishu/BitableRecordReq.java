/*
 * Holds the query parameters for listing records from one data table of a multidimensional table
 * (bitable): the app, table and view to read, paging, and optional filter, sort and returned-field
 * choices passed as raw strings. Its Swagger annotations describe each parameter and its default,
 * but the class applies none of those defaults and only stores what the setters receive. Every
 * field is a boxed type, so a value the caller never sets stays null instead of taking a primitive
 * default. Anything reading the object must treat null as unset.
 */
package com.selmetra.zweb.api.dto.feishu;

import io.swagger.annotations.ApiModelProperty;

public class BitableRecordReq {

    /**
     * Optional; stays null when the caller chooses no app.
     */
    @ApiModelProperty(value = "飞书应用ID（默认使用“系统通知”应用）")
    private String app_id;

    @ApiModelProperty(value = "多维表格的唯一标识符", required = true)
    private String app_token;

    @ApiModelProperty(value = "多维表格数据表的唯一标识符", required = true)
    private String table_id;

    /**
     * Stored exactly as given, null included; nothing in this class clamps page_size into 1 to
     * 500, so a value such as 600 is kept unchanged.
     */
    @ApiModelProperty(value = "查询前几页数据（默认1）", example = "1")
    private Integer page;

    @ApiModelProperty(value = "分页大小（默认20，取值1~500）", example = "20")
    private Integer page_size;

    @ApiModelProperty(value = "视图的唯一标识符")
    private String view_id;

    /**
     * Filter, sort and field_names are single strings here, whereas the search request models them
     * as a Filter object and lists; their text format is left entirely to the caller.
     */
    @ApiModelProperty(value = "筛选参数，用于指定本次查询的筛选条件")
    private String filter;

    @ApiModelProperty(value = "排序参数，用于指定本次查询返回结果的顺序")
    private String sort;

    @ApiModelProperty(value = "字段名称，用于指定本次查询返回记录中包含的字段")
    private String field_names;

    /**
     * The three Boolean flags are tri-state: null leaves the option unset, which is distinct from
     * an explicit false.
     */
    @ApiModelProperty(value = "控制多行文本字段数据的返回格式，true 表示以数组形式返回。")
    private Boolean text_field_as_array;

    @ApiModelProperty(value = "用户 ID 类型")
    private String user_id_type;

    @ApiModelProperty(value = "返回当前字段的默认类型和结果")
    private Boolean display_formula_ref;

    @ApiModelProperty(value = "控制是否返回自动计算的字段")
    private Boolean automatic_fields;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_token() {
        return app_token;
    }

    public Integer getPage_size() {
        return page_size;
    }

    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getField_names() {
        return field_names;
    }

    public void setField_names(String field_names) {
        this.field_names = field_names;
    }

    public Boolean getText_field_as_array() {
        return text_field_as_array;
    }

    public void setText_field_as_array(Boolean text_field_as_array) {
        this.text_field_as_array = text_field_as_array;
    }

    public String getUser_id_type() {
        return user_id_type;
    }

    public void setUser_id_type(String user_id_type) {
        this.user_id_type = user_id_type;
    }

    public Boolean getDisplay_formula_ref() {
        return display_formula_ref;
    }

    public void setDisplay_formula_ref(Boolean display_formula_ref) {
        this.display_formula_ref = display_formula_ref;
    }

    public Boolean getAutomatic_fields() {
        return automatic_fields;
    }

    public void setAutomatic_fields(Boolean automatic_fields) {
        this.automatic_fields = automatic_fields;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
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

    public String getView_id() {
        return view_id;
    }

    public void setView_id(String view_id) {
        this.view_id = view_id;
    }

}
