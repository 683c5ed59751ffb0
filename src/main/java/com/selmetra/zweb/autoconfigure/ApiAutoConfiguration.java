/*
 * Wires the API module into a Spring Boot application when selmetra.zweb.api.open is set to
 * "true". It scans com.selmetra.zweb.api, which registers ApiTokenTask, and binds ApiProperties.
 * It then registers the service, interceptor and RestTemplate beans, each only if the application
 * has not defined one of that type. The interceptor receives whichever ApiInterService bean is
 * present, so an application-supplied service replaces the default in both places. The constructor
 * records the module version and the configuration text in ApplicationUtil at startup.
 */
package com.selmetra.zweb.autoconfigure;

import com.zcj.web.util.ApplicationUtil;
import com.selmetra.zweb.api.Version;
import com.selmetra.zweb.api.interceptor.ApiAuthInterceptor;
import com.selmetra.zweb.api.service.ApiInterService;
import com.selmetra.zweb.api.service.ApiInterServiceImpl;
import com.selmetra.zweb.properties.ApiProperties;

import java.time.Duration;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.client.RestTemplate;

/**
 * Loads only when selmetra.zweb.api.open is exactly "true"; otherwise no scan, no beans and no token
 * task.
 */
@Configuration
@ComponentScan(value = "com.selmetra.zweb.api")
@EnableConfigurationProperties({ApiProperties.class})
@ConditionalOnProperty(prefix = "selmetra.zweb.api", name = "open", havingValue = "true")
public class ApiAutoConfiguration {

    private final ApiProperties properties;

    public ApiAutoConfiguration(ApiProperties properties) {
        this.properties = properties;
        ApplicationUtil.setVersionInfo("hap-api-starter\t\t\t", Version.getVersionNumber());
        // The configuration text comes from ApiProperties.toString, which shows appSecret only as
        // its first character followed by "***".
        ApplicationUtil.setConfigInfo("hap-api配置\t\t\t", properties.toString());
    }

    @Bean
    @ConditionalOnMissingBean
    public ApiInterService hapApiInterService(ApiProperties apiProperties) {
        // The service gets its settings through a setter because it is created here with new
        // rather than by component scan.
        ApiInterServiceImpl result = new ApiInterServiceImpl();
        result.setApiProperties(apiProperties);
        return result;
    }

    @Bean
    @ConditionalOnMissingBean
    public ApiAuthInterceptor hapApiAuthInterceptor(ApiProperties apiProperties, ApiInterService apiInterService) {
        ApiAuthInterceptor result = new ApiAuthInterceptor();
        result.setApiProperties(apiProperties);
        result.setApiInterService(apiInterService);
        return result;
    }

    @Bean
    @ConditionalOnMissingBean
    @ConditionalOnClass(RestTemplate.class)
    public RestTemplate restTemplate(RestTemplateBuilder restTemplateBuilder) {
        // 30 seconds to connect and 300 seconds to read. If the application defines its own
        // RestTemplate bean, this one and its timeouts are not created.
        return restTemplateBuilder
                .setConnectTimeout(Duration.ofSeconds(30))
                .setReadTimeout(Duration.ofSeconds(300))
                .build();
    }

}
