/*
 * Exercises the approval, bitable, chats, message and user services against the mocked gateway.
 * Each test queues the expected POSTs with the token header, then checks both the body the service
 * sent and the data it read back. JSON bodies are inspected with jsonPath, and one message call's
 * app credentials with query matchers. The multipart upload is checked on its raw content. The
 * bitable case also converts records into title, link and date entries, including records that
 * lack the named fields.
 */
package com.selmetra.zweb;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.header;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.jsonPath;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.queryParam;

import com.zcj.util.UtilDate;
import com.selmetra.zweb.api.dto.feishu.ApprovalCreateReq;
import com.selmetra.zweb.api.dto.feishu.BitableRecordsSearchReq;
import com.selmetra.zweb.api.dto.feishu.BotMessageSendCommonReq;
import com.selmetra.zweb.api.dto.feishu.LoginUserInfoReq;
import com.selmetra.zweb.api.dto.feishu.LoginUserInfoResp;
import com.selmetra.zweb.api.dto.feishu.MessageSendReq;
import com.selmetra.zweb.api.dto.feishu.PtDataDto;
import com.selmetra.zweb.api.dto.feishu.UploadFileReq;
import com.selmetra.zweb.api.dto.feishu.chats.ChatsCreateReq;
import com.selmetra.zweb.api.service.ApiFeishuApprovalService;
import com.selmetra.zweb.api.service.ApiFeishuBitableService;
import com.selmetra.zweb.api.service.ApiFeishuChatsService;
import com.selmetra.zweb.api.service.ApiFeishuMessageService;
import com.selmetra.zweb.api.service.ApiFeishuUserService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

class ApiFeishuServicesTest extends ApiContextTest {

    @Autowired
    private ApiFeishuApprovalService apiFeishuApprovalService;

    @Autowired
    private ApiFeishuBitableService apiFeishuBitableService;

    @Autowired
    private ApiFeishuChatsService apiFeishuChatsService;

    @Autowired
    private ApiFeishuMessageService apiFeishuMessageService;

    @Autowired
    private ApiFeishuUserService apiFeishuUserService;

    @Test
    void approvalCreateAndBotMessage() {
        // The reply data is a bare JSON string, which is why the value passed to ok has inner
        // quotes.
        call(HttpMethod.POST, "/feishu/api/approval/approval-create").andExpect(jsonPath("$.approvalName").value("报销"))
                .andRespond(ok("\"approval-1\""));
        call(HttpMethod.POST, "/feishu/api/approval/send-bot-message").andExpect(jsonPath("$.template_id").value("1003"))
                .andExpect(jsonPath("$.user_id").value("20180001"))
                .andRespond(ok("\"om-1\""));

        ApprovalCreateReq create = new ApprovalCreateReq();
        create.setApprovalName("报销");
        assertEquals("approval-1", apiFeishuApprovalService.approvalCreate(create).getData());
        // The expectation above shows that init1003Req puts its first argument in user_id and sets
        // template_id to 1003 in the body. Most of the arguments in between are null.
        BotMessageSendCommonReq bot = BotMessageSendCommonReq.init1003Req("20180001", "u-1", null, "报销", null, null, null, "pc", null);
        assertEquals("om-1", apiFeishuApprovalService.sendBotMessage(bot).getData());
    }

    @Test
    void bitableRecordsBecomeTitleLinkAndDate() {
        // The test never passes page_size, so the value 500 comes from initBase.
        call(HttpMethod.POST, "/feishu/api/bitable/record-search").andExpect(jsonPath("$.table_id").value("tblNews"))
                .andExpect(jsonPath("$.page_size").value(500))
                .andRespond(ok("[{\"record_id\":\"r1\",\"fields\":{\"标题\":{\"text\":\"年度总结\",\"link\":\"https://n/1\"},\"日期\":1700000000000}},"
                        + "{\"record_id\":\"r2\",\"fields\":{\"名称\":\"无链接\"}}]"));

        List<Object> records = apiFeishuBitableService.recordSearch(BitableRecordsSearchReq.initBase("app", "tblNews", null)).getData();
        // The first record's title field is an object with text and link, and its date is a
        // millisecond timestamp. Both end up as plain strings.
        PtDataDto first = apiFeishuBitableService.initPtDataByRecord(records.get(0), "标题", "日期");

        assertEquals("年度总结", first.getTitle());
        assertEquals("https://n/1", first.getUrl());
        // The expected date comes from the same formatter applied to the same instant, so the
        // check holds in whatever time zone the test runs.
        assertEquals(UtilDate.format(new Date(1700000000000L), "yyyy-MM-dd"), first.getDate());
        // The second record has no 标题 field at all, only 名称, so no entry is produced and the
        // result is null.
        assertNull(apiFeishuBitableService.initPtDataByRecord(records.get(1), "标题", "日期"));
        // Naming a date field the record lacks still gives an entry, only with a null date.
        assertNull(apiFeishuBitableService.initPtDataByRecord(records.get(0), "标题", "没有").getDate());
    }

    @Test
    void createChats() {
        // Matching index 1 confirms the member list keeps its order.
        call(HttpMethod.POST, "/feishu/api/chats/create-chats").andExpect(jsonPath("$.name").value("项目群"))
                .andExpect(jsonPath("$.user_id_list[1]").value("u2"))
                .andRespond(ok("{\"chat_id\":\"oc_1\",\"name\":\"项目群\"}"));

        assertEquals("oc_1", apiFeishuChatsService.createChats(new ChatsCreateReq().initBase("项目群", Arrays.asList("u1", "u2"), "chat"))
                .getData().getChat_id());
    }

    @Test
    void originalMessageSendPutsTheAppInTheQuery() {
        // The app id, secret and id type go in the query string, while the message itself goes in
        // the JSON body.
        call(HttpMethod.POST, "/feishu/api/message/original-message-send").andExpect(queryParam("app_id", "cli_demo"))
                .andExpect(queryParam("app_secret", "s")).andExpect(queryParam("receive_id_type", "user_id"))
                .andExpect(jsonPath("$.receive_id").value("20180001")).andExpect(jsonPath("$.msg_type").value("text"))
                .andRespond(ok("{\"message_id\":\"om_9\"}"));

        // The content argument is itself JSON text, passed as a string.
        MessageSendReq body = new MessageSendReq("20180001", "text", "{\"text\":\"hi\"}");
        assertEquals("om_9", apiFeishuMessageService.originalMessageSend("cli_demo", "s", "user_id", body).getData().getMessage_id());
    }

    @Test
    void uploadFileIsMultipartWithTheFile(@TempDir File dir) throws Exception {
        // A real file in a temporary directory, because the upload reads its bytes into the
        // multipart body.
        File file = new File(dir, "report.txt");
        Files.write(file.toPath(), "FILE-CONTENT".getBytes(StandardCharsets.UTF_8));
        // The body must contain the file bytes, a part named file_name and the name 报告.txt. That
        // name is given separately from the file's own name, report.txt.
        call(HttpMethod.POST, "/feishu/api/message/upload-file").andExpect(header("Content-Type", startsWith("multipart/form-data")))
                .andExpect(content().string(containsString("FILE-CONTENT")))
                .andExpect(content().string(containsString("name=\"file_name\"")))
                .andExpect(content().string(containsString("报告.txt")))
                .andRespond(ok("\"file_key_1\""));

        UploadFileReq req = new UploadFileReq();
        req.setFile_name("报告.txt");
        assertEquals("file_key_1", apiFeishuMessageService.uploadFile(file, req).getData());
    }

    @Test
    void loginByUrlCode() {
        // The code is sent in the JSON body rather than as a query parameter. The reply binds to
        // the underscored fields of LoginUserInfoResp.
        call(HttpMethod.POST, "/feishu/api/user/login-by-url-code").andExpect(jsonPath("$.code").value("code-1"))
                .andRespond(ok("{\"open_id\":\"ou_1\",\"employee_id\":\"20180001\",\"name\":\"张三\",\"access_token\":\"u-1\"}"));

        LoginUserInfoReq req = new LoginUserInfoReq();
        req.setCode("code-1");
        LoginUserInfoResp resp = apiFeishuUserService.loginByUrlCode(req).getData();
        assertEquals("20180001", resp.getEmployee_id());
        assertEquals("张三", resp.getName());
    }
}
