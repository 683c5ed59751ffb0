/*
 * Carries one department record as a serializable bean, with Swagger descriptions on its fields.
 * pid links a record to its parent. children holds nested departments of the same type, so one
 * object can stand for a whole subtree. In the tree test, the parent has id 6 and its child has
 * pid 6.
 */
package com.selmetra.zweb.api.dto.center;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * 部门实体
 */
public class Dept implements Serializable {
	/**
	 * Declared explicitly so the JVM does not derive a version from the class shape. Changing this
	 * value makes instances serialized before the change unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ApiModelProperty(value = "主键")
	private Long id;
	/** 上级部门ID */
	@ApiModelProperty(value = "上级部门ID")
	private Long pid;
	/** 名称 */
	@ApiModelProperty(value = "名称")
	private String name;
	/** 全名 */
	@ApiModelProperty(value = "全名")
	private String fullName;
	/** 类型 */
	@ApiModelProperty(value = "类型", example = "COMP")
	private String type;
	/** 级别 */
	@ApiModelProperty(value = "级别")
	private String deptRank;
	/** SAP编码 */
	@ApiModelProperty(value = "SAP编码")
	private String sapCode;
	/** 下级部门（部门树） */
	@ApiModelProperty(value = "下级部门（部门树）")
	private List<Dept> children;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDeptRank() {
		return deptRank;
	}

	public void setDeptRank(String deptRank) {
		this.deptRank = deptRank;
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	/**
	 * Null unless something sets it. A leaf read from JSON without a children key keeps it null,
	 * so code that walks the tree must check before iterating.
	 */
	public List<Dept> getChildren() {
		return children;
	}

	public void setChildren(List<Dept> children) {
		this.children = children;
	}

}
