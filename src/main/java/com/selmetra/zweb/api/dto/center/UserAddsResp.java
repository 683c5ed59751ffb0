/*
 * Summarizes the outcome of a batch user add. The init factory counts successes and failures in a
 * list of per-user results, builds a readable summary, and fills a new instance through its
 * setters. The remaining members only store and return those values.
 */
package com.selmetra.zweb.api.dto.center;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * 用户批量添加响应实体
 */
public class UserAddsResp implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 成功数量 */
	@ApiModelProperty(value = "成功数量")
	private Integer successCount;
	/** 失败数量 */
	@ApiModelProperty(value = "失败数量")
	private Integer errorCount;
	/** 结果详情 */
	@ApiModelProperty(value = "结果详情")
	private List<UserAddResp> userAddRespList;
	/** 结果汇总信息 */
	@ApiModelProperty(value = "结果汇总信息")
	private String summary;

	/**
	 * 初始化
	 * @param userAddRespList
	 * @return
	 */
	public static UserAddsResp init(List<UserAddResp> userAddRespList) {
		Integer successCount = 0;
		Integer errorCount = 0;
		List<String> errorInfoList = new ArrayList<>();
		// A null or empty list gives zero for both counts and a summary holding just the success
		// line.
		if (!CollectionUtils.isEmpty(userAddRespList)) {
			for (UserAddResp one : userAddRespList) {
				// Entries whose success flag is null are counted in neither total, yet they stay
				// in the stored list, so the two counts may add up to less than the list size.
				if (one.getSuccess() != null) {
					// 成功
					if (one.getSuccess()) {
						++successCount;
					} else {
						// 失败
						++errorCount;
						errorInfoList.add(one.getMessage());
					}
				}
			}
		}
		StringBuilder sb = new StringBuilder();
		// Example: results true, false with message A, and null give successCount 1, errorCount 1
		// and the summary 添加成功[1]人。添加失败[1]人。A。
		sb.append("添加成功[" + successCount + "]人。");
		if (errorCount > 0) {
			sb.append("添加失败[" + errorCount + "]人。");
			if (!CollectionUtils.isEmpty(errorInfoList)) {
				for (String errorInfo : errorInfoList) {
					sb.append(errorInfo + "。");
				}
			}
		}
		UserAddsResp result = new UserAddsResp();
		result.setSuccessCount(successCount);
		result.setErrorCount(errorCount);
		// The list passed in is stored by reference, not copied.
		result.setUserAddRespList(userAddRespList);
		result.setSummary(sb.toString());
		return result;
	}

	public Integer getSuccessCount() {
		return successCount;
	}

	public void setSuccessCount(Integer successCount) {
		this.successCount = successCount;
	}

	public Integer getErrorCount() {
		return errorCount;
	}

	public void setErrorCount(Integer errorCount) {
		this.errorCount = errorCount;
	}

	public List<UserAddResp> getUserAddRespList() {
		return userAddRespList;
	}

	public void setUserAddRespList(List<UserAddResp> userAddRespList) {
		this.userAddRespList = userAddRespList;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
	
}
