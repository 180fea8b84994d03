/*
 * Serves JSON endpoints for site notices and their config rows. Each endpoint checks its request
 * parameters, stamps tenant and, for saveNoticePlat, member data taken from the request and
 * session, then delegates to CmsNoticeService. The plain endpoints bind a CmsNoticeDomain
 * directly. The "Plat" endpoints parse a JSON string, check the publishing fields, save or update
 * the notice first, and only when that succeeds batch-save its config rows keyed by the notice
 * code. State changes pass a new and an expected old dataState: 0 to 1 publishes, 1 to 0 stops,
 * and 0 to -1 is used for deletion. The client-side queries first resolve a site tginfoCode or a
 * company code, and then list notices.
 */
package cn.com.qj.bff.controller.cms;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cms.CmsNoticeConfigDomain;
import cn.com.qj.bff.domain.cms.CmsNoticeConfigReDomain;
import cn.com.qj.bff.domain.cms.CmsNoticeDomain;
import cn.com.qj.bff.domain.cms.CmsNoticeReDomain;
import cn.com.qj.bff.domain.cms.CmsTginfoReDomain;
import cn.com.qj.bff.domain.pfs.PfsModelTagvalueReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.service.cms.CmsNoticeService;
import cn.com.qj.bff.service.cms.CmsTginfoService;
import cn.com.qj.bff.service.pfs.PfsModelTagvalueService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 公告服务相关controller
 */
@Controller
@RequestMapping(value = "/web/cms/noticeBusiness", name = "站点内容配置")
public class NoticeBusCon extends SpringmvcController {
	/**
	 * Prefix for the log keys written by this controller; for example, a failed saveNotice logs
	 * under "cms.notice.con.saveNotice".
	 */
	private static String CODE = "cms.notice.con";
	
	
	/**
	 * Used only by queryNoticePageListByPlat, which turns a model tag value id into the member
	 * code that is used as companyCode.
	 */
	@Autowired
	private PfsModelTagvalueService pfsModelTagvalueService;
	
	@Autowired
	private CmsNoticeService cmsNoticeService;
	/**
	 * Used only on the wechatmini path of queryNoticePageList, to find the site code for a
	 * company.
	 */
	@Autowired
    private CmsTginfoService cmsTginfoService;
	/**
	 * Used only when queryNoticePageList gets a goodsCode, to turn that code into a goods number
	 * and a class tree code.
	 */
	@Autowired
	private RsResourceGoodsService rsResourceGoodsService;

    @Override
	protected String getContext() {
		return "notice";
	}

	/**
	 * 增加站点内容配置
	 * 
	 */
	@RequestMapping(value = "saveNotice.json", name = "增加站点内容配置")
	@ResponseBody
	public HtmlJsonReBean saveNotice(HttpServletRequest request, CmsNoticeDomain cmsNoticeDomain) {
		if (null == cmsNoticeDomain) {
			this.logger.error(CODE + ".saveNotice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant always comes from the request and overwrites any tenant sent by the client.
		cmsNoticeDomain.setTenantCode(this.getTenantCode(request));
		return cmsNoticeService.saveNotice(cmsNoticeDomain);
	}

	/**
	 * 获取站点内容配置信息
	 *
	 */
	@RequestMapping(value = "getNotice.json", name = "获取站点内容配置信息")
	@ResponseBody
	public CmsNoticeReDomain getNotice(Integer noticeId) {
		// StringUtils.isBlank is given an Integer here and is used as a null check; a missing id
		// yields a null body, not an error bean.
		if (StringUtils.isBlank(noticeId)) {
			logger.error(CODE + ".getNotice", "param is null");
			return null;
		}
		CmsNoticeReDomain notice = cmsNoticeService.getNotice(noticeId);
		if (notice == null) {
			logger.error(CODE + ".getNotice.notice", noticeId);
			return null;
		}
		// The tenant is read from the stored notice rather than from the request, so the config
		// lookup matches the notice's own tenant.
		String tenantCode = notice.getTenantCode();
		// The key list names noticeCode, tenantCode and dataState, which pair in order with the
		// three values; only config rows in state 0 are fetched.
		SupQueryResult<CmsNoticeConfigReDomain> noticeConfigPage = cmsNoticeService.queryNoticeConfigPage(getQueryMapParam("noticeCode,tenantCode,dataState", notice.getNoticeCode(), tenantCode, 0));
		// The config list is set only when rows exist, so a notice without configs comes back with
		// the field left as loaded.
		if (noticeConfigPage != null && ListUtil.isNotEmpty(noticeConfigPage.getList())) {
			notice.setCmsNoticeConfigReDomainList(noticeConfigPage.getList());
		}
		return notice;
	}

	/**
	 * 更新站点内容配置
	 *
	 */
	@RequestMapping(value = "updateNotice.json", name = "更新站点内容配置")
	@ResponseBody
	public HtmlJsonReBean updateNotice(HttpServletRequest request, CmsNoticeDomain cmsNoticeDomain) {
		if (null == cmsNoticeDomain) {
			this.logger.error(CODE + ".updateNotice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// As in saveNotice, the tenant is forced from the request before the update is delegated.
		cmsNoticeDomain.setTenantCode(this.getTenantCode(request));
		return cmsNoticeService.updateNotice(cmsNoticeDomain);
	}

	/**
	 * 删除站点内容配置
	 *
	 */
	@RequestMapping(value = "deleteNotice.json", name = "删除站点内容配置")
	@ResponseBody
	public HtmlJsonReBean deleteNotice(Integer noticeId) {
		// This path deletes by id without loading the notice or checking its state, unlike
		// deleteNoticeNew.
		if (StringUtils.isBlank(noticeId)) {
			this.logger.error(CODE + ".deleteNotice", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return cmsNoticeService.deleteNotice(noticeId);
	}

	/**
	 * 查询站点内容配置分页列表
	 * 
	 */
	@RequestMapping(value = "queryNoticePage.json", name = "查询站点内容配置分页列表")
	@ResponseBody
	public SupQueryResult<CmsNoticeReDomain> queryNoticePage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// If assemMapParam returns null, no filters are added and null is passed on to the
		// service.
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			// colName0 and colValue0 restrict the list to DATA_STATE 0 or 1, which leaves out rows
			// set to -1 by deleteNoticeNew.
			param.put("colName0", "DATA_STATE");
			param.put("colValue0", "0,1");
		}
		return this.cmsNoticeService.queryNoticePage(param);
	}

	/**
	 * 更新站点内容配置状态
	 *
	 */
	@RequestMapping(value = "updateNoticeState.json", name = "更新站点内容配置状态")
	@ResponseBody
	public HtmlJsonReBean updateNoticeState(String noticeId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(noticeId)) {
			this.logger.error(CODE + ".updateNoticeState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The id arrives as a String and is parsed here; no extra-field map is passed, so only the
		// state pair is applied.
		return cmsNoticeService.updateNoticeState(Integer.valueOf(noticeId), dataState, oldDataState, null);
	}

    /**
     * 查询站点内容配置分页列表
     *
     */
    @RequestMapping(value = "queryNoticeConfigPage.json", name = "查询站点内容配置分页列表")
    @ResponseBody
    public SupQueryResult<CmsNoticeConfigReDomain> queryNoticeConfigPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // Unlike queryNoticePage, no DATA_STATE filter is added, so config rows in any state can
        // be listed.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.cmsNoticeService.queryNoticeConfigPage(param);
    }

    /**
     * 刷新公告缓存
     */
    @RequestMapping(value = "queryNoticeLoadCache.json", name = "刷新公告缓存")
    @ResponseBody
    public HtmlJsonReBean queryNoticeLoadCache() {
        return this.cmsNoticeService.queryNoticeLoadCache();
    }
    
    /**
     * 修改公告状态（定时任务）
     */
    @RequestMapping(value = "updateNoticeLoadCacheDataState.json", name = "修改公告状态（定时任务）")
    @ResponseBody
    public HtmlJsonReBean updateNoticeLoadCacheDataState(HttpServletRequest request) {
        // The tenant for the bulk state update is taken from the calling request.
        return this.cmsNoticeService.updateNoticeLoadCacheDataState(this.getTenantCode(request));
    }
    
    /**
     * 增加公告
     * 
     */
    @RequestMapping(value = "saveNoticePlat.json", name = "增加公告")
    @ResponseBody
    public HtmlJsonReBean saveNoticePlat(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            this.logger.error(CODE + ".saveNoticeNew", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The whole notice, including any nested config list, is bound from the paramStr JSON, not
        // from form fields.
        CmsNoticeDomain cmsNoticeDomain = (CmsNoticeDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, CmsNoticeDomain.class);
        // A sort value and a publishing type are mandatory for every new notice.
        if (StringUtils.isBlank(cmsNoticeDomain.getNoticeSort()) || StringUtils.isBlank(cmsNoticeDomain.getPublishingType())) {
            this.logger.error(CODE + ".saveNoticeNew.param", JsonUtil.buildNormalBinder().toJson(cmsNoticeDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数缺少");
        }
        // Publishing type "1" also requires both a start time and an end time; other types may
        // omit them.
        if ("1".equals(cmsNoticeDomain.getPublishingType())) {
            if (cmsNoticeDomain.getNoticeStart() == null || cmsNoticeDomain.getNoticeEnd() == null) {
                this.logger.error(CODE + ".saveNoticeNew.time", JsonUtil.buildNormalBinder().toJson(cmsNoticeDomain));
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数缺少");
            }
        }
        String tenantCode = this.getTenantCode(request);
        // The member code and name come from the caller's session, so this endpoint needs a
        // logged-in user.
        UserSession userSession = this.getUserSession(request);
        cmsNoticeDomain.setTenantCode(tenantCode);
        cmsNoticeDomain.setMemberCode(userSession.getUserPcode());
        cmsNoticeDomain.setMemberName(userSession.getMerberCompname());
        // noticeType is fixed to "0", the same type that queryNoticePageList passes when it lists
        // notices.
        cmsNoticeDomain.setNoticeType("0");
        // The notice is saved before its configs because the new notice code is read from this
        // result's dataObj.
        HtmlJsonReBean htmlJsonReBean = cmsNoticeService.saveNotice(cmsNoticeDomain);
        List<CmsNoticeConfigDomain> cmsNoticeConfigDomainList = cmsNoticeDomain.getCmsNoticeConfigDomainList();
        // Config rows are written only when the notice save succeeded and rows were sent. The
        // batch result is not checked, so the response reflects only the notice save.
        if (htmlJsonReBean != null && htmlJsonReBean.isSuccess() && ListUtil.isNotEmpty(cmsNoticeConfigDomainList)) {
            String noticeCode = htmlJsonReBean.getDataObj().toString();
            for (CmsNoticeConfigDomain cmsNoticeConfigDomain : cmsNoticeConfigDomainList) {
                cmsNoticeConfigDomain.setTenantCode(tenantCode);
                cmsNoticeConfigDomain.setNoticeCode(noticeCode);
                // Every config row is given the type "=" whatever the client sent.
                cmsNoticeConfigDomain.setNoticeConfigType("=");
            }
            this.cmsNoticeService.saveNoticeConfigBatch(cmsNoticeConfigDomainList);
        }
        return htmlJsonReBean;
    }
    
    /**
     * 编辑公告
     */
    @RequestMapping(value = "updateNoticePlat.json", name = "编辑公告")
    @ResponseBody
    public HtmlJsonReBean updateNoticePlat(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            this.logger.error(CODE + ".updateNoticeNew", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        CmsNoticeDomain cmsNoticeDomain = (CmsNoticeDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, CmsNoticeDomain.class);
        // An update additionally requires noticeId, because the stored notice is loaded by that
        // id.
        if (null == cmsNoticeDomain.getNoticeId() || StringUtils.isBlank(cmsNoticeDomain.getNoticeSort()) || StringUtils.isBlank(cmsNoticeDomain.getPublishingType())) {
            this.logger.error(CODE + ".updateNoticeNew.param", JsonUtil.buildNormalBinder().toJson(cmsNoticeDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数缺少");
        }
        if ("1".equals(cmsNoticeDomain.getPublishingType())) {
            if (cmsNoticeDomain.getNoticeStart() == null || cmsNoticeDomain.getNoticeEnd() == null) {
                this.logger.error(CODE + ".updateNoticeNew.time", JsonUtil.buildNormalBinder().toJson(cmsNoticeDomain));
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数缺少");
            }
        }
        // The stored notice is loaded so that fields left null in the request keep their current
        // values.
        CmsNoticeReDomain notice = this.cmsNoticeService.getNotice(cmsNoticeDomain.getNoticeId());
        if (null == notice) {
            this.logger.error(CODE + ".updateNoticeNew.param", JsonUtil.buildNormalBinder().toJson(cmsNoticeDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公告不存在");
        }
        try {
            // The stored notice is the object later passed to updateNotice, so this copy is what
            // carries the submitted values into it. A copy failure returns "参数异常" before anything
            // is written.
            BeanUtils.copyAllPropertysNotNull(notice, cmsNoticeDomain);
        } catch (Exception e) {
            this.logger.error(CODE + ".updateNoticeNew.copyAllPropertysNotNull", e);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
        }
        String tenantCode = this.getTenantCode(request);
        HtmlJsonReBean htmlJsonReBean = this.cmsNoticeService.updateNotice(notice);
        List<CmsNoticeConfigDomain> cmsNoticeConfigDomainList = cmsNoticeDomain.getCmsNoticeConfigDomainList();
        if (htmlJsonReBean != null && htmlJsonReBean.isSuccess() && ListUtil.isNotEmpty(cmsNoticeConfigDomainList)) {
            // The notice code is taken from the stored notice, since the request JSON need not
            // contain it.
            String noticeCode = notice.getNoticeCode();
            for (CmsNoticeConfigDomain cmsNoticeConfigDomain : cmsNoticeConfigDomainList) {
                // The id and code are cleared so that each submitted config row goes to the batch
                // save as a new row.
                cmsNoticeConfigDomain.setNoticeConfigId(null);
                cmsNoticeConfigDomain.setNoticeConfigCode(null);
                cmsNoticeConfigDomain.setTenantCode(tenantCode);
                cmsNoticeConfigDomain.setNoticeCode(noticeCode);
                cmsNoticeConfigDomain.setNoticeConfigType("=");
            }
            this.cmsNoticeService.saveNoticeConfigBatch(cmsNoticeConfigDomainList);
        }
        return htmlJsonReBean;
    }
    
    /**
     * 公告修改启用状态
     *
     */
    @RequestMapping(value = "updateNoticeStateNew.json", name = "公告启停用")
    @ResponseBody
    public HtmlJsonReBean updateNoticeStateNew(HttpServletRequest request, String noticeId, String dataState) {
        // Both the id and the target state are required; "参数不全" is returned otherwise.
        if (StringUtils.isBlank(noticeId) || StringUtils.isBlank(dataState)) {
            this.logger.error(CODE + ".updateNoticeState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不全");
        }
        CmsNoticeReDomain notice = cmsNoticeService.getNotice(Integer.valueOf(noticeId));
        if (notice == null) {
            logger.error(CODE + ".updateNoticeState.noticeId", noticeId);
            // A missing notice is reported as deleted ("公告被删除").
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公告被删除");
        }
        Date date = new Date();
        Map<String, Object> map = new HashMap<String, Object>();
        // Publishing is allowed only from state 0 and only if the end time, when set, has not
        // passed. For example, an end of 10:00 checked at 10:05 is rejected.
        if ("1".equals(dataState)) {
            if (0 != notice.getDataState()) {
                logger.error(CODE + ".updateNoticeState.getDataState", JsonUtil.buildNormalBinder().toJson(notice));
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该公告不能发布");
            }
            if (notice.getNoticeEnd() != null) {
                if (date.getTime() > notice.getNoticeEnd().getTime()) {
                    logger.error(CODE + ".updateNoticeState.getNoticeEnd", JsonUtil.buildNormalBinder().toJson(notice));
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "当前时间大于结束时间，不能发布");
                }
            }
            // The start time is reset to the publish moment and is passed to the service in the
            // extra map.
            map.put("noticeStart", date);
            // The call moves the notice to 1 while expecting its current state to be 0.
            return cmsNoticeService.updateNoticeState(notice.getNoticeId(), 1, 0, map);
        } else if ("0".equals(dataState)) {
            // Stopping is allowed only from state 1; the end time is set to the stop moment and
            // the state goes from 1 to 0.
            if (1 != notice.getDataState()) {
                logger.error(CODE + ".updateNoticeState.getDataState", JsonUtil.buildNormalBinder().toJson(notice));
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该公告不能停用");
            }
            map.put("noticeEnd", date);
            return cmsNoticeService.updateNoticeState(notice.getNoticeId(), 0, 1, map);
        } else {
            // Any dataState other than "0" or "1" changes nothing and returns a default
            // HtmlJsonReBean.
            return new HtmlJsonReBean();
        }
    }
    
    /**
     * 删除公告
     * 
     */
    @RequestMapping(value = "deleteNoticeNew.json", name = "删除公告")
    @ResponseBody
    public HtmlJsonReBean deleteNoticeNew(Integer noticeId) {
        if (StringUtils.isBlank(noticeId)) {
            this.logger.error(CODE + ".deleteNoticeNew", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        CmsNoticeReDomain notice = this.cmsNoticeService.getNotice(noticeId);
        if (notice == null) {
            this.logger.error(CODE + ".deleteNoticeNew.noticeId", noticeId);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公告异常");
        }
        // A published notice (state 1) is refused. Otherwise the call asks for state -1 with 0 as
        // the expected old state.
        if (1 == notice.getDataState()) {
            this.logger.error(CODE + ".deleteNoticeNew.notice", JsonUtil.buildNormalBinder().toJson(notice));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公告正    在发布不能删除");
        }
        return this.cmsNoticeService.updateNoticeState(noticeId, -1, 0, null);
    }
    
    /**
     * C端查询公告
     *
     */
    @RequestMapping(value = "queryNoticePageListByPlat.json", name = "C端查询公告")
    @ResponseBody
    public List<CmsNoticeDomain> queryNoticePageListByPlat(HttpServletRequest request, String noticeType, Integer modelTagvalueId) throws Exception {
        // A blank noticeType yields a null body without any lookup.
        if (StringUtils.isBlank(noticeType)) {
            return null;
        }
        // The model tag value supplies the member code that is used as companyCode to filter
        // notices; a missing record throws.
        PfsModelTagvalueReDomain modelTagvalue = this.pfsModelTagvalueService.getModelTagvalue(modelTagvalueId);
        if (modelTagvalue == null) {
            throw new Exception("找不到低代码数据");
        }
        Map<String, Object> map = new HashMap<String,Object>();
        map.put("companyCode", modelTagvalue.getMemberCode());
        // The tenant comes from the request, and noticeType is passed through as sent.
        return this.cmsNoticeService.queryNoticePageList(map, this.getTenantCode(request), noticeType);
    }
    
    /**
     * C端查询公告
     */
    @RequestMapping(value = "queryNoticePageList.json", name = "C端查询公告")
    @ResponseBody
    public List<CmsNoticeDomain> queryNoticePageList(HttpServletRequest request, String noticeType, String goodsCode) throws Exception {
        String tenantCode = this.getTenantCode(request);
        UserSession userSession = this.getUserSession(request);
        Map<String,Object> map = new HashMap<String,Object>();
        // goodsCode is optional. When it is given, the goods record must exist, and its goods
        // number and class tree code are added as filters.
        if (StringUtils.isNotBlank(goodsCode)) {
            Map<String,Object> paramMap = new HashMap<>();
            paramMap.put("goodsCode", goodsCode);
            paramMap.put("tenantCode", tenantCode);
            RsResourceGoodsReDomain resourceGoodsByCode = rsResourceGoodsService.getResourceGoodsByCode(paramMap);
            if (null == resourceGoodsByCode) {
                throw new Exception("商品参数异常");
            }
            map.put("goodsNo", resourceGoodsByCode.getGoodsNo());
            map.put("classtreeCode", resourceGoodsByCode.getClasstreeCode());
        }
        String tginfoCode = null;
        // In the wechatmini environment the site is looked up from the company; in other
        // environments it is read directly from the request.
        if ("wechatmini".equals(getOauthEnvCode(request))){
            String companyCode = "";
            // Without a session the site code stays null, so the check below throws "站点参数为空".
            if(null != userSession){
                String userinfoQuality = userSession.getUserinfoQuality();
                // A "buy" user reads the parent's code and a "company" user its own pcode; any
                // other quality, or a blank result, falls back to the tenant member code.
                if ("buy".equals(userinfoQuality)) {
                    companyCode = userSession.getUserinfoParentCode();
                }
                if ("company".equals(userinfoQuality)) {
                    companyCode = userSession.getUserPcode();
                }
                HashMap<String, Object> param = new HashMap<>();
                if (StringUtils.isBlank(companyCode)){
                    companyCode = getTeananMemberCode(request);
                }
                param.put("memberCode", companyCode);
                param.put("tenantCode", tenantCode);
                param.put("proappCode", getProappCode(request));
                // The site is looked up by member, tenant and proapp code, and only the first row
                // of the result is used.
                SupQueryResult<CmsTginfoReDomain> cmsTginfoReDomainSupQueryResult = cmsTginfoService.queryTginfoPage(param);
                if (ListUtil.isNotEmpty(cmsTginfoReDomainSupQueryResult.getList())){
                    tginfoCode = cmsTginfoReDomainSupQueryResult.getList().get(0).getTginfoCode();
                }
            }
        } else {
            tginfoCode = this.getTginfoCode(request);
        }
        // A site code is mandatory on both paths; without it an exception is thrown instead of
        // returning an empty list.
        if (StringUtils.isBlank(tginfoCode)) {
            this.logger.error(CODE + "tginfoMenuCode! wechatmini is null");
            throw new Exception("站点参数为空");
        }
        map.put("tginfoCode", tginfoCode);
        logger.error(CODE + "queryNoticePageList map",map);
        // The type is fixed to "0", matching the noticeType set by saveNoticePlat.
        return cmsNoticeService.queryNoticePageList(map, tenantCode, "0");
    }
}
