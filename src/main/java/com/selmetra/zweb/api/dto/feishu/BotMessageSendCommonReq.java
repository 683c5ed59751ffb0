/*
 * Builds the request body for sending an approval-style bot card message as a tree of nested beans
 * whose snake_case property names match the payload keys. The static factories init1003Req and
 * init1008Req fill the template id, recipient and idempotency id, then route each display text
 * through addI18nInfo, which stores the real text in a single zh-CN entry of i18n_resources and
 * leaves only an "@i18n@N" placeholder key on the card field. Summaries, applicant data and the
 * DETAIL action are appended through private helpers that create their containers lazily, so those
 * fields stay null until something is added. init1008Req also attaches a callback and
 * approve/reject button configs.
 */
package com.selmetra.zweb.api.dto.feishu;

import com.zcj.util.UtilString;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 飞书机器人发送业务消息 请求参数
 */
public class BotMessageSendCommonReq implements Serializable {
    /**
     * Fixed serialization version id; changing it, or changing field types, stops previously
     * serialized instances of this class from being read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The required flags in these annotations only mark fields in the generated API documentation;
     * nothing in this class checks that template_id, user_id or title_user_id_type is actually
     * set.
     */
    @ApiModelProperty(value = "模板 id", required = true)
    private String template_id;

    @ApiModelProperty(value = "推送给哪个用户", required = true)
    private String user_id;

    @ApiModelProperty("推送给哪个用户")
    private String open_id;

    /**
     * uuid is copied unchanged from the factory argument and never generated here, so callers must
     * supply the idempotency id themselves.
     */
    @ApiModelProperty("幂等 id")
    private String uuid;

    @ApiModelProperty("卡片标题中的{审批定义名称}")
    private String approval_name;

    @ApiModelProperty("卡片标题中的{申请人}、{审批人}、{评论人}、{抄送人}等")
    private String title_user_id;

    /**
     * Both factories set this to "user_id" together with title_user_id, and leave both null when
     * no title user is given.
     */
    @ApiModelProperty(value = "可选open_id或者user_id", required = true)
    private String title_user_id_type;

    @ApiModelProperty("评论区内容")
    private String comment;

    @ApiModelProperty("备注区")
    private String note;

    @ApiModelProperty("发送人的employee id，用于发送IM卡片")
    private String sender_user_id;

    @ApiModelProperty("转发留言，用于发送IM卡片发送一条留言")
    private String text;

    /**
     * content, actions and i18n_resources start null and are created on first use by the private
     * add helpers; action_callback and action_configs are set only by init1008Req.
     */
    private Content content;

    private List<Actions> actions;

    private ActionCallback action_callback;

    private List<ActionConfigs> action_configs;

    private List<I18nResources> i18n_resources;

    /**
     * 获取一条 模板id 1003 的请求参数
     *
     * @param user_id              推送给哪个用户
     * @param uuid                 幂等 id
     * @param reject_user_id       卡片标题中的{拒绝人}
     * @param approval_name        卡片标题中的{审批定义名称}
     * @param comment              评论区内容
     * @param content_summaries    卡片消息的一系列描述
     * @param note                 备注区
     * @param pc_detail_url        pc端审批跳转地址
     * @param android_detail_url   移动端审批跳转地址
     * @return BotMessageSendCommonReq
     */
    public static BotMessageSendCommonReq init1003Req(String user_id,
                                                      String uuid,
                                                      String reject_user_id, String approval_name,
                                                      String comment, List<String> content_summaries,
                                                      String note,
                                                      String pc_detail_url, String android_detail_url) {
        // Placeholder keys are fixed per slot: approval name "@i18n@1", note "@i18n@2", comment
        // "@i18n@3", summaries "@i18n@11" upward; a null input leaves its field null and adds no
        // text. Example: approval_name "Leave" and note null give approval_name "@i18n@1", note
        // null and texts {"@i18n@1":"Leave"}. Template 1003 gets no callback or action configs,
        // only the DETAIL link.
        BotMessageSendCommonReq result = new BotMessageSendCommonReq();
        result.setTemplate_id("1003");
        result.setUser_id(user_id);
        result.setUuid(uuid);
        // 审批名称
        if (UtilString.isNotBlank(approval_name)) {
            // The card field carries only the placeholder key; the readable text lives under the
            // same key in i18n_resources, so both strings must match exactly.
            result.setApproval_name("@i18n@1");
            result.addI18nInfo("@i18n@1", approval_name);
        }
        // 备注
        if (UtilString.isNotBlank(note)) {
            result.setNote("@i18n@2");
            result.addI18nInfo("@i18n@2", note);
        }
        // 评论区占位符
        if (UtilString.isNotBlank(comment)) {
            result.setComment("@i18n@3");
            result.addI18nInfo("@i18n@3", comment);
        }
        // reject_user_id fills the title user slot; without it title_user_id and its type both
        // stay null.
        if (UtilString.isNotBlank(reject_user_id)) {
            // 审批拒绝人
            result.setTitle_user_id(reject_user_id);
            result.setTitle_user_id_type("user_id");
        }
        // 卡片消息占位符
        if (!CollectionUtils.isEmpty(content_summaries)) {
            for (String content_summary : content_summaries) {
                result.addContentSummary(content_summary);
            }
        }
        // action 跳转 的申请详情
        result.addDetailAction(pc_detail_url, android_detail_url);
        return result;
    }

    /**
     * 获取一条 模板id 1008 的请求参数
     *
     * @param user_id                推送给哪个用户
     * @param uuid                   幂等 id
     * @param apply_user_id          卡片标题中的{申请人}
     * @param approval_name          卡片标题中的{审批定义名称}
     * @param note                   备注区
     * @param pc_detail_url          pc端审批跳转地址
     * @param android_detail_url     移动端审批跳转地址
     * @param approval_alone_url     审批 action_callback_url 进行回调的地址
     * @return                       BotMessageSendCommonReq
     */
    public static BotMessageSendCommonReq init1008Req(String user_id,
                                                      String uuid,
                                                      String apply_user_id,
                                                      String apply_department_id,
                                                      String approval_name,
                                                      List<String> content_summaries,
                                                      String note,
                                                      String pc_detail_url,
                                                      String android_detail_url,
                                                      String approval_alone_url,
                                                      String detail_id,
                                                      boolean is_reject_need_reason,
                                                      boolean is_reject_reason_required) {
        // Uses the same keys as init1003Req for approval name and note but has no comment slot.
        // apply_department_id goes to content.department_id, detail_id becomes the callback's
        // action_context, and the two boolean flags feed initReject.
        BotMessageSendCommonReq result = new BotMessageSendCommonReq();
        result.setTemplate_id("1008");
        result.setUser_id(user_id);
        result.setUuid(uuid);
        // 审批名称
        if (UtilString.isNotBlank(approval_name)) {
            result.setApproval_name("@i18n@1");
            result.addI18nInfo("@i18n@1", approval_name);
        }
        // 备注
        if (UtilString.isNotBlank(note)) {
            result.setNote("@i18n@2");
            result.addI18nInfo("@i18n@2", note);
        }
        // 审批申请人
        if (UtilString.isNotBlank(apply_user_id)) {
            // apply_user_id is used twice, as the title user here and as content.user_id below; a
            // blank value skips both.
            result.setTitle_user_id(apply_user_id);
            result.setTitle_user_id_type("user_id");
        }
        // 审批申请人
        if (UtilString.isNotBlank(apply_user_id)) {
            // Both this helper and addContentSummary create content on demand, so their order does
            // not change the result; applicant data and summaries end up in the same Content
            // object.
            result.addContentUser(apply_user_id, apply_department_id);
        }
        // 卡片消息占位符
        if (!CollectionUtils.isEmpty(content_summaries)) {
            for (String content_summary : content_summaries) {
                result.addContentSummary(content_summary);
            }
        }
        // action 跳转 的申请详情
        result.addDetailAction(pc_detail_url, android_detail_url);
        // action 用于进行审批的回调配置
        result.setAction_callback(new ActionCallback(approval_alone_url, detail_id));
        // Arrays.asList returns a fixed-size list, so calling add or remove on action_configs
        // afterwards throws UnsupportedOperationException; replace the whole list through the
        // setter instead. Approve comes first, reject second.
        result.setAction_configs(Arrays.asList(ActionConfigs.initApprove(),
                ActionConfigs.initReject(is_reject_need_reason, is_reject_reason_required)));
        return result;
    }

    /**
     * 为 action 添加一条 DETAIL 跳转 的申请详情
     *
     * @param pc_detail_url        pc端审批跳转地址
     * @param android_detail_url   移动端审批跳转地址
     */
    private void addDetailAction(String pc_detail_url, String android_detail_url) {
        // actions stays null until the first action; repeated calls append further entries rather
        // than replacing the existing one.
        if (this.actions == null) {
            this.actions = new ArrayList<>();
        }
        this.actions.add(Actions.init("DETAIL", pc_detail_url, android_detail_url));
    }

    /**
     * 添加一条 卡片消息的一系列描述
     *
     * @param content_summary 卡片消息占位符
     */
    private void addContentSummary(String content_summary) {
        // Blank summaries return early, so they neither create content nor use up a placeholder
        // number.
        if (UtilString.isNotBlank(content_summary)) {
            if (this.content == null) {
                this.content = new Content();
            }
            if (this.content.getSummaries() == null) {
                this.content.setSummaries(new ArrayList<>());
            }
            // 每条描述使用不同的多语言 key，从 @i18n@11 开始递增
            String i18n_message_id = "@i18n@" + (this.content.getSummaries().size() + 11);
            // The Summaries entry stores the key, not the text; the text itself is registered
            // under that key on the next line.
            this.content.getSummaries().add(new Content.Summaries(i18n_message_id));
            this.addI18nInfo(i18n_message_id, content_summary);
        }
    }

    /**
     * 设置 卡片内容中的申请人信息
     *
     * @param user_id       申请人user_id
     * @param department_id 申请人部门 id
     */
    private void addContentUser(String user_id, String department_id) {
        // Overwrites any earlier user_id, department_id and type on content while keeping existing
        // summaries; the type is always "user_id".
        if (this.content == null) {
            this.content = new Content();
        }
        // 审批申请人
        this.content.setUser_id(user_id);
        this.content.setDepartment_id(department_id);
        this.content.setUser_id_type("user_id");
    }

    /**
     * @param i18n_message_id (自定义多语言文案id,后续可被调用)
     * @param i18n_message    (自定义多语言文案,与i18n_message_id匹配)
     */
    private void addI18nInfo(String i18n_message_id, String i18n_message) {
        // Because CollectionUtils.isEmpty treats null and an empty list alike, a list set empty
        // through the setter is replaced by a fresh one holding a single default zh-CN entry.
        if (CollectionUtils.isEmpty(this.i18n_resources)) {
            this.i18n_resources = new ArrayList<>();
            I18nResources result = new I18nResources();
            result.setLocale("zh-CN");
            result.setIs_default(true);
            result.setTexts(new HashMap<>());
            this.i18n_resources.add(result);
        }

        // Every text goes into the first entry's map; a repeated key overwrites the earlier text,
        // since HashMap.put replaces the value.
        this.i18n_resources.get(0).getTexts().put(i18n_message_id, i18n_message);
    }

    /**
     * Body of the card: applicant identity plus the ordered summary placeholders. user_name and
     * department_name are not set by any code in this class.
     */
    public static class Content {
        private String user_id;
        private String user_id_type;
        private String department_id;
        private String user_name;
        private String department_name;
        private List<Summaries> summaries;

        public static class Summaries {
            private String summary;

            public Summaries(String summary) {
                this.summary = summary;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_id_type() {
            return user_id_type;
        }

        public void setUser_id_type(String user_id_type) {
            this.user_id_type = user_id_type;
        }

        public String getDepartment_id() {
            return department_id;
        }

        public void setDepartment_id(String department_id) {
            this.department_id = department_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public List<Summaries> getSummaries() {
            return summaries;
        }

        public void setSummaries(List<Summaries> summaries) {
            this.summaries = summaries;
        }
    }

    public static class Actions {
        private String action_name;
        private String url;
        private String android_url;
        private String ios_url;
        private String pc_url;

        /**
         * Fills four URL fields from two inputs: url and pc_url pass the PC address first to
         * UtilString.firstUnEmpty, while android_url and ios_url pass the Android address first,
         * each with the other address as the second argument.
         */
        public static Actions init(String action_name, String pc_detail_url, String android_detail_url) {
            Actions result = new Actions();
            result.setAction_name(action_name);
            result.setUrl(UtilString.firstUnEmpty(pc_detail_url, android_detail_url));
            result.setAndroid_url(UtilString.firstUnEmpty(android_detail_url, pc_detail_url));
            result.setIos_url(UtilString.firstUnEmpty(android_detail_url, pc_detail_url));
            result.setPc_url(UtilString.firstUnEmpty(pc_detail_url, android_detail_url));
            return result;
        }

        public String getAction_name() {
            return action_name;
        }

        public void setAction_name(String action_name) {
            this.action_name = action_name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAndroid_url() {
            return android_url;
        }

        public void setAndroid_url(String android_url) {
            this.android_url = android_url;
        }

        public String getIos_url() {
            return ios_url;
        }

        public void setIos_url(String ios_url) {
            this.ios_url = ios_url;
        }

        public String getPc_url() {
            return pc_url;
        }

        public void setPc_url(String pc_url) {
            this.pc_url = pc_url;
        }
    }

    public static class ActionCallback {
        private String action_callback_url;
        private String action_callback_token;
        private String action_callback_key;
        private String action_context;

        /**
         * init1008Req passes detail_id as the context string. Token and key have no constructor
         * argument, and there is no no-argument constructor, so they can only be filled afterwards
         * through their setters.
         */
        public ActionCallback(String action_callback_url, String action_context) {
            this.action_context = action_context;
            this.action_callback_url = action_callback_url;
        }

        public String getAction_callback_url() {
            return action_callback_url;
        }

        public void setAction_callback_url(String action_callback_url) {
            this.action_callback_url = action_callback_url;
        }

        public String getAction_callback_token() {
            return action_callback_token;
        }

        public void setAction_callback_token(String action_callback_token) {
            this.action_callback_token = action_callback_token;
        }

        public String getAction_callback_key() {
            return action_callback_key;
        }

        public void setAction_callback_key(String action_callback_key) {
            this.action_callback_key = action_callback_key;
        }

        public String getAction_context() {
            return action_context;
        }

        public void setAction_context(String action_context) {
            this.action_context = action_context;
        }
    }

    public static class ActionConfigs {
        private String action_type;
        private String action_name;
        private Boolean is_need_reason;
        private Boolean is_reason_required;
        private Boolean is_need_attachment;
        private String next_status;

        /**
         * The approve config is fixed: no reason box, no attachment, next status "APPROVED";
         * action_name stays null.
         */
        public static ActionConfigs initApprove() {
            ActionConfigs result = new ActionConfigs();
            result.setAction_type("APPROVE");
            result.setIs_need_reason(false);
            result.setIs_reason_required(false);
            result.setIs_need_attachment(false);
            result.setNext_status("APPROVED");
            return result;
        }

        /**
         * The caller decides whether a reject reason box is shown and whether it must be filled;
         * attachment is always false, next status is "REJECTED" and action_name stays null.
         */
        public static ActionConfigs initReject(boolean is_need_reason, boolean is_reason_required) {
            ActionConfigs result = new ActionConfigs();
            result.setAction_type("REJECT");
            result.setIs_need_reason(is_need_reason);
            result.setIs_reason_required(is_reason_required);
            result.setIs_need_attachment(false);
            result.setNext_status("REJECTED");
            return result;
        }

        public String getAction_type() {
            return action_type;
        }

        public void setAction_type(String action_type) {
            this.action_type = action_type;
        }

        public String getAction_name() {
            return action_name;
        }

        public void setAction_name(String action_name) {
            this.action_name = action_name;
        }

        public Boolean getIs_need_reason() {
            return is_need_reason;
        }

        public void setIs_need_reason(Boolean is_need_reason) {
            this.is_need_reason = is_need_reason;
        }

        public Boolean getIs_reason_required() {
            return is_reason_required;
        }

        public void setIs_reason_required(Boolean is_reason_required) {
            this.is_reason_required = is_reason_required;
        }

        public Boolean getIs_need_attachment() {
            return is_need_attachment;
        }

        public void setIs_need_attachment(Boolean is_need_attachment) {
            this.is_need_attachment = is_need_attachment;
        }

        public String getNext_status() {
            return next_status;
        }

        public void setNext_status(String next_status) {
            this.next_status = next_status;
        }
    }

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

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getApproval_name() {
        return approval_name;
    }

    public void setApproval_name(String approval_name) {
        this.approval_name = approval_name;
    }

    public String getTitle_user_id() {
        return title_user_id;
    }

    public void setTitle_user_id(String title_user_id) {
        this.title_user_id = title_user_id;
    }

    public String getTitle_user_id_type() {
        return title_user_id_type;
    }

    public void setTitle_user_id_type(String title_user_id_type) {
        this.title_user_id_type = title_user_id_type;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSender_user_id() {
        return sender_user_id;
    }

    public void setSender_user_id(String sender_user_id) {
        this.sender_user_id = sender_user_id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Content getContent() {
        return content;
    }

    /**
     * Replacing content also replaces its summaries list, so later addContentSummary calls number
     * keys from the new list's size.
     */
    public void setContent(Content content) {
        this.content = content;
    }

    public List<Actions> getActions() {
        return actions;
    }

    public void setActions(List<Actions> actions) {
        this.actions = actions;
    }

    public ActionCallback getAction_callback() {
        return action_callback;
    }

    public void setAction_callback(ActionCallback action_callback) {
        this.action_callback = action_callback;
    }

    public List<ActionConfigs> getAction_configs() {
        return action_configs;
    }

    public void setAction_configs(List<ActionConfigs> action_configs) {
        this.action_configs = action_configs;
    }

    public List<I18nResources> getI18n_resources() {
        return i18n_resources;
    }

    /**
     * Setting a list whose first entry lacks the keys already placed on card fields leaves those
     * placeholders without texts.
     */
    public void setI18n_resources(List<I18nResources> i18n_resources) {
        this.i18n_resources = i18n_resources;
    }
}
