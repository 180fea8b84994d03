/*
 * Carries one site record: its site code plus a member code and name, each tagged with a Chinese
 * label through @ColumnName. CmsTginfoService returns it singly from getTginfoByCode and as the
 * rows of the SupQueryResult from queryTginfoPage.
 */
package cn.com.qj.bff.domain.cms;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class CmsTginfoReDomain extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 5218472098734469018L;

    /** 站点代码 **/
    @ColumnName("站点代码")
    private String tginfoCode;

    /** 客户代码 **/
    @ColumnName("客户代码")
    private String memberCode;

    /** 客户名称 **/
    @ColumnName("客户名称")
    private String memberName;

    public String getTginfoCode() {
        return tginfoCode;
    }
    public void setTginfoCode(String tginfoCode) {
        this.tginfoCode = tginfoCode;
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
}
