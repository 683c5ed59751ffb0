/*
 * Checks that the whole API layer is switched on by one property. With selmetra.zweb.api.open=true
 * and a gateway path, each of the 17 listed types is present as exactly one bean; with no
 * properties, none of them is. ApplicationContextRunner builds a fresh context from
 * ApiContextTest.TestApplication for every run, so the two tests share no beans or properties.
 */
package com.selmetra.zweb;

import static org.assertj.core.api.Assertions.assertThat;

import com.selmetra.zweb.api.interceptor.ApiAuthInterceptor;
import com.selmetra.zweb.api.service.ApiCenterService;
import com.selmetra.zweb.api.service.ApiCreditService;
import com.selmetra.zweb.api.service.ApiExpdocService;
import com.selmetra.zweb.api.service.ApiFeishuApprovalService;
import com.selmetra.zweb.api.service.ApiFeishuBitableService;
import com.selmetra.zweb.api.service.ApiFeishuChatsService;
import com.selmetra.zweb.api.service.ApiFeishuMessageService;
import com.selmetra.zweb.api.service.ApiFeishuUserService;
import com.selmetra.zweb.api.service.ApiInterService;
import com.selmetra.zweb.api.service.ApiMessageService;
import com.selmetra.zweb.api.service.ApiPortalMessageService;
import com.selmetra.zweb.api.service.ApiPortalTodoTaskService;
import com.selmetra.zweb.api.service.ApiSsoService;
import com.selmetra.zweb.api.service.ApiWechatMessageService;
import com.selmetra.zweb.api.service.SsoHttpService;
import com.selmetra.zweb.api.task.ApiTokenTask;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

class ApiStartTest {

    /**
     * Lists every service, the token task and the auth interceptor that the open switch must
     * control. A type added here is covered by both tests.
     */
    private static final List<Class<?>> BEANS = Arrays.asList(ApiCenterService.class, ApiSsoService.class, SsoHttpService.class,
            ApiMessageService.class, ApiWechatMessageService.class, ApiPortalMessageService.class, ApiPortalTodoTaskService.class,
            ApiCreditService.class, ApiExpdocService.class, ApiFeishuApprovalService.class, ApiFeishuBitableService.class,
            ApiFeishuChatsService.class, ApiFeishuMessageService.class, ApiFeishuUserService.class, ApiInterService.class,
            ApiTokenTask.class, ApiAuthInterceptor.class);

    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withUserConfiguration(ApiContextTest.TestApplication.class);

    @Test
    void openStartsEveryServiceTheTaskAndTheInterceptor() {
        // withPropertyValues returns a new runner, so these values apply only to this run and the
        // shared runner field stays unchanged.
        runner.withPropertyValues("selmetra.zweb.api.open=true", "selmetra.zweb.api.gateway-path=http://gateway.test")
                .run(context -> BEANS.forEach(type -> assertThat(context).hasSingleBean(type)));
    }

    @Test
    void withoutOpenNothingStarts() {
        runner.run(context -> BEANS.forEach(type -> assertThat(context).doesNotHaveBean(type)));
    }
}
