package cn.com.qj.bff.domain.cms;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * This answer type adds dataState to the notice fields. Tests read it back as 0 (saved), 1
 * (published) and -1 (deleted by deleteNoticeNew).
 */
public class CmsNoticeReDomain extends CmsNoticeDomain implements Serializable {
    private static final long serialVersionUID = -1462718318402843781L;

    /** 状态 **/
    @ColumnName("状态")
    private Integer dataState;

    public Integer getDataState() {
        return dataState;
    }
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
