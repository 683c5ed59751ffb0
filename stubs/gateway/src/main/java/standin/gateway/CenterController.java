/* Stand-in gateway: the user center (tokens, departments, users, modules, sign-on). */
package standin.gateway;

import static standin.gateway.GatewayApplication.SEED;
import static standin.gateway.GatewayApplication.TOKENS;
import static standin.gateway.GatewayApplication.error;
import static standin.gateway.GatewayApplication.found;
import static standin.gateway.GatewayApplication.need;
import static standin.gateway.GatewayApplication.newId;
import static standin.gateway.GatewayApplication.ok;
import static standin.gateway.GatewayApplication.split;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/center")
@SuppressWarnings("unchecked")
public class CenterController {

    private static final Logger logger = LoggerFactory.getLogger(CenterController.class);

    private final Environment environment;
    private final List<Map<String, Object>> depts = (List<Map<String, Object>>) SEED.get("depts");
    private final List<Map<String, Object>> users = (List<Map<String, Object>>) SEED.get("users");
    private final List<Map<String, Object>> modules = (List<Map<String, Object>>) SEED.get("modules");
    /** user id to the module ids granted to that user */
    private final Map<Long, Set<Long>> grants = new ConcurrentHashMap<>();
    /** one-time sign-on codes to the username and client they were made for */
    private final Map<String, String[]> jumpCodes = new ConcurrentHashMap<>();
    /** sign-on sessions, each under its token and under its login token */
    private final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<>();

    public CenterController(Environment environment) {
        this.environment = environment;
        ((Map<String, List<Integer>>) SEED.get("grants")).forEach((userId, moduleIds) -> {
            Set<Long> set = ConcurrentHashMap.newKeySet();
            moduleIds.forEach(id -> set.add(id.longValue()));
            grants.put(Long.valueOf(userId), set);
        });
    }

    /* ---------------- tokens ---------------- */

    @PostMapping("/api/auth/token")
    public Map<String, Object> token(@RequestParam Map<String, String> p) {
        String appId = need(p, "appId");
        if (!need(p, "appSecret").equals(environment.getProperty("gateway.apps." + appId))) {
            return error("appId或appSecret错误");
        }
        return issue(appId);
    }

    @PostMapping("/api/auth/refresh")
    public Map<String, Object> refresh(@RequestHeader("Authorization") String token) {
        return issue(TOKENS.remove(token));
    }

    @PostMapping("/api/auth/verify")
    public Map<String, Object> verify(@RequestHeader("Authorization") String token, @RequestParam Map<String, String> p) {
        logger.info("verify {} from {}: {} {} [{}]", TOKENS.get(token), need(p, "interFrom"), p.get("requestMethod"),
                p.get("requestServletPath"), p.get("requestQueryString"));
        return ok(TOKENS.get(token));
    }

    private Map<String, Object> issue(String appId) {
        String token = newId("");
        TOKENS.put(token, appId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("access_token", token);
        return ok(data);
    }

    /* ---------------- departments ---------------- */

    @GetMapping("/api/dept/detail")
    public Map<String, Object> deptDetail(@RequestParam Map<String, String> p) {
        return ok(found(byId(depts, need(p, "deptId")), "部门"));
    }

    @GetMapping("/api/dept/detail-by-sap-code")
    public Map<String, Object> deptDetailBySapCode(@RequestParam Map<String, String> p) {
        String sapCode = need(p, "sapCode");
        return ok(found(first(depts, d -> sapCode.equals(d.get("sapCode"))), "部门"));
    }

    @GetMapping("/api/dept/find-sap-code-by-full-name")
    public Map<String, Object> deptFindSapCode(@RequestParam Map<String, String> p) {
        String fullName = need(p, "fullName");
        Map<String, Object> dept = found(first(depts, d -> fullName.equals(d.get("fullName"))), "部门");
        Object sapCode = dept.get("sapCode");
        return sapCode == null || "".equals(sapCode) ? error("部门[" + fullName + "]没有SAP编码") : ok(sapCode);
    }

    @GetMapping("/api/dept/list")
    public Map<String, Object> deptList(@RequestParam Map<String, String> p) {
        String name = p.get("searchName");
        String type = p.get("searchType");
        return ok(depts.stream()
                .filter(d -> name == null || String.valueOf(d.get("fullName")).contains(name))
                .filter(d -> type == null || type.equals(d.get("type")))
                .collect(Collectors.toList()));
    }

    @GetMapping("/api/dept/tree")
    public Map<String, Object> deptTree(@RequestParam Map<String, String> p) {
        String type = p.get("type");
        String rank = p.get("deptRank");
        String pid = p.get("pid");
        List<Map<String, Object>> chosen = depts.stream()
                .filter(d -> type == null || type.equals(d.get("type")))
                .filter(d -> rank == null || rank.equals(d.get("deptRank")))
                .collect(Collectors.toList());
        Set<String> ids = chosen.stream().map(d -> String.valueOf(d.get("id"))).collect(Collectors.toSet());
        return ok(chosen.stream()
                .filter(d -> pid != null ? pid.equals(String.valueOf(d.get("pid"))) : !ids.contains(String.valueOf(d.get("pid"))))
                .map(d -> nest(d, chosen))
                .collect(Collectors.toList()));
    }

    private Map<String, Object> nest(Map<String, Object> dept, List<Map<String, Object>> chosen) {
        Map<String, Object> node = new LinkedHashMap<>(dept);
        node.put("children", chosen.stream()
                .filter(d -> String.valueOf(dept.get("id")).equals(String.valueOf(d.get("pid"))))
                .map(d -> nest(d, chosen))
                .collect(Collectors.toList()));
        return node;
    }

    /* ---------------- users ---------------- */

    @GetMapping("/api/user/list")
    public Map<String, Object> userList(@RequestParam Map<String, String> p) {
        String key = p.get("searchKey");
        Set<String> ids = split(p.get("searchIds"));
        Set<String> exIds = split(p.get("searchExIds"));
        String moduleId = p.get("searchModuleId");
        int offset = Integer.parseInt(p.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(p.getOrDefault("limit", String.valueOf(Integer.MAX_VALUE)));
        return ok(users.stream()
                .filter(u -> key == null || (u.get("username") + " " + u.get("realname") + " " + u.get("workcode") + " " + u.get("phone")).contains(key))
                .filter(u -> matches(p.get("searchDeptId"), u.get("deptId")))
                .filter(u -> p.get("searchUsername") == null || String.valueOf(u.get("username")).contains(p.get("searchUsername")))
                .filter(u -> p.get("searchRealname") == null || String.valueOf(u.get("realname")).contains(p.get("searchRealname")))
                .filter(u -> matches(p.get("searchEnable"), u.get("enable")))
                .filter(u -> moduleId == null || granted(u).contains(Long.valueOf(moduleId)))
                .filter(u -> matches(p.get("searchPhone"), u.get("phone")))
                .filter(u -> ids.isEmpty() || ids.contains(String.valueOf(u.get("id"))))
                .filter(u -> !exIds.contains(String.valueOf(u.get("id"))))
                .filter(u -> matches(p.get("searchWorkcode"), u.get("workcode")))
                .filter(u -> matches(p.get("searchCompanyId"), u.get("companyId")))
                .filter(u -> matches(p.get("searchMain"), u.get("main")))
                .skip(offset).limit(limit)
                .map(this::view)
                .collect(Collectors.toList()));
    }

    @GetMapping("/api/user/detail")
    public Map<String, Object> userDetail(@RequestParam Map<String, String> p) {
        return ok(view(found(byId(users, need(p, "userId")), "用户")));
    }

    @GetMapping("/api/user/detail-by-username")
    public Map<String, Object> userDetailByUsername(@RequestParam Map<String, String> p) {
        return ok(view(found(byUsername(need(p, "username")), "用户")));
    }

    @PostMapping("/api/user/update-password")
    public Map<String, Object> updatePassword(@RequestParam Map<String, String> p) {
        return changePassword(found(byId(users, need(p, "userId")), "用户"), p);
    }

    @PostMapping("/api/user/update-password-by-username")
    public Map<String, Object> updatePasswordByUsername(@RequestParam Map<String, String> p) {
        return changePassword(found(byUsername(need(p, "username")), "用户"), p);
    }

    private Map<String, Object> changePassword(Map<String, Object> user, Map<String, String> p) {
        if (!need(p, "oldPassword").equals(user.get("password"))) {
            return error("原密码错误");
        }
        user.put("password", need(p, "newPassword"));
        return ok("密码修改成功：" + user.get("username"));
    }

    @PostMapping("/api/user/workcode-info")
    public Map<String, Object> workcodeInfo(@RequestParam Map<String, String> p) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (String code : split(need(p, "workcodes"))) {
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("srcWorkcode", code);
            Map<String, Object> user = first(users, u -> code.equals(u.get("workcode")) || code.equals(u.get("oldWorkcode")));
            if (user != null) {
                one.put("oldWorkcode", user.get("oldWorkcode"));
                one.put("newWorkcode", user.get("workcode"));
            }
            result.add(one);
        }
        return ok(result);
    }

    private Map<String, Object> view(Map<String, Object> user) {
        Map<String, Object> result = new LinkedHashMap<>(user);
        result.remove("password");
        result.remove("oldWorkcode");
        return result;
    }

    /* ---------------- modules ---------------- */

    @GetMapping("/api/module/pc-list")
    public Map<String, Object> modulePcList(@RequestParam Map<String, String> p) {
        Set<Long> granted = granted(found(byId(users, need(p, "userId")), "用户"));
        return ok(modules.stream().filter(m -> granted.contains(((Number) m.get("id")).longValue())).collect(Collectors.toList()));
    }

    @GetMapping("/api/module/pc-list-all")
    public Map<String, Object> modulePcListAll() {
        return ok(modules);
    }

    @PostMapping("/api/module/user-add")
    public Map<String, Object> moduleUserAdd(@RequestParam Map<String, String> p) {
        Map<String, Object> user = found(byId(users, need(p, "userId")), "用户");
        Map<String, Object> module = found(byId(modules, need(p, "moduleId")), "应用");
        granted(user).add(((Number) module.get("id")).longValue());
        return ok(user.get("username") + "已授权" + module.get("name"));
    }

    @PostMapping("/api/module/user-delete")
    public Map<String, Object> moduleUserDelete(@RequestParam Map<String, String> p) {
        Map<String, Object> user = found(byId(users, need(p, "userId")), "用户");
        Map<String, Object> module = found(byId(modules, need(p, "moduleId")), "应用");
        if (!granted(user).remove(((Number) module.get("id")).longValue())) {
            return error(user.get("username") + "未授权" + module.get("name"));
        }
        return ok(user.get("username") + "已取消授权" + module.get("name"));
    }

    @PostMapping("/api/module/auth-info")
    public Map<String, Object> moduleAuthInfo(@RequestParam Map<String, String> p) {
        Map<String, Object> user = found(byId(users, need(p, "userId")), "用户");
        Map<String, Object> module = found(byId(modules, need(p, "moduleId")), "应用");
        return ok(granted(user).contains(((Number) module.get("id")).longValue()) ? "已授权" : "未授权");
    }

    @PostMapping("/api/module/user-adds/{moduleId}")
    public Map<String, Object> moduleUserAdds(@PathVariable String moduleId, @RequestParam Map<String, String> p) {
        Map<String, Object> module = found(byId(modules, moduleId), "应用");
        List<Map<String, Object>> list = new ArrayList<>();
        int successCount = 0;
        StringBuilder errors = new StringBuilder();
        for (String username : split(need(p, "usernames"))) {
            Map<String, Object> user = byUsername(username);
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("username", username);
            one.put("success", user != null);
            if (user != null) {
                granted(user).add(((Number) module.get("id")).longValue());
                successCount++;
            } else {
                one.put("message", "用户[" + username + "]不存在");
                errors.append(one.get("message")).append("。");
            }
            list.add(one);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("successCount", successCount);
        data.put("errorCount", list.size() - successCount);
        data.put("userAddRespList", list);
        data.put("summary", "添加成功[" + successCount + "]人。"
                + (list.size() > successCount ? "添加失败[" + (list.size() - successCount) + "]人。" + errors : ""));
        return ok(data);
    }

    private Set<Long> granted(Map<String, Object> user) {
        return grants.computeIfAbsent(((Number) user.get("id")).longValue(), k -> ConcurrentHashMap.newKeySet());
    }

    /* ---------------- sign-on ---------------- */

    @PostMapping("/api/sso/jump-token")
    public Map<String, Object> jumpToken(@RequestParam Map<String, String> p) {
        String username = need(p, "username");
        found(byUsername(username), "用户");
        String code = newId("");
        jumpCodes.put(code, new String[]{username, need(p, "client_id")});
        return ok(code);
    }

    @PostMapping("/api/sso/token")
    public Map<String, Object> ssoToken(@RequestParam Map<String, String> p) {
        String[] jump = found(jumpCodes.remove(need(p, "code")), "code");
        Map<String, Object> user = byUsername(jump[0]);
        Map<String, Object> module = first(modules, m -> jump[1].equals(m.get("name")));
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("token", newId(""));
        session.put("userId", user.get("id"));
        session.put("deptId", user.get("deptId"));
        session.put("username", user.get("username"));
        session.put("userRealname", user.get("realname"));
        session.put("workcode", user.get("workcode"));
        if (module != null) {
            session.put("moduleId", module.get("id"));
            session.put("moduleName", module.get("name"));
            session.put("auth", granted(user).contains(((Number) module.get("id")).longValue()) ? "已授权" : "未授权");
        }
        session.put("loginToken", newId(p.getOrDefault("loginTokenType", "")));
        session.put("loginTokenExpiresSecond", 7200);
        session.put("loginTokenSecret", newId(""));
        sessions.put((String) session.get("token"), session);
        sessions.put((String) session.get("loginToken"), session);
        return ok(session);
    }

    @PostMapping("/api/sso/logout")
    public Map<String, Object> ssoLogout(@RequestParam Map<String, String> p) {
        Map<String, Object> session = found(sessions.get(need(p, "token")), "登录");
        sessions.remove(session.get("token"));
        sessions.remove(session.get("loginToken"));
        return ok(session.get("username") + "已退出");
    }

    @PostMapping("/api/sso/valid-password")
    public Map<String, Object> validPassword(@RequestParam Map<String, String> p) {
        Map<String, Object> user = byUsername(need(p, "username"));
        if (user == null || !need(p, "password").equals(user.get("password"))) {
            return error("用户名或密码错误");
        }
        return ok(user.get("username"));
    }

    @GetMapping("/sso/valid-login-token.ajax")
    public Map<String, Object> validLoginToken(@RequestParam Map<String, String> p) {
        return ok(found(sessions.get(need(p, "loginToken")), "登录"));
    }

    @PostMapping("/sso/logout-by-login-token.ajax")
    public Map<String, Object> logoutByLoginToken(@RequestParam Map<String, String> p) {
        Map<String, Object> session = found(sessions.get(need(p, "loginToken")), "登录");
        return ssoLogout(Collections.singletonMap("token", (String) session.get("token")));
    }

    /* ---------------- lookups ---------------- */

    private Map<String, Object> byUsername(String username) {
        return first(users, u -> username.equals(u.get("username")));
    }

    private static Map<String, Object> byId(List<Map<String, Object>> list, String id) {
        return first(list, m -> id.equals(String.valueOf(m.get("id"))));
    }

    private static Map<String, Object> first(List<Map<String, Object>> list, Predicate<Map<String, Object>> test) {
        return list.stream().filter(test).findFirst().orElse(null);
    }

    private static boolean matches(String wanted, Object value) {
        return wanted == null || Objects.equals(wanted, String.valueOf(value));
    }
}
