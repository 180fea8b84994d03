/*
 * Serializable subtype of CmsNoticeConfigDomain that adds no fields of its own.
 */
package cn.com.qj.bff.domain.cms;

import java.io.Serializable;

public class CmsNoticeConfigReDomain extends CmsNoticeConfigDomain implements Serializable {
    private static final long serialVersionUID = 3062479127745130294L;
}
