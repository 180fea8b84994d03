/*
 * Stand-in for the laser framework's page of a query: the records and the total.
 */
package com.yqbsoft.laser.service.suppercore.transformer;

import java.util.List;

public class SupQueryResult<T> {
    private List<T> list;
    private long total;

    public List<T> getList() {
        return list;
    }
    public void setList(List<T> list) {
        this.list = list;
    }
    public long getTotal() {
        return total;
    }
    public void setTotal(long total) {
        this.total = total;
    }
}
