/*
 * Exposes notice and notice-configuration operations as a Spring repository bean that keeps no
 * state between calls. Each method builds a PostParamMap named by a dotted service code, adds
 * scalar arguments with putParam and maps, domains or lists with putParamToJson, and hands it to
 * the inherited htmlIBaseService. The call chosen fixes the result type: sendMesReBean for status
 * results, sendReSupObject for paged queries, senReObject for a single record, and getForList for
 * a plain list. No method checks its arguments before sending.
 */
package cn.com.qj.bff.service.cms;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cms.CmsNoticeConfigDomain;
import cn.com.qj.bff.domain.cms.CmsNoticeConfigReDomain;
import cn.com.qj.bff.domain.cms.CmsNoticeDomain;
import cn.com.qj.bff.domain.cms.CmsNoticeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.MapUtil;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 公告
 * <p>
 */
@Repository
public class CmsNoticeService extends SupperFacade {
    /**
     * 查询公告资料
     * @param map
     * @return
     */
    public SupQueryResult<CmsNoticeReDomain> queryNoticePage(Map<String, Object> map){
        // The filter map is sent as one "map" parameter, and the reply is read as a paged
        // SupQueryResult of CmsNoticeReDomain.
        PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("cms.notice.queryNoticePage");
        postParamMap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(postParamMap, CmsNoticeReDomain.class);
    }

    /**
     * 保存公告资料(批量)
     * @param cmsNoticeDomainList
     * @return
     */
    public HtmlJsonReBean saveNoticeBatch(List<CmsNoticeDomain> cmsNoticeDomainList){
        // The whole list goes as one parameter, so the batch is a single call rather than one call
        // per notice.
        PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("cms.notice.saveNoticeBatch");
        postParamMap.putParamToJson("cmsNoticeDomainList",cmsNoticeDomainList);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 根据编号修改公告状态
     * @param tenantCode 租户编号
     * @param noticeCode 公告编号
     * @param dataState 公告状态
     * @param oldDataState 原状态
     * @param map 其它修改参数
     * @return
     */
    public HtmlJsonReBean updateNoticeStateByCode(String tenantCode, String noticeCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // The tenant and notice codes identify the notice, and the new state and prior state are
        // both sent. Extra fields to change go in the map.
        PostParamMap<String, Object> postParamMap = new PostParamMap<>("cms.notice.updateNoticeStateByCode");
        postParamMap.putParam("tenantCode", tenantCode);
        postParamMap.putParam("noticeCode", noticeCode);
        postParamMap.putParam("dataState", dataState);
        postParamMap.putParam("oldDataState", oldDataState);
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 修改公告状态
     * @param noticeId 公告主键
     * @param dataState 公告状态
     * @param oldDataState 原状态
     * @param map 其它修改参数
     * @return
     */
    public HtmlJsonReBean updateNoticeState(Integer noticeId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        // Works like the code-based variant, but the notice is identified by its numeric id, so no
        // tenant code is sent.
        PostParamMap<String, Object> postParamMap = new PostParamMap<>("cms.notice.updateNoticeState");
        postParamMap.putParam("noticeId", noticeId);
        postParamMap.putParam("dataState", dataState);
        postParamMap.putParam("oldDataState", oldDataState);
        postParamMap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 删除公告资料
     * @param tenantCode  租户
     * @param noticeCode  编号
     * @return
     */
    public HtmlJsonReBean deleteNoticeByCode(String tenantCode, String noticeCode){
        PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("cms.notice.deleteNoticeByCode");
        postParamMap.putParam("tenantCode",tenantCode);
        postParamMap.putParam("noticeCode",noticeCode);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }


    /**
     * 获取公告资料
     * @param tenantCode
     * @param noticeCode
     * @return
     */
    public CmsNoticeReDomain getNoticeByCode(String tenantCode,String noticeCode){
        PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("cms.notice.getNoticeByCode");
        postParamMap.putParam("tenantCode",tenantCode);
        postParamMap.putParam("noticeCode",noticeCode);
        // The result is cast to CmsNoticeReDomain. A null result passes the cast unchanged, while
        // an object of any other type would throw ClassCastException.
        return (CmsNoticeReDomain) htmlIBaseService.senReObject(postParamMap,CmsNoticeReDomain.class);
    }

    /**
     * 修改公告资料
     * @param cmsNoticeDomain
     * @return
     */
    public HtmlJsonReBean updateNotice(CmsNoticeDomain cmsNoticeDomain){
        PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("cms.notice.updateNotice");
        postParamMap.putParamToJson("cmsNoticeDomain",cmsNoticeDomain);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }


    /**
     * 获取公告资料
     * @param noticeId
     * @return
     */
    public CmsNoticeReDomain getNotice(Integer noticeId){
        // Looks the notice up by numeric id instead of tenant and code, and the result goes
        // through the same cast.
        PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("cms.notice.getNotice");
        postParamMap.putParam("noticeId",noticeId);
        return (CmsNoticeReDomain) htmlIBaseService.senReObject(postParamMap,CmsNoticeReDomain.class);
    }

    /**
     * 删除公告资料
     * @param noticeId
     * @return
     */
    public HtmlJsonReBean deleteNotice(Integer noticeId){
        PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("cms.notice.deleteNotice");
        postParamMap.putParam("noticeId",noticeId);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 保存公告资料
     * @param cmsNoticeDomain
     * @return
     */
    public HtmlJsonReBean saveNotice(CmsNoticeDomain cmsNoticeDomain){
        PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("cms.notice.saveNotice");
        postParamMap.putParamToJson("cmsNoticeDomain",cmsNoticeDomain);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 保存公告
     * @param map
     * @param channelCode 渠道编号
     * @param memberCode 会员编号
     * @param tenantCode 租户编号
     * @return
     */
    public HtmlJsonReBean saveStoreNotice(Map<String, Object> map, String channelCode, String memberCode, String tenantCode){
        // Unlike the other methods in this class, this one uses a cmc.disOrder service code.
        PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("cmc.disOrder.saveStoreNotice");
        // The three codes are written into the caller's own map. The map must therefore be
        // non-null and mutable, or this line throws, and the caller sees the added keys
        // afterwards.
        map.put("channelCode", channelCode);
        map.put("memberCode", memberCode);
        map.put("tenantCode", tenantCode);
        // The map is added after the three puts, so the "map" parameter already includes
        // channelCode, memberCode and tenantCode.
        postParamMap.putParamToJson("map", map);
        // The three keys were just added, so the map is not empty here. Every entry, including the
        // codes, is also sent as its own top-level parameter.
        if (MapUtil.isNotEmpty(map)) {
            for (String key : map.keySet()) {
                postParamMap.putParam(key, map.get(key));
            }
        }
        // The three codes are put again after the loop, so these are the last values written under
        // those keys.
        postParamMap.putParam("channelCode", channelCode);
        postParamMap.putParam("memberCode", memberCode);
        postParamMap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 加载查询缓存
     * @return
     */
    public HtmlJsonReBean queryNoticeLoadCache() {
        // Sends only the service code, with no parameters.
        PostParamMap<String, Object> postParamMap = new PostParamMap<>("cms.notice.queryNoticeLoadCache");
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 修改公告缓存加载状态
     * @param tenantCode 租户编码
     * @return
     */
    public HtmlJsonReBean updateNoticeLoadCacheDataState(String tenantCode) {
        // Only the tenant code is sent; the new state to set is not passed as an argument.
        PostParamMap<String, Object> postParamMap = new PostParamMap<>("cms.notice.updateNoticeLoadCacheDataState");
        postParamMap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 查询公告信息列表
     * @param map
     * @param tenantCode
     * @param noticeType
     * @return
     */
    public List<CmsNoticeDomain> queryNoticePageList(Map<String, Object> map, String tenantCode, String noticeType) {
        // Unlike the paged queries, the reply is read with getForList as a plain list of
        // CmsNoticeDomain. The tenant code and notice type go as separate parameters beside the
        // map.
        PostParamMap<String, Object> postParamMap = new PostParamMap<>("cms.notice.queryNoticePageList");
        postParamMap.putParamToJson("map", map);
        postParamMap.putParam("tenantCode", tenantCode);
        postParamMap.putParam("noticeType", noticeType);
        return htmlIBaseService.getForList(postParamMap, CmsNoticeDomain.class);
    }

    /**
     * 保存公告配置信息
     * @param cmsNoticeConfigDomainList
     * @return
     */
    public HtmlJsonReBean saveNoticeConfigBatch(List<CmsNoticeConfigDomain> cmsNoticeConfigDomainList) {
        PostParamMap<String, Object> postParamMap = new PostParamMap<>("cms.notice.saveNoticeConfigBatch");
        // The configuration entries go as one list parameter in a single call.
        postParamMap.putParamToJson("cmsNoticeConfigDomainList", cmsNoticeConfigDomainList);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 查询公告配置信息
     * @param map
     * @return
     */
    public SupQueryResult<CmsNoticeConfigReDomain> queryNoticeConfigPage(Map<String, Object> map) {
        PostParamMap<String, Object> postParamMap = new PostParamMap<>("cms.notice.queryNoticeConfigPage");
        postParamMap.putParamToJson("map", map);
        // Paged in the same way as queryNoticePage, but the results are typed as
        // CmsNoticeConfigReDomain.
        return htmlIBaseService.sendReSupObject(postParamMap, CmsNoticeConfigReDomain.class);
    }
}
