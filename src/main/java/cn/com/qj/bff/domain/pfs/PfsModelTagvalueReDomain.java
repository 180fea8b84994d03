/*
 * Read form of PfsModelTagvalueDomain that adds dataState, the field
 * PfsModelTagvalueService.updateModelTagvalueState changes.
 */
package cn.com.qj.bff.domain.pfs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class PfsModelTagvalueReDomain extends PfsModelTagvalueDomain implements Serializable {
    private static final long serialVersionUID = 8410235907125738166L;

    /** 状态 **/
    @ColumnName("状态")
    private Integer dataState;

    /**
     * Boxed Integer, so callers must handle null before unboxing.
     */
    public Integer getDataState() {
        return dataState;
    }
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
