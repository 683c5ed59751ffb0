/*
 * Models any card element with one class whose fields cover every kind, with tag naming the kind.
 * Each static init method builds one kind, fills only the fields that kind uses and leaves the
 * rest null. Elements nest: a button holds a plain_text element as its text, an action row holds a
 * list of buttons, and an image holds a plain_text alt. UrlVal fills four platform links from a pc
 * URL and a mobile URL in a fixed order of preference.
 */
package com.selmetra.zweb.api.dto.feishu.element;

import com.zcj.util.UtilString;

import io.swagger.annotations.ApiModelProperty;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardElement {

    @ApiModelProperty("类型（plain_text、markdown、hr等）")
    private String tag;
    @ApiModelProperty("文本")
    private String content;
    @ApiModelProperty("图片ID")
    private String img_key;
    @ApiModelProperty("链接配置")
    private Map<String, UrlVal> href;
    /**
     * Buttons set multi_url and markdown links set href; the other kinds leave both null.
     */
    private UrlVal multi_url;
    private CardElement alt;
    private CardElement text;
    private String type;
    /**
     * Child elements, set only by initBtnAction.
     */
    private List<CardElement> actions;

    /**
     * Builds a plain_text element, which also serves as button text, as image alt, and as the
     * title in Card.initHeader.
     */
    public static CardElement initTitle(String content){
        CardElement result = new CardElement();
        result.setTag("plain_text");
        result.setContent(content);
        return result;
    }

    public static CardElement initContent(String content){
        CardElement result = new CardElement();
        result.setTag("markdown");
        result.setContent(content);
        return result;
    }

    /**
     * A divider with only the tag set; content stays null.
     */
    public static CardElement initLine(){
        CardElement result = new CardElement();
        result.setTag("hr");
        return result;
    }

    /**
     * Writes the link as markdown in the form [content]($urlVal), so the content "Open" becomes
     * [Open]($urlVal). The placeholder $urlVal in the text and the key urlVal in the href map
     * share one name, so changing only one of them leaves them mismatched. content is concatenated
     * as given.
     */
    public static CardElement initLinkContent(String content,String pcUrl,String mobileUrl){
        Map<String, UrlVal> map = new HashMap<>();
        map.put("urlVal",UrlVal.init(pcUrl,mobileUrl));
        CardElement result = new CardElement();
        result.setTag("markdown");
        result.setContent("["+content+"]($urlVal)");
        result.setHref(map);
        return result;
    }

    /**
     * Wraps the given buttons in an action element. Arrays.asList returns a fixed-size list backed
     * by the varargs array, so calling add on getActions() throws UnsupportedOperationException.
     * With no arguments the list is empty.
     */
    public static CardElement initBtnAction(CardElement... btnElement){
        CardElement result = new CardElement();
        result.setTag("action");
        result.setActions(Arrays.asList(btnElement));
        return result;
    }

    /**
     * type is passed through unchecked. Both URLs go through UrlVal.init, which sets all four
     * platform links.
     */
    public static CardElement initBtnElement(String btnTitle,String type,String pcUrl,String mobileUrl){
        CardElement result = new CardElement();
        result.setTag("button");
        result.setText(CardElement.initTitle(btnTitle));
        result.setMulti_url(UrlVal.init(pcUrl,mobileUrl));
        result.setType(type);
        return result;
    }

    /**
     * alt is always set, to a plain_text element built from an empty string, and is never null.
     */
    public static CardElement initImg(String imgKey){
        CardElement result = new CardElement();
        result.setAlt(CardElement.initTitle(""));
        result.setImg_key(imgKey);
        result.setTag("img");
        return result;
    }

    public static class UrlVal {
        private String url;
        private String android_url;
        private String ios_url;
        private String pc_url;

        /**
         * Each field passes a preferred URL first to UtilString.firstUnEmpty, with the other URL
         * second. url and pc_url put pcUrl first, while android_url and ios_url put mobileUrl
         * first.
         */
        public static UrlVal init(String pcUrl,String mobileUrl){
            UrlVal result = new UrlVal();
            result.setUrl(UtilString.firstUnEmpty(pcUrl,mobileUrl));
            result.setAndroid_url(UtilString.firstUnEmpty(mobileUrl,pcUrl));
            result.setIos_url(UtilString.firstUnEmpty(mobileUrl,pcUrl));
            result.setPc_url(UtilString.firstUnEmpty(pcUrl,mobileUrl));
            return result;
        }

        public String getUrl() {return url;}
        public void setUrl(String url) {this.url = url;}
        public String getAndroid_url() {return android_url;}
        public void setAndroid_url(String android_url) {this.android_url = android_url;}
        public String getIos_url() {return ios_url;}
        public void setIos_url(String ios_url) {this.ios_url = ios_url;}
        public String getPc_url() {return pc_url;}
        public void setPc_url(String pc_url) {this.pc_url = pc_url;}
    }

    public String getTag() {return tag;}
    public void setTag(String tag) {this.tag = tag;}
    public String getImg_key() {return img_key;}
    public void setImg_key(String img_key) {this.img_key = img_key;}
    public CardElement getAlt() {return alt;}
    public void setAlt(CardElement alt) {this.alt = alt;}
    public String getContent() {return content;}
    public void setContent(String content) {this.content = content;}
    public Map<String, UrlVal> getHref() {return href;}
    public void setHref(Map<String, UrlVal> href) {this.href = href;}
    public CardElement getText() {return text;}
    public void setText(CardElement text) {this.text = text;}
    public String getType() {return type;}
    public void setType(String type) {this.type = type;}
    public UrlVal getMulti_url() {return multi_url;}
    public void setMulti_url(UrlVal multi_url) {this.multi_url = multi_url;}
    public List<CardElement> getActions() {return actions;}
    public void setActions(List<CardElement> actions) {this.actions = actions;}
}
