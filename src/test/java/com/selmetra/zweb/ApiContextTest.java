/*
 * Gives each test class a Spring Boot context built by auto-configuration, with properties that
 * turn the API on and point it at a test gateway host. Before each test, a fresh mock server is
 * bound and the shared token is set in ApiInfo. After each test, the server checks every queued
 * call was made. Subclasses queue calls through expect or call, and build replies with ok and
 * refused, which wrap data in a success, message, data envelope.
 */
package com.selmetra.zweb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.header;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.selmetra.zweb.api.config.ApiInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Bean;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.scheduling.annotation.SchedulingConfigurer;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.client.ResponseActions;
import org.springframework.test.web.client.response.DefaultResponseCreator;
import org.springframework.web.client.RestTemplate;

/**
 * The starter as an application loads it (spring.factories, open=true), with the gateway replaced by
 * a MockRestServiceServer bound to the starter's RestTemplate.
 */
@SpringBootTest(classes = ApiContextTest.TestApplication.class, properties = {
        "selmetra.zweb.api.open=true",
        "selmetra.zweb.api.app-id=test-app",
        "selmetra.zweb.api.app-secret=test-secret",
        "selmetra.zweb.api.inter-from=7",
        "selmetra.zweb.api.gateway-path=http://gateway.test"})
public abstract class ApiContextTest {

    // The value that call expects in the Authorization header. It matches only because bindGateway
    // stores it in ApiInfo first.
    protected static final String TOKEN = "token-0123456789";

    @Autowired
    protected RestTemplate restTemplate;

    protected MockRestServiceServer server;

    @SpringBootConfiguration
    @EnableAutoConfiguration
    public static class TestApplication {
        /** Leaves out the token task's timed runs; the tests call its methods themselves. */
        @Bean
        SchedulingConfigurer noTimedRuns() {
            // Empty lists replace whatever fixed-rate and cron tasks the registrar collected, so
            // no timer fires during a test.
            return registrar -> {
                registrar.setFixedRateTasksList(new ArrayList<>());
                registrar.setCronTasksList(new ArrayList<>());
            };
        }
    }

    @BeforeEach
    void bindGateway() {
        // Rebuilt for each test so expectations never carry over. Binding replaces the
        // RestTemplate's request factory, so every call made through it reaches this mock.
        server = MockRestServiceServer.bindTo(restTemplate).build();
        // Set through a static method, so the token is shared state. Setting it before each test
        // restores the known value even if a previous test changed it.
        ApiInfo.setToken(TOKEN);
    }

    @AfterEach
    void allCallsMade() {
        // Fails the test if any queued expectation received no request.
        server.verify();
    }

    /** One expected call: its method and path on the gateway. */
    protected ResponseActions expect(HttpMethod httpMethod, String path) {
        // Compares host plus path only. The scheme, port and query string are not checked here;
        // further matchers check them where needed.
        return server.expect(request -> assertEquals("gateway.test" + path, request.getURI().getHost() + request.getURI().getPath()))
                .andExpect(method(httpMethod));
    }

    /** One expected call carrying the held token. */
    protected ResponseActions call(HttpMethod httpMethod, String path) {
        return expect(httpMethod, path).andExpect(header("Authorization", TOKEN));
    }

    /** Form values from name, value pairs. */
    protected static Map<String, String> form(String... keyValues) {
        Map<String, String> result = new HashMap<>();
        // Reads the arguments in pairs, so an odd count throws ArrayIndexOutOfBoundsException on
        // the last key. For example, form("a","1","b","2") gives {a=1, b=2}.
        for (int i = 0; i < keyValues.length; i += 2) {
            result.put(keyValues[i], keyValues[i + 1]);
        }
        return result;
    }

    protected static DefaultResponseCreator ok(String dataJson) {
        // dataJson is inserted raw and must already be valid JSON, so a string value must carry
        // its own quotes.
        return withSuccess("{\"success\":true,\"message\":\"ok\",\"data\":" + dataJson + "}", MediaType.APPLICATION_JSON);
    }

    protected static DefaultResponseCreator refused(String message) {
        // The message is placed inside quotes without escaping, so it must not contain a double
        // quote. The reply has no data key.
        return withSuccess("{\"success\":false,\"message\":\"" + message + "\"}", MediaType.APPLICATION_JSON);
    }
}
