package cn.com.qj.bff.controller.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import cn.com.qj.bff.BffTest;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.cms.CmsNoticeDomain;
import cn.com.qj.bff.service.cms.CmsNoticeService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * All tests write to one router per JVM. Tests that count rows send their own tenantCode header
 * (T-save, T-page, T-service) so they never see each other's notices.
 */
public class NoticeBusConTest extends BffTest {
    private static final String URL = "/web/cms/noticeBusiness/";
    /**
     * id() looks codes up in this tenant, so notices saved without a tenantCode header must land
     * here.
     */
    private static final String TENANT = "00000000";

    @Autowired
    private CmsNoticeService cmsNoticeService;

    /**
     * This makes a company session for the given member code under USER_SESSION. C0002 is the
     * company of site T0002.
     */
    static MockHttpSession signIn(String userPcode) {
        UserSession userSession = new UserSession();
        userSession.setUserPcode(userPcode);
        userSession.setUserinfoQuality("company");
        MockHttpSession session = new MockHttpSession();
        session.setAttribute(SpringmvcController.USER_SESSION, userSession);
        return session;
    }

    /** saveNoticePlat.json or updateNoticePlat.json, signed in as the company of site T0002 */
    private JsonNode plat(String op, String paramStr) throws Exception {
        return call(get(URL + op).param("paramStr", paramStr).session(signIn("C0002")));
    }

    private String savePlat(String fields) throws Exception {
        // dataObj of a save is the new notice code, not its id, and id() turns the code into an
        // id.
        return plat("saveNoticePlat.json", "{\"noticeSort\":\"1\"," + fields + "}").get("dataObj").asText();
    }

    private int id(String noticeCode) {
        return cmsNoticeService.getNoticeByCode(TENANT, noticeCode).getNoticeId();
    }

    private JsonNode call(String op, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post(URL + op);
        // params alternate name and value. An odd count fails on the last name with
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return call(request);
    }

    private List<String> codes(JsonNode list) {
        List<String> codes = new ArrayList<>();
        list.forEach(notice -> codes.add(notice.get("noticeCode").asText()));
        return codes;
    }

    private List<String> cEndList(MockHttpServletRequestBuilder request) throws Exception {
        return codes(call(request));
    }

    private String publishedWithConfigs(String configs) throws Exception {
        // publishingType 0 is published by hand from state 0 to 1. An empty configs string saves
        // the notice with no configs.
        String code = savePlat("\"publishingType\":\"0\",\"cmsNoticeConfigDomainList\":[" + configs + "]");
        assertTrue(call("updateNoticeStateNew.json", "noticeId", "" + id(code), "dataState", "1").get("success").asBoolean());
        return code;
    }

    @Test
    public void saveNoticeThenGetNotice() throws Exception {
        // The tenantCode header, not a param, sets the notice's tenant, as checked below.
        JsonNode saved = call(post(URL + "saveNotice.json").param("noticeTitle", "公告一").param("noticeSort", "1")
                .param("noticeEnd", "2030-01-02 03:04:05").header("tenantCode", "T-save"));
        assertTrue(saved.get("success").asBoolean());
        JsonNode page = call(get(URL + "queryNoticePage.json").header("tenantCode", "T-save"));
        // T-save holds only this notice, so the first row is the one just saved.
        JsonNode notice = call("getNotice.json", "noticeId", page.get("list").get(0).get("noticeId").asText());
        assertEquals(saved.get("dataObj").asText(), notice.get("noticeCode").asText());
        assertEquals("公告一", notice.get("noticeTitle").asText());
        assertEquals("2030-01-02 03:04:05", notice.get("noticeEnd").asText());
        assertEquals("T-save", notice.get("tenantCode").asText());
        // Deleting without a noticeId is refused.
        assertFalse(call("deleteNotice.json").get("success").asBoolean());
    }

    @Test
    public void updateNoticeThenDeleteNotice() throws Exception {
        String id = "" + id(call("saveNotice.json", "noticeTitle", "旧", "noticeSort", "1").get("dataObj").asText());
        assertTrue(call("updateNotice.json", "noticeId", id, "noticeTitle", "新").get("success").asBoolean());
        assertEquals("新", call("getNotice.json", "noticeId", id).get("noticeTitle").asText());
        assertEquals("1", call("getNotice.json", "noticeId", id).get("noticeSort").asText());
        assertTrue(call("deleteNotice.json", "noticeId", id).get("success").asBoolean());
        // deleteNotice removes the row, so getNotice answers an empty body. deleteNoticeNew
        // instead keeps the row with dataState -1.
        assertTrue(call("getNotice.json", "noticeId", id).isNull());
        assertFalse(call("updateNotice.json", "noticeId", id, "noticeTitle", "无").get("success").asBoolean());
    }

    @Test
    public void queryNoticePageIsFuzzyPagedNewestFirstAndLeavesDeletedOut() throws Exception {
        // Three titles contain "公告" and "丙通知" does not, so the fuzzy match counts 3.
        for (String title : Arrays.asList("甲公告", "乙公告", "丙通知", "丁公告")) {
            call(post(URL + "saveNotice.json").param("noticeTitle", title).param("noticeSort", "1").header("tenantCode", "T-page"));
        }
        JsonNode all = call(get(URL + "queryNoticePage.json").param("noticeTitle", "公告").header("tenantCode", "T-page"));
        assertEquals(3, all.get("total").asInt());
        // Rows come newest first, so row 0 is "丁公告". Once it is gone, the rest is [乙公告, 甲公告], and
        // page 2 with rows 1 is "甲公告".
        call("deleteNoticeNew.json", "noticeId", all.get("list").get(0).get("noticeId").asText());
        JsonNode page = call(get(URL + "queryNoticePage.json").param("noticeTitle", "公告").param("page", "2").param("rows", "1").header("tenantCode", "T-page"));
        assertEquals(2, page.get("total").asInt());
        assertEquals("甲公告", page.get("list").get(0).get("noticeTitle").asText());
    }

    @Test
    public void updateNoticeStateOnlyFromOldDataState() throws Exception {
        String id = "" + id(call("saveNotice.json", "noticeTitle", "状态", "noticeSort", "1").get("dataObj").asText());
        // oldDataState must equal the current state, and a new notice starts at 0.
        assertFalse(call("updateNoticeState.json", "noticeId", id, "dataState", "1", "oldDataState", "1").get("success").asBoolean());
        assertTrue(call("updateNoticeState.json", "noticeId", id, "dataState", "1", "oldDataState", "0").get("success").asBoolean());
        assertEquals(1, call("getNotice.json", "noticeId", id).get("dataState").asInt());
        assertFalse(call("updateNoticeState.json").get("success").asBoolean());
    }

    @Test
    public void saveNoticePlatSavesTheUsersNoticeWithItsConfigs() throws Exception {
        // memberCode comes from the signed-in session, not from paramStr. The two configs are
        // saved with the notice.
        String code = savePlat("\"noticeTitle\":\"平台\",\"publishingType\":\"0\",\"cmsNoticeConfigDomainList\":["
                + "{\"noticeConfigKey\":\"tginfoCode\",\"noticeConfigValue\":\"T0001\"},{\"noticeConfigKey\":\"goodsNo\",\"noticeConfigValue\":\"NO-1\"}]");
        JsonNode notice = call("getNotice.json", "noticeId", "" + id(code));
        assertEquals("C0002", notice.get("memberCode").asText());
        assertEquals("0", notice.get("noticeType").asText());
        assertEquals(2, notice.get("cmsNoticeConfigReDomainList").size());
        JsonNode configs = call("queryNoticeConfigPage.json", "noticeCode", code);
        assertEquals(2, configs.get("total").asInt());
        // Configs saved without a type get "=".
        assertEquals("=", configs.get("list").get(0).get("noticeConfigType").asText());
    }

    @Test
    public void noticePlatRefusesMissingFields() throws Exception {
        // In order, the refusals are: no noticeSort, no publishingType, timed publishing without
        // noticeEnd, update without noticeId, and update of an unknown id.
        assertFalse(plat("saveNoticePlat.json", "{\"publishingType\":\"0\"}").get("success").asBoolean());
        assertFalse(plat("saveNoticePlat.json", "{\"noticeSort\":\"1\"}").get("success").asBoolean());
        assertFalse(plat("saveNoticePlat.json", "{\"noticeSort\":\"1\",\"publishingType\":\"1\",\"noticeStart\":\"2026-01-01 00:00:00\"}").get("success").asBoolean());
        assertFalse(plat("updateNoticePlat.json", "{\"noticeSort\":\"1\",\"publishingType\":\"0\"}").get("success").asBoolean());
        assertFalse(plat("updateNoticePlat.json", "{\"noticeId\":99999,\"noticeSort\":\"1\",\"publishingType\":\"0\"}").get("success").asBoolean());
        // An empty paramStr answers with msg as JSON null, which asText renders as the text
        // "null".
        assertEquals("null", plat("saveNoticePlat.json", "").get("msg").asText());
    }

    @Test
    public void updateNoticePlatEditsTheNoticeAndReplacesItsConfigs() throws Exception {
        String code = savePlat("\"noticeTitle\":\"原\",\"publishingType\":\"0\",\"cmsNoticeConfigDomainList\":[{\"noticeConfigKey\":\"a\",\"noticeConfigValue\":\"1\"},{\"noticeConfigKey\":\"b\",\"noticeConfigValue\":\"2\"}]");
        // The update replaces the whole config list (2 becomes 1) and keeps memberCode from the
        // session.
        assertTrue(plat("updateNoticePlat.json", "{\"noticeId\":" + id(code) + ",\"noticeTitle\":\"改\",\"noticeSort\":\"2\",\"publishingType\":\"0\","
                + "\"cmsNoticeConfigDomainList\":[{\"noticeConfigKey\":\"c\",\"noticeConfigValue\":\"3\"}]}").get("success").asBoolean());
        JsonNode notice = call("getNotice.json", "noticeId", "" + id(code));
        assertEquals("改", notice.get("noticeTitle").asText());
        assertEquals("C0002", notice.get("memberCode").asText());
        assertEquals(1, notice.get("cmsNoticeConfigReDomainList").size());
        assertEquals("c", notice.get("cmsNoticeConfigReDomainList").get(0).get("noticeConfigKey").asText());
    }

    @Test
    public void updateNoticeStateNewPublishesFromZeroBeforeTheEndAndStopsFromOne() throws Exception {
        String id = "" + id(savePlat("\"publishingType\":\"0\""));
        // Moving to the state the notice already has is refused, both for 0 here and for 1 below.
        assertFalse(call("updateNoticeStateNew.json", "noticeId", id, "dataState", "0").get("success").asBoolean());
        assertTrue(call("updateNoticeStateNew.json", "noticeId", id, "dataState", "1").get("success").asBoolean());
        JsonNode notice = call("getNotice.json", "noticeId", id);
        assertEquals(1, notice.get("dataState").asInt());
        // Publishing fills in noticeStart.
        assertFalse(notice.get("noticeStart").isNull());
        assertFalse(call("updateNoticeStateNew.json", "noticeId", id, "dataState", "1").get("success").asBoolean());
        assertTrue(call("updateNoticeStateNew.json", "noticeId", id, "dataState", "0").get("success").asBoolean());
        assertEquals(0, call("getNotice.json", "noticeId", id).get("dataState").asInt());
        // Its end in 2021 is already past, so publishing is refused with this message.
        String ended = "" + id(savePlat("\"publishingType\":\"1\",\"noticeStart\":\"2020-01-01 00:00:00\",\"noticeEnd\":\"2021-01-01 00:00:00\""));
        assertEquals("当前时间大于结束时间，不能发布", call("updateNoticeStateNew.json", "noticeId", ended, "dataState", "1").get("msg").asText());
        assertFalse(call("updateNoticeStateNew.json", "noticeId", "99999", "dataState", "1").get("success").asBoolean());
        // A missing dataState is refused.
        assertFalse(call("updateNoticeStateNew.json", "noticeId", id).get("success").asBoolean());
    }

    @Test
    public void deleteNoticeNewIsRefusedWhilePublished() throws Exception {
        String id = "" + id(publishedWithConfigs(""));
        // A published notice cannot be deleted until it is stopped. Deleting then sets dataState
        // to -1.
        assertFalse(call("deleteNoticeNew.json", "noticeId", id).get("success").asBoolean());
        call("updateNoticeStateNew.json", "noticeId", id, "dataState", "0");
        assertTrue(call("deleteNoticeNew.json", "noticeId", id).get("success").asBoolean());
        assertEquals(-1, call("getNotice.json", "noticeId", id).get("dataState").asInt());
        assertFalse(call("deleteNoticeNew.json").get("success").asBoolean());
    }

    @Test
    public void cEndListShowsPublishedNoticesWhoseConfigsMatchOnceTheCacheIsRebuilt() throws Exception {
        String code = publishedWithConfigs("{\"noticeConfigKey\":\"tginfoCode\",\"noticeConfigValue\":\"T0001\"},{\"noticeConfigKey\":\"goodsNo\",\"noticeConfigValue\":\"NO-1\"}");
        // The list is served from a cache, so a newly published notice shows only after
        // queryNoticeLoadCache rebuilds it.
        assertFalse(cEndList(get(URL + "queryNoticePageList.json").param("goodsCode", "G0001")).contains(code));
        assertTrue(call("queryNoticeLoadCache.json").get("success").asBoolean());
        assertTrue(cEndList(get(URL + "queryNoticePageList.json").param("goodsCode", "G0001")).contains(code));
        // G0001 matches both configs of the notice and G0002 does not. Without goodsCode the
        // notice is left out.
        assertFalse(cEndList(get(URL + "queryNoticePageList.json").param("goodsCode", "G0002")).contains(code));
        assertFalse(cEndList(get(URL + "queryNoticePageList.json")).contains(code));
        // An unknown goods code makes the request throw instead of answering.
        assertThrows(Exception.class, () -> mvc.perform(get(URL + "queryNoticePageList.json").param("goodsCode", "G9")));
    }

    @Test
    public void cEndListOnWechatminiIsForTheSiteOfTheUsersCompany() throws Exception {
        String code = publishedWithConfigs("{\"noticeConfigKey\":\"tginfoCode\",\"noticeConfigValue\":\"T0002\"}");
        call("queryNoticeLoadCache.json");
        // Under oauthEnvCode wechatmini the site comes from the session's company, here C0002 on
        // site T0002. Without header and session the notice is not listed.
        assertTrue(cEndList(get(URL + "queryNoticePageList.json").header("oauthEnvCode", "wechatmini").session(signIn("C0002"))).contains(code));
        assertFalse(cEndList(get(URL + "queryNoticePageList.json")).contains(code));
    }

    @Test
    public void cEndListByPlatIsForTheTemplatesMember() throws Exception {
        String code = publishedWithConfigs("{\"noticeConfigKey\":\"companyCode\",\"noticeConfigValue\":\"C0002\"}");
        call("queryNoticeLoadCache.json");
        // dataObj of this save is the template as JSON text, so it is parsed a second time.
        JsonNode template = call(post("/web/pfs/pfsmodeltagvalue/savePfsModelTagValueDomain.json").param("modelTagvalueSv", "notice").param("memberCode", "C0002"));
        String templateId = new ObjectMapper().readTree(template.get("dataObj").asText()).get("modelTagvalueId").asText();
        assertTrue(cEndList(get(URL + "queryNoticePageListByPlat.json").param("noticeType", "0").param("modelTagvalueId", templateId)).contains(code));
        // Without noticeType the answer is an empty body.
        assertTrue(call("queryNoticePageListByPlat.json", "modelTagvalueId", templateId).isNull());
    }

    @Test
    public void timedChangePublishesAndEndsTimedNotices() throws Exception {
        // due has a past start and a future end, so the timed change publishes it. notYet starts
        // in the future and stays at 0.
        String due = savePlat("\"publishingType\":\"1\",\"noticeStart\":\"2020-01-01 00:00:00\",\"noticeEnd\":\"2099-01-01 00:00:00\"");
        String notYet = savePlat("\"publishingType\":\"1\",\"noticeStart\":\"2098-01-01 00:00:00\",\"noticeEnd\":\"2099-01-01 00:00:00\"");
        String over = "" + id(savePlat("\"publishingType\":\"1\",\"noticeStart\":\"2020-01-01 00:00:00\",\"noticeEnd\":\"2021-01-01 00:00:00\""));
        // over is forced to 1 even though it has ended, so the timed change must take it back to
        // 0.
        call("updateNoticeState.json", "noticeId", over, "dataState", "1", "oldDataState", "0");
        assertTrue(call("updateNoticeLoadCacheDataState.json").get("success").asBoolean());
        assertEquals(1, call("getNotice.json", "noticeId", "" + id(due)).get("dataState").asInt());
        assertEquals(0, call("getNotice.json", "noticeId", "" + id(notYet)).get("dataState").asInt());
        assertEquals(0, call("getNotice.json", "noticeId", over).get("dataState").asInt());
        List<String> list = cEndList(get(URL + "queryNoticePageList.json"));
        assertTrue(list.contains(due));
        assertFalse(list.contains(notYet));
    }

    @Test
    public void serviceCallsNoControllerMakes() {
        // two has no noticeCode, and the batch save still succeeds.
        CmsNoticeDomain one = new CmsNoticeDomain();
        one.setTenantCode("T-service");
        one.setNoticeCode("S1");
        CmsNoticeDomain two = new CmsNoticeDomain();
        two.setTenantCode("T-service");
        assertTrue(cmsNoticeService.saveNoticeBatch(Arrays.asList(one, two)).isSuccess());
        assertEquals("S1", cmsNoticeService.getNoticeByCode("T-service", "S1").getNoticeCode());
        Map<String, Object> map = new HashMap<>();
        map.put("noticeTitle", "改");
        // The state moves only from oldDataState 0, and the map fields are written along with the
        // state.
        assertFalse(cmsNoticeService.updateNoticeStateByCode("T-service", "S1", 1, 1, map).isSuccess());
        assertTrue(cmsNoticeService.updateNoticeStateByCode("T-service", "S1", 1, 0, map).isSuccess());
        assertEquals("改", cmsNoticeService.getNoticeByCode("T-service", "S1").getNoticeTitle());
        assertTrue(cmsNoticeService.deleteNoticeByCode("T-service", "S1").isSuccess());
        // deleteNoticeByCode removes the row, so the lookup gives null.
        assertNull(cmsNoticeService.getNoticeByCode("T-service", "S1"));
        Map<String, Object> store = new HashMap<>();
        store.put("noticeTitle", "门店公告");
        // saveStoreNotice answers the new code and stores the given channel code.
        String code = cmsNoticeService.saveStoreNotice(store, "CH1", "M1", "T-service").getDataObj().toString();
        assertEquals("CH1", cmsNoticeService.getNoticeByCode("T-service", code).getChannelCode());
    }
}
