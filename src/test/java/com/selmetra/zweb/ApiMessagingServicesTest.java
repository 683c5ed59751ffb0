/*
 * Checks that each outbound API service turns its Java arguments into the expected HTTP request
 * and turns the reply back into its result. Every test first registers exchanges through the
 * inherited call helper, matching the POST path plus form fields or JSON paths of the body, and
 * gives the reply through ok or refused. Only then does it call the autowired service and assert
 * on getData or getMessage. Form matchers use formDataContains, so they check only the listed
 * fields and accept extra ones.
 */
package com.selmetra.zweb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.jsonPath;

import com.zcj.util.UtilDate;
import com.selmetra.zweb.api.dto.expdoc.req.InvoiceInspectionReq;
import com.selmetra.zweb.api.dto.expdoc.resp.InvoiceInspectionResp;
import com.selmetra.zweb.api.dto.portal.HandleEntry;
import com.selmetra.zweb.api.dto.portal.OperReq;
import com.selmetra.zweb.api.dto.portal.PushReq;
import com.selmetra.zweb.api.service.ApiCreditService;
import com.selmetra.zweb.api.service.ApiExpdocService;
import com.selmetra.zweb.api.service.ApiMessageService;
import com.selmetra.zweb.api.service.ApiPortalMessageService;
import com.selmetra.zweb.api.service.ApiPortalTodoTaskService;
import com.selmetra.zweb.api.service.ApiWechatMessageService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

class ApiMessagingServicesTest extends ApiContextTest {

    @Autowired
    private ApiMessageService apiMessageService;

    @Autowired
    private ApiWechatMessageService apiWechatMessageService;

    @Autowired
    private ApiPortalMessageService apiPortalMessageService;

    @Autowired
    private ApiPortalTodoTaskService apiPortalTodoTaskService;

    @Autowired
    private ApiCreditService apiCreditService;

    @Autowired
    private ApiExpdocService apiExpdocService;

    @Test
    void smsAndVerifyCode() {
        // Both phone numbers travel as one comma-joined phones field, just as they are passed to
        // messageSend. The reply is a JSON string, so getData yields the text without its quotes.
        call(HttpMethod.POST, "/message/api/message/send").andExpect(content().formDataContains(form("phones", "13800000001,13800000002", "message", "您好")))
                .andRespond(ok("\"已发送2条\""));
        call(HttpMethod.POST, "/message/api/verify-code/verify").andExpect(content().formDataContains(form("phone", "13800000001", "vcode", "123456")))
                .andRespond(refused("验证码错误"));

        assertEquals("已发送2条", apiMessageService.messageSend("13800000001,13800000002", "您好").getData());
        // A refused reply comes back as the result's message rather than as an exception.
        assertEquals("验证码错误", apiMessageService.verifyCodeVerify("13800000001", "123456").getMessage());
    }

    @Test
    void wechatTextCard() {
        // The second argument of sendTextCardMessage is null and none of the listed fields stands
        // for it, so this matcher accepts the request whatever the service sends for it. toUser
        // keeps its vertical bars exactly as given.
        call(HttpMethod.POST, "/wechat/api/message/send-text-card")
                .andExpect(content().formDataContains(form("agentId", "1000002", "toUser", "zhangsan|lisi", "title", "通知", "description", "内容", "url", "http://a")))
                .andRespond(ok("[\"wx-1\",\"wx-2\"]"));

        // The reply is a JSON array of ids and comes back as a list in the same order.
        assertEquals(Arrays.asList("wx-1", "wx-2"),
                apiWechatMessageService.sendTextCardMessage(1000002, null, "zhangsan|lisi", "通知", "内容", "http://a").getData());
    }

    @Test
    void portalMessage() {
        call(HttpMethod.POST, "/portal/api/message/send")
                .andExpect(content().formDataContains(form("appId", "oa", "users", "a,b", "title", "标题", "content", "正文", "url", "m", "pcUrl", "pc")))
                .andRespond(ok("[\"pm-1\",\"pm-2\"]"));

        assertEquals(2, apiPortalMessageService.send("oa", "a,b", "标题", "正文", "m", "pc").getData().size());
    }

    @Test
    void portalTodoPushAndFinish() {
        call(HttpMethod.POST, "/portal/api/todo-task/push").andExpect(jsonPath("$.appTaskId").value("DEMO-1"))
                .andExpect(jsonPath("$.handleEntry[0].handlerAccount").value("20180001"))
                .andRespond(ok("null"));
        call(HttpMethod.POST, "/portal/api/todo-task/finish").andExpect(jsonPath("$.appTaskId").value("DEMO-2"))
                .andRespond(refused("待办不存在"));

        PushReq push = new PushReq();
        push.setAppTaskId("DEMO-1");
        push.setHandleEntry(Arrays.asList(new HandleEntry(1, "20180001")));
        // A reply whose body is JSON null still counts as success.
        assertTrue(apiPortalTodoTaskService.push(push).success());
        OperReq finish = new OperReq();
        finish.setAppTaskId("DEMO-2");
        assertEquals("待办不存在", apiPortalTodoTaskService.finish(finish).getMessage());
    }

    @Test
    void exchangeRate() {
        // The matcher expects day as String.valueOf(day), the Date.toString text in the JVM's
        // default time zone, so the service must send the date in that same form for the request
        // to match.
        Date day = new Date(1700000000000L);
        call(HttpMethod.POST, "/credit/api/exchange/latest").andExpect(content().formDataContains(form("day", String.valueOf(day), "currency", "USD")))
                .andRespond(ok("7.1234"));

        // The plain-number reply becomes a BigDecimal. BigDecimal.equals also compares scale, so
        // 7.1234 must keep all four decimals.
        assertEquals(new BigDecimal("7.1234"), apiCreditService.exchangeLatest(day, "USD").getData());
    }

    @Test
    void invoiceCheck() {
        // The invoice date must reach the body as the same year-month-day text that
        // UtilDate.format turns into a Date below. The first constructor argument is not matched
        // at all.
        call(HttpMethod.POST, "/expdoc/api/invoice/inspection").andExpect(jsonPath("$.invoiceNo").value("12345678"))
                .andExpect(jsonPath("$.invoiceDate").value("2024-03-26"))
                .andRespond(ok("{\"invoiceNo\":\"12345678\",\"sumAmount\":\"113.00\",\"itemInfos\":[{\"itemName\":\"办公用品\"}]}"));

        Date invoiceDay = UtilDate.format("2024-03-26");
        // The request amount is 100.00 while the reply says 113.00, so the assertions below show
        // that the result comes from the reply body, nested itemInfos included.
        InvoiceInspectionResp resp = apiExpdocService.inspection(new InvoiceInspectionReq("044031900111", "12345678", invoiceDay, "100.00")).getData();
        assertEquals("113.00", resp.getSumAmount());
        assertEquals("办公用品", resp.getItemInfos().get(0).getItemName());
    }
}
