/*
 * Forwards site queries to remote operations: each method puts the caller's filter map as JSON
 * under the key map into a PostParamMap named by an operation code and sends it through the
 * inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.cms;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.cms.CmsTginfoReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 站点
 * <p>
 */
@Repository
public class CmsTginfoService extends SupperFacade {
    /**
     * 查询站点
     * @param map
     * @return
     */
    public SupQueryResult<CmsTginfoReDomain> queryTginfoPage(Map<String, Object> map) {
        PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("cms.tginfo.queryTginfoPage");
        postParamMap.putParamToJson("map", map);
        // Returns a page result typed by the class argument, so no cast is needed.
        return htmlIBaseService.sendReSupObject(postParamMap, CmsTginfoReDomain.class);
    }

    /**
     * 获取站点
     * @param map
     * @return
     */
    public CmsTginfoReDomain getTginfoByCode(Map<String, Object> map) {
        PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("cms.tginfo.getTginfoByCode");
        postParamMap.putParamToJson("map", map);
        // The cast follows the requested class; any other runtime type would fail here with
        // ClassCastException.
        return (CmsTginfoReDomain) htmlIBaseService.senReObject(postParamMap, CmsTginfoReDomain.class);
    }
}
