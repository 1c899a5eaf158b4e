package com.galdador.ehealth;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.galdador.ehealth.rtrs";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "示例公司";
    public static final int VERSION_CODE = 106;
    public static final String VERSION_NAME = "1.0.6";
}
