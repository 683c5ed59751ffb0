/*
 * Holds one text string and offers static helpers that build pieces of it: a newline, and
 * at-mention markup for a single user or for everyone.
 */
package com.selmetra.zweb.api.dto.feishu.element;

public class Text {

    private String text;

    public Text(String text) {this.text = text;}

    public static String wrap(){
        return "\n";
    }

    /**
     * userId and userName are concatenated as given, with no escaping, and a null argument becomes
     * the literal text null.
     */
    public static String atUser(String userId,String userName){
        return "<at user_id=\""+userId+"\">"+userName+"</at>";
    }

    public static String atAllUser(){
        return "<at user_id=\"all\">所有人</at>";
    }

    public String getText() {return text;}
    public void setText(String text) {this.text = text;}
}
