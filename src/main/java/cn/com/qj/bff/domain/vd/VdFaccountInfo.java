/*
 * Adds no fields to BaseDomain; it only fixes its own serialVersionUID.
 */
package cn.com.qj.bff.domain.vd;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 账户信息
 */
public class VdFaccountInfo extends BaseDomain implements Serializable {
    private static final long serialVersionUID = -5306628094179513386L;
}
