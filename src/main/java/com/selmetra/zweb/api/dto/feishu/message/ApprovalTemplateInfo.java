/*
 * Builds the two card variants for an approval message and restores approval data from a card
 * callback. initTodoCard fills an instance, encrypts its JSON into msgInfo and renders the to-do
 * template. The callback's action values then go to initFinishInfo, which decrypts msgInfo back
 * into an instance and applies the returned status. toFinishCard renders that instance with the
 * finish template. initFinishCard instead builds a finish card straight from plain arguments.
 */
package com.selmetra.zweb.api.dto.feishu.message;

import com.zcj.util.UtilString;
import com.zcj.util.json.gson.GsonInstance;
import com.zcj.util.secret.UtilSecurity;
import com.selmetra.zweb.api.dto.feishu.element.TemplateCard;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: 审批信息模板
 */

public class ApprovalTemplateInfo {

    /**
     * msgInfo 的密钥。msgInfo 随待处理卡片发出，回调时原样带回再解密；
     * 已发出的卡片仍带原密文回调，故加密方式不能单方更换
     */
    private static final String DES_SECRET = "<DES_SECRET>";

    /**
     * 待处理时使用的模板ID
     */
    private static final String TEMPLATE_ID_TODO = "ctp_AAyEeU1FCpin";
    /**
     * 已完成后使用的模板ID
     */
    private static final String TEMPLATE_ID_FINISH = "ctp_AAyQ3gOaGq7m";

    /**
     * Gson writes these fields to JSON for msgInfo and reads them back in initFinishInfo, so
     * renaming or retyping one can keep older ciphertexts from restoring that field.
     */
    @ApiModelProperty("标题")
    private String title;
    @ApiModelProperty("申请人工号")
    private String applyUserId;
    @ApiModelProperty("审批事由")
    private String content;
    @ApiModelProperty("来源")
    private String from;
    @ApiModelProperty("消息内容（审批中模板的变量，用于回调时传递）")
    private String msgInfo;
    @ApiModelProperty("按钮文字（审批结束模板的变量）")
    private String btnTitle;
    @ApiModelProperty("审批类型（仅用于存储在msgInfo）")
    private String dataType;
    @ApiModelProperty("审批记录ID（仅用于存储在msgInfo）")
    private String dataId;

    @ApiModelProperty("审批结果（用于回调时传递）")
    private String status;



    public static TemplateCard initTodoCard(String title, String applyUserId, String content, String from, String dataType, String dataId) {
        ApprovalTemplateInfo result = new ApprovalTemplateInfo();
        result.setTitle(title);
        result.setApplyUserId(applyUserId);
        result.setContent(content);
        result.setFrom(from);
        result.setDataType(dataType);
        result.setDataId(dataId);
        // The JSON is taken before msgInfo is set, so the ciphertext holds the six fields above
        // but not itself, and an instance restored from it has no msgInfo. This step must stay
        // after the setters or those values would be missing from the ciphertext.
        result.setMsgInfo(UtilSecurity.desEncrypt(DES_SECRET, GsonInstance.GSON_DEFAULT.toJson(result)));

        // toMap adds msgInfo to the template variables, so the ciphertext travels with the card
        // and comes back in the callback.
        return TemplateCard.initCard(TEMPLATE_ID_TODO, result.toMap());
    }

    /**
     * Builds the map directly, so this card has no dataType, dataId, msgInfo or status; a null
     * statusEnum throws NullPointerException.
     */
    public static TemplateCard initFinishCard(String title, String applyUserId, String content, String from, ApprovalTemplateStatusEnum statusEnum) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("title", title);
        dataMap.put("applyUserId", applyUserId);
        dataMap.put("content", content);
        dataMap.put("from", from);
        dataMap.put("btnTitle", statusEnum.getBtnTitle());

        return TemplateCard.initCard(TEMPLATE_ID_FINISH, dataMap);
    }

    public static ApprovalTemplateInfo initFinishInfo(Map<String, String> actionValueMap) {

        //解析传递上来的变量值
        String msgInfoJson = actionValueMap.get("msgInfo");
        String status = actionValueMap.get("status");
        ApprovalTemplateInfo result = new ApprovalTemplateInfo();
        //解析系统变量
        if (UtilString.isNotBlank(msgInfoJson)) {
            // A blank msgInfo keeps the empty instance from above, so only status and btnTitle can
            // be filled in; otherwise the decrypted JSON replaces that instance entirely.
            result = GsonInstance.GSON_DEFAULT.fromJson(UtilSecurity.desDecrypt(DES_SECRET, msgInfoJson), ApprovalTemplateInfo.class);
        }
        //通过回调数据设置新值(更新审批结果为审批后的值)
        if (UtilString.isNotBlank(status)) {
            result.setStatus(status);
            // valueOf needs the exact constant name: status "APPROVED" gives btnTitle 已同意, while
            // "approved" or an unknown value throws IllegalArgumentException.
            result.setBtnTitle(ApprovalTemplateStatusEnum.valueOf(status).getBtnTitle());
        }
        return result;
    }

    public TemplateCard toFinishCard() {
        // Unlike initFinishCard, this map also carries any non-blank dataType, dataId, status and
        // btnTitle restored by initFinishInfo.
        return TemplateCard.initCard(TEMPLATE_ID_FINISH, this.toMap());
    }

    private Map<String, String> toMap() {
        // The four base keys are always put, even with null values, which HashMap accepts; the
        // optional keys below are added only when not blank, so a missing or empty value leaves
        // its key out.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("title", title);
        dataMap.put("applyUserId", applyUserId);
        dataMap.put("content", content);
        dataMap.put("from", from);
        if (UtilString.isNotBlank(dataType)) {
            dataMap.put("dataType", dataType);
        }
        if (UtilString.isNotBlank(dataId)) {
            dataMap.put("dataId", dataId);
        }
        if (UtilString.isNotBlank(msgInfo)) {
            dataMap.put("msgInfo", msgInfo);
        }
        if (UtilString.isNotBlank(status)) {
            dataMap.put("status", status);
        }
        if (UtilString.isNotBlank(btnTitle)) {
            dataMap.put("btnTitle", btnTitle);
        }
        return dataMap;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getMsgInfo() {
        return msgInfo;
    }

    public void setMsgInfo(String msgInfo) {
        this.msgInfo = msgInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }


}
