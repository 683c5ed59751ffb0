/*
 * Describes an invoice check request built from an invoice code, number, issue date and one field
 * whose meaning depends on the invoice type. The constructor turns the date into text, and setters
 * allow later edits to every field.
 */
package com.selmetra.zweb.api.dto.expdoc.req;

import com.zcj.util.UtilDate;
import com.zcj.util.coder.annotation.CnName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 *    发票查验请求
 */
@CnName("发票查验请求")
public class InvoiceInspectionReq {

    @ApiModelProperty(value = "企业税号")
    private String taxNo;
    @ApiModelProperty(value = "发票代码(全电票为空)")
    private String invoiceCode;
    @ApiModelProperty(value = "发票号码(全电票为20位)", required = true)
    private String invoiceNo;
    @ApiModelProperty(value = "开票日期", required = true, example = "2022-01-01")
    private String invoiceDate;
    @ApiModelProperty(value = "不含税金额/校验码/车价合计/价税合计", required = true)
    private String optionField;

    /**
     * This is the only constructor, and it leaves taxNo null until setTaxNo is called.
     */
    public InvoiceInspectionReq(String fpdm, String fphm, Date kprq, String optionField){
        this.invoiceCode = fpdm;
        this.invoiceNo = fphm;
        // The date is stored as text in year-month-day form, so a Date for 1 March 2023 becomes
        // 2023-03-01 and any time of day is dropped.
        this.invoiceDate = UtilDate.format(kprq, "yyyy-MM-dd");
        this.optionField = optionField;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getOptionField() {
        return optionField;
    }

    public void setOptionField(String optionField) {
        this.optionField = optionField;
    }
}
