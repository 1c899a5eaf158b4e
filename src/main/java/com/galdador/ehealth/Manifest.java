/*
 * Declares the app's custom push-message permission name as a string constant.
 */
package com.galdador.ehealth;

public final class Manifest {
    public static final class permission {

        public static final String JPUSH_MESSAGE = "com.galdador.ehealth.rtrs.permission.JPUSH_MESSAGE";
    }
}
