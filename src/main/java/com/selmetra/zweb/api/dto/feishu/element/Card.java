/*
 * Builds a message card as a mutable bean made of an optional config, a header created by
 * initHeader, and an ordered list of body elements grown by addElement. The header title and the
 * body entries are CardElement objects, so building a card means creating elements with the
 * CardElement factories and adding them here in display order.
 */
package com.selmetra.zweb.api.dto.feishu.element;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 飞书消息卡片组建
 */
public class Card {

    /**
     * Stays null until setConfig is called; nothing here fills in a default.
     */
    private Config config;
    private Header header;
    private List<CardElement> elements;

    /**
     * Replaces any existing header with a new one that uses the fixed blue template and a
     * plain_text title. Calling it twice keeps only the last title.
     */
    public void initHeader(String content){
        header = new Header();
        header.setTemplate("blue");
        header.setTitle(CardElement.initTitle(content));
    }

    /**
     * Creates the list on the first call even when element is null, so after any call getElements
     * returns a list, possibly empty. Null elements are dropped, and elements keep the order in
     * which they were added.
     */
    public void addElement(CardElement element){
        if(elements == null){
            elements = new ArrayList<>();
        }
        if(element != null) {
            elements.add(element);
        }
    }
    /**
     * Each flag is a Boolean wrapper, so an unset flag stays null rather than false.
     */
    public static class Config {
        @ApiModelProperty("是否允许转发卡片")
        private Boolean enable_forward;
        @ApiModelProperty("是否为共享卡片")
        private Boolean update_multi;
        @ApiModelProperty("自适应屏幕宽度")
        private Boolean wide_screen_mode;

        public Boolean getEnable_forward() {return enable_forward;}
        public void setEnable_forward(Boolean enable_forward) {this.enable_forward = enable_forward;}
        public Boolean getUpdate_multi() {return update_multi;}
        public void setUpdate_multi(Boolean update_multi) {this.update_multi = update_multi;}
        public Boolean getWide_screen_mode() {return wide_screen_mode;}
        public void setWide_screen_mode(Boolean wide_screen_mode) {this.wide_screen_mode = wide_screen_mode;}
    }

    /**
     * 头部
     */
    public static class Header {
        private String template;
        private CardElement title;

        public String getTemplate() {return template;}
        public void setTemplate(String template) {this.template = template;}
        public CardElement getTitle() {return title;}
        public void setTitle(CardElement title) {this.title = title;}
    }

    public Config getConfig() {return config;}
    public void setConfig(Config config) {this.config = config;}
    public Header getHeader() {return header;}
    public void setHeader(Header header) {this.header = header;}
    public List<CardElement> getElements() {return elements;}
    public void setElements(List<CardElement> elements) {this.elements = elements;}
}
