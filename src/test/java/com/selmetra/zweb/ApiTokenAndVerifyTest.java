/*
 * Tests token handling and call verification against expected center endpoints. ApiTokenTask's
 * private initToken and refreshToken are invoked through reflection, and
 * ApiAuthInterceptor.preHandle is driven with mock servlet requests aimed at the annotated guarded
 * method. Each request is also bound to the thread through RequestContextHolder, which
 * clearRequest undoes after every test. The tests change shared objects, the ApiInfo token and the
 * interFrom property, and restore interFrom after changing it.
 */
package com.selmetra.zweb;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.header;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.headerDoesNotExist;

import com.zcj.web.exception.BusinessException;
import com.selmetra.zweb.api.config.ApiInfo;
import com.selmetra.zweb.api.interceptor.ApiAuthInterceptor;
import com.selmetra.zweb.api.interceptor.ApiVerify;
import com.selmetra.zweb.api.task.ApiTokenTask;
import com.selmetra.zweb.properties.ApiProperties;

import java.net.URLDecoder;
import java.util.Collections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.mock.http.client.MockClientHttpRequest;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.method.HandlerMethod;

class ApiTokenAndVerifyTest extends ApiContextTest {

    @Autowired
    private ApiTokenTask apiTokenTask;

    @Autowired
    private ApiAuthInterceptor apiAuthInterceptor;

    @Autowired
    private ApiProperties apiProperties;

    @AfterEach
    void clearRequest() {
        // Without this reset, the request bound by request() would stay on the thread where later
        // tests could see it.
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    void blankTokenIsFetchedAndAFailedRefreshClearsIt() {
        // Starting from a null token, initToken must post the configured app id and secret with no
        // Authorization header, and the token it receives becomes the current one.
        ApiInfo.setToken(null);
        expect(HttpMethod.POST, "/center/api/auth/token").andExpect(headerDoesNotExist("Authorization"))
                .andExpect(content().formDataContains(form("appId", "test-app", "appSecret", "test-secret")))
                .andRespond(ok("{\"access_token\":\"fresh-token-87654321\"}"));
        expect(HttpMethod.POST, "/center/api/auth/refresh").andExpect(header("Authorization", "fresh-token-87654321"))
                .andRespond(refused("令牌已失效"));
        ReflectionTestUtils.invokeMethod(apiTokenTask, "initToken");
        assertEquals("fresh-token-87654321", ApiInfo.getToken());
        // refreshToken sends the current token in the header. A refused refresh leaves no token at
        // all rather than keeping the old one.
        ReflectionTestUtils.invokeMethod(apiTokenTask, "refreshToken");
        assertNull(ApiInfo.getToken());
    }

    @ApiVerify(hideArgs = {"password", "absent"})
    void guarded() {
    }

    private MockHttpServletRequest request(String token) {
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/api/orders");
        // The servlet path is set by hand because MockHttpServletRequest does not derive it from
        // the URI, and it is the value the verify call reports as requestServletPath.
        request.setServletPath("/api/orders");
        if (token != null) {
            request.addHeader("Authorization", token);
        }
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        return request;
    }

    private boolean preHandle(MockHttpServletRequest request) throws Exception {
        // Wrapping guarded in a HandlerMethod lets the interceptor find its @ApiVerify annotation.
        HandlerMethod handler = new HandlerMethod(this, getClass().getDeclaredMethod("guarded"));
        return apiAuthInterceptor.preHandle(request, new MockHttpServletResponse(), handler);
    }

    @Test
    void verifiedTokenPassesWithHiddenAndOversizeArgumentsMasked() throws Exception {
        MockHttpServletRequest request = request("caller-token");
        request.addHeader("X-Forwarded-For", "10.1.2.3, 10.0.0.1");
        request.addParameter("password", "s3cret");
        // note has 10001 characters and title exactly 10000. The first must be masked as ******
        // and the second sent as is, so the size limit lies between the two.
        request.addParameter("note", String.join("", Collections.nCopies(10001, "x")));
        request.addParameter("title", String.join("", Collections.nCopies(10000, "y")));
        request.addParameter("qty", "3");
        expect(HttpMethod.POST, "/center/api/auth/verify").andExpect(header("Authorization", "caller-token"))
                .andExpect(content().formDataContains(form("ip", "10.1.2.3", "interFrom", "7", "requestMethod", "POST", "requestServletPath", "/api/orders")))
                .andExpect(content().string(not(containsString("s3cret"))))
                .andExpect(r -> {
                    // The form body is URL-encoded, so it is decoded before the masked values are
                    // searched for. The note check also allows note to be the last field.
                    String query = URLDecoder.decode(((MockClientHttpRequest) r).getBodyAsString(), "UTF-8");
                    assertTrue(query.contains("password=***"), query);
                    assertTrue(query.contains("note=******&") || query.endsWith("note=******"), query);
                    assertTrue(query.contains("title=yyyy"), query);
                    assertTrue(query.contains("qty=3"), query);
                }).andRespond(ok("\"test-app\""));
        assertTrue(preHandle(request));
    }

    @Test
    void missingTokenMissingInterFromAndRefusedVerifyAreRefused() {
        expect(HttpMethod.POST, "/center/api/auth/verify").andExpect(header("Authorization", "caller-token")).andRespond(refused("令牌无效"));
        // With no Authorization header the call fails before verification, with the same message
        // ApiInfo gives for a blank token.
        assertEquals("Authorization获取失败", assertThrows(BusinessException.class, () -> preHandle(request(null))).getMessage());

        // interFrom lives on the shared ApiProperties bean, so finally puts it back to 7 even when
        // the assertion fails.
        apiProperties.setInterFrom(null);
        try {
            assertEquals("接口权限验证失败：selmetra.zweb.api.inter-from 参数未配置",
                    assertThrows(BusinessException.class, () -> preHandle(request("caller-token"))).getMessage());
        } finally {
            apiProperties.setInterFrom(7L);
        }

        // Only this call carries a token and a configured interFrom, so it is the one that reaches
        // verify. The server's refusal text is appended to the local prefix.
        assertEquals("接口权限验证不通过：令牌无效",
                assertThrows(BusinessException.class, () -> preHandle(request("caller-token"))).getMessage());
    }
}
