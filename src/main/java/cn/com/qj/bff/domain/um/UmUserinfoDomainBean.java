/*
 * Adds no fields to BaseDomain; it only fixes its serialVersionUID.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UmUserinfoDomainBean extends BaseDomain implements Serializable {
    private static final long serialVersionUID = 2417306859204337172L;
}
