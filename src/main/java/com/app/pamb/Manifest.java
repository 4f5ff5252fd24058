/*
 * Declares the MAPS_RECEIVE permission name as a string constant.
 */
package com.app.pamb;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.app.pamb.permission.MAPS_RECEIVE";
    }
}
