/*
 * Stand-in for the laser framework's base of every domain class.
 */
package com.yqbsoft.laser.service.suppercore.supper;

import java.io.Serializable;

public class BaseDomain implements Serializable {
    private static final long serialVersionUID = 1L;
}
