/*
 * Holds one row of shipping-goods import data as plain fields, each with a getter and setter. It
 * extends BaseDomain and is serializable, and no method here validates or converts a value.
 */
package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 发货导入数据
 */

public class SgSendgoodsImportData extends BaseDomain implements Serializable {
    /**
     * The UID is fixed so that Java serialization still accepts older streams after compatible
     * edits. Change it only when a field change is meant to break that compatibility.
     */
    private static final long serialVersionUID = 195132440963031324L;

    @ColumnName("订单单据号")
    private String contractBillcode;

    @ColumnName("包裹名称")
    private String packageName;

    @ColumnName("包裹运单号")
    private String packageBillno;

    @ColumnName("配送方式（物流方代码）")
    private String packageMode;

    /**
     * Unlike the other labels, this one is the same text as the field name.
     */
    @ColumnName("skuNo")
    private String skuNo;

    /**
     * Quantity and weight are BigDecimal with no scale or sign check here. A value such as 2.500
     * keeps its scale, and an unset value stays null.
     */
    @ColumnName("发货数量")
    private BigDecimal sendgoodsGoodsCamount;

    @ColumnName("发货重量")
    private BigDecimal sendgoodsGoodsCweight;

    @ColumnName("订单商品code")
    private String contractGoodsCode;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageBillno() {
        return packageBillno;
    }

    public void setPackageBillno(String packageBillno) {
        this.packageBillno = packageBillno;
    }

    public String getPackageMode() {
        return packageMode;
    }

    public void setPackageMode(String packageMode) {
        this.packageMode = packageMode;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public BigDecimal getSendgoodsGoodsCamount() {
        return sendgoodsGoodsCamount;
    }

    public void setSendgoodsGoodsCamount(BigDecimal sendgoodsGoodsCamount) {
        this.sendgoodsGoodsCamount = sendgoodsGoodsCamount;
    }

    public BigDecimal getSendgoodsGoodsCweight() {
        return sendgoodsGoodsCweight;
    }

    public void setSendgoodsGoodsCweight(BigDecimal sendgoodsGoodsCweight) {
        this.sendgoodsGoodsCweight = sendgoodsGoodsCweight;
    }

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }
}
