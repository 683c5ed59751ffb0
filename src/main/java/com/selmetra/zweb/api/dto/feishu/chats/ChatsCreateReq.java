/*
 * Builds the request body for creating a Feishu group chat, together with the app credentials for
 * the call. A caller can start with initBase for the name, invited users and message type, then
 * chain initPrivate and initMembersMaxAuth to fill preset values. The three presets write separate
 * fields, so their order among themselves does not matter. Any setter called after a preset
 * overwrites what that preset wrote. Every setter returns this, and the nested
 * RestrictedModeSetting and I18nInfo types hold the grouped sub-objects.
 */
package com.selmetra.zweb.api.dto.feishu.chats;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 飞书 创建群 请求
 */
public class ChatsCreateReq {

    @ApiModelProperty("飞书应用的app_id（默认“系统通知”应用）")
    private String feishuAppId;

    @ApiModelProperty("飞书应用的app_secret")
    private String feishuAppSecret;

    /**
     * Boxed Boolean, so an unset value stays null instead of defaulting to false;
     * RestrictedModeSetting.status behaves the same way.
     */
    @ApiModelProperty("是否设置创建群的机器人为管理员")
    private Boolean set_bot_manager;

    /**
     * No init preset fills this field, so it stays null unless setUuid is called.
     */
    @ApiModelProperty("唯一字符串序列，用于创建群组请求去重")
    private String uuid;

    @ApiModelProperty("群头像")
    private String avatar;

    @ApiModelProperty("群名称")
    private String name;

    @ApiModelProperty("群描述")
    private String description;

    /**
     * Holds this class's own I18nInfo, not CreateChatsResp.I18nInfo. The two are separate types
     * with the same fields, so names taken from a response must be copied field by field.
     */
    @ApiModelProperty("群国际化名称")
    private I18nInfo i18n_names;

    /**
     * None of the presets set an owner, so this stays null unless setOwner_id is called.
     */
    @ApiModelProperty("群主")
    private String owner_id;

    /**
     * Stored by reference in both initBase and setUser_id_list, so later changes to the caller's
     * list show up in this request. Null and empty lists are kept as given.
     */
    @ApiModelProperty("创建群时邀请的群成员")
    private List<String> user_id_list;

    @ApiModelProperty("创建群时邀请的群机器人")
    private List<String> bot_id_list;

    @ApiModelProperty(value = "群消息形式", example = "chat")
    private String group_message_type;

    /**
     * The example values in these annotations only feed the generated API docs and are not
     * defaults. chat_mode is written only by its own setter, so it stays null unless set.
     */
    @ApiModelProperty(value = "群模式", example = "group")
    private String chat_mode;

    @ApiModelProperty(value = "群类型", example = "private")
    private String chat_type;

    @ApiModelProperty(value = "入群消息可见性", example = "all_members")
    private String join_message_visibility;

    @ApiModelProperty(value = "退群消息可见性", example = "all_members")
    private String leave_message_visibility;

    /**
     * initPrivate writes "approval_required" here, so after that preset the value differs from the
     * example shown in the annotation.
     */
    @ApiModelProperty(value = "加群审批", example = "no_approval_required")
    private String membership_approval;

    /**
     * initMembersMaxAuth replaces this with a new object rather than editing an existing one.
     */
    @ApiModelProperty("保密模式")
     private RestrictedModeSetting restricted_mode_setting;

    @ApiModelProperty("谁可以加急")
    private String urgent_setting;

    @ApiModelProperty("谁可以发起视频会议")
    private String video_conference_setting;

    @ApiModelProperty("谁可以编辑群信息")
    private String edit_permission;


    /**
     * Overwrites any earlier name, member list or message type and passes nulls through unchanged.
     * It returns this, so initPrivate or initMembersMaxAuth can follow in the same expression.
     */
    public ChatsCreateReq initBase(String name, List<String> user_id_list, String group_message_type) {
        this.name = name;
        this.user_id_list = user_id_list;
        this.group_message_type = group_message_type;
        return this;
    }

    /**
     * Writes fixed strings for the chat type and join approval. A later setChat_type or
     * setMembership_approval call replaces them.
     */
    public ChatsCreateReq initPrivate() {
        this.chat_type = "private";
        this.membership_approval = "approval_required";
        return this;
    }

    /**
     * Sets every member-facing option this class models to "all_members" and installs a
     * secrecy-mode object from initOpen. Any restricted_mode_setting set earlier is discarded, not
     * merged, so adjust that object after this call.
     */
    public ChatsCreateReq initMembersMaxAuth() {
        this.join_message_visibility = "all_members";
        this.leave_message_visibility = "all_members";
        this.restricted_mode_setting = new RestrictedModeSetting().initOpen();
        this.urgent_setting = "all_members";
        this.video_conference_setting = "all_members";
        this.edit_permission = "all_members";
        return this;
    }

    /**
     * Grouped secrecy-mode options that are nested under restricted_mode_setting. Its setters also
     * return this, so the object can be built inline.
     */
    public static class RestrictedModeSetting {


        @ApiModelProperty("保密模式是否开启")
        private Boolean status ;


        @ApiModelProperty("允许截屏录屏")
        private String screenshot_has_permission_setting;


        @ApiModelProperty("允许下载消息中图片、视频和文件")
        private String download_has_permission_setting;


        @ApiModelProperty("允许复制和转发消息")
        private String message_has_permission_setting;


        /**
         * Leaves status false but still fills all three permission strings, so the object is fully
         * populated even while the mode is off. Calling setStatus(true) afterwards turns the mode
         * on and keeps these permissions.
         */
        public RestrictedModeSetting initOpen() {
            this.status = false;
            this.screenshot_has_permission_setting = "all_members";
            this.download_has_permission_setting = "all_members";
            this.message_has_permission_setting = "all_members";
            return this;
        }

        public Boolean getStatus() {
            return status;
        }

        /**
         * Taking a null here clears the flag back to unset rather than false.
         */
        public RestrictedModeSetting setStatus(Boolean status) {
            this.status = status;
            return this;
        }

        public String getScreenshot_has_permission_setting() {
            return screenshot_has_permission_setting;
        }

        public RestrictedModeSetting setScreenshot_has_permission_setting(String screenshot_has_permission_setting) {
            this.screenshot_has_permission_setting = screenshot_has_permission_setting;
            return this;
        }

        public String getDownload_has_permission_setting() {
            return download_has_permission_setting;
        }

        public RestrictedModeSetting setDownload_has_permission_setting(String download_has_permission_setting) {
            this.download_has_permission_setting = download_has_permission_setting;
            return this;
        }

        public String getMessage_has_permission_setting() {
            return message_has_permission_setting;
        }

        public RestrictedModeSetting setMessage_has_permission_setting(String message_has_permission_setting) {
            this.message_has_permission_setting = message_has_permission_setting;
            return this;
        }
    }


    /**
     * Group names for three languages; any language left unset stays null. Setters return this so
     * names can be chained, e.g. new I18nInfo().setZh_cn(a).setEn_us(b).
     */
    public static class I18nInfo {
        private String zh_cn;

        private String en_us;

        private String ja_jp;

        public String getZh_cn() {
            return zh_cn;
        }

        public I18nInfo setZh_cn(String zh_cn) {
            this.zh_cn = zh_cn;
            return this;
        }

        public String getEn_us() {
            return en_us;
        }

        public I18nInfo setEn_us(String en_us) {
            this.en_us = en_us;
            return this;
        }

        public String getJa_jp() {
            return ja_jp;
        }

        public I18nInfo setJa_jp(String ja_jp) {
            this.ja_jp = ja_jp;
            return this;
        }
    }


    /**
     * Accessor names keep each field's snake_case form, e.g. getSet_bot_manager for
     * set_bot_manager. Bean introspection derives the property name "set_bot_manager" from it, so
     * renaming a field without its accessor pair breaks that match.
     */
    public String getFeishuAppId() {
        return feishuAppId;
    }

    public ChatsCreateReq setFeishuAppId(String feishuAppId) {
        this.feishuAppId = feishuAppId;
        return this;
    }

    public String getFeishuAppSecret() {
        return feishuAppSecret;
    }

    public ChatsCreateReq setFeishuAppSecret(String feishuAppSecret) {
        this.feishuAppSecret = feishuAppSecret;
        return this;
    }

    public Boolean getSet_bot_manager() {
        return set_bot_manager;
    }

    /**
     * The boxed parameter accepts null, which resets the option to unset.
     */
    public ChatsCreateReq setSet_bot_manager(Boolean set_bot_manager) {
        this.set_bot_manager = set_bot_manager;
        return this;
    }

    public String getUuid() {
        return uuid;
    }

    public ChatsCreateReq setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public String getAvatar() {
        return avatar;
    }

    public ChatsCreateReq setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public String getName() {
        return name;
    }

    public ChatsCreateReq setName(String name) {
        this.name = name;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public ChatsCreateReq setDescription(String description) {
        this.description = description;
        return this;
    }

    public I18nInfo getI18n_names() {
        return i18n_names;
    }

    /**
     * Stores the given I18nInfo itself, so later setter calls on that object still change this
     * request.
     */
    public ChatsCreateReq setI18n_names(I18nInfo i18n_names) {
        this.i18n_names = i18n_names;
        return this;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public ChatsCreateReq setOwner_id(String owner_id) {
        this.owner_id = owner_id;
        return this;
    }

    public List<String> getUser_id_list() {
        return user_id_list;
    }

    public ChatsCreateReq setUser_id_list(List<String> user_id_list) {
        this.user_id_list = user_id_list;
        return this;
    }

    public List<String> getBot_id_list() {
        return bot_id_list;
    }

    public ChatsCreateReq setBot_id_list(List<String> bot_id_list) {
        this.bot_id_list = bot_id_list;
        return this;
    }

    public String getGroup_message_type() {
        return group_message_type;
    }

    public ChatsCreateReq setGroup_message_type(String group_message_type) {
        this.group_message_type = group_message_type;
        return this;
    }

    public String getChat_mode() {
        return chat_mode;
    }

    public ChatsCreateReq setChat_mode(String chat_mode) {
        this.chat_mode = chat_mode;
        return this;
    }

    public String getChat_type() {
        return chat_type;
    }

    /**
     * initPrivate also writes this field; whichever call runs last decides the value.
     */
    public ChatsCreateReq setChat_type(String chat_type) {
        this.chat_type = chat_type;
        return this;
    }

    public String getJoin_message_visibility() {
        return join_message_visibility;
    }

    public ChatsCreateReq setJoin_message_visibility(String join_message_visibility) {
        this.join_message_visibility = join_message_visibility;
        return this;
    }

    public String getLeave_message_visibility() {
        return leave_message_visibility;
    }

    public ChatsCreateReq setLeave_message_visibility(String leave_message_visibility) {
        this.leave_message_visibility = leave_message_visibility;
        return this;
    }

    public String getMembership_approval() {
        return membership_approval;
    }

    public ChatsCreateReq setMembership_approval(String membership_approval) {
        // initPrivate writes this field as well; call this afterwards to override the preset.
        this.membership_approval = membership_approval;
        return this;
    }

    public RestrictedModeSetting getRestricted_mode_setting() {
        return restricted_mode_setting;
    }

    /**
     * Stores the given object itself, so later changes made through its own setters still affect
     * this request. A later initMembersMaxAuth call replaces it.
     */
    public ChatsCreateReq setRestricted_mode_setting(RestrictedModeSetting restricted_mode_setting) {
        this.restricted_mode_setting = restricted_mode_setting;
        return this;
    }

    public String getUrgent_setting() {
        return urgent_setting;
    }

    /**
     * initMembersMaxAuth also writes this field, so a value set here before that preset is lost.
     */
    public ChatsCreateReq setUrgent_setting(String urgent_setting) {
        this.urgent_setting = urgent_setting;
        return this;
    }

    public String getVideo_conference_setting() {
        return video_conference_setting;
    }

    public ChatsCreateReq setVideo_conference_setting(String video_conference_setting) {
        this.video_conference_setting = video_conference_setting;
        return this;
    }

    public String getEdit_permission() {
        return edit_permission;
    }

    /**
     * Same as the urgent and video settings: initMembersMaxAuth overwrites this, so call it after
     * the preset if a narrower value is wanted.
     */
    public ChatsCreateReq setEdit_permission(String edit_permission) {
        this.edit_permission = edit_permission;
        return this;
    }
}
