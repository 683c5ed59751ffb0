/*
 * Optional settings for a file upload, namely an override for the file name and a media duration
 * in milliseconds.
 */
package com.selmetra.zweb.api.dto.feishu;

import io.swagger.annotations.ApiModelProperty;

public class UploadFileReq {

    @ApiModelProperty("带后缀的文件名（默认自动取原始文件名）")
    private String file_name;

    /**
     * An Integer, so it can stay null for files that are neither video nor audio.
     */
    @ApiModelProperty(value = "文件的时长（视频、音频），单位:毫秒。不填充时无法显示具体时长。", example = "3000")
    private Integer duration;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }
}
