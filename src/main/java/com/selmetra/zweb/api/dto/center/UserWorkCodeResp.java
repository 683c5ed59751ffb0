/*
 * Carries one work-number result: the number that was processed plus its old and new forms. These
 * are exposed through plain getters and setters with no logic of their own.
 */
package com.selmetra.zweb.api.dto.center;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 用户工号响应实体
 */
public class UserWorkCodeResp implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 待处理的工号 */
	@ApiModelProperty(value = "待处理的工号", required = true)
	private String srcWorkcode;
	/** 老工号（可能空） */
	@ApiModelProperty(value = "老工号（可能空）")
	private String oldWorkcode;
	/** 新工号（可能空） */
	@ApiModelProperty(value = "新工号（可能空）")
	private String newWorkcode;

	public String getSrcWorkcode() {
		return srcWorkcode;
	}

	public void setSrcWorkcode(String srcWorkcode) {
		this.srcWorkcode = srcWorkcode;
	}

	/**
	 * The old and new values may be null, so callers should check them before use.
	 */
	public String getOldWorkcode() {
		return oldWorkcode;
	}

	public void setOldWorkcode(String oldWorkcode) {
		this.oldWorkcode = oldWorkcode;
	}

	public String getNewWorkcode() {
		return newWorkcode;
	}

	public void setNewWorkcode(String newWorkcode) {
		this.newWorkcode = newWorkcode;
	}

}
