/*
 * Extends the user information bean with audit timestamps, a memo and a state, plus account totals
 * for regular, points, available and frozen funds. It also holds ledger figures for opening,
 * credit, debit and balance, a map of account entries, a parent of the same type and a logo. Every
 * member is a plain stored value and no method computes a total, so whoever builds the bean must
 * fill in each sum. Getters return the stored reference, and setters keep whatever they are given,
 * including null.
 */
package cn.com.qj.bff.domain.um;

import cn.com.qj.bff.domain.vd.VdFaccountInfo;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

/**
 * 用户信息实体类
 */
public class UmUserinfoReDomainBean extends UmUserinfoDomainBean implements Serializable {

	/**
	 * The UID is fixed so that Java serialization of this subclass stays compatible across edits
	 * that keep the field layout compatible.
	 */
	private static final long serialVersionUID = -8563294376606646461L;

	/**
	 * 创建时间
	 */
	@ColumnName("创建时间")
	private Date gmtCreate;
	/**
	 * 修改时间
	 */
	@ColumnName("修改时间")
	private Date gmtModified;
	/**
	 * 备注
	 */
	@ColumnName("备注")
	private String memo;
	/**
	 * 状态
	 */
	@ColumnName("状态")
	private Integer dataState;
	/**
	 * 账户合计
	 */
	private BigDecimal vdSum;
	/**
	 * 积分账户合计
	 */
	private BigDecimal vdjifenSum;
	/**
	 * 修改审核条件
	 */
	private String checkModifyAudit;
	/**
	 * 注册审核条件
	 */
	private String checkRegisterAudit;
	/**
	 * 等级名称
	 */
	private String userinfoLevelName;
	/**
	 *  入账总和
	 */
	private BigDecimal addToStr;
	/**
	 * 出账总和
	 */
	private BigDecimal reduceStr;
	/**
	 * 入账
	 */
	private BigDecimal addTo;
	/**
	 * 余额
	 */
	private BigDecimal balance;
	/**
	 *  余额总和
	 */
	private BigDecimal balanceStr;
	/**
	 * 期初
	 */
	private BigDecimal start;
	/**
	 * 期初总计
	 */
	private BigDecimal startStr;
	/**
	 * 出账
	 */
	private BigDecimal reduce;
	/**
	 * 账户列表
	 */
	private Map<String, VdFaccountInfo> vdFaccountInfoMap;
	/**
	 * 可用
	 */
	private BigDecimal vdBasicSum;
	/**
	 * 冻结
	 */
	private BigDecimal vdFrozenSum;
	/**
	 * 上级会员
	 */
	private UmUserinfoReDomainBean userinfoParentDomain;
	/**
	 * 用户头像
	 */
	private String userinfoLogo;
	
	public String getUserinfoLevelName() {
		return userinfoLevelName;
	}

	public void setUserinfoLevelName(String userinfoLevelName) {
		this.userinfoLevelName = userinfoLevelName;
	}

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}
	/**
	 * The balance total is held apart from balance itself. Neither value is derived from the
	 * other, so setting one leaves the other unchanged.
	 */
	public BigDecimal getBalanceStr() {
		return balanceStr;
	}

	public void setBalanceStr(BigDecimal balanceStr) {
		this.balanceStr = balanceStr;
	}


	public BigDecimal getStart() {
		return start;
	}

	public void setStart(BigDecimal start) {
		this.start = start;
	}
	public BigDecimal getStartStr() {
		return startStr;
	}

	public void setStartStr(BigDecimal startStr) {
		this.startStr = startStr;
	}
	/**
	 * The ...Str fields are typed BigDecimal. Like addTo, reduce, start and balance, each is set
	 * on its own, and nothing checks them against each other.
	 */
	public BigDecimal getAddToStr() {
		return addToStr;
	}

	public void setAddToStr(BigDecimal addToStr) {
		this.addToStr = addToStr;
	}
	
	public BigDecimal getReduceStr() {
		return reduceStr;
	}

	public void setReduceStr(BigDecimal reduceStr) {
		this.reduceStr = reduceStr;
	}

	public BigDecimal getAddTo() {
		return addTo;
	}

	public void setAddTo(BigDecimal addTo) {
		this.addTo = addTo;
	}

	public BigDecimal getReduce() {
		return reduce;
	}

	public void setReduce(BigDecimal reduce) {
		this.reduce = reduce;
	}

	public String getCheckRegisterAudit() {
		return checkRegisterAudit;
	}

	public void setCheckRegisterAudit(String checkRegisterAudit) {
		this.checkRegisterAudit = checkRegisterAudit;
	}

	public String getCheckModifyAudit() {
		return checkModifyAudit;
	}

	public void setCheckModifyAudit(String checkModifyAudit) {
		this.checkModifyAudit = checkModifyAudit;
	}

	/**
	 * vdSum is a stored figure, not computed from the entries in vdFaccountInfoMap or from the
	 * available and frozen sums.
	 */
	public BigDecimal getVdSum() {
		return vdSum;
	}

	public void setVdSum(BigDecimal vdSum) {
		this.vdSum = vdSum;
	}


	/**
	 * Returns the map object itself, so the caller and this bean see each other's changes to it.
	 * The meaning of the keys is not fixed here, and the getter returns null until a map is set.
	 */
	public Map<String, VdFaccountInfo> getVdFaccountInfoMap() {
		return vdFaccountInfoMap;
	}

	public void setVdFaccountInfoMap(Map<String, VdFaccountInfo> vdFaccountInfoMap) {
		this.vdFaccountInfoMap = vdFaccountInfoMap;
	}

	/**
	 * <p>Title:getGmtCreate</p>
	 * <p>Description:获取创建时间</p>
	 * @return Date
	 */
	public Date getGmtCreate() {
		// Returns the stored Date instance rather than a copy, so mutating it changes this bean's
		// creation time.
		return this.gmtCreate;
	}
	
	/**
	 * <p>Title:setGmtCreate</p>
	 * <p>Description: 设置创建时间</p>
	 * @param gmtCreate 创建时间。
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
	/**
	 * <p>Title:getGmtModified</p>
	 * <p>Description:获取修改时间</p>
	 * @return Date
	 */
	public Date getGmtModified() {
		return this.gmtModified;
	}
	
	/**
	 * <p>Title:setGmtModified</p>
	 * <p>Description: 设置修改时间</p>
	 * @param gmtModified 修改时间。
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
	/**
	 * <p>Title:getMemo</p>
	 * <p>Description:获取备注</p>
	 * @return String
	 */
	public String getMemo() {
		return this.memo;
	}
	
	/**
	 * <p>Title:setMemo</p>
	 * <p>Description: 设置备注</p>
	 * @param memo 备注。
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
	/**
	 * <p>Title:getDataState</p>
	 * <p>Description:获取状态</p>
	 * @return Integer
	 */
	public Integer getDataState() {
		return this.dataState;
	}
	
	/**
	 * <p>Title:setDataState</p>
	 * <p>Description: 设置状态</p>
	 * @param dataState 状态。
	 */
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * The available and frozen sums are stored apart from vdSum, and nothing here checks that they
	 * add up.
	 */
	public BigDecimal getVdBasicSum() {
		return vdBasicSum;
	}

	public void setVdBasicSum(BigDecimal vdBasicSum) {
		this.vdBasicSum = vdBasicSum;
	}

	public BigDecimal getVdFrozenSum() {
		return vdFrozenSum;
	}

	public void setVdFrozenSum(BigDecimal vdFrozenSum) {
		this.vdFrozenSum = vdFrozenSum;
	}

	public BigDecimal getVdjifenSum() {
		return vdjifenSum;
	}

	public void setVdjifenSum(BigDecimal vdjifenSum) {
		this.vdjifenSum = vdjifenSum;
	}

	/**
	 * The parent has this same type, so parents can nest to any depth. The chain ends where this
	 * getter returns null.
	 */
	public UmUserinfoReDomainBean getUserinfoParentDomain() {
		return userinfoParentDomain;
	}

	public void setUserinfoParentDomain(UmUserinfoReDomainBean userinfoParentDomain) {
		this.userinfoParentDomain = userinfoParentDomain;
	}

	public String getUserinfoLogo() {
		return userinfoLogo;
	}

	public void setUserinfoLogo(String userinfoLogo) {
		this.userinfoLogo = userinfoLogo;
	}

}
