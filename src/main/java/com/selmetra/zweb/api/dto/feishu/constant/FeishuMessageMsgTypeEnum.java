/*
 * Maps message content type strings to constants, each carrying a display label and a flag for
 * batch sending. byVal finds a constant by its exact string.
 */
package com.selmetra.zweb.api.dto.feishu.constant;

import com.zcj.util.UtilString;

import java.util.Arrays;

/**
 * 消息内容类型枚举
 */
public enum FeishuMessageMsgTypeEnum {

    TEXT("text","文本",true),
    POST("post","富文本",true),
    IMAGE("image","图片",true),
    FILE("file","文件",false),
    AUDIO("audio","语音",false),
    MEDIA("media","视频",false),
    STICKER("sticker","表情包",false),
    INTERACTIVE("interactive","消息卡片",true),
    SHARE_CHAT("share_chat","分享群名片",true),
    SHARE_USER("share_user","分享个人名片",false),
    ;

    private String val;
    private String name;
    /**
     * true for TEXT, POST, IMAGE, INTERACTIVE and SHARE_CHAT, and false for the other five
     * constants.
     */
    private boolean batchEnable;

    FeishuMessageMsgTypeEnum(String val, String name, boolean batchEnable) {
        this.val = val;
        this.name = name;
        this.batchEnable = batchEnable;
    }

    /**
     * Returns null for input that UtilString.isBlank accepts and for any string that matches no
     * constant, so callers must check for null. Matching is case-sensitive: "text" gives TEXT but
     * "Text" gives null. The val strings are distinct, so findAny finds at most one match.
     */
    public static FeishuMessageMsgTypeEnum byVal(String val){
        if(UtilString.isBlank(val)){
            return null;
        }
        return Arrays.stream(FeishuMessageMsgTypeEnum.values())
                .filter(i -> i.getVal().equals(val))
                .findAny()
                .orElse(null);
    }

    public String getVal() {return val;}
    public String getName() {return name;}
    public boolean isBatchEnable() {return batchEnable;}
}
