/*
 * Unit tests, run without any Spring context, for rules kept in plain objects. They cover how
 * ApiProperties derives service paths from a gateway path, both at top level and per environment,
 * and how ApiInfo keeps a separate token per environment. They also cover how UserAddsResp
 * summarises a batch and how the Feishu request builders place texts, URLs and message bodies.
 * Each test builds its objects directly and asserts on their getters.
 */
package com.selmetra.zweb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zcj.web.exception.BusinessException;
import com.selmetra.zweb.api.config.ApiInfo;
import com.selmetra.zweb.api.dto.center.UserAddResp;
import com.selmetra.zweb.api.dto.center.UserAddsResp;
import com.selmetra.zweb.api.dto.feishu.BotMessageSendCommonReq;
import com.selmetra.zweb.api.dto.feishu.BotMessageUpdateReq;
import com.selmetra.zweb.api.dto.feishu.MessageSendBatchReq;
import com.selmetra.zweb.api.dto.feishu.constant.FeishuMessageMsgTypeEnum;
import com.selmetra.zweb.api.dto.feishu.element.CardElement;
import com.selmetra.zweb.api.dto.feishu.element.TemplateCard;
import com.selmetra.zweb.api.dto.feishu.message.ApprovalTemplateInfo;
import com.selmetra.zweb.properties.ApiEnvEnum;
import com.selmetra.zweb.properties.ApiProperties;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ApiRulesTest {

    @Test
    void pathsDeriveFromTheGatewayAndEachEnvironmentStandsAlone() throws Exception {
        ApiProperties properties = new ApiProperties();
        properties.setAppId("top-app");
        properties.setGatewayPath("http://g");
        properties.setCenterPath("http://c");
        properties.afterPropertiesSet();
        assertEquals("http://c", properties.getCenterPath());
        assertEquals("http://g/message", properties.getMessagePath());
        assertEquals("http://g/feishu", properties.getFeishuPath());

        // A null environment falls back to the top-level values. DEV, which has nothing of its own
        // configured, gives null instead of inheriting them.
        assertEquals("http://c", ApiEnvEnum.findCenterPathByEnv(properties, null));
        assertEquals("top-app", ApiEnvEnum.findAppIdByEnv(properties, null));
        assertNull(ApiEnvEnum.findCenterPathByEnv(properties, ApiEnvEnum.DEV));
        assertNull(ApiEnvEnum.findAppIdByEnv(properties, ApiEnvEnum.DEV));
        // Setting only the prod gateway is enough to get a prod center path of that gateway plus
        // /center, even though afterPropertiesSet is not run again.
        properties.getProdEnv().setGatewayPath("http://p");
        assertEquals("http://p/center", ApiEnvEnum.findCenterPathByEnv(properties, ApiEnvEnum.PROD));
    }

    @Test
    void tokenSlotsAreSeparateAndABlankOneThrowsWhenAsked() {
        // The online, DEV and PROD tokens are held apart: setting one leaves the others as they
        // were.
        ApiInfo.setToken("online");
        ApiInfo.setToken(ApiEnvEnum.DEV, "dev");
        ApiInfo.setToken(ApiEnvEnum.PROD, " ");
        // With true the getter rejects a blank token such as a single space and throws
        // BusinessException with the Authorization message. With false it returns the stored text
        // unchanged. A null online token is rejected the same way.
        assertEquals("online", ApiInfo.getToken(true));
        assertEquals("dev", ApiInfo.getToken(ApiEnvEnum.DEV, true));
        assertEquals(" ", ApiInfo.getToken(ApiEnvEnum.PROD, false));
        assertEquals("Authorization获取失败", assertThrows(BusinessException.class, () -> ApiInfo.getToken(ApiEnvEnum.PROD, true)).getMessage());
        ApiInfo.setToken(null);
        assertThrows(BusinessException.class, () -> ApiInfo.getToken(true));
    }

    /**
     * success is a Boolean, so a null value is possible and is exercised below.
     */
    private static UserAddResp added(Boolean success, String message) {
        UserAddResp result = new UserAddResp();
        result.setSuccess(success);
        result.setMessage(message);
        return result;
    }

    @Test
    void userAddsSummaryCountsSuccessesAndFailures() {
        // Of the four results two succeed, one fails and the one whose success is null counts as
        // neither, giving counts of 2 and 1. The failure part lists each failing message followed
        // by 。, and the null entry's message ? is left out. A null list yields just the
        // zero-success part.
        UserAddsResp resp = UserAddsResp.init(Arrays.asList(added(true, null), added(false, "x不存在"), added(null, "?"), added(true, null)));
        assertEquals(Integer.valueOf(2), resp.getSuccessCount());
        assertEquals(Integer.valueOf(1), resp.getErrorCount());
        assertEquals("添加成功[2]人。添加失败[1]人。x不存在。", resp.getSummary());
        assertEquals("添加成功[0]人。", UserAddsResp.init(null).getSummary());
    }

    @Test
    void botMessageTextsGoUnderTheirI18nKeys() {
        // The builder stores each display text in the first i18n resource and puts its key in the
        // field, so getApproval_name returns @i18n@1 rather than the text. The empty note leaves
        // note null. List items take keys from @i18n@11 on, and the blank item is skipped without
        // using a key, so 二 gets @i18n@12 and four texts are stored in all. With no mobile URL,
        // the Android URL falls back to the PC one.
        BotMessageSendCommonReq reject = BotMessageSendCommonReq.init1003Req("u", "id", "r", "报销", "评论", Arrays.asList("一", " ", "二"), "", "pc", null);
        Map<String, String> texts = reject.getI18n_resources().get(0).getTexts();
        assertEquals("@i18n@1", reject.getApproval_name());
        assertEquals("@i18n@3", reject.getComment());
        assertNull(reject.getNote());
        assertEquals("一", texts.get("@i18n@11"));
        assertEquals("二", texts.get("@i18n@12"));
        assertEquals(4, texts.size());
        assertEquals("pc", reject.getActions().get(0).getAndroid_url());

        BotMessageSendCommonReq approve = BotMessageSendCommonReq.init1008Req("u", "id", "apply", "dept", null, null, "备注",
                "pc", "m", "http://cb", "d-1", true, false);
        // With a null approval name that field stays null, and the note text goes under @i18n@2.
        // The third argument becomes the content's user_id and d-1 becomes the callback action
        // context. The last two flags land on the second action config as need-reason and
        // reason-required.
        assertNull(approve.getApproval_name());
        assertEquals("备注", approve.getI18n_resources().get(0).getTexts().get("@i18n@2"));
        assertEquals("apply", approve.getContent().getUser_id());
        assertEquals("d-1", approve.getAction_callback().getAction_context());
        assertTrue(approve.getAction_configs().get(1).getIs_need_reason());
        assertFalse(approve.getAction_configs().get(1).getIs_reason_required());

        // A null detail action name leaves that field null, and only the status text is stored,
        // under @i18n@status_name.
        BotMessageUpdateReq update = BotMessageUpdateReq.initCustom("om", "已处理", null);
        assertEquals("@i18n@status_name", update.getStatus_name());
        assertNull(update.getDetail_action_name());
        assertEquals(Collections.singletonMap("@i18n@status_name", "已处理"), update.getI18n_resources().get(0).getTexts());
    }

    @Test
    void cardUrlsFallBackToTheOtherSide() {
        // UrlVal.init takes the PC URL first and the mobile one second. A side that is empty or
        // null is filled from the other, so a PC-only value also serves Android and iOS, and a
        // mobile-only value also serves the PC. When both are given, url follows the PC side and
        // the iOS URL keeps the mobile one.
        CardElement.UrlVal pcOnly = CardElement.UrlVal.init("pc", "");
        assertEquals("pc", pcOnly.getAndroid_url());
        assertEquals("pc", pcOnly.getIos_url());
        CardElement.UrlVal both = CardElement.UrlVal.init("pc", "m");
        assertEquals("pc", both.getUrl());
        assertEquals("m", both.getIos_url());
        assertEquals("m", CardElement.UrlVal.init(null, "m").getPc_url());
    }

    @Test
    void todoCardCarriesItsInfoBackToTheFinishCard() {
        TemplateCard todo = ApprovalTemplateInfo.initTodoCard("采购申请", "20180001", "办公用品", "OA", "purchase", "42");
        Map<String, String> variables = todo.getData().getTemplate_variable();
        assertEquals("template", todo.getType());
        assertEquals("ctp_AAyEeU1FCpin", todo.getData().getTemplate_id());
        assertEquals("purchase", variables.get("dataType"));
        assertFalse(variables.get("msgInfo").contains("采购申请"));

        Map<String, String> action = new HashMap<>();
        action.put("msgInfo", variables.get("msgInfo"));
        action.put("status", "APPROVED");
        ApprovalTemplateInfo finished = ApprovalTemplateInfo.initFinishInfo(action);
        assertEquals("采购申请", finished.getTitle());
        assertEquals("42", finished.getDataId());
        assertEquals("已同意", finished.getBtnTitle());
        TemplateCard finishCard = finished.toFinishCard();
        assertEquals("ctp_AAyQ3gOaGq7m", finishCard.getData().getTemplate_id());
        assertEquals("APPROVED", finishCard.getData().getTemplate_variable().get("status"));
    }

    @Test
    void batchRequestPutsCardsInCardAndOthersInContent() {
        List<String> users = Arrays.asList("u1", "u2");
        // An interactive message puts its payload in card and leaves content null, and a text
        // message fills content. With a null type content stays null, but the user ids are still
        // set.
        MessageSendBatchReq card = MessageSendBatchReq.initReqByUserIds(FeishuMessageMsgTypeEnum.INTERACTIVE, "card", users);
        assertEquals("interactive", card.getMsg_type());
        assertEquals("card", card.getCard());
        assertNull(card.getContent());
        assertNotNull(MessageSendBatchReq.initReqByUserIds(FeishuMessageMsgTypeEnum.TEXT, "t", users).getContent());
        MessageSendBatchReq untyped = MessageSendBatchReq.initReqByUserIds(null, "t", users);
        assertNull(untyped.getContent());
        assertEquals(users, untyped.getUser_ids());
    }
}
