/*
 * Standalone locale bean whose texts are a list of MapDto rather than a map, so its shape differs
 * from the nested I18nResources classes of the two request types. initZhCnEmpty returns a default
 * zh-CN entry with an empty, mutable ArrayList that callers append texts to.
 */
package com.selmetra.zweb.api.dto.feishu;

import com.zcj.web.dto.MapDto;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

public class I18nResources {
    @ApiModelProperty(value = "语言", required = true, example = "zh-CN")
    private String locale;

    @ApiModelProperty(value = "是否默认语言", required = true)
    private Boolean is_default;

    @ApiModelProperty(value = "文案", required = true)
    private List<MapDto> texts;

    public static I18nResources initZhCnEmpty() {
        I18nResources result = new I18nResources();
        result.setLocale("zh-CN");
        result.setIs_default(true);
        result.setTexts(new ArrayList<>());
        return result;
    }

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

    public List<MapDto> getTexts() {
        return texts;
    }

    public void setTexts(List<MapDto> texts) {
        this.texts = texts;
    }
}
