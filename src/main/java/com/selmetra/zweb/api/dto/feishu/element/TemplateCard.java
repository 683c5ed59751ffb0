/*
 * Builds the JSON shape of a template message card: a type string plus a nested Data object
 * holding the template id and its variables. initCard returns a filled card, while the bare
 * constructor leaves both fields null.
 */
package com.selmetra.zweb.api.dto.feishu.element;

import java.util.Map;

/**
 * 飞书模板消息卡片：type 为 template，data 中为模板ID和模板变量
 */
public class TemplateCard {
    private String type;
    private Data data;

    /**
     * Always sets type to "template". It stores the variables map as given, not copied, so later
     * changes to that map show in the card, and a null map stays null.
     */
    public static TemplateCard initCard(String templateId, Map<String, String> variables) {
        Data data = new Data();
        data.setTemplate_id(templateId);
        data.setTemplate_variable(variables);
        TemplateCard result = new TemplateCard();
        result.setType("template");
        result.setData(data);
        return result;
    }

    public static class Data {
        private String template_id;
        private Map<String, String> template_variable;

        public String getTemplate_id() {return template_id;}
        public void setTemplate_id(String template_id) {this.template_id = template_id;}
        public Map<String, String> getTemplate_variable() {return template_variable;}
        public void setTemplate_variable(Map<String, String> template_variable) {this.template_variable = template_variable;}
    }

    public String getType() {return type;}
    public void setType(String type) {this.type = type;}
    public Data getData() {return data;}
    public void setData(Data data) {this.data = data;}
}
