/*
 * Describes one user record as a serializable bean. It holds identity, department and company ids,
 * phone and work number, and two status flags kept as text. The tests fill it from a user-list
 * response and read username and deptId back.
 */
package com.selmetra.zweb.api.dto.center;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 用户实体
 */
public class User implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ApiModelProperty(value = "主键")
	private Long id;
	/** 用户名 */
	@ApiModelProperty(value = "用户名")
	private String username;
	/** 姓名 */
	@ApiModelProperty(value = "姓名")
	private String realname;
	/** 部门ID */
	@ApiModelProperty(value = "部门ID")
	private Long deptId;
	/** 公司ID */
	@ApiModelProperty(value = "公司ID")
	private Long companyId;
	/** 手机号 */
	@ApiModelProperty(value = "手机号")
	private String phone;
	/** 工号 */
	@ApiModelProperty(value = "工号")
	private String workcode;
	/** 是否启用 */
	@ApiModelProperty(value = "是否启用")
	private String enable;
	/** 是否主职 */
	@ApiModelProperty(value = "是否主职")
	private String main;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public Long getDeptId() {
		return deptId;
	}

	public void setDeptId(Long deptId) {
		this.deptId = deptId;
	}

	public Long getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Long companyId) {
		this.companyId = companyId;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getWorkcode() {
		return workcode;
	}

	public void setWorkcode(String workcode) {
		this.workcode = workcode;
	}

	/**
	 * A String, not a boolean, so it keeps whatever text the source sends. Compare it as text
	 * rather than treating it as true or false.
	 */
	public String getEnable() {
		return enable;
	}

	public void setEnable(String enable) {
		this.enable = enable;
	}

	/**
	 * Also plain text, with no fixed set of values enforced here. Treat it the same way as enable.
	 */
	public String getMain() {
		return main;
	}

	public void setMain(String main) {
		this.main = main;
	}

}
