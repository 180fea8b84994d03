/*
 * Carries the goods number and category code of one item, as
 * RsResourceGoodsService.getResourceGoodsByCode returns it; everything else comes from BaseDomain.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * Extends BaseDomain directly, with no parent domain adding fields.
 */
public class RsResourceGoodsReDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = -6032861947052347190L;

    /** 商品货号 **/
    @ColumnName("商品货号")
    private String goodsNo;

    /** 分类代码 **/
    @ColumnName("分类代码")
    private String classtreeCode;

    public String getGoodsNo() {
        return goodsNo;
    }
    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }
    public String getClasstreeCode() {
        return classtreeCode;
    }
    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }
}
