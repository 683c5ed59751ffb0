package com.selmetra.zweb.api.service;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.dto.center.Dept;
import com.selmetra.zweb.api.dto.center.Module;
import com.selmetra.zweb.api.dto.center.User;
import com.selmetra.zweb.api.dto.center.UserAddsResp;
import com.selmetra.zweb.api.dto.center.UserWorkCodeResp;

import java.util.List;

/**
 * <p>用户权限统一中心对外接口</p>
 * @ClassName ApiCenterService
 */
public interface ApiCenterService {

    /******************* 部门 *******************/

    /**
     * <p>获取部门信息</p>
     * @param deptId Long
     * @return ApiResult
     */
    ApiResult<Dept> deptDetail(Long deptId);

    /**
     * <p>获取部门树</p>
     * @return ApiResult
     */
    ApiResult<List<Dept>> deptTree();

    /**
     * <p>获取部门树</p>
     * @param type String
     * @return ApiResult
     */
    ApiResult<List<Dept>> deptTree(String type);

    /**
     * <p>获取部门树</p>
     * @param type String
     * @param pid Long
     * @return ApiResult
     */
    ApiResult<List<Dept>> deptTree(String type, Long pid);

    /**
     * <p>获取部门树</p>
     * @param type String
     * @param deptRank String
     * @param pid Long
     * @return ApiResult
     */
    ApiResult<List<Dept>> deptTree(String type, String deptRank, Long pid);

    /**
     * <p>获取部门列表</p>
     * @return ApiResult
     */
    ApiResult<List<Dept>> deptList();

    /**
     * <p>获取部门列表</p>
     * @param searchName String
     * @param searchType String
     * @return ApiResult
     */
    ApiResult<List<Dept>> deptList(String searchName, String searchType);

    /**
     * <p>根据SAP的编码获取对应部门</p>
     * @param sapCode String
     * @return ApiResult
     */
    ApiResult<Dept> deptDetailBySapCode(String sapCode);

    /**
     * <p>根据SAP的部门全名获取对应部门的sap编码</p>
     * @param fullName String
     * @return ApiResult
     */
    ApiResult<String> deptFindSapCodeByFullName(String fullName);

    /**
     * <p>获取有SAP编码的公司列表</p>
     * @return ApiResult
     */
    ApiResult<List<Dept>> deptListSapCompany();

    /******************* 用户 *******************/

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
    ApiResult<List<User>> userList(Integer offset, Integer limit, String searchKey, Long searchDeptId, String searchUsername,
                                   String searchRealname, String searchEnable, Long searchModuleId);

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
    ApiResult<List<User>> userList(Integer offset, Integer limit, String searchKey, Long searchDeptId, String searchUsername,
                                   String searchRealname, String searchEnable, Long searchModuleId, String searchPhone);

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
    ApiResult<List<User>> userList(Integer offset, Integer limit, String searchKey, Long searchDeptId, String searchUsername,
                                   String searchRealname, String searchEnable, Long searchModuleId, String searchPhone, String searchIds);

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
    ApiResult<List<User>> userList(Integer offset, Integer limit, String searchKey, Long searchDeptId, String searchUsername,
                                   String searchRealname, String searchEnable, Long searchModuleId, String searchPhone, String searchIds,
                                   String searchWorkcode, Long searchCompanyId);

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
    ApiResult<List<User>> userList(Integer offset, Integer limit, String searchKey, Long searchDeptId, String searchUsername,
                                   String searchRealname, String searchEnable, Long searchModuleId, String searchPhone, String searchIds,
                                   String searchWorkcode, Long searchCompanyId, String searchExIds);

    /**
     * <p>获取用户列表</p>
     *
     * @param offset         Integer
     * @param limit          Integer
     * @param searchKey      String
     * @param searchDeptId   Long
     * @param searchUsername String
     * @param searchRealname String
     * @param searchEnable   String
     * @param searchModuleId Long
     * @param searchPhone    String
     * @param searchIds      String
     * @param searchWorkcode String
     * @param searchCompanyId Long
     * @param searchExIds    String 忽略ID集合。
     * @param searchMain     String 是否主职。
     * @return ApiResult
     */
    ApiResult<List<User>> userList(Integer offset, Integer limit, String searchKey, Long searchDeptId, String searchUsername,
                                   String searchRealname, String searchEnable, Long searchModuleId, String searchPhone, String searchIds,
                                   String searchWorkcode, Long searchCompanyId, String searchExIds, String searchMain);

    /**
     * <p>获取用户信息</p>
     * @param userId Long
     * @return ApiResult
     */
    ApiResult<User> userDetail(Long userId);

    /**
     * <p>根据用户名获取用户信息</p>
     * @param username String
     * @return ApiResult
     */
    ApiResult<User> userDetailByUsername(String username);

    /**
     * <p>获取工号信息</p>
     * @param workcodes String
     * @return ApiResult
     */
    ApiResult<List<UserWorkCodeResp>> userWorkcodeInfo(String workcodes);

    /**
     * <p>修改密码</p>
     * @param userId Long
     * @param oldPassword String
     * @param newPassword String
     * @return ApiResult
     */
    ApiResult<String> userUpdatePassword(Long userId, String oldPassword, String newPassword);

    /**
     * <p>修改密码</p>
     * @param username String
     * @param oldPassword String
     * @param newPassword String
     * @return ApiResult
     */
    ApiResult<String> userUpdatePasswordByUsername(String username, String oldPassword, String newPassword);


    /******************* 系统信息 *******************/

    /**
     * <p>获取用户权限系统列表</p>
     * @param userId Long
     * @return ApiResult
     */
    ApiResult<List<Module>> modulePcList(Long userId);

    /**
     * <p>获取系统列表</p>
     * @return ApiResult
     */
    ApiResult<List<Module>> modulePcListAll();

    /**
     * <p>添加用户权限对应</p>
     * @param userId Long
     * @param moduleId Long
     * @return ApiResult
     */
    ApiResult<String> moduleUserAdd(Long userId, Long moduleId);

    /**
     * <p>删除用户权限对应</p>
     * @param userId Long
     * @param moduleId Long
     * @return ApiResult
     */
    ApiResult<String> moduleUserDelete(Long userId, Long moduleId);

    /**
     * <p>用户授权信息</p>
     * @param userId Long
     * @param moduleId Long
     * @return ApiResult
     */
    ApiResult<String> moduleAuthInfo(Long userId, Long moduleId);

    /**
     * <p>批量添加用户系统信息</p>
     * @param moduleId Long
     * @param usernames String
     * @return ApiResult
     */
    ApiResult<UserAddsResp> moduleUserAdds(Long moduleId, String usernames);

}
