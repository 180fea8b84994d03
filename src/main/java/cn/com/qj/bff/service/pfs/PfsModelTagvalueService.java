/*
 * Maps each template tag value action to a remote operation whose code is pfs.modelTagvalue plus
 * the method's own name, sending it through the inherited htmlIBaseService. Records and filter
 * maps are put into the PostParamMap as JSON, bare keys and states as plain parameters. Writes
 * hand back the HtmlJsonReBean from sendMesReBean; reads return PfsModelTagvalueReDomain, singly
 * or in a SupQueryResult page.
 */
package cn.com.qj.bff.service.pfs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pfs.PfsModelTagvalueDomain;
import cn.com.qj.bff.domain.pfs.PfsModelTagvalueReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 模板标签数据集合
 * <p>
 */
@Repository
public class PfsModelTagvalueService extends SupperFacade {
    /**
     * 保存模板标签数据集合
     * @param pfsModelTagvalueDomain
     * @return
     */
    public HtmlJsonReBean saveModelTagvalue(PfsModelTagvalueDomain pfsModelTagvalueDomain) {
        PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("pfs.modelTagvalue.saveModelTagvalue");
        // The record is sent as one JSON value under pfsModelTagvalueDomain; updateModelTagvalue
        // uses the same key, so both send the same shape.
        postParamMap.putParamToJson("pfsModelTagvalueDomain", pfsModelTagvalueDomain);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 获取模板标签数据集合
     * @param modelTagvalueId
     * @return
     */
    public PfsModelTagvalueReDomain getModelTagvalue(Integer modelTagvalueId) {
        PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("pfs.modelTagvalue.getModelTagvalue");
        // Looks up by the numeric key, passed unconverted with putParam rather than as JSON.
        postParamMap.putParam("modelTagvalueId", modelTagvalueId);
        // The cast matches the class passed to senReObject; any other runtime type throws
        // ClassCastException here.
        return (PfsModelTagvalueReDomain) htmlIBaseService.senReObject(postParamMap, PfsModelTagvalueReDomain.class);
    }

    /**
     * 根据编号获取模板标签数据集合
     * @param map
     * @return
     */
    public PfsModelTagvalueReDomain getModelTagvalueByCode(Map<String, Object> map) {
        PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("pfs.modelTagvalue.getModelTagvalueByCode");
        // Looks up by whatever fields the caller's map holds, sent whole as JSON under map.
        postParamMap.putParamToJson("map", map);
        return (PfsModelTagvalueReDomain) htmlIBaseService.senReObject(postParamMap, PfsModelTagvalueReDomain.class);
    }

    /**
     * 修改模板标签数据集合
     * @param pfsModelTagvalueDomain
     * @return
     */
    public HtmlJsonReBean updateModelTagvalue(PfsModelTagvalueDomain pfsModelTagvalueDomain) {
        PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("pfs.modelTagvalue.updateModelTagvalue");
        // Same payload shape as saveModelTagvalue; only the operation code differs.
        postParamMap.putParamToJson("pfsModelTagvalueDomain", pfsModelTagvalueDomain);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 查询模板标签数据集合
     * @param map
     * @return
     */
    public SupQueryResult<PfsModelTagvalueReDomain> queryModelTagvaluePage(Map<String, Object> map) {
        PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("pfs.modelTagvalue.queryModelTagvaluePage");
        postParamMap.putParamToJson("map", map);
        // No cast needed: the page result is typed by the class argument.
        return htmlIBaseService.sendReSupObject(postParamMap, PfsModelTagvalueReDomain.class);
    }

    /**
     * 删除模板标签数据集合
     * @param modelTagvalueId
     * @return
     */
    public HtmlJsonReBean deleteModelTagvalue(Integer modelTagvalueId) {
        PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("pfs.modelTagvalue.deleteModelTagvalue");
        // Deletes by key alone, so callers need only the ID, not a loaded record.
        postParamMap.putParam("modelTagvalueId", modelTagvalueId);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }

    /**
     * 修改模板标签数据集合状态
     * @param modelTagvalueId
     * @param dataState
     * @param oldDataState
     * @return
     */
    public HtmlJsonReBean updateModelTagvalueState(Integer modelTagvalueId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("pfs.modelTagvalue.updateModelTagvalueState");
        // Sends the new state and the caller's expected old state side by side as plain
        // parameters, for example modelTagvalueId 5, dataState 1, oldDataState 0.
        postParamMap.putParam("modelTagvalueId", modelTagvalueId);
        postParamMap.putParam("dataState", dataState);
        postParamMap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(postParamMap);
    }
}
