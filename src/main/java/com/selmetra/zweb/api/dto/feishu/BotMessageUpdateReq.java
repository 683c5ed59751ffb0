/*
 * Builds the request for updating a bot message that has already been sent. initStatus copies a
 * status from FeishuBotMessageUpdateStatusEnum, while initCustom sets status "CUSTOM" and
 * registers optional display texts through addI18nInfo. As in the send request, texts live in one
 * default zh-CN locale entry and the fields carry only "@i18n@..." keys pointing to them.
 */
package com.selmetra.zweb.api.dto.feishu;

import com.zcj.util.UtilString;
import com.selmetra.zweb.api.dto.feishu.constant.FeishuBotMessageUpdateStatusEnum;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 飞书机器人更新已经发出去的消息 请求参数
 */
public class BotMessageUpdateReq {
    private String message_id;
    /**
     * status holds whatever initStatus copies from the enum's getStatus, or "CUSTOM" from
     * initCustom.
     */
    private String status;

    @ApiModelProperty("status=CUSTOM时可以自定义title上显示的状态")
    private String status_name;

    @ApiModelProperty("status=CUSTOM时可以自定义按钮名称”")
    private String detail_action_name;

    private List<I18nResources> i18n_resources;

    public static BotMessageUpdateReq initStatus(String message_id,
                                                 FeishuBotMessageUpdateStatusEnum feishuBotMessageUpdateStatusEnum) {
        // A null enum argument throws NullPointerException at getStatus; status_name,
        // detail_action_name and i18n_resources stay null on this path.
        BotMessageUpdateReq result = new BotMessageUpdateReq();
        result.setMessage_id(message_id);
        result.setStatus(feishuBotMessageUpdateStatusEnum.getStatus());
        return result;
    }

    public static BotMessageUpdateReq initCustom(String message_id, String status_name, String detail_action_name) {
        // Each name is optional: blank input leaves its field null and adds no text, so with both
        // blank i18n_resources stays null and only message_id and "CUSTOM" are set. Keys here are
        // fixed words, not numbers: status_name "Done" gives status_name "@i18n@status_name" and
        // texts {"@i18n@status_name":"Done"}.
        BotMessageUpdateReq result = new BotMessageUpdateReq();
        result.setMessage_id(message_id);
        result.setStatus("CUSTOM");
        if (UtilString.isNotBlank(status_name)) {
            result.setStatus_name("@i18n@status_name");
            result.addI18nInfo("@i18n@status_name", status_name);
        }
        if (UtilString.isNotBlank(detail_action_name)) {
            result.setDetail_action_name("@i18n@detail_action_name");
            result.addI18nInfo("@i18n@detail_action_name", detail_action_name);
        }
        return result;
    }

    /**
     * @param i18n_message_id (自定义多语言文案id,后续可被调用)
     * @param i18n_message    (自定义多语言文案,与i18n_message_id匹配)
     */
    private void addI18nInfo(String i18n_message_id, String i18n_message) {
        // A null or empty list is replaced with one default zh-CN entry, and all texts share its
        // map, with a repeated key overwriting the earlier text.
        if (CollectionUtils.isEmpty(this.i18n_resources)) {
            this.i18n_resources = new ArrayList<>();
            I18nResources result = new I18nResources();
            result.setLocale("zh-CN");
            result.setIs_default(true);
            result.setTexts(new HashMap<>());
            this.i18n_resources.add(result);
        }
        this.i18n_resources.get(0).getTexts().put(i18n_message_id, i18n_message);
    }

    /**
     * Same shape as BotMessageSendCommonReq.I18nResources but a distinct type, so instances cannot
     * be assigned between the two requests.
     */
    public static class I18nResources {
        @ApiModelProperty(value = "语言", required = true, example = "zh-CN")
        private String locale;

        @ApiModelProperty(value = "是否默认语言", required = true)
        private Boolean is_default;

        @ApiModelProperty(value = "文案", required = true)
        private Map<String, String> texts;

        public String getLocale() {
            return locale;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }

        public Boolean getIs_default() {
            return is_default;
        }

        public void setIs_default(Boolean is_default) {
            this.is_default = is_default;
        }

        public Map<String, String> getTexts() {
            return texts;
        }

        public void setTexts(Map<String, String> texts) {
            this.texts = texts;
        }
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getDetail_action_name() {
        return detail_action_name;
    }

    public void setDetail_action_name(String detail_action_name) {
        this.detail_action_name = detail_action_name;
    }

    public List<I18nResources> getI18n_resources() {
        return i18n_resources;
    }

    public void setI18n_resources(List<I18nResources> i18n_resources) {
        this.i18n_resources = i18n_resources;
    }
}
