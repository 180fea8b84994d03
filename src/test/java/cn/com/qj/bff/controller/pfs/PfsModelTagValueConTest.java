package cn.com.qj.bff.controller.pfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import cn.com.qj.bff.BffTest;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.pfs.PfsModelTagvalueDomain;
import cn.com.qj.bff.service.pfs.PfsModelTagvalueService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * All tests write to one router per JVM, so each test uses its own tenantCode header to keep its
 * templates apart.
 */
public class PfsModelTagValueConTest extends BffTest {
    private static final String URL = "/web/pfs/pfsmodeltagvalue/";

    @Autowired
    private PfsModelTagvalueService pfsModelTagvalueService;

    /** savePfsModelTagValueDomain.json: the saved template */
    private JsonNode saveDomain(String tenantCode, String modelTagvalueSv, String modelTagvalueSv1) throws Exception {
        // memberName "原" is set on every saved template so later edits can be told apart. dataObj
        // is the template as JSON text, parsed a second time.
        JsonNode saved = call(post(URL + "savePfsModelTagValueDomain.json").header("tenantCode", tenantCode)
                .param("modelTagvalueSv", modelTagvalueSv).param("modelTagvalueSv1", modelTagvalueSv1).param("memberName", "原"));
        assertTrue(saved.get("success").asBoolean());
        return new ObjectMapper().readTree(saved.get("dataObj").asText());
    }

    private String field(String op, String tenantCode, String modelTagvalueId, String field) throws Exception {
        return call(get(URL + op).header("tenantCode", tenantCode).param("modelTagvalueId", modelTagvalueId)).get(field).asText();
    }

    /** an update behind the BFF's back, which its cache does not see */
    private void updateBehind(String modelTagvalueId, String memberName) {
        // This goes through the service and not the controller, so the controller's cache is left
        // as it was.
        PfsModelTagvalueDomain domain = new PfsModelTagvalueDomain();
        domain.setModelTagvalueId(Integer.valueOf(modelTagvalueId));
        domain.setMemberName(memberName);
        assertTrue(pfsModelTagvalueService.updateModelTagvalue(domain).isSuccess());
    }

    private JsonNode menu(String tenantCode, String tginfoCode) throws Exception {
        // The template is found by tenant and site, both taken from headers.
        return call(get(URL + "getPfsModelTagValueForMenuOpcode.json").header("tenantCode", tenantCode).header("tginfoCode", tginfoCode));
    }

    @Test
    public void savePfsModelTagValueFillsInTheSitesMember() throws Exception {
        // Only site T0001 is given. memberCode M0001 and tenant 00000000 are filled in from that
        // site.
        JsonNode saved = call(post(URL + "savePfsModelTagValue.json").param("modelTagvalueSv", "index1").param("modelTagvalueSv1", "T0001"));
        JsonNode page = call(get(URL + "queryPfsModelTagValueList.json").param("modelTagvalueCode", saved.get("dataObj").asText()));
        assertEquals("M0001", page.get("list").get(0).get("memberCode").asText());
        assertEquals("00000000", page.get("list").get(0).get("tenantCode").asText());
        // Without modelTagvalueSv1 the save is refused with this message.
        assertEquals("参数缺少", call(post(URL + "savePfsModelTagValue.json").param("modelTagvalueSv", "index1")).get("msg").asText());
        // Site T0001 is not found under tenant "other".
        assertEquals("找不到站点", call(post(URL + "savePfsModelTagValue.json").param("modelTagvalueSv1", "T0001").header("tenantCode", "other")).get("msg").asText());
    }

    @Test
    public void savePfsModelTagValueDomainAnswersTheSavedTemplateOfTheRequestTenant() throws Exception {
        // The tenantCode header wins over a tenantCode param.
        JsonNode saved = call(post(URL + "savePfsModelTagValueDomain.json").header("tenantCode", "T-save").param("tenantCode", "other").param("modelTagvalueSv", "page"));
        JsonNode template = new ObjectMapper().readTree(saved.get("dataObj").asText());
        assertEquals("page", template.get("modelTagvalueSv").asText());
        assertEquals("T-save", template.get("tenantCode").asText());
        assertEquals("T-save", field("getPfsModelTagValue.json", "T-save", template.get("modelTagvalueId").asText(), "tenantCode"));
    }

    @Test
    public void updatePfsModelTagValueDomainMergesCachesAndAnswersTheTemplate() throws Exception {
        String id = saveDomain("T-upd", "index1", "S-upd").get("modelTagvalueId").asText();
        assertEquals("原", menu("T-upd", "S-upd").get("memberName").asText());
        // Only memberName is sent. The other fields, such as modelTagvalueSv1, are kept, and the
        // menu cache shows the new name at once.
        JsonNode updated = call(post(URL + "updatePfsModelTagValueDomain.json").header("tenantCode", "T-upd").param("modelTagvalueId", id).param("memberName", "新"));
        JsonNode template = new ObjectMapper().readTree(updated.get("dataObj").asText());
        assertEquals("新", template.get("memberName").asText());
        assertEquals("S-upd", template.get("modelTagvalueSv1").asText());
        assertEquals("新", menu("T-upd", "S-upd").get("memberName").asText());
        // A request from another tenant is refused and leaves the cache unchanged.
        assertEquals("模板不存在", call(post(URL + "updatePfsModelTagValueDomain.json").header("tenantCode", "other").param("modelTagvalueId", id).param("memberName", "他人")).get("msg").asText());
        assertEquals("新", menu("T-upd", "S-upd").get("memberName").asText());
        assertEquals("模板不存在", call(post(URL + "updatePfsModelTagValueDomain.json").param("modelTagvalueId", "99999")).get("msg").asText());
        assertFalse(call(post(URL + "updatePfsModelTagValueDomain.json")).get("success").asBoolean());
    }

    @Test
    public void getPfsModelTagValueAnswersOnlyTheRequestTenantsTemplate() throws Exception {
        String id = saveDomain("T-get", "page", "S1").get("modelTagvalueId").asText();
        assertEquals(id, field("getPfsModelTagValue.json", "T-get", id, "modelTagvalueId"));
        // A miss answers an object whose modelTagvalueId is JSON null, not an empty body.
        assertTrue(call(get(URL + "getPfsModelTagValue.json").header("tenantCode", "other").param("modelTagvalueId", id)).get("modelTagvalueId").isNull());
        assertTrue(call(get(URL + "getPfsModelTagValue.json").param("modelTagvalueId", "99999")).get("modelTagvalueId").isNull());
    }

    @Test
    public void menuOpcodeAnswersTheSitesNewestIndex1TemplateFromTheCache() throws Exception {
        // There are two index1 templates and one page template on one site. The newest index1
        // template is the one answered.
        saveDomain("T-menu", "index1", "S-menu");
        String id = saveDomain("T-menu", "index1", "S-menu").get("modelTagvalueId").asText();
        saveDomain("T-menu", "page", "S-menu");
        assertEquals(id, menu("T-menu", "S-menu").get("modelTagvalueId").asText());
        updateBehind(id, "背后改");
        // The cache still holds "原" after an update that skipped the controller.
        assertEquals("原", menu("T-menu", "S-menu").get("memberName").asText());
        // An update through the controller refreshes the cache.
        call(post(URL + "updatePfsModelTagValue.json").header("tenantCode", "T-menu").param("modelTagvalueId", id).param("memberName", "改"));
        assertEquals("改", menu("T-menu", "S-menu").get("memberName").asText());
        // An unknown site gives a null id.
        assertTrue(menu("T-menu", "S-none").get("modelTagvalueId").isNull());
    }

    @Test
    public void menuOpcodeByIdIsCachedForTemplatesOtherThanIndex1() throws Exception {
        String id = saveDomain("T-menuid", "page", "S1").get("modelTagvalueId").asText();
        // A lookup by id still checks the tenant, so "other" gets nothing.
        assertTrue(call(get(URL + "getPfsModelTagValueForMenuOpcode.json").header("tenantCode", "other").param("modelTagvalueId", id)).get("modelTagvalueId").isNull());
        assertEquals("原", field("getPfsModelTagValueForMenuOpcode.json", "T-menuid", id, "memberName"));
        updateBehind(id, "背后改");
        // The cached copy is answered even after an update made behind the controller.
        assertEquals("原", field("getPfsModelTagValueForMenuOpcode.json", "T-menuid", id, "memberName"));
        assertTrue(call(get(URL + "getPfsModelTagValueForMenuOpcode.json").header("tenantCode", "other").param("modelTagvalueId", id)).get("modelTagvalueId").isNull());
        // Deleting through the controller takes the template out of the cache too.
        call(post(URL + "deletePfsModelTagValue.json").header("tenantCode", "T-menuid").param("modelTagvalueId", id));
        assertTrue(call(get(URL + "getPfsModelTagValueForMenuOpcode.json").header("tenantCode", "T-menuid").param("modelTagvalueId", id)).get("modelTagvalueId").isNull());
        assertTrue(call(get(URL + "getPfsModelTagValueForMenuOpcode.json").param("modelTagvalueId", "99999")).get("modelTagvalueId").isNull());
    }

    @Test
    public void menuOpcodeUnder097IsForTheSiteOfTheUsersCompany() throws Exception {
        // The template is saved under tenant 00000000 on site T0002. The request sends no headers,
        // so the site comes from the buyer's parent company C0002.
        String id = saveDomain("00000000", "index1", "T0002").get("modelTagvalueId").asText();
        UserSession buyer = new UserSession();
        buyer.setUserinfoQuality("buy");
        buyer.setUserinfoParentCode("C0002");
        MockHttpSession session = new MockHttpSession();
        session.setAttribute(SpringmvcController.USER_SESSION, buyer);
        assertEquals(id, call(get(URL + "getPfsModelTagValueForMenuOpcode.json").session(session)).get("modelTagvalueId").asText());
    }

    @Test
    public void updatePfsModelTagValueOnlyOfTheRequestTenant() throws Exception {
        String id = saveDomain("T-old", "page", "S1").get("modelTagvalueId").asText();
        // A tenant other than the template's own cannot update it.
        assertEquals("模板不存在", call(post(URL + "updatePfsModelTagValue.json").header("tenantCode", "T-new").param("modelTagvalueId", id).param("memberName", "他人")).get("msg").asText());
        assertTrue(call(post(URL + "updatePfsModelTagValue.json").header("tenantCode", "T-old").param("modelTagvalueId", id).param("memberName", "新")).get("success").asBoolean());
        assertEquals("新", field("getPfsModelTagValue.json", "T-old", id, "memberName"));
    }

    @Test
    public void deletePfsModelTagValueRemovesIt() throws Exception {
        String id = saveDomain("T-del", "page", "S1").get("modelTagvalueId").asText();
        // A tenant other than the template's own cannot delete it.
        assertEquals("模板不存在", call(post(URL + "deletePfsModelTagValue.json").header("tenantCode", "other").param("modelTagvalueId", id)).get("msg").asText());
        assertTrue(call(post(URL + "deletePfsModelTagValue.json").header("tenantCode", "T-del").param("modelTagvalueId", id)).get("success").asBoolean());
        assertTrue(call(get(URL + "getPfsModelTagValue.json").header("tenantCode", "T-del").param("modelTagvalueId", id)).get("modelTagvalueId").isNull());
        assertFalse(call(post(URL + "deletePfsModelTagValue.json")).get("success").asBoolean());
    }

    @Test
    public void queryPfsModelTagValuePageIsTheRequestTenantsNewestFirst() throws Exception {
        saveDomain("T-page", "page", "S1");
        // The newest template comes first, so row 0 is S2.
        String newest = saveDomain("T-page", "page", "S2").get("modelTagvalueId").asText();
        JsonNode page = call(get(URL + "queryPfsModelTagValuePage.json").header("tenantCode", "T-page"));
        assertEquals(2, page.get("total").asInt());
        assertEquals(newest, page.get("list").get(0).get("modelTagvalueId").asText());
    }

    @Test
    public void queryPfsModelTagValueListIsFuzzy() throws Exception {
        saveDomain("T-list", "page", "S-list-1");
        saveDomain("T-list", "page", "S-list-2");
        // modelTagvalueSv1 matches by prefix here, so both S-list-1 and S-list-2 are found.
        assertEquals(2, call(get(URL + "queryPfsModelTagValueList.json").param("modelTagvalueSv1", "S-list-")).get("total").asInt());
    }

    @Test
    public void updatePfsModelTagValueStateOnlyFromOldDataState() throws Exception {
        String id = saveDomain("T-state", "page", "S1").get("modelTagvalueId").asText();
        // oldDataState must match the current state (0 for a new template) and the tenant must be
        // the template's own.
        assertFalse(call(post(URL + "updatePfsModelTagValueState.json").header("tenantCode", "T-state").param("modelTagvalueId", id).param("dataState", "1").param("oldDataState", "1")).get("success").asBoolean());
        assertFalse(call(post(URL + "updatePfsModelTagValueState.json").header("tenantCode", "other").param("modelTagvalueId", id).param("dataState", "1").param("oldDataState", "0")).get("success").asBoolean());
        assertTrue(call(post(URL + "updatePfsModelTagValueState.json").header("tenantCode", "T-state").param("modelTagvalueId", id).param("dataState", "1").param("oldDataState", "0")).get("success").asBoolean());
        assertEquals("1", field("getPfsModelTagValue.json", "T-state", id, "dataState"));
        // With no params the request is refused.
        assertFalse(call(post(URL + "updatePfsModelTagValueState.json")).get("success").asBoolean());
    }
}
