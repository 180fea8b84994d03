package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * 商品
 * <p>
 */
@Repository
public class RsResourceGoodsService extends SupperFacade {
    /**
     * 获取商品
     * @param map
     * @return
     */
    public RsResourceGoodsReDomain getResourceGoodsByCode(Map<String, Object> map) {
        PostParamMap<String, Object> postParamMap = new PostParamMap<String, Object>("rs.resourceGoods.getResourceGoodsByCode");
        postParamMap.putParamToJson("map", map);
        return (RsResourceGoodsReDomain) htmlIBaseService.senReObject(postParamMap, RsResourceGoodsReDomain.class);
    }
}
