/*
 * Request body for an image upload, naming the image purpose and its source, given either as a
 * full URL or as a minioFileId. The one-of-two rule and the allowed imageType values appear only
 * in the annotations; this class sets no defaults and validates nothing, so callers must check
 * them.
 */
package com.selmetra.zweb.api.dto.feishu;

import io.swagger.annotations.ApiModelProperty;

public class ImageUploadReq {
    
    @ApiModelProperty(value = "图片类型（message：用于发送消息[默认]；avatar：用于设置头像）",
        example = "message", allowableValues = "message,avatar")
    private String imageType;

    @ApiModelProperty(value = "完整的URL地址（url 和 minioFileId 二必选一）",
        example = "http://minio-dev.example:80/hap-storage/202302/20230203141528447698.png")
    private String url;

    @ApiModelProperty(value = "Minio的文件标识（url 和 minioFileId 二必选一）",
        example = "MINIO###hap-storage###202302/20230203141528447698.png")
    private String minioFileId;

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMinioFileId() {
        return minioFileId;
    }

    public void setMinioFileId(String minioFileId) {
        this.minioFileId = minioFileId;
    }

}
