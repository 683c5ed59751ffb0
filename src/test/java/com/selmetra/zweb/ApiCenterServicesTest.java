/*
 * Drives the center, SSO and SSO-HTTP services against the mocked gateway, checking both the
 * requests they send and how they read replies. Each test first queues expectations. call also
 * demands the held token header, while expect does not. The test then invokes the services, and
 * the base class verifies afterward that every queued call was made. The cases cover query and
 * form encoding, nested trees, filtered lists, refused replies, an argument check that sends no
 * request, and a transport failure.
 */
package com.selmetra.zweb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.headerDoesNotExist;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.queryParam;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withServerError;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.dto.center.Dept;
import com.selmetra.zweb.api.dto.center.User;
import com.selmetra.zweb.api.dto.center.UserAddsResp;
import com.selmetra.zweb.api.dto.sso.SsoDto;
import com.selmetra.zweb.api.service.ApiCenterService;
import com.selmetra.zweb.api.service.ApiSsoService;
import com.selmetra.zweb.api.service.SsoHttpService;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

class ApiCenterServicesTest extends ApiContextTest {

    @Autowired
    private ApiCenterService apiCenterService;

    @Autowired
    private ApiSsoService apiSsoService;

    @Autowired
    private SsoHttpService ssoHttpService;

    @Test
    void departmentTreeAndSapCompanies() {
        // The expectations are queued in the same order as the service calls below. A server built
        // with default settings expects requests in order.
        call(HttpMethod.GET, "/center/api/dept/tree").andExpect(queryParam("type", "COMP")).andExpect(queryParam("pid", "5"))
                .andRespond(ok("[{\"id\":6,\"pid\":5,\"name\":\"总公司\",\"children\":[{\"id\":7,\"pid\":6,\"name\":\"研发部\"}]}]"));
        call(HttpMethod.GET, "/center/api/dept/list").andExpect(queryParam("searchType", "COMP"))
                .andRespond(ok("[{\"id\":1,\"sapCode\":\"A1\"},{\"id\":2,\"sapCode\":\"\"},{\"id\":3}]"));

        List<Dept> tree = apiCenterService.deptTree("COMP", 5L).getData();
        assertEquals("研发部", tree.get(0).getChildren().get(0).getName());

        // Of the three companies in the reply, only the one with a non-empty sapCode is kept. Id 2
        // has an empty code and id 3 has none, so the list shrinks to one entry with code A1.
        ApiResult<List<Dept>> companies = apiCenterService.deptListSapCompany();
        assertTrue(companies.success());
        assertEquals(1, companies.getData().size());
        assertEquals("A1", companies.getData().get(0).getSapCode());
    }

    @Test
    void userListSendsTheFiltersAndReadsUsers() {
        // searchKey is matched in its percent-encoded UTF-8 form. This shows the space between the
        // two characters is encoded as %20, not as a plus sign.
        call(HttpMethod.GET, "/center/api/user/list").andExpect(queryParam("offset", "0")).andExpect(queryParam("limit", "10"))
                .andExpect(queryParam("searchKey", "%E5%BC%A0%20%E4%B8%89")).andExpect(queryParam("searchEnable", "1"))
                .andRespond(ok("[{\"id\":1,\"username\":\"zhangsan\",\"realname\":\"张三\",\"deptId\":2,\"workcode\":\"20180001\"}]"));

        // The remaining filters are null. The expectation checks only the four parameters that are
        // set.
        User user = apiCenterService.userList(0, 10, "张 三", null, null, null, "1", null).getData().get(0);

        assertEquals("zhangsan", user.getUsername());
        assertEquals(Long.valueOf(2), user.getDeptId());
    }

    @Test
    void passwordChangeIsPostedAsAForm() {
        // refused builds a reply with success false. The assertions show the service passes that
        // message through unchanged.
        call(HttpMethod.POST, "/center/api/user/update-password")
                .andExpect(content().formDataContains(form("userId", "3", "oldPassword", "old", "newPassword", "new")))
                .andRespond(refused("原密码错误"));

        ApiResult<String> result = apiCenterService.userUpdatePassword(3L, "old", "new");

        assertFalse(result.success());
        assertEquals("原密码错误", result.getMessage());
    }

    @Test
    void moduleUserAddsPostsToTheModuleAndRefusesANullModuleWithoutARequest() {
        // The module id 42 travels in the path, while the usernames go as one comma-joined form
        // value.
        call(HttpMethod.POST, "/center/api/module/user-adds/42").andExpect(content().formDataContains(form("usernames", "a,b")))
                .andRespond(ok("{\"successCount\":1,\"errorCount\":1,\"summary\":\"添加成功[1]人。\","
                        + "\"userAddRespList\":[{\"username\":\"a\",\"success\":true},{\"username\":\"b\",\"success\":false}]}"));

        UserAddsResp resp = apiCenterService.moduleUserAdds(42L, "a,b").getData();
        assertEquals(Integer.valueOf(1), resp.getErrorCount());
        assertFalse(resp.getUserAddRespList().get(1).getSuccess());

        // No second expectation is queued, so any request here would fail as unexpected. The null
        // id is turned away locally with its own message.
        ApiResult<UserAddsResp> refusedResult = apiCenterService.moduleUserAdds(null, "a");
        assertFalse(refusedResult.success());
        assertEquals("应用ID未指定", refusedResult.getMessage());
    }

    @Test
    void ssoTokenAndLoginTokenCheck() {
        call(HttpMethod.POST, "/center/api/sso/token").andExpect(content().formDataContains(form("code", "c-1", "loginTokenType", "web")))
                .andRespond(ok("{\"token\":\"t-1\",\"userId\":1,\"username\":\"zhangsan\",\"loginToken\":\"lt-1\",\"loginTokenExpiresSecond\":7200}"));
        // Uses expect rather than call and checks that the Authorization header is absent, because
        // this check is sent without the held token.
        expect(HttpMethod.GET, "/center/sso/valid-login-token.ajax").andExpect(queryParam("loginToken", "lt-1"))
                .andExpect(headerDoesNotExist("Authorization"))
                .andRespond(ok("{\"token\":\"t-1\",\"username\":\"zhangsan\"}"));

        // A null second argument is accepted. The form check requires only code and
        // loginTokenType.
        SsoDto sso = apiSsoService.token("c-1", null, "web").getData();
        assertEquals("lt-1", sso.getLoginToken());
        assertEquals(Integer.valueOf(7200), sso.getLoginTokenExpiresSecond());

        assertEquals("zhangsan", ssoHttpService.validLoginToken("lt-1").getData().getUsername());
        // Whitespace counts as blank. This is refused before any request, since no expectation is
        // queued for it.
        ApiResult<SsoDto> blank = ssoHttpService.validLoginToken(" ");
        assertFalse(blank.success());
        assertEquals("loginToken不能为空", blank.getMessage());
    }

    @Test
    void transportErrorBecomesAnErrorResult() {
        // withServerError answers with status 500. The assertions show the service turns that into
        // a failed result with null data rather than throwing.
        call(HttpMethod.GET, "/center/api/user/detail").andRespond(withServerError());

        ApiResult<User> result = apiCenterService.userDetail(1L);

        assertFalse(result.success());
        assertEquals("接口调用失败", result.getMessage());
        assertNull(result.getData());
    }
}
