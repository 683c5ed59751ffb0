/*
 * Implements the center interface by turning each call into one HTTP request to the center
 * service. The URL is apiProperties.getCenterPath() plus a fixed /api path, and the arguments go
 * into a name-to-value map. An inherited BaseRestTemplate helper (getObject, getList, post or
 * postList) sends it with the token from ApiInfo.getToken(true) and unpacks the reply into the
 * given type. Shorter overloads of deptList, deptTree and userList fill the missing arguments with
 * null and delegate to the longest form, so only that form builds the request. deptListSapCompany
 * and moduleUserAdds add local steps: a filter on the reply, and a null check made before any
 * request.
 */
package com.selmetra.zweb.api.service;

import com.zcj.util.UtilString;
import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.config.ApiInfo;
import com.selmetra.zweb.api.dto.center.Dept;
import com.selmetra.zweb.api.dto.center.Module;
import com.selmetra.zweb.api.dto.center.User;
import com.selmetra.zweb.api.dto.center.UserAddsResp;
import com.selmetra.zweb.api.dto.center.UserWorkCodeResp;
import com.selmetra.zweb.properties.ApiProperties;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>中心接口服务实现</p>
 *
 * @ClassName ApiCenterServiceImpl
 */
@Service("hapApiCenterService")
public class ApiCenterServiceImpl extends BaseRestTemplate implements ApiCenterService {

    /**
     * ApiProperties
     */
    @Autowired
    protected ApiProperties apiProperties;

    /**
     * <p>获取部门信息</p>
     * @param deptId Long
     * @return ApiResult
     */
    @Override
    public ApiResult<Dept> deptDetail(Long deptId) {
        // The base path is read on every call, not cached, so a changed apiProperties value
        // applies to the next request. The fixed path is appended directly, so a base ending in a
        // slash yields a double slash.
        String url = apiProperties.getCenterPath() + "/api/dept/detail";
        Map<String, Object> params = new HashMap<>();
        // Map keys are the parameter names the center receives. Renaming a key changes the
        // request, while renaming the Java parameter does not.
        params.put("deptId", deptId);
        // getObject unpacks a single object of the given class. The lookups by id, username and
        // sap code all use it, while the list endpoints use getList.
        return super.getObject(url, params, ApiInfo.getToken(true), Dept.class);
    }

    /**
     * <p>获取部门列表</p>
     * @return ApiResult
     */
    @Override
    public ApiResult<List<Dept>> deptList() {
        // Passes both filters as null to the two-argument form, which alone builds the list
        // request.
        return deptList(null, null);
    }

    /**
     * <p>获取部门列表</p>
     * @param searchName String
     * @param searchType String
     * @return ApiResult
     */
    @Override
    public ApiResult<List<Dept>> deptList(String searchName, String searchType) {
        String url = apiProperties.getCenterPath() + "/api/dept/list";
        Map<String, Object> params = new HashMap<>();
        params.put("searchName", searchName);
        params.put("searchType", searchType);
        return super.getList(url, params, ApiInfo.getToken(true), Dept.class);
    }

    /**
     * <p>获取部门树</p>
     * @return ApiResult
     */
    @Override
    public ApiResult<List<Dept>> deptTree() {
        // All tree overloads funnel into the three-argument form with the arguments they lack set
        // to null. For example, deptTree("X", 5L) becomes deptTree("X", null, 5L), so deptRank is
        // never given a value from the shorter forms.
        return deptTree(null, null, null);
    }

    /**
     * <p>获取部门树</p>
     * @param type String
     * @return ApiResult
     */
    @Override
    public ApiResult<List<Dept>> deptTree(String type) {
        // Only the type is given; deptRank and pid stay null.
        return deptTree(type, null, null);
    }

    /**
     * <p>获取部门树</p>
     * @param type String
     * @param pid Long
     * @return ApiResult
     */
    @Override
    public ApiResult<List<Dept>> deptTree(String type, Long pid) {
        // Note the argument order of the target: type, deptRank, pid. pid therefore moves to the
        // third position, and deptRank is null.
        return deptTree(type, null, pid);
    }

    /**
     * <p>获取部门树</p>
     * @param type String
     * @param deptRank String
     * @param pid Long
     * @return ApiResult
     */
    @Override
    public ApiResult<List<Dept>> deptTree(String type, String deptRank, Long pid) {
        // The only tree form that builds a request; any new tree filter needs a key here.
        String url = apiProperties.getCenterPath() + "/api/dept/tree";
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("deptRank", deptRank);
        // pid is a Long, so null and 0 are different inputs: null is put as null, and 0 is put as
        // the value 0.
        params.put("pid", pid);
        // Same helper and element type as deptList; only the path and parameters differ.
        return super.getList(url, params, ApiInfo.getToken(true), Dept.class);
    }

    /**
     * <p>根据SAP的编码获取对应部门</p>
     * @param sapCode String
     * @return ApiResult
     */
    @Override
    public ApiResult<Dept> deptDetailBySapCode(String sapCode) {
        String url = apiProperties.getCenterPath() + "/api/dept/detail-by-sap-code";
        Map<String, Object> params = new HashMap<>();
        params.put("sapCode", sapCode);
        return super.getObject(url, params, ApiInfo.getToken(true), Dept.class);
    }

    /**
     * <p>根据SAP的部门全名获取对应部门的sap编码</p>
     * @param fullName String
     * @return ApiResult
     */
    @Override
    public ApiResult<String> deptFindSapCodeByFullName(String fullName) {
        // Looks a department up by its full name but returns only its code, not the department.
        String url = apiProperties.getCenterPath() + "/api/dept/find-sap-code-by-full-name";
        Map<String, Object> params = new HashMap<>();
        params.put("fullName", fullName);
        // The reply is unpacked as a plain String rather than a Dept.
        return super.getObject(url, params, ApiInfo.getToken(true), String.class);
    }

    /**
     * <p>获取有SAP编码的公司列表</p>
     * @return ApiResult
     */
    @Override
    public ApiResult<List<Dept>> deptListSapCompany() {
        // Reuses deptList with searchType COMP instead of a separate endpoint, so the same path,
        // token and error handling apply.
        ApiResult<List<Dept>> ar = deptList(null, "COMP");
        // On failure only the message is carried into a new error result of the list type, and
        // other fields of the original result are not copied.
        if (!ar.success()) {
            return ApiResult.initError(ar.getMessage());
        }
        // Keeps departments whose getSapCode is not blank, in their original order. With three
        // companies whose codes are "A1", an empty string and null, only the "A1" company remains.
        List<Dept> list = ar.getData().stream().filter(i -> UtilString.isNotBlank(i.getSapCode())).collect(Collectors.toList());
        // The filtered list is wrapped in a new success result and may be empty when no company
        // has a code.
        return ApiResult.initSuccess(list);
    }

    /**
     * <p>获取用户列表</p>
     * @param offset Integer
     * @param limit Integer
     * @param searchKey String
     * @param searchDeptId Long
     * @param searchUsername String
     * @param searchRealname String
     * @param searchEnable String
     * @param searchModuleId Long
     * @return ApiResult
     */
    @Override
    public ApiResult<List<User>> userList(Integer offset, Integer limit, String searchKey, Long searchDeptId, String searchUsername,
                                          String searchRealname, String searchEnable, Long searchModuleId) {
        // The userList overloads chain by argument count: 8, 10, 12, 13, 14. This 8-argument form
        // skips the 9-argument one by calling the 10-argument form with searchPhone and searchIds
        // null.
        return userList(offset, limit, searchKey, searchDeptId, searchUsername,
                searchRealname, searchEnable, searchModuleId, null, null);
    }

    /**
     * <p>获取用户列表</p>
     * @param offset Integer
     * @param limit Integer
     * @param searchKey String
     * @param searchDeptId Long
     * @param searchUsername String
     * @param searchRealname String
     * @param searchEnable String
     * @param searchModuleId Long
     * @param searchPhone String
     * @return ApiResult
     */
    @Override
    public ApiResult<List<User>> userList(Integer offset, Integer limit, String searchKey, Long searchDeptId, String searchUsername,
                                          String searchRealname, String searchEnable, Long searchModuleId, String searchPhone) {
        // Adds searchIds as null and moves to the 10-argument form.
        return userList(offset, limit, searchKey, searchDeptId, searchUsername,
                searchRealname, searchEnable, searchModuleId, searchPhone, null);
    }

    /**
     * <p>获取用户列表</p>
     * @param offset Integer
     * @param limit Integer
     * @param searchKey String
     * @param searchDeptId Long
     * @param searchUsername String
     * @param searchRealname String
     * @param searchEnable String
     * @param searchModuleId Long
     * @param searchPhone String
     * @param searchIds String
     * @return ApiResult
     */
    @Override
    public ApiResult<List<User>> userList(Integer offset, Integer limit, String searchKey, Long searchDeptId, String searchUsername,
                                          String searchRealname, String searchEnable, Long searchModuleId, String searchPhone, String searchIds) {
        // Adds searchWorkcode and searchCompanyId as null and moves to the 12-argument form.
        return userList(offset, limit, searchKey, searchDeptId, searchUsername,
                searchRealname, searchEnable, searchModuleId, searchPhone, searchIds, null, null);
    }

    /**
     * <p>获取用户列表</p>
     * @param offset Integer
     * @param limit Integer
     * @param searchKey String
     * @param searchDeptId Long
     * @param searchUsername String
     * @param searchRealname String
     * @param searchEnable String
     * @param searchModuleId Long
     * @param searchPhone String
     * @param searchIds String
     * @param searchWorkcode String
     * @param searchCompanyId Long
     * @return ApiResult
     */
    @Override
    public ApiResult<List<User>> userList(Integer offset, Integer limit, String searchKey, Long searchDeptId, String searchUsername,
                                          String searchRealname, String searchEnable, Long searchModuleId, String searchPhone, String searchIds,
                                          String searchWorkcode, Long searchCompanyId) {
        // Adds searchExIds as null and moves to the 13-argument form.
        return userList(offset, limit, searchKey, searchDeptId, searchUsername,
                searchRealname, searchEnable, searchModuleId, searchPhone, searchIds, searchWorkcode, searchCompanyId, null);
    }

    /**
     * <p>获取用户列表</p>
     * @param offset Integer
     * @param limit Integer
     * @param searchKey String
     * @param searchDeptId Long
     * @param searchUsername String
     * @param searchRealname String
     * @param searchEnable String
     * @param searchModuleId Long
     * @param searchPhone String
     * @param searchIds String
     * @param searchWorkcode String
     * @param searchCompanyId Long
     * @param searchExIds String 忽略ID集合。
     * @return ApiResult
     */
    @Override
    public ApiResult<List<User>> userList(Integer offset, Integer limit, String searchKey, Long searchDeptId, String searchUsername,
                                          String searchRealname, String searchEnable, Long searchModuleId, String searchPhone, String searchIds,
                                          String searchWorkcode, Long searchCompanyId, String searchExIds) {
        // Adds searchMain as null and reaches the only form that sends a request.
        return userList(offset, limit, searchKey, searchDeptId, searchUsername,
                searchRealname, searchEnable, searchModuleId, searchPhone, searchIds, searchWorkcode, searchCompanyId, searchExIds, null);
    }

    /**
     * <p>获取用户列表</p>
     *
     * @param offset          Integer
     * @param limit           Integer
     * @param searchKey       String
     * @param searchDeptId    Long
     * @param searchUsername  String
     * @param searchRealname  String
     * @param searchEnable    String
     * @param searchModuleId  Long
     * @param searchPhone     String
     * @param searchIds       String
     * @param searchWorkcode  String
     * @param searchCompanyId Long
     * @param searchExIds     String 忽略ID集合。
     * @param searchMain      String 是否主职。
     * @return ApiResult
     */
    @Override
    public ApiResult<List<User>> userList(Integer offset, Integer limit, String searchKey, Long searchDeptId, String searchUsername,
                                          String searchRealname, String searchEnable, Long searchModuleId, String searchPhone, String searchIds,
                                          String searchWorkcode, Long searchCompanyId, String searchExIds, String searchMain) {
        // All fourteen arguments are put into the map, null or not. A new filter therefore needs a
        // key here, plus a null in the overload just below it.
        String url = apiProperties.getCenterPath() + "/api/user/list";
        Map<String, Object> params = new HashMap<>();
        // No paging bounds are checked or defaulted here; offset and limit go into the map exactly
        // as passed.
        params.put("offset", offset);
        params.put("limit", limit);
        params.put("searchKey", searchKey);
        params.put("searchDeptId", searchDeptId);
        params.put("searchUsername", searchUsername);
        params.put("searchRealname", searchRealname);
        params.put("searchEnable", searchEnable);
        params.put("searchModuleId", searchModuleId);
        params.put("searchPhone", searchPhone);
        params.put("searchIds", searchIds);
        // The order of the put calls has no effect, because a HashMap keeps no order.
        params.put("searchExIds", searchExIds);
        params.put("searchWorkcode", searchWorkcode);
        params.put("searchCompanyId", searchCompanyId);
        params.put("searchMain", searchMain);
        // getList unpacks the reply as a list of User.
        return super.getList(url, params, ApiInfo.getToken(true), User.class);
    }

    /**
     * <p>获取用户信息</p>
     * @param userId Long
     * @return ApiResult
     */
    @Override
    public ApiResult<User> userDetail(Long userId) {
        // Single-user lookup by id; the reply is unpacked as one User through getObject.
        String url = apiProperties.getCenterPath() + "/api/user/detail";
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        return super.getObject(url, params, ApiInfo.getToken(true), User.class);
    }

    /**
     * <p>根据用户名获取用户信息</p>
     * @param username String
     * @return ApiResult
     */
    @Override
    public ApiResult<User> userDetailByUsername(String username) {
        // Same lookup as userDetail, keyed by username on its own path.
        String url = apiProperties.getCenterPath() + "/api/user/detail-by-username";
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        return super.getObject(url, params, ApiInfo.getToken(true), User.class);
    }

    /**
     * <p>修改密码</p>
     * @param userId Long
     * @param oldPassword String
     * @param newPassword String
     * @return ApiResult
     */
    @Override
    public ApiResult<String> userUpdatePassword(Long userId, String oldPassword, String newPassword) {
        // The old and new passwords go into the map unchanged. Nothing is compared or validated
        // locally, so every rule on them is applied, if at all, by the center.
        String url = apiProperties.getCenterPath() + "/api/user/update-password";
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        // Sent with post, and the reply is unpacked as a String.
        return super.post(url, params, ApiInfo.getToken(true), String.class);
    }

    /**
     * <p>修改密码</p>
     * @param username String
     * @param oldPassword String
     * @param newPassword String
     * @return ApiResult
     */
    @Override
    public ApiResult<String> userUpdatePasswordByUsername(String username, String oldPassword, String newPassword) {
        // Same request as userUpdatePassword, but keyed by username on a separate path.
        String url = apiProperties.getCenterPath() + "/api/user/update-password-by-username";
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        return super.post(url, params, ApiInfo.getToken(true), String.class);
    }

    /**
     * <p>获取工号信息</p>
     * @param workcodes String
     * @return ApiResult
     */
    @Override
    public ApiResult<List<UserWorkCodeResp>> userWorkcodeInfo(String workcodes) {
        // workcodes is passed as one String; no splitting into separate codes happens here.
        String url = apiProperties.getCenterPath() + "/api/user/workcode-info";
        Map<String, Object> params = new HashMap<>();
        params.put("workcodes", workcodes);
        // postList sends a post and unpacks the reply as a list of UserWorkCodeResp.
        return super.postList(url, params, ApiInfo.getToken(true), UserWorkCodeResp.class);
    }

    /**
     * <p>获取用户权限系统列表</p>
     * @param userId Long
     * @return ApiResult
     */
    @Override
    public ApiResult<List<Module>> modulePcList(Long userId) {
        // Lists the modules for one user id, unpacked as a list of Module.
        String url = apiProperties.getCenterPath() + "/api/module/pc-list";
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        return super.getList(url, params, ApiInfo.getToken(true), Module.class);
    }

    /**
     * <p>获取系统列表</p>
     * @return ApiResult
     */
    @Override
    public ApiResult<List<Module>> modulePcListAll() {
        // Takes no arguments, so no parameter map is built.
        String url = apiProperties.getCenterPath() + "/api/module/pc-list-all";
        // null is passed where every other method passes a map, even a map holding only nulls.
        return super.getList(url, null, ApiInfo.getToken(true), Module.class);
    }

    /**
     * <p>添加用户权限对应</p>
     * @param userId Long
     * @param moduleId Long
     * @return ApiResult
     */
    @Override
    public ApiResult<String> moduleUserAdd(Long userId, Long moduleId) {
        // Add and delete use the same two keys and differ only in path.
        String url = apiProperties.getCenterPath() + "/api/module/user-add";
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("moduleId", moduleId);
        return super.post(url, params, ApiInfo.getToken(true), String.class);
    }

    /**
     * <p>删除用户权限对应</p>
     * @param userId Long
     * @param moduleId Long
     * @return ApiResult
     */
    @Override
    public ApiResult<String> moduleUserDelete(Long userId, Long moduleId) {
        // Mirrors moduleUserAdd on the delete path, with the same userId and moduleId keys.
        String url = apiProperties.getCenterPath() + "/api/module/user-delete";
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("moduleId", moduleId);
        return super.post(url, params, ApiInfo.getToken(true), String.class);
    }

    /**
     * <p>用户授权信息</p>
     * @param userId Long
     * @param moduleId Long
     * @return ApiResult
     */
    @Override
    public ApiResult<String> moduleAuthInfo(Long userId, Long moduleId) {
        // Although it only returns information, this call goes through post, and the authorization
        // info arrives as a raw String.
        String url = apiProperties.getCenterPath() + "/api/module/auth-info";
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("moduleId", moduleId);
        return super.post(url, params, ApiInfo.getToken(true), String.class);
    }

    /**
     * <p>批量添加用户系统信息</p>
     * @param moduleId Long
     * @param usernames String
     * @return ApiResult
     */
    @Override
    public ApiResult<UserAddsResp> moduleUserAdds(Long moduleId, String usernames) {
        // Checked first because moduleId becomes part of the path; without the check the URL would
        // end in "null". An error result is returned instead of throwing, and no request is made.
        if (moduleId == null) {
            return ApiResult.initError("应用ID未指定");
        }
        // moduleId goes into the path, so 42 gives .../api/module/user-adds/42. usernames goes
        // into the parameter map as one String.
        String url = apiProperties.getCenterPath() + "/api/module/user-adds/" + moduleId;
        Map<String, Object> params = new HashMap<>();
        params.put("usernames", usernames);
        // The reply is unpacked as a UserAddsResp.
        return super.post(url, params, ApiInfo.getToken(true), UserAddsResp.class);
    }

}
