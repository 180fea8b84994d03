/*
 * Holds one notice record as plain, mutable fields with no logic of its own. Callers fill it
 * through the setters and read it back through the getters, and nothing here checks, trims or
 * converts a value. Every scalar field carries a ColumnName annotation whose label is its only
 * per-field metadata, while the two config lists carry none. All fields start as null, including
 * the two Integer and two Date fields, and stay null until their setter is called.
 */
package cn.com.qj.bff.domain.cms;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Inherits whatever state BaseDomain defines, so the fields declared here are only part of the
 * object. Because it implements Serializable, Java serialization writes every field, including the
 * elements of both lists, so those element types must be serializable too.
 */
public class CmsNoticeDomain extends BaseDomain implements Serializable {
    /**
     * Java serialization checks this value when reading back a stored instance. Changing it makes
     * instances serialized earlier fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 7746339122681273777L;
    
    /** 主键 **/
	@ColumnName("主键")
    private Integer noticeId;
    
    /** 代码 **/
	@ColumnName("代码")
    private String noticeCode;
    
    /** 标题 **/
	@ColumnName("标题")
    private String noticeTitle;
    
    /** 分类 **/
	@ColumnName("分类")
    private String noticeSort;
    
    /** 类型0公告 **/
	@ColumnName("类型0公告")
    private String noticeType;
    
    /** 名称 **/
	@ColumnName("名称")
    private String noticeName;
    
    /** 图片地址 **/
	@ColumnName("图片地址")
    private String noticePicurl;
    
    /** 图片地址 **/
	@ColumnName("图片地址")
    private String noticePicurl1;
    
    /** 图片地址 **/
	@ColumnName("图片地址")
    private String noticePicurl2;
    
    /** 图片地址 **/
	@ColumnName("图片地址")
    private String noticePicurl3;
    
    /** 超链接URL **/
	@ColumnName("超链接URL")
    private String noticeUrl;
    
    /** 内容 **/
	@ColumnName("内容")
    private String noticeContext;
    
    /** 排序 **/
	@ColumnName("排序")
    private Integer noticeOrder;
    
    /** 用户代码 **/
	@ColumnName("用户代码")
    private String userCode;
    
    /** 用户代码 **/
	@ColumnName("用户代码")
    private String userName;
    
    /** 渠道代码 **/
	@ColumnName("渠道代码")
    private String channelCode;
    
    /** 渠道名称 **/
	@ColumnName("渠道名称")
    private String channelName;
    
    /** 产品代码 **/
	@ColumnName("产品代码")
    private String proappCode;
    
    /** 站点代码 **/
	@ColumnName("站点代码")
    private String tginfoCode;
    
    /** 公司代码 **/
	@ColumnName("公司代码")
    private String companyCode;
    
    /** appcode **/
	@ColumnName("appcode")
    private String appmanageIcode;
    
    /** 租户ID **/
	@ColumnName("租户ID")
    private String tenantCode;
    
    /** 客户名称 **/
	@ColumnName("客户名称")
    private String memberName;
    /** 客户代码 **/
	@ColumnName("客户代码")
    private String memberCode;
	
	/**
	 * Kept separate from memberCode and memberName, so a notice can hold both the customer it
	 * belongs to and, per these labels, a designated customer code and name.
	 */
	@ColumnName("指定客户代码")
	private String memberCcode;
    
	@ColumnName("指定客户名称")
	private String memberCname;

    /**
     * Both bounds are mutable java.util.Date references, and either may be null. No code here
     * ensures that noticeStart comes before noticeEnd.
     */
    @ColumnName("结束时间")
    private Date noticeEnd;
    @ColumnName("开始时间")
    private Date noticeStart;
    /**
     * Stored as text, so the label's codes are the strings "0" (manual) and "1" (timed). Compare
     * with "1".equals(getPublishingType()), which also returns false rather than throwing when the
     * field is null.
     */
    @ColumnName("发布类型0手动发布1定时发布")
    private String publishingType;
    
    /**
     * Both related-config lists are held by reference and are null until set, so any caller
     * iterating them must check for null first.
     */
    private List<CmsNoticeConfigReDomain> cmsNoticeConfigReDomainList;
    private List<CmsNoticeConfigDomain> cmsNoticeConfigDomainList;
    
	public List<CmsNoticeConfigReDomain> getCmsNoticeConfigReDomainList() {
		return cmsNoticeConfigReDomainList;
	}
	/**
	 * Stores the caller's list object itself, not a copy. Later adds or removes on that list
	 * therefore change what getCmsNoticeConfigReDomainList returns, and
	 * setCmsNoticeConfigDomainList behaves the same way.
	 */
	public void setCmsNoticeConfigReDomainList(List<CmsNoticeConfigReDomain> cmsNoticeConfigReDomainList) {
		this.cmsNoticeConfigReDomainList = cmsNoticeConfigReDomainList;
	}
	public List<CmsNoticeConfigDomain> getCmsNoticeConfigDomainList() {
		return cmsNoticeConfigDomainList;
	}
	public void setCmsNoticeConfigDomainList(List<CmsNoticeConfigDomain> cmsNoticeConfigDomainList) {
		this.cmsNoticeConfigDomainList = cmsNoticeConfigDomainList;
	}
	public Date getNoticeEnd() {
		return noticeEnd;
	}
	/**
	 * Keeps the given Date object itself, so calling setTime on it afterwards also moves this
	 * notice's end. setNoticeStart behaves the same way.
	 */
	public void setNoticeEnd(Date noticeEnd) {
		this.noticeEnd = noticeEnd;
	}
	public Date getNoticeStart() {
		return noticeStart;
	}
	public void setNoticeStart(Date noticeStart) {
		this.noticeStart = noticeStart;
	}
	public String getPublishingType() {
		return publishingType;
	}
	public void setPublishingType(String publishingType) {
		this.publishingType = publishingType;
	}
	/**
	 * Returns a boxed Integer that stays null until set. An expression such as getNoticeId() == 5
	 * unboxes the value and throws NullPointerException on an unset id, and getNoticeOrder has the
	 * same hazard.
	 */
	public Integer getNoticeId() {
		return noticeId;
	}
	public void setNoticeId(Integer noticeId) {
		this.noticeId = noticeId;
	}
	public String getNoticeCode() {
		return noticeCode;
	}
	public void setNoticeCode(String noticeCode) {
		this.noticeCode = noticeCode;
	}
	public String getNoticeTitle() {
		return noticeTitle;
	}
	public void setNoticeTitle(String noticeTitle) {
		this.noticeTitle = noticeTitle;
	}
	public String getNoticeSort() {
		return noticeSort;
	}
	public void setNoticeSort(String noticeSort) {
		this.noticeSort = noticeSort;
	}
	public String getNoticeType() {
		return noticeType;
	}
	public void setNoticeType(String noticeType) {
		this.noticeType = noticeType;
	}
	public String getNoticeName() {
		return noticeName;
	}
	public void setNoticeName(String noticeName) {
		this.noticeName = noticeName;
	}
	public String getNoticePicurl() {
		return noticePicurl;
	}
	public void setNoticePicurl(String noticePicurl) {
		this.noticePicurl = noticePicurl;
	}
	public String getNoticePicurl1() {
		return noticePicurl1;
	}
	public void setNoticePicurl1(String noticePicurl1) {
		this.noticePicurl1 = noticePicurl1;
	}
	public String getNoticePicurl2() {
		return noticePicurl2;
	}
	public void setNoticePicurl2(String noticePicurl2) {
		this.noticePicurl2 = noticePicurl2;
	}
	public String getNoticePicurl3() {
		return noticePicurl3;
	}
	public void setNoticePicurl3(String noticePicurl3) {
		this.noticePicurl3 = noticePicurl3;
	}
	public String getNoticeUrl() {
		return noticeUrl;
	}
	public void setNoticeUrl(String noticeUrl) {
		this.noticeUrl = noticeUrl;
	}
	public String getNoticeContext() {
		return noticeContext;
	}
	public void setNoticeContext(String noticeContext) {
		this.noticeContext = noticeContext;
	}
	public Integer getNoticeOrder() {
		return noticeOrder;
	}
	public void setNoticeOrder(Integer noticeOrder) {
		this.noticeOrder = noticeOrder;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public String getProappCode() {
		return proappCode;
	}
	public void setProappCode(String proappCode) {
		this.proappCode = proappCode;
	}
	public String getTginfoCode() {
		return tginfoCode;
	}
	public void setTginfoCode(String tginfoCode) {
		this.tginfoCode = tginfoCode;
	}
	public String getCompanyCode() {
		return companyCode;
	}
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	public String getMemberName() {
		return memberName;
	}
	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
	public String getMemberCode() {
		return memberCode;
	}
	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}
	
	/**
	 * Returns the designated-customer code exactly as last set, or null if it was never set. Every
	 * getter and setter pair from here to the end of the class follows this plain pattern.
	 */
	public String getMemberCcode() {
		return memberCcode;
	}
	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}
	public String getMemberCname() {
		return memberCname;
	}
	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}
}
