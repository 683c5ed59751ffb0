/*
 * Holds the access token that the center hands out, as a serializable bean. The underscored field
 * name matches the JSON key access_token.
 */
package com.selmetra.zweb.api.dto.inter;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 中心服务分配的令牌
 */
public class TokenDto implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 访问令牌 */
	@ApiModelProperty(value = "访问令牌")
	private String access_token;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

}
