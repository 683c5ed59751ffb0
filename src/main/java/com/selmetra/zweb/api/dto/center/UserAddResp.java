/*
 * Reports the outcome for one username in a bulk add: the name, whether the add succeeded, and a
 * message.
 */
package com.selmetra.zweb.api.dto.center;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 单个用户添加结果
 */
public class UserAddResp implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 用户名 */
	@ApiModelProperty(value = "用户名")
	private String username;
	/** 是否成功 */
	@ApiModelProperty(value = "是否成功")
	private Boolean success;
	/** 结果信息 */
	@ApiModelProperty(value = "结果信息")
	private String message;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * A boxed Boolean that may be null when absent. Unboxing it directly in a condition would
	 * throw a NullPointerException.
	 */
	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
