/*
 * Exposes JSON endpoints that create, read, update, change the state of, delete and list model tag
 * value records. Persistence goes through PfsModelTagvalueService, and site (tginfo) lookups go
 * through CmsTginfoService. Each endpoint that acts on an existing record by id first loads it and
 * checks its tenant against the request's tenant with ofRequestTenant, answering with an error or
 * an empty object on a mismatch. JSON copies of records are kept in the SupDisUtil cache under
 * keys from cacheKey. getPfsModelTagValueForMenuOpcode reads and fills that cache,
 * updatePfsModelTagValueDomain rewrites an entry after a successful update, and the other update,
 * state and delete endpoints drop the entry after a successful service call.
 */
package cn.com.qj.bff.controller.pfs;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cms.CmsTginfoReDomain;
import cn.com.qj.bff.domain.pfs.PfsModelTagvalueDomain;
import cn.com.qj.bff.domain.pfs.PfsModelTagvalueReDomain;
import cn.com.qj.bff.service.cms.CmsTginfoService;
import cn.com.qj.bff.service.pfs.PfsModelTagvalueService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>Title: PfsModelTagValueCon</p>
 * <p>Description: 模板标签数据集合管理类</p>
 */
@Controller
@RequestMapping(value = "/web/pfs/pfsmodeltagvalue", name = "模板标签数据集合")
public class PfsModelTagValueCon extends SpringmvcController {
    /**
     * Prefix for every logger key written by this controller.
     */
    private static String CODE = "pfs.pfsmodeltagvalue.con";

    /**
     * Single source for reading, writing and paging tag value records; no endpoint here touches
     * storage any other way.
     */
    @Autowired
    private PfsModelTagvalueService pfsModelTagvalueService;
    /**
     * Resolves sites, by code when saving and by member when finding the current user's site for
     * the menu lookup.
     */
    @Autowired
    private CmsTginfoService cmsTginfoService;

    /**
     * Context name handed to the SpringmvcController base; it matches the last segment of the
     * mapped path.
     */
    @Override
    protected String getContext() {
        return "pfsmodeltagvalue";
    }

    /**
     * 增加模板标签数据集合
     * 
     * @param request
     * @param pfsmodeltagvalueDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "savePfsModelTagValue.json", name = "增加模板标签数据集合")
    @ResponseBody
    public HtmlJsonReBean savePfsModelTagValue(HttpServletRequest request, PfsModelTagvalueDomain pfsmodeltagvalueDomain) {
        // Rejects a missing body before any lookup is made.
        if (null == pfsmodeltagvalueDomain) {
            this.logger.error(CODE + ".savePfsModelTagValue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // modelTagvalueSv1 is required because it is used as the site code (tginfoCode) for the
        // lookup below.
        if (StringUtils.isBlank(pfsmodeltagvalueDomain.getModelTagvalueSv1())) {
            this.logger.error(CODE + ".savePfsModelTagValue", "modelTagvalueSv1 is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数缺少");
        }
        // The site is looked up only within the caller's tenant, so a site code belonging to
        // another tenant comes back null and gets the not-found error.
        String tenantCode = getTenantCode(request);
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("tenantCode", tenantCode);
        param.put("tginfoCode", pfsmodeltagvalueDomain.getModelTagvalueSv1());
        CmsTginfoReDomain tginfoByCode = cmsTginfoService.getTginfoByCode(param);
        if (tginfoByCode == null) {
            this.logger.error(CODE + ".savePfsModelTagValue.tginfoByCode is null", param);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "找不到站点");
        }
        // The tenant comes from the request, not the body, and the member code and name are copied
        // from the site, so the saved record belongs to the site's owner.
        pfsmodeltagvalueDomain.setTenantCode(tenantCode);
        pfsmodeltagvalueDomain.setMemberCode(tginfoByCode.getMemberCode());
        pfsmodeltagvalueDomain.setMemberName(tginfoByCode.getMemberName());
        return pfsModelTagvalueService.saveModelTagvalue(pfsmodeltagvalueDomain);
    }

    @RequestMapping(value = "savePfsModelTagValueDomain.json", name = "增加模板标签数据集合")
    @ResponseBody
    public HtmlJsonReBean savePfsModelTagValueDomain(HttpServletRequest request, PfsModelTagvalueDomain pfsmodeltagvalueDomain) {
        // Unlike savePfsModelTagValue, there is no null or site check here; only the tenant is
        // stamped before saving.
        pfsmodeltagvalueDomain.setTenantCode(getTenantCode(request));
        HtmlJsonReBean htmlJsonReBean = pfsModelTagvalueService.saveModelTagvalue(pfsmodeltagvalueDomain);
        // On success the service's dataObj is used as the new record's code to read the record
        // back, and dataObj is replaced by that record's JSON; a failed result is returned
        // untouched.
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", pfsmodeltagvalueDomain.getTenantCode());
            map.put("modelTagvalueCode", htmlJsonReBean.getDataObj());
            PfsModelTagvalueReDomain modelTagvalue = pfsModelTagvalueService.getModelTagvalueByCode(map);
            htmlJsonReBean.setDataObj(JsonUtil.buildNormalBinder().toJson(modelTagvalue));
        }
        return htmlJsonReBean;
    }

    /**
     * Cache key prefixes: the first is followed by tenant code, "-" and site code, the second by
     * the record id.
     */
    private static String PFSMODELTAGVALUE = "PfsModelTagvalue-tenantCode-modelTagvalueSv";
    private static String PFSMODELTAGVALUEID = "PfsModelTagvalue-tenantCode-modelTagvalueSvId";

    /** 缓存键：index1模板按租户+站点，其余按ID */
    private static String cacheKey(PfsModelTagvalueReDomain modelTagvalue) {
        // Example: sv "index1", tenant "T1", sv1 "S9" gives
        // "PfsModelTagvalue-tenantCode-modelTagvalueSvT1-S9"; any other sv with id 42 gives
        // "PfsModelTagvalue-tenantCode-modelTagvalueSvId42".
        return "index1".equals(modelTagvalue.getModelTagvalueSv()) ? PFSMODELTAGVALUE + modelTagvalue.getTenantCode() + "-" + modelTagvalue.getModelTagvalueSv1() : PFSMODELTAGVALUEID + modelTagvalue.getModelTagvalueId();
    }

    /** 模板属于请求的租户 */
    private boolean ofRequestTenant(HttpServletRequest request, PfsModelTagvalueReDomain modelTagvalue) {
        // A null record yields false, so callers use one check for both missing and foreign
        // records.
        return null != modelTagvalue && getTenantCode(request).equals(modelTagvalue.getTenantCode());
    }

    /**
     * 更新模板标签数据集合
     * 
     * @param request
     * @param pfsmodeltagvalueDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updatePfsModelTagValueDomain.json", name = "更新模板标签数据集合")
    @ResponseBody
    public HtmlJsonReBean updatePfsModelTagValueDomain(HttpServletRequest request, PfsModelTagvalueDomain pfsmodeltagvalueDomain) {
        // The id is required because the stored record is the base the request is merged into.
        if (null == pfsmodeltagvalueDomain || null == pfsmodeltagvalueDomain.getModelTagvalueId()) {
            this.logger.error(CODE + ".updatePfsModelTagValue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 查回原对象
        PfsModelTagvalueReDomain modelTagvalue1 = pfsModelTagvalueService.getModelTagvalue(pfsmodeltagvalueDomain.getModelTagvalueId());
        // Missing and foreign records get the same "not found" answer.
        if (!ofRequestTenant(request, modelTagvalue1)) {
            this.logger.error(CODE + ".updatePfsModelTagValue.modelTagvalue1 is null", pfsmodeltagvalueDomain.getModelTagvalueId());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "模板不存在");
        }
        try {
            // The request's non-null properties are merged into the stored record, and that merged
            // record is what gets updated, so fields the client leaves out keep their stored
            // values.
            BeanUtils.copyAllPropertysNotNull(modelTagvalue1, pfsmodeltagvalueDomain);
        } catch (Exception e) {
            this.logger.error(CODE + ".updatePfsModelTagValue.copyAllPropertysNotNull", e);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
        }
        String tenantCode = getTenantCode(request);
        // The tenant is set after the merge so a tenant code in the body cannot move the record to
        // another tenant.
        modelTagvalue1.setTenantCode(tenantCode);
        this.logger.error(CODE + ".updatePfsModelTagValue。modelTagvalue1", JsonUtil.buildNormalBinder().toJson(modelTagvalue1));
        HtmlJsonReBean htmlJsonReBean = pfsModelTagvalueService.updateModelTagvalue(modelTagvalue1);
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
            // The record is read back after the update so the cache entry and the response both
            // hold the stored state; the entry is overwritten here rather than deleted.
            PfsModelTagvalueReDomain modelTagvalue = pfsModelTagvalueService.getModelTagvalue(pfsmodeltagvalueDomain.getModelTagvalueId());
            SupDisUtil.set(cacheKey(modelTagvalue), JsonUtil.buildNormalBinder().toJson(modelTagvalue));
            htmlJsonReBean.setDataObj(JsonUtil.buildNormalBinder().toJson(modelTagvalue));
        }
        return htmlJsonReBean;
    }

    /**
     * 获取模板标签数据集合信息
     * 
     * @param request
     * @param modelTagvalueId
     * @return PfsModelTagvalueReDomain
     */
    @RequestMapping(value = "getPfsModelTagValue.json", name = "获取模板标签数据集合信息")
    @ResponseBody
    public PfsModelTagvalueReDomain getPfsModelTagValue(HttpServletRequest request, Integer modelTagvalueId) {
        // A missing id answers null rather than an object.
        if (StringUtils.isBlank(modelTagvalueId)) {
            this.logger.error(CODE + ".getPfsModelTagValue", "param is null");
            return null;
        }
        PfsModelTagvalueReDomain pfsModelTagvalueReDomain = pfsModelTagvalueService.getModelTagvalue(modelTagvalueId);
        // A missing record and a record of another tenant both come back as an empty object, so
        // the caller cannot tell them apart.
        if (null == pfsModelTagvalueReDomain) {
            return new PfsModelTagvalueReDomain();
        }
        if (getTenantCode(request).equals(pfsModelTagvalueReDomain.getTenantCode())) {
            return pfsModelTagvalueReDomain;
        }
        return new PfsModelTagvalueReDomain();
    }

    /**
     * 获取模板标签数据集合信息
     * 
     * @param request
     * @param modelTagvalueId
     * @return PfsModelTagvalueReDomain
     */
    @RequestMapping(value = "getPfsModelTagValueForMenuOpcode.json", name = "获取模板标签数据集合信息")
    @ResponseBody
    public PfsModelTagvalueReDomain getPfsModelTagValueForMenuOpcode(HttpServletRequest request, Integer modelTagvalueId) {
        // 筛选模板
        PfsModelTagvalueReDomain pfsModelTagvalueReDomain = new PfsModelTagvalueReDomain();
        // With an id the lookup goes by id; without one it goes by the current user's site and the
        // "index1" template.
        if (null != modelTagvalueId) {
            String cachedJson = SupDisUtil.getRemot(PFSMODELTAGVALUEID + modelTagvalueId);
            if (StringUtils.isNotBlank(cachedJson)) {
                pfsModelTagvalueReDomain = (PfsModelTagvalueReDomain) JsonUtil.buildNormalBinder().getJsonToObject(cachedJson, PfsModelTagvalueReDomain.class);
                // The id key carries no tenant, so even a cached copy is checked against the
                // request's tenant.
                return ofRequestTenant(request, pfsModelTagvalueReDomain) ? pfsModelTagvalueReDomain : new PfsModelTagvalueReDomain();
            }
            // Cache miss: the record is loaded from the service and checked the same way.
            pfsModelTagvalueReDomain = pfsModelTagvalueService.getModelTagvalue(modelTagvalueId);
            if (!ofRequestTenant(request, pfsModelTagvalueReDomain)) {
                return new PfsModelTagvalueReDomain();
            }
        } else {
            String tenantCode = getTenantCode(request);
            // getTginfoMenuCode may return null, which skips the lookup and leaves the empty
            // object.
            String tginfoCode = getTginfoMenuCode(request, tenantCode);
            if (StringUtils.isNotBlank(tginfoCode)) {
                // This key already contains the tenant, so a cached hit is returned without a
                // tenant check.
                String cachedJson = SupDisUtil.getRemot(PFSMODELTAGVALUE + tenantCode + "-" + tginfoCode);
                if (StringUtils.isNotBlank(cachedJson)) {
                    return (PfsModelTagvalueReDomain) JsonUtil.buildNormalBinder().getJsonToObject(cachedJson, PfsModelTagvalueReDomain.class);
                }
                // Asks for the "index1" record of this tenant and site, ordered, and takes the
                // first row if any.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("tenantCode", tenantCode);
                map.put("modelTagvalueSv1", tginfoCode);
                map.put("modelTagvalueSv", "index1");
                map.put("order", true);
                SupQueryResult<PfsModelTagvalueReDomain> supQueryResult = pfsModelTagvalueService.queryModelTagvaluePage(map);
                if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
                    pfsModelTagvalueReDomain = supQueryResult.getList().get(0);
                }
            }
        }
        // The empty fallback has neither sv "index1" nor an id, so only a real record is cached;
        // an "index1" record lands under the tenant-and-site key read above, any other under its
        // id key.
        if ("index1".equals(pfsModelTagvalueReDomain.getModelTagvalueSv()) || null != pfsModelTagvalueReDomain.getModelTagvalueId()) {
            SupDisUtil.set(cacheKey(pfsModelTagvalueReDomain), JsonUtil.buildNormalBinder().toJson(pfsModelTagvalueReDomain));
        }
        return pfsModelTagvalueReDomain;
    }

    /**
     * Finds the site code for the menu lookup, returning null when none can be found.
     */
    private String getTginfoMenuCode(HttpServletRequest request, String tenantCode) {
        // 按机构查站点

        String tginfoCode = "";
        String proappCode = getProappCode(request);
        // For proapp "097" the site is taken from the user's company; other apps, and "097"
        // without a session, fall through to getTginfoCode.
        if ("097".equals(proappCode)) {
            // 获取部门编号
            UserSession userSession = getUserSession(request);
            String companyCode = "";
            if (null != userSession) {
                String userinfoQuality = userSession.getUserinfoQuality();
                // "buy" users use their parent code and "company" users their pcode; any other
                // quality leaves the company code blank.
                if ("buy".equals(userinfoQuality)) {
                    companyCode = userSession.getUserinfoParentCode();
                }
                if ("company".equals(userinfoQuality)) {
                    companyCode = userSession.getUserPcode();
                }

                HashMap<String, Object> param = new HashMap<String, Object>();// 机构查站点
                // A blank company code falls back to the tenant's member code.
                if (StringUtils.isBlank(companyCode)) {
                    companyCode = getTeananMemberCode(request);
                }
                param.put("memberCode", companyCode);
                param.put("tenantCode", tenantCode);
                param.put("proappCode", proappCode);
                SupQueryResult<CmsTginfoReDomain> cmsTginfoReDomainSupQueryResult = cmsTginfoService.queryTginfoPage(param);
                // The first site returned for the member is used.
                if (ListUtil.isNotEmpty(cmsTginfoReDomainSupQueryResult.getList())) {
                    tginfoCode = cmsTginfoReDomainSupQueryResult.getList().get(0).getTginfoCode();
                }
                // In the "097" branch with a session, finding no site ends the lookup with null
                // instead of falling back.
                if (StringUtils.isBlank(tginfoCode)) {
                    this.logger.error(CODE + "tginfoCode is null");
                    return null;
                }
            }
        }

        // Reached for other apps or when there is no session; a blank request site code also gives
        // null.
        if (StringUtils.isBlank(tginfoCode)) {
            tginfoCode = getTginfoCode(request);
            if (StringUtils.isBlank(tginfoCode)) {
                this.logger.error(CODE + "tginfoMenuCode!032 is null");
                return null;
            }
        }
        return tginfoCode;
    }

    /**
     * 更新模板标签数据集合
     * 
     * @param request
     * @param pfsmodeltagvalueDomain
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updatePfsModelTagValue.json", name = "更新模板标签数据集合")
    @ResponseBody
    public HtmlJsonReBean updatePfsModelTagValue(HttpServletRequest request, PfsModelTagvalueDomain pfsmodeltagvalueDomain) {
        if (null == pfsmodeltagvalueDomain) {
            this.logger.error(CODE + ".updatePfsModelTagValue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Unlike updatePfsModelTagValueDomain, the request body is passed to the service as is,
        // without merging into the stored record.
        PfsModelTagvalueReDomain modelTagvalue = pfsModelTagvalueService.getModelTagvalue(pfsmodeltagvalueDomain.getModelTagvalueId());
        if (!ofRequestTenant(request, modelTagvalue)) {
            this.logger.error(CODE + ".updatePfsModelTagValue.modelTagvalue is null", pfsmodeltagvalueDomain.getModelTagvalueId());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "模板不存在");
        }
        pfsmodeltagvalueDomain.setTenantCode(getTenantCode(request));
        HtmlJsonReBean htmlJsonReBean = pfsModelTagvalueService.updateModelTagvalue(pfsmodeltagvalueDomain);
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
            // The key comes from the record as it was before the update, so the old entry is
            // removed even if the update changed sv, sv1 or id.
            SupDisUtil.del(cacheKey(modelTagvalue));
        }
        return htmlJsonReBean;
    }

    /**
     * 删除模板标签数据集合
     * 
     * @param modelTagvalueId
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "deletePfsModelTagValue.json", name = "删除模板标签数据集合")
    @ResponseBody
    public HtmlJsonReBean deletePfsModelTagValue(HttpServletRequest request, Integer modelTagvalueId) {
        // A missing id answers an error before any lookup.
        if (StringUtils.isBlank(modelTagvalueId)) {
            this.logger.error(CODE + ".deletePfsModelTagValue", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The record is loaded first so its tenant can be checked and its cache key computed
        // before it is deleted.
        PfsModelTagvalueReDomain modelTagvalue = pfsModelTagvalueService.getModelTagvalue(modelTagvalueId);
        if (!ofRequestTenant(request, modelTagvalue)) {
            this.logger.error(CODE + ".deletePfsModelTagValue.modelTagvalue is null", modelTagvalueId);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "模板不存在");
        }
        HtmlJsonReBean htmlJsonReBean = pfsModelTagvalueService.deleteModelTagvalue(modelTagvalueId);
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
            // The entry is evicted only when the service reports success.
            SupDisUtil.del(cacheKey(modelTagvalue));
        }
        return htmlJsonReBean;
    }

    /**
     * 查询模板标签数据集合分页列表
     * 
     * @param request
     * @return SupQueryResult<PfsModelTagvalueReDomain>
     */
    @RequestMapping(value = "queryPfsModelTagValuePage.json", name = "查询模板标签数据集合分页列表")
    @ResponseBody
    public SupQueryResult<PfsModelTagvalueReDomain> queryPfsModelTagValuePage(HttpServletRequest request) {
        // Paged query built by assemMapParam, ordered, and narrowed by the channel of the
        // request's site.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
        }
        String channelCode = getTginfoChannel(request);
        param.put("channelCode", channelCode);
        return pfsModelTagvalueService.queryModelTagvaluePage(param);
    }

    /**
     * 查询模板列表
     * 
     * @param request
     * @return SupQueryResult<PfsModelTagvalueReDomain>
     */
    @RequestMapping(value = "queryPfsModelTagValueList.json", name = "查询模板列表")
    @ResponseBody
    public SupQueryResult<PfsModelTagvalueReDomain> queryPfsModelTagValueList(HttpServletRequest request) {
        // List query built by makeMapParam, ordered and with fuzzy matching turned on.
        Map<String, Object> param = makeMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return pfsModelTagvalueService.queryModelTagvaluePage(param);
    }

    /**
     * 更新模板标签数据集合状态
     * 
     * @param modelTagvalueId
     * @param dataState
     * @param oldDataState
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updatePfsModelTagValueState.json", name = "更新模板标签数据集合状态")
    @ResponseBody
    public HtmlJsonReBean updatePfsModelTagValueState(HttpServletRequest request, String modelTagvalueId, Integer dataState, Integer oldDataState) {
        // The id arrives as text and is parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException.
        if (StringUtils.isBlank(modelTagvalueId)) {
            this.logger.error(CODE + ".updatePfsModelTagValueState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        PfsModelTagvalueReDomain modelTagvalue = pfsModelTagvalueService.getModelTagvalue(Integer.valueOf(modelTagvalueId));
        if (!ofRequestTenant(request, modelTagvalue)) {
            this.logger.error(CODE + ".updatePfsModelTagValueState.modelTagvalue is null", modelTagvalueId);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "模板不存在");
        }
        // dataState and oldDataState are passed straight through to the service.
        HtmlJsonReBean htmlJsonReBean = pfsModelTagvalueService.updateModelTagvalueState(Integer.valueOf(modelTagvalueId), dataState, oldDataState);
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
            // The cache entry is dropped so the next menu read reloads the record with its new
            // state.
            SupDisUtil.del(cacheKey(modelTagvalue));
        }
        return htmlJsonReBean;
    }

}
