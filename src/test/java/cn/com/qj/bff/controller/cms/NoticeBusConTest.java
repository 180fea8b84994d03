package cn.com.qj.bff.controller.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import cn.com.qj.bff.BffTest;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

public class NoticeBusConTest extends BffTest {
    private static final String URL = "/web/cms/noticeBusiness/";

    @Test
    public void saveNoticeThenGetNotice() throws Exception {
        JsonNode saved = call(post(URL + "saveNotice.json").param("noticeTitle", "公告一").param("noticeSort", "1")
                .param("noticeEnd", "2030-01-02 03:04:05").header("tenantCode", "T-save"));
        assertTrue(saved.get("success").asBoolean());
        JsonNode page = call(get(URL + "queryNoticePage.json").header("tenantCode", "T-save"));
        JsonNode notice = call(get(URL + "getNotice.json").param("noticeId", page.get("list").get(0).get("noticeId").asText()));
        assertEquals(saved.get("dataObj").asText(), notice.get("noticeCode").asText());
        assertEquals("公告一", notice.get("noticeTitle").asText());
        assertEquals("T-save", notice.get("tenantCode").asText());
        assertFalse(call(post(URL + "deleteNotice.json")).get("success").asBoolean());
    }
}
