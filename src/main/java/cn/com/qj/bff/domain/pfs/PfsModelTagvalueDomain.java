/*
 * Carries a template tag value record: the integer key, a template value, a site code held in
 * modelTagvalueSv1, a member code and name, and a tenant code, each labeled through @ColumnName.
 * PfsModelTagvalueService sends it whole as JSON for save and update, while its ReDomain subclass
 * is what that service returns from reads.
 */
package cn.com.qj.bff.domain.pfs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class PfsModelTagvalueDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = -2876418290753518844L;

    /** 主键 **/
    @ColumnName("主键")
    private Integer modelTagvalueId;

    /** 模板 **/
    @ColumnName("模板")
    private String modelTagvalueSv;

    /** 站点代码 **/
    @ColumnName("站点代码")
    private String modelTagvalueSv1;

    /** 客户代码 **/
    @ColumnName("客户代码")
    private String memberCode;

    /** 客户名称 **/
    @ColumnName("客户名称")
    private String memberName;

    /** 租户ID **/
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * The key is a boxed Integer, so it can be null; get, delete and state changes in
     * PfsModelTagvalueService take this key alone rather than the whole record.
     */
    public Integer getModelTagvalueId() {
        return modelTagvalueId;
    }
    public void setModelTagvalueId(Integer modelTagvalueId) {
        this.modelTagvalueId = modelTagvalueId;
    }
    public String getModelTagvalueSv() {
        return modelTagvalueSv;
    }
    public void setModelTagvalueSv(String modelTagvalueSv) {
        this.modelTagvalueSv = modelTagvalueSv;
    }
    public String getModelTagvalueSv1() {
        return modelTagvalueSv1;
    }
    public void setModelTagvalueSv1(String modelTagvalueSv1) {
        this.modelTagvalueSv1 = modelTagvalueSv1;
    }
    public String getMemberCode() {
        return memberCode;
    }
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
    public String getMemberName() {
        return memberName;
    }
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
    public String getTenantCode() {
        return tenantCode;
    }
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
