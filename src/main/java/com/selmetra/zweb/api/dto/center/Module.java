/*
 * Holds a system module's id and name as a serializable bean with Swagger descriptions, and has no
 * behaviour beyond its accessors.
 */
package com.selmetra.zweb.api.dto.center;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 系统模块实体
 */
public class Module implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ApiModelProperty(value = "主键")
	private Long id;
	/** 名称 */
	@ApiModelProperty(value = "名称")
	private String name;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
