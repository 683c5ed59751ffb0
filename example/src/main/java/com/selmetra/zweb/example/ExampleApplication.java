/*
 * Boots a Spring application that is also a REST controller and an MVC configurer. The injected
 * auth interceptor is registered for the API paths, so the single endpoint below goes through it
 * before the SSO service checks the username and password it was given.
 */
package com.selmetra.zweb.example;

import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.interceptor.ApiAuthInterceptor;
import com.selmetra.zweb.api.interceptor.ApiVerify;
import com.selmetra.zweb.api.service.ApiSsoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Hosts the starter: its interceptor guards /api/**, and one endpoint checks a password at the center.
 */
@SpringBootApplication
@RestController
public class ExampleApplication implements WebMvcConfigurer {

    @Autowired
    private ApiAuthInterceptor apiAuthInterceptor;

    @Autowired
    private ApiSsoService apiSsoService;

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(apiAuthInterceptor).addPathPatterns("/api/**");
    }

    /**
     * The password is masked in what the interceptor sends to verify.
     */
    @ApiVerify(hideArgs = {"password"})
    @GetMapping("/api/valid-password")
    public String validPassword(@RequestParam String username, @RequestParam String password) {
        ApiResult<?> rs = apiSsoService.validPassword(username, password);
        // The reply is chosen by rs.success(). A success echoes the username after the success
        // prefix. A failure puts the service's own message after the failure prefix.
        return rs.success() ? "密码正确：" + username : "密码错误：" + rs.getMessage();
    }
}
