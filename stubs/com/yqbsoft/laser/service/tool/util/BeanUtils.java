/*
 * Stand-in for the laser framework's bean helper, handing the work to Spring's BeanWrapper.
 */
package com.yqbsoft.laser.service.tool.util;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

import java.beans.PropertyDescriptor;

public class BeanUtils {
    /** Copies each non-null property of orig onto dest where dest can take it. */
    public static void copyAllPropertysNotNull(Object dest, Object orig) {
        BeanWrapper from = PropertyAccessorFactory.forBeanPropertyAccess(orig);
        BeanWrapper to = PropertyAccessorFactory.forBeanPropertyAccess(dest);
        for (PropertyDescriptor property : from.getPropertyDescriptors()) {
            String name = property.getName();
            Object value = from.isReadableProperty(name) ? from.getPropertyValue(name) : null;
            if (value != null && to.isWritableProperty(name)) {
                to.setPropertyValue(name, value);
            }
        }
    }
}
