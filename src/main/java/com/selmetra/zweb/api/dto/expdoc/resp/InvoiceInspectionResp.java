/*
 * Holds the result of an invoice check as a flat set of text fields plus a list of line items,
 * with plain getters and setters and no logic of its own. Every value, including amounts, rates,
 * quantities and dates, is kept as a String, so callers must parse and validate it themselves. The
 * outer object carries header data for the invoice alongside vehicle and used-car fields that are
 * filled only when a caller sets them, while the nested InvoiceInspectionItem carries per-line
 * data. Swagger ApiModelProperty annotations describe each field for generated API documentation,
 * and nothing here checks that fields agree with one another.
 */
package com.selmetra.zweb.api.dto.expdoc.resp;

import com.zcj.util.coder.annotation.CnName;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists; instances are filled
 * field by field through setters, and any field that is never set stays null.
 */
@CnName("发票查验返回")
public class InvoiceInspectionResp {

    /**
     * Header identity fields come first; like every field here they are stored exactly as given,
     * with no trimming, length check or format check.
     */
    @ApiModelProperty("发票代码")
    private String invoiceCode;
    @ApiModelProperty("发票号码")
    private String invoiceNo;
    /**
     * The example in the annotation only documents the format for readers of the API docs;
     * setInvoiceDate accepts any text, so a caller that needs a date must parse it and handle a
     * null or badly formed value itself.
     */
    @ApiModelProperty(value ="开票日期",example ="2019-03-26")
    private String invoiceDate;
    /**
     * The payer fields describe the buyer side and the payee fields the seller side; each is
     * independent, so filling a name does not imply that the matching tax number or address is
     * present.
     */
    @ApiModelProperty("付款方名称（购方名称）")
    private String payerName;
    @ApiModelProperty("付款方税号（购方税号）")
    private String payerTaxNo;
    @ApiModelProperty("付款方地址电话（购方地址电话）")
    private String payerAddressTel;
    @ApiModelProperty("付款方银行账号（购方银行账号）")
    private String payerBankAccount;
    @ApiModelProperty("收款方名称（销方名称）")
    private String payeeName;
    @ApiModelProperty("收款方税号（销方税号）")
    private String payeeTaxNo;
    @ApiModelProperty("收款方地址电话（销方地址电话）")
    private String payeeAddressTel;
    @ApiModelProperty("收款方地址（销方地址）")
    private String payeeAddress;
    @ApiModelProperty("收款方银行账号（销方银行账号）")
    private String payeeBankAccount;
    @ApiModelProperty("备注")
    private String remark;
    @ApiModelProperty("机器编码（设备编码）")
    private String deviceCode;
    @ApiModelProperty("校验码")
    private String checkCode;
    /**
     * Kept as the raw code string and never mapped to an enum, so a value outside the listed codes
     * passes through unchanged, and comparisons must use string equality: "01" matches, but the
     * number 1 or the text "1" does not.
     */
    @ApiModelProperty("发票种类【01:专用发票 03:机动车发票 04:普票发票 08:电子专用发票 10:电子发票 11:卷式发票 14:通行费发票 15:二手车发票 18-电子发票（增值税专用发票），19-电子发票（增值税普通发票）】")
    private String invoiceKind;
    /**
     * Also a code string with no validation; "8" and "9" are separate values, so any check for
     * reversed invoices has to name each code it cares about rather than test for a single value.
     */
    @ApiModelProperty("作废标志【0 正常，2 作废，3 红冲，8 部分红冲，9 全额红冲】")
    private String invalidFlag;
    /**
     * Amounts are text, not numbers, so any arithmetic needs an explicit parse, for example with
     * BigDecimal, and must cope with null or empty values.
     */
    @ApiModelProperty("税额")
    private String taxAmount;
    /**
     * No setter links the three amount fields, so a total of "113.00" is kept as that string even
     * if taxAmount and exTaxAmount, when parsed, do not add up to it.
     */
    @ApiModelProperty("含税金额（价税合计金额/车价合计）")
    private String sumAmount;
    @ApiModelProperty("不含税金额")
    private String exTaxAmount;
    /**
     * Both file locations are plain strings with no URL parsing, so an invalid or empty location
     * is stored as is and only fails when something tries to open it.
     */
    @ApiModelProperty("ofd版式文件地址")
    private String url;
    @ApiModelProperty("ofd转为pdf文件地址")
    private String backupurl;
    @ApiModelProperty("税局")
    private String taxAuthority;
    /**
     * The getter and setter are named getPayerID and setPayerID, so the accessor-derived bean
     * property keeps the same capitalisation; renaming either accessor changes the name that tools
     * reading accessors see.
     */
    @ApiModelProperty("付款方身份ID（购方单位代码/身份证号）")
    private String payerID;
    @ApiModelProperty("收款方电话（销方电话）")
    private String payeeTel;
    @ApiModelProperty("收款方银行账号（销方银行账号）")
    private String payeeAccount;
    /**
     * From here to usedCarCompanyTel the fields carry vehicle and used-car details; nothing
     * requires them, so for other invoices they remain null unless a caller sets them.
     */
    @ApiModelProperty("车辆类型")
    private String vehicleType;
    @ApiModelProperty("车辆品牌型号（车牌型号/厂牌号）")
    private String vehicleBrandModel;
    @ApiModelProperty("产地")
    private String producingArea;
    @ApiModelProperty("合格证号")
    private String certificateNo;
    @ApiModelProperty("商检单号")
    private String commodityInspectionNo;
    @ApiModelProperty("发动机号码（引擎号）")
    private String engineNo;
    @ApiModelProperty("车辆识别代号")
    private String vin;
    @ApiModelProperty("进口证明书号")
    private String importCertificateNo;
    @ApiModelProperty("主管税务机关代码")
    private String taxAuthorityCode;
    @ApiModelProperty("主管税务机关名称")
    private String taxAuthorityName;
    @ApiModelProperty("完税凭证号码")
    private String taxPaymentCertificateNo;
    @ApiModelProperty("吨位")
    private String tonnage;
    /**
     * Counts and weights such as this one are text as well, so a value like "5" has to be parsed
     * before it can be compared numerically.
     */
    @ApiModelProperty("限乘人数")
    private String limitedNumber;
    @ApiModelProperty("车牌号（车牌照号）")
    private String licensePlateNo;
    @ApiModelProperty("车辆登记证书号（登记证号）")
    private String vehicleRegisterNo;
    /**
     * The name is used as it stands by its getter and setter, so changing the field name alone
     * does not change the accessor names.
     */
    @ApiModelProperty("转入地车辆管理所名称")
    private String intoVehicleManagementSta;
    @ApiModelProperty("经营、拍卖单位")
    private String auctionCompany;
    @ApiModelProperty("经营、拍卖单位地址")
    private String auctionCompanyAddress;
    @ApiModelProperty("经营、拍卖单位税号")
    private String auctionCompanyTaxNo;
    @ApiModelProperty("经营、拍卖单位开户行账号")
    private String auctionCompanyBankAccoun;
    @ApiModelProperty("经营、拍卖单位电话")
    private String auctionCompanyTel;
    /**
     * The used-car market fields mirror the auction-company fields one for one, and each pair is
     * set independently of the other.
     */
    @ApiModelProperty("二手车市场")
    private String usedCarCompany;
    @ApiModelProperty("二手车市场地址")
    private String usedCarCompanyAddress;
    @ApiModelProperty("二手车经营公司税号")
    private String usedCarCompanyTaxNo;
    @ApiModelProperty("二手车经营公司开户行账号")
    private String usedCarCompanyBankAccoun;
    @ApiModelProperty("二手车经营公司电话")
    private String usedCarCompanyTel;

    /**
     * Has no ApiModelProperty annotation and no initial value, so it is null until setItemInfos is
     * called; callers iterating it must check for null first.
     */
    private List<InvoiceInspectionItem> itemInfos;

    /**
     * Declared static, so an item can be created without an outer instance and holds no reference
     * back to it; any information from the enclosing invoice, such as its kind, has to be read
     * from the outer object separately.
     */
    public static class InvoiceInspectionItem {

        @ApiModelProperty("项目序号（商品序号）")
        private String itemNo;
        @ApiModelProperty("项目名称（商品名称）")
        private String itemName;
        @ApiModelProperty("型号")
        private String itemSpec;
        /**
         * The field name itemUtil is reflected in getItemUtil and setItemUtil, so these three
         * names must change together to keep the accessor pair intact.
         */
        @ApiModelProperty("单位")
        private String itemUtil;
        /**
         * Quantity is text, so a fractional value such as "1.5" is kept without rounding, and
         * parsing is left to the caller.
         */
        @ApiModelProperty("数量")
        private String itemQuantity;
        /**
         * Which price this holds depends on the outer invoiceKind, which the item cannot see, so
         * code reading it must look up the enclosing invoice's kind before treating it as a
         * pre-tax or tax-inclusive price.
         */
        @ApiModelProperty("不含税单价，卷票时为含税单价")
        private String itemExTaxPrice;
        /**
         * The rate is an unparsed string; the class never checks it against itemTaxAmount and
         * itemExTaxAmount, so the three line values may disagree.
         */
        @ApiModelProperty("税率")
        private String itemTaxRate;
        @ApiModelProperty("税额")
        private String itemTaxAmount;
        @ApiModelProperty("不含税金额")
        private String itemExTaxAmount;
        @ApiModelProperty("税收分类编码")
        private String spbm;

        /**
         * The two passage dates are separate strings; neither setter checks that the start comes
         * before the end, or that both are present.
         */
        @ApiModelProperty("通行日期起")
        private String transitDateStart;
        @ApiModelProperty("通行日期止")
        private String transitDateEnd;
        @ApiModelProperty(value = "免税描述",example ="免税")
        private String zeroTaxRateDesc;
        /**
         * A text flag, so callers should compare with "1" as a string; a null flag and any other
         * value are indistinguishable from the class's point of view.
         */
        @ApiModelProperty(value = "免税标识",example ="1")
        private String zeroTaxRateFlag;

        /**
         * The accessors in this nested class are not in the same order as the fields, so search by
         * name when looking for a specific getter or setter.
         */
        public String getItemExTaxAmount() {
            return itemExTaxAmount;
        }

        public void setItemExTaxAmount(String itemExTaxAmount) {
            this.itemExTaxAmount = itemExTaxAmount;
        }

        public String getItemNo() {
            return itemNo;
        }

        public void setItemNo(String itemNo) {
            this.itemNo = itemNo;
        }

        /**
         * Each getter returns the stored reference directly and each setter overwrites it, with no
         * copying or null check.
         */
        public String getTransitDateStart() {
            return transitDateStart;
        }

        public String getZeroTaxRateDesc() {
            return zeroTaxRateDesc;
        }

        public void setZeroTaxRateDesc(String zeroTaxRateDesc) {
            this.zeroTaxRateDesc = zeroTaxRateDesc;
        }

        public String getZeroTaxRateFlag() {
            return zeroTaxRateFlag;
        }

        public void setZeroTaxRateFlag(String zeroTaxRateFlag) {
            this.zeroTaxRateFlag = zeroTaxRateFlag;
        }

        public void setTransitDateStart(String transitDateStart) {
            this.transitDateStart = transitDateStart;
        }

        public String getTransitDateEnd() {
            return transitDateEnd;
        }

        public void setTransitDateEnd(String transitDateEnd) {
            this.transitDateEnd = transitDateEnd;
        }

        public String getItemExTaxPrice() {
            return itemExTaxPrice;
        }

        public void setItemExTaxPrice(String itemExTaxPrice) {
            this.itemExTaxPrice = itemExTaxPrice;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemQuantity() {
            return itemQuantity;
        }

        public void setItemQuantity(String itemQuantity) {
            this.itemQuantity = itemQuantity;
        }

        public String getItemSpec() {
            return itemSpec;
        }

        public void setItemSpec(String itemSpec) {
            this.itemSpec = itemSpec;
        }

        public String getItemTaxAmount() {
            return itemTaxAmount;
        }

        public void setItemTaxAmount(String itemTaxAmount) {
            this.itemTaxAmount = itemTaxAmount;
        }

        public String getItemTaxRate() {
            return itemTaxRate;
        }

        public void setItemTaxRate(String itemTaxRate) {
            this.itemTaxRate = itemTaxRate;
        }

        public String getItemUtil() {
            return itemUtil;
        }

        public void setItemUtil(String itemUtil) {
            this.itemUtil = itemUtil;
        }

        public String getSpbm() {
            return spbm;
        }

        public void setSpbm(String spbm) {
            this.spbm = spbm;
        }
    }

    /**
     * Accessors of the outer class are plain field reads and writes; the order they appear in here
     * does not follow the field order, so pairs can sit far apart.
     */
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

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public String getPayeeAddress() {
        return payeeAddress;
    }

    public void setPayeeAddress(String payeeAddress) {
        this.payeeAddress = payeeAddress;
    }

    public String getPayerTaxNo() {
        return payerTaxNo;
    }

    public void setPayerTaxNo(String payerTaxNo) {
        this.payerTaxNo = payerTaxNo;
    }

    /**
     * Its matching setter, setPayerAddressTel, appears much further down, after the used-car
     * accessors.
     */
    public String getPayerAddressTel() {
        return payerAddressTel;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBackupurl() {
        return backupurl;
    }

    public void setBackupurl(String backupurl) {
        this.backupurl = backupurl;
    }

    public String getTaxAuthority() {
        return taxAuthority;
    }

    public void setTaxAuthority(String taxAuthority) {
        this.taxAuthority = taxAuthority;
    }

    /**
     * Returns whatever was last passed to setPayerID, including null if it was never set.
     */
    public String getPayerID() {
        return payerID;
    }

    public void setPayerID(String payerID) {
        this.payerID = payerID;
    }

    public String getPayeeTel() {
        return payeeTel;
    }

    public void setPayeeTel(String payeeTel) {
        this.payeeTel = payeeTel;
    }

    public String getPayeeAccount() {
        return payeeAccount;
    }

    public void setPayeeAccount(String payeeAccount) {
        this.payeeAccount = payeeAccount;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleBrandModel() {
        return vehicleBrandModel;
    }

    public void setVehicleBrandModel(String vehicleBrandModel) {
        this.vehicleBrandModel = vehicleBrandModel;
    }

    public String getProducingArea() {
        return producingArea;
    }

    public void setProducingArea(String producingArea) {
        this.producingArea = producingArea;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getCommodityInspectionNo() {
        return commodityInspectionNo;
    }

    public void setCommodityInspectionNo(String commodityInspectionNo) {
        this.commodityInspectionNo = commodityInspectionNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getImportCertificateNo() {
        return importCertificateNo;
    }

    public void setImportCertificateNo(String importCertificateNo) {
        this.importCertificateNo = importCertificateNo;
    }

    public String getTaxAuthorityCode() {
        return taxAuthorityCode;
    }

    public void setTaxAuthorityCode(String taxAuthorityCode) {
        this.taxAuthorityCode = taxAuthorityCode;
    }

    public String getTaxAuthorityName() {
        return taxAuthorityName;
    }

    public void setTaxAuthorityName(String taxAuthorityName) {
        this.taxAuthorityName = taxAuthorityName;
    }

    public String getTaxPaymentCertificateNo() {
        return taxPaymentCertificateNo;
    }

    public void setTaxPaymentCertificateNo(String taxPaymentCertificateNo) {
        this.taxPaymentCertificateNo = taxPaymentCertificateNo;
    }

    public String getTonnage() {
        return tonnage;
    }

    public void setTonnage(String tonnage) {
        this.tonnage = tonnage;
    }

    public String getLimitedNumber() {
        return limitedNumber;
    }

    public void setLimitedNumber(String limitedNumber) {
        this.limitedNumber = limitedNumber;
    }

    public String getLicensePlateNo() {
        return licensePlateNo;
    }

    public void setLicensePlateNo(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }

    public String getVehicleRegisterNo() {
        return vehicleRegisterNo;
    }

    public void setVehicleRegisterNo(String vehicleRegisterNo) {
        this.vehicleRegisterNo = vehicleRegisterNo;
    }

    /**
     * Accessor names follow the field name as it stands, so keep them in step if the field is
     * renamed.
     */
    public String getIntoVehicleManagementSta() {
        return intoVehicleManagementSta;
    }

    public void setIntoVehicleManagementSta(String intoVehicleManagementSta) {
        this.intoVehicleManagementSta = intoVehicleManagementSta;
    }

    public String getAuctionCompany() {
        return auctionCompany;
    }

    public void setAuctionCompany(String auctionCompany) {
        this.auctionCompany = auctionCompany;
    }

    public String getAuctionCompanyAddress() {
        return auctionCompanyAddress;
    }

    public void setAuctionCompanyAddress(String auctionCompanyAddress) {
        this.auctionCompanyAddress = auctionCompanyAddress;
    }

    public String getAuctionCompanyTaxNo() {
        return auctionCompanyTaxNo;
    }

    public void setAuctionCompanyTaxNo(String auctionCompanyTaxNo) {
        this.auctionCompanyTaxNo = auctionCompanyTaxNo;
    }

    /**
     * The accessor names carry the field's spelling, so any property name derived from them does
     * too.
     */
    public String getAuctionCompanyBankAccoun() {
        return auctionCompanyBankAccoun;
    }

    public void setAuctionCompanyBankAccoun(String auctionCompanyBankAccoun) {
        this.auctionCompanyBankAccoun = auctionCompanyBankAccoun;
    }

    public String getAuctionCompanyTel() {
        return auctionCompanyTel;
    }

    public void setAuctionCompanyTel(String auctionCompanyTel) {
        this.auctionCompanyTel = auctionCompanyTel;
    }

    public String getUsedCarCompany() {
        return usedCarCompany;
    }

    public void setUsedCarCompany(String usedCarCompany) {
        this.usedCarCompany = usedCarCompany;
    }

    public String getUsedCarCompanyAddress() {
        return usedCarCompanyAddress;
    }

    public void setUsedCarCompanyAddress(String usedCarCompanyAddress) {
        this.usedCarCompanyAddress = usedCarCompanyAddress;
    }

    public String getUsedCarCompanyTaxNo() {
        return usedCarCompanyTaxNo;
    }

    public void setUsedCarCompanyTaxNo(String usedCarCompanyTaxNo) {
        this.usedCarCompanyTaxNo = usedCarCompanyTaxNo;
    }

    /**
     * Same spelling rule as the auction-company account accessors above.
     */
    public String getUsedCarCompanyBankAccoun() {
        return usedCarCompanyBankAccoun;
    }

    public void setUsedCarCompanyBankAccoun(String usedCarCompanyBankAccoun) {
        this.usedCarCompanyBankAccoun = usedCarCompanyBankAccoun;
    }

    public String getUsedCarCompanyTel() {
        return usedCarCompanyTel;
    }

    public void setUsedCarCompanyTel(String usedCarCompanyTel) {
        this.usedCarCompanyTel = usedCarCompanyTel;
    }

    /**
     * Paired with getPayerAddressTel, which sits much earlier in the file.
     */
    public void setPayerAddressTel(String payerAddressTel) {
        this.payerAddressTel = payerAddressTel;
    }

    public String getPayerBankAccount() {
        return payerBankAccount;
    }

    public void setPayerBankAccount(String payerBankAccount) {
        this.payerBankAccount = payerBankAccount;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getPayeeTaxNo() {
        return payeeTaxNo;
    }

    public void setPayeeTaxNo(String payeeTaxNo) {
        this.payeeTaxNo = payeeTaxNo;
    }

    public String getPayeeAddressTel() {
        return payeeAddressTel;
    }

    public void setPayeeAddressTel(String payeeAddressTel) {
        this.payeeAddressTel = payeeAddressTel;
    }

    public String getPayeeBankAccount() {
        return payeeBankAccount;
    }

    public void setPayeeBankAccount(String payeeBankAccount) {
        this.payeeBankAccount = payeeBankAccount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getInvoiceKind() {
        return invoiceKind;
    }

    public void setInvoiceKind(String invoiceKind) {
        this.invoiceKind = invoiceKind;
    }

    public String getInvalidFlag() {
        return invalidFlag;
    }

    public void setInvalidFlag(String invalidFlag) {
        this.invalidFlag = invalidFlag;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * Returns the stored text unchanged; callers that sum or compare totals must parse it
     * themselves.
     */
    public String getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }

    public String getExTaxAmount() {
        return exTaxAmount;
    }

    public void setExTaxAmount(String exTaxAmount) {
        this.exTaxAmount = exTaxAmount;
    }

    /**
     * Returns the same list object that was passed to setItemInfos, so changes a caller makes to
     * it are seen by every other holder of this response.
     */
    public List<InvoiceInspectionItem> getItemInfos() {
        return itemInfos;
    }

    /**
     * Stores the given reference without copying it, so a caller that keeps and later modifies its
     * list also changes this object's items; passing null clears the items.
     */
    public void setItemInfos(List<InvoiceInspectionItem> itemInfos) {
        this.itemInfos = itemInfos;
    }
}
