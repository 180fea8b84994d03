/*
 * Holds one notice configuration record as a plain serializable data object. Each field carries a
 * ColumnName label and has a matching getter and setter that read or replace it with no checks,
 * conversion or defaults. Every field starts as null, so callers must handle null for any value
 * never set.
 */
package cn.com.qj.bff.domain.cms;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class CmsNoticeConfigDomain extends BaseDomain implements Serializable {
    /**
     * An explicit serial version, so Java serialization does not derive one from the class
     * structure; changing it makes data serialized under the old value fail to load.
     */
    private static final long serialVersionUID = 7746339122681273777L;
	/**
	 * The identifier is an Integer rather than an int, so an unset identifier reads as null, not
	 * zero.
	 */
	@ColumnName("ID")
    private Integer noticeConfigId;
      
    /** 编码 **/
	@ColumnName("编码")
    private String noticeCode;
    
     /** 编码 **/
	@ColumnName("编码")
    private String noticeConfigCode;
      
    /** 配置名称 **/
	@ColumnName("配置名称")
    private String noticeConfigName;
      
    /** 针对用户显示0显示1不显示 **/
	@ColumnName("针对用户显示0显示1不显示")
    private String noticeConfigShow;
      
    /** 配置KEY **/
	@ColumnName("配置KEY")
    private String noticeConfigKey;
      
    /** KEY类型：值、文件 **/
	@ColumnName("KEY类型：值、文件")
    private String noticeConfigType;
      
    /** 值 **/
	@ColumnName("值")
    private String noticeConfigValue;
    
    /** 值 **/
	@ColumnName("值")
    private String noticeConfigValue1;
    
    /** 值 **/
	@ColumnName("值")
    private String noticeConfigValue2;
    
    /** 值 **/
	@ColumnName("值")
    private String noticeConfigValue3;
    
    /** 租户ID **/
	@ColumnName("租户ID")
    private String tenantCode;
    
    public Integer getNoticeConfigId() {
		return noticeConfigId;
	}
	public void setNoticeConfigId(Integer noticeConfigId) {
		this.noticeConfigId = noticeConfigId;
	}
	/**
	 * noticeCode and noticeConfigCode share the same column label, as do the four value fields, so
	 * the label alone cannot tell them apart.
	 */
	public String getNoticeCode() {
		return noticeCode;
	}
	public void setNoticeCode(String noticeCode) {
		this.noticeCode = noticeCode;
	}
	public String getNoticeConfigCode() {
		return noticeConfigCode;
	}
	public void setNoticeConfigCode(String noticeConfigCode) {
		this.noticeConfigCode = noticeConfigCode;
	}
	public String getNoticeConfigName() {
		return noticeConfigName;
	}
	public void setNoticeConfigName(String noticeConfigName) {
		this.noticeConfigName = noticeConfigName;
	}
	/**
	 * The show flag is kept as a String, so this setter accepts any text, not only the two values
	 * its comment lists.
	 */
	public String getNoticeConfigShow() {
		return noticeConfigShow;
	}
	public void setNoticeConfigShow(String noticeConfigShow) {
		this.noticeConfigShow = noticeConfigShow;
	}
	public String getNoticeConfigKey() {
		return noticeConfigKey;
	}
	public void setNoticeConfigKey(String noticeConfigKey) {
		this.noticeConfigKey = noticeConfigKey;
	}
	public String getNoticeConfigType() {
		return noticeConfigType;
	}
	public void setNoticeConfigType(String noticeConfigType) {
		this.noticeConfigType = noticeConfigType;
	}
	/**
	 * The four value fields are independent; setting one leaves the others unchanged.
	 */
	public String getNoticeConfigValue() {
		return noticeConfigValue;
	}
	public void setNoticeConfigValue(String noticeConfigValue) {
		this.noticeConfigValue = noticeConfigValue;
	}
	public String getNoticeConfigValue1() {
		return noticeConfigValue1;
	}
	public void setNoticeConfigValue1(String noticeConfigValue1) {
		this.noticeConfigValue1 = noticeConfigValue1;
	}
	public String getNoticeConfigValue2() {
		return noticeConfigValue2;
	}
	public void setNoticeConfigValue2(String noticeConfigValue2) {
		this.noticeConfigValue2 = noticeConfigValue2;
	}
	public String getNoticeConfigValue3() {
		return noticeConfigValue3;
	}
	public void setNoticeConfigValue3(String noticeConfigValue3) {
		this.noticeConfigValue3 = noticeConfigValue3;
	}
	/**
	 * The tenant code is stored exactly as given.
	 */
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
