/*
 * Holds the group chat data returned after a Feishu create call. Its nested I18nInfo and
 * RestrictedModeSetting have the same shape as the request's but are declared as separate types.
 * It also carries values the request never sets, such as owner_id_type, tenant_key and external.
 * Its setters return void in plain JavaBean form, so unlike the request's setters they cannot be
 * chained, and each field starts null until its setter runs.
 */
package com.selmetra.zweb.api.dto.feishu.chats;

import io.swagger.annotations.ApiModelProperty;

/**
 * 飞书创建群响应
 */

public class CreateChatsResp {
    /**
     * This is the only field with an API annotation. required=true marks it in the generated docs,
     * but nothing here checks that it was filled, so readers of getChat_id should expect null.
     */
    @ApiModelProperty(value = "群ID", required = true)
    private String chat_id;
    private String avatar;
    private String name;
    private String description;
    /**
     * Uses this class's own I18nInfo, which cannot be assigned to or from ChatsCreateReq.I18nInfo.
     * Moving names across means reading each getter and calling the matching setter.
     */
    private I18nInfo i18n_names;
    private String owner_id;
    private String owner_id_type;
    private String urgent_setting;
    private String video_conference_setting;
    private String add_member_permission;
    private String share_card_permission;
    private String at_all_permission;
    private String edit_permission;
    private String group_message_type;
    private String chat_mode;
    private String chat_type;
    private String chat_tag;
    /**
     * Boxed Boolean, so null means the value was never set, which is distinct from false. Unboxing
     * it straight into a boolean throws NullPointerException when it is null.
     */
    private Boolean external;
    private String tenant_key;
    private String join_message_visibility;
    private String leave_message_visibility;
    private String membership_approval;
    private String moderation_permission;
    /**
     * May be null, so reading its status needs a null check on this object and again on its
     * Boolean.
     */
    private RestrictedModeSetting restricted_mode_setting;
    /**
     * Has the same three language fields as the request's I18nInfo but void setters, so it cannot
     * be filled in one chained expression.
     */
    public static class I18nInfo {
        private String zh_cn;
        private String en_us;
        private String ja_jp;

        public String getZh_cn() {
            return zh_cn;
        }

        public void setZh_cn(String zh_cn) {
            this.zh_cn = zh_cn;
        }

        public String getEn_us() {
            return en_us;
        }

        public void setEn_us(String en_us) {
            this.en_us = en_us;
        }

        public String getJa_jp() {
            return ja_jp;
        }

        public void setJa_jp(String ja_jp) {
            this.ja_jp = ja_jp;
        }
    }

    /**
     * Mirrors the request's nested type without the initOpen preset. Its status is a boxed Boolean
     * that stays null until setStatus runs.
     */
    public static class RestrictedModeSetting {
        private Boolean status;
        private String screenshot_has_permission_setting;
        private String download_has_permission_setting;
        private String message_has_permission_setting;

        public Boolean getStatus() {
            return status;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }

        public String getScreenshot_has_permission_setting() {
            return screenshot_has_permission_setting;
        }

        public void setScreenshot_has_permission_setting(String screenshot_has_permission_setting) {
            this.screenshot_has_permission_setting = screenshot_has_permission_setting;
        }

        public String getDownload_has_permission_setting() {
            return download_has_permission_setting;
        }

        public void setDownload_has_permission_setting(String download_has_permission_setting) {
            this.download_has_permission_setting = download_has_permission_setting;
        }

        public String getMessage_has_permission_setting() {
            return message_has_permission_setting;
        }

        public void setMessage_has_permission_setting(String message_has_permission_setting) {
            this.message_has_permission_setting = message_has_permission_setting;
        }
    }

    /**
     * Accessors follow the snake_case field names, e.g. getChat_id and setChat_id for chat_id.
     * Bean introspection therefore reports property names equal to the field names, and renaming a
     * field without its pair breaks that match.
     */
    public String getChat_id() {
        return chat_id;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public I18nInfo getI18n_names() {
        return i18n_names;
    }

    /**
     * Stores the given object itself, so later edits through its setters show through
     * getI18n_names.
     */
    public void setI18n_names(I18nInfo i18n_names) {
        this.i18n_names = i18n_names;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getOwner_id_type() {
        return owner_id_type;
    }

    public void setOwner_id_type(String owner_id_type) {
        this.owner_id_type = owner_id_type;
    }

    public String getUrgent_setting() {
        return urgent_setting;
    }

    public void setUrgent_setting(String urgent_setting) {
        this.urgent_setting = urgent_setting;
    }

    public String getVideo_conference_setting() {
        return video_conference_setting;
    }

    public void setVideo_conference_setting(String video_conference_setting) {
        this.video_conference_setting = video_conference_setting;
    }

    public String getAdd_member_permission() {
        return add_member_permission;
    }

    public void setAdd_member_permission(String add_member_permission) {
        this.add_member_permission = add_member_permission;
    }

    public String getShare_card_permission() {
        return share_card_permission;
    }

    public void setShare_card_permission(String share_card_permission) {
        this.share_card_permission = share_card_permission;
    }

    public String getAt_all_permission() {
        return at_all_permission;
    }

    public void setAt_all_permission(String at_all_permission) {
        this.at_all_permission = at_all_permission;
    }

    public String getEdit_permission() {
        return edit_permission;
    }

    public void setEdit_permission(String edit_permission) {
        this.edit_permission = edit_permission;
    }

    public String getGroup_message_type() {
        return group_message_type;
    }

    public void setGroup_message_type(String group_message_type) {
        this.group_message_type = group_message_type;
    }

    public String getChat_mode() {
        return chat_mode;
    }

    public void setChat_mode(String chat_mode) {
        this.chat_mode = chat_mode;
    }

    public String getChat_type() {
        return chat_type;
    }

    public void setChat_type(String chat_type) {
        this.chat_type = chat_type;
    }

    public String getChat_tag() {
        return chat_tag;
    }

    public void setChat_tag(String chat_tag) {
        this.chat_tag = chat_tag;
    }

    public Boolean getExternal() {
        return external;
    }

    /**
     * Accepts null, which puts the flag back to unset rather than false.
     */
    public void setExternal(Boolean external) {
        this.external = external;
    }

    public String getTenant_key() {
        return tenant_key;
    }

    public void setTenant_key(String tenant_key) {
        this.tenant_key = tenant_key;
    }

    public String getJoin_message_visibility() {
        return join_message_visibility;
    }

    public void setJoin_message_visibility(String join_message_visibility) {
        this.join_message_visibility = join_message_visibility;
    }

    public String getLeave_message_visibility() {
        return leave_message_visibility;
    }

    public void setLeave_message_visibility(String leave_message_visibility) {
        this.leave_message_visibility = leave_message_visibility;
    }

    public String getMembership_approval() {
        return membership_approval;
    }

    public void setMembership_approval(String membership_approval) {
        this.membership_approval = membership_approval;
    }

    public String getModeration_permission() {
        return moderation_permission;
    }

    public void setModeration_permission(String moderation_permission) {
        this.moderation_permission = moderation_permission;
    }

    public RestrictedModeSetting getRestricted_mode_setting() {
        return restricted_mode_setting;
    }

    /**
     * Keeps a reference to the given object rather than a copy, so later edits to it are visible
     * through getRestricted_mode_setting.
     */
    public void setRestricted_mode_setting(RestrictedModeSetting restricted_mode_setting) {
        this.restricted_mode_setting = restricted_mode_setting;
    }
}
