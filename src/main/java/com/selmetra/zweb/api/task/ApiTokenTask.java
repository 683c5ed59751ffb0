/*
 * Keeps one access token per environment (the top-level settings as null, then DEV and PROD) in
 * ApiInfo, fetched from a center service and renewed on a timer. Every 5 seconds initToken walks
 * the three environments and requests a token only where appId, appSecret and center path all
 * resolve non-blank and ApiInfo holds no token yet. Every 30 minutes refreshToken trades each held
 * token for a new one. A failed refresh clears the slot, and the next 5-second pass then requests
 * a fresh token. The two schedules share state only through ApiInfo's token slots.
 */
package com.selmetra.zweb.api.task;

import com.zcj.util.UtilString;
import com.zcj.web.dto.ApiResult;
import com.selmetra.zweb.api.config.ApiInfo;
import com.selmetra.zweb.api.dto.inter.TokenDto;
import com.selmetra.zweb.api.service.ApiInterService;
import com.selmetra.zweb.properties.ApiEnvEnum;
import com.selmetra.zweb.properties.ApiProperties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@EnableScheduling
@Component("hapApiTokenTask")
public class ApiTokenTask {

    private static final Logger logger = LoggerFactory.getLogger(ApiTokenTask.class);

    @Autowired
    private ApiProperties apiProperties;
    @Autowired
    private ApiInterService apiInterService;

    /**
     * 每5秒执行一次token初始化
     */
    @Scheduled(fixedRate = 5000)
    private void initToken() {
        // Null selects the top-level settings: findByEnv returns no block for null, so the find
        // methods fall back to ApiProperties' own appId, appSecret and centerPath.
        initToken(null);
        initToken(ApiEnvEnum.DEV);
        initToken(ApiEnvEnum.PROD);
    }

    /**
     * 每30分钟刷新一次token，刷新失败时清空token，由初始化任务重新获取
     */
    @Scheduled(cron = "0 0/30 * * * ?")
    private void refreshToken() {
        // The cron expression fires at second 0 of minutes 0 and 30 of every hour.
        refreshToken(null);
        refreshToken(ApiEnvEnum.DEV);
        refreshToken(ApiEnvEnum.PROD);
    }

    /**
     * 获取token
     */
    private void initToken(ApiEnvEnum envEnum) {
        String appId = ApiEnvEnum.findAppIdByEnv(apiProperties, envEnum);
        String appSecret = ApiEnvEnum.findAppSecretByEnv(apiProperties, envEnum);
        String centerPath = ApiEnvEnum.findCenterPathByEnv(apiProperties, envEnum);
        // An environment that is not configured is skipped every time. For example, DEV with a
        // blank gatewayPath resolves a null center path and is never requested.
        if (UtilString.isBlank(appId) || UtilString.isBlank(appSecret) || UtilString.isBlank(centerPath)) {
            return;
        }
        // A token already held is left to refreshToken, so the 5-second task calls the center only
        // for empty slots.
        if (UtilString.isBlank(ApiInfo.getToken(envEnum, false))) {
            //调用中心服务分配token
            ApiResult<TokenDto> rr = apiInterService.token(centerPath, appId, appSecret);
            if (rr != null && rr.success()) {
                // The log masks the token, showing only its last eight characters.
                String token = rr.getData().getAccess_token();
                ApiInfo.setToken(envEnum, token);
                logger.debug("获取Authorization" + (envEnum != null ? "-" + envEnum.name() : "") + "成功："
                        + "******" + token.substring(token.length() - 8));
            } else {
                // Leaving the slot blank makes the next 5-second run try again.
                ApiInfo.setToken(envEnum, null);
                logger.warn("获取Authorization" + (envEnum != null ? "-" + envEnum.name() : "") + "失败，将在 5 秒后重试");
            }
        }
    }

    /**
     * 刷新token
     */
    private void refreshToken(ApiEnvEnum envEnum) {
        // The current token itself is the refresh credential, so an empty slot has nothing to
        // refresh and waits for initToken.
        if (UtilString.isNotBlank(ApiInfo.getToken(envEnum, false))) {
            String centerPath = ApiEnvEnum.findCenterPathByEnv(apiProperties, envEnum);
            //调用中心服务刷新token
            ApiResult<TokenDto> rr = apiInterService.refresh(centerPath, ApiInfo.getToken(envEnum, false));
            if (rr != null && rr.success()) {
                String token = rr.getData().getAccess_token();
                ApiInfo.setToken(envEnum, token);
                logger.debug("刷新Authorization" + (envEnum != null ? "-" + envEnum.name() : "") + "成功："
                        + "******" + token.substring(token.length() - 8));
            } else {
                // Clearing hands this environment back to initToken, which requests a new token
                // with appId and appSecret on its next run.
                ApiInfo.setToken(envEnum, null);
                logger.warn("刷新Authorization" + (envEnum != null ? "-" + envEnum.name() : "") + "失败，将在 5 秒后重新获取");
            }
        }
    }

}
