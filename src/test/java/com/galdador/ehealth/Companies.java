/*
 * Application classes that a Robolectric test selects with @Config(application = ...) so the app
 * runs as another company's branch. Each nested class extends AppContext and overrides only
 * getCompID, returning a fixed id string; everything else is inherited. ClaimQueryTest uses
 * several of them to check options, limits and rows that differ per company.
 */
package com.galdador.ehealth;

import com.galdador.ehealth.app.AppContext;

/**
 * Test Applications for other companies' branches: each returns its company's id.
 */
public final class Companies {

    /**
     * Holds only nested classes, so it is never instantiated.
     */
    private Companies() {
    }

    /**
     * Each nested class must stay public and static: Robolectric creates the application by
     * reflection, and a non-static inner class has no no-argument constructor.
     */
    public static class C000002 extends AppContext {
        @Override
        public String getCompID() {
            return "C000002";
        }
    }

    public static class C000006_SH extends AppContext {
        @Override
        public String getCompID() {
            return "C000006_SH";
        }
    }

    public static class C000010_JH extends AppContext {
        @Override
        public String getCompID() {
            return "C000010_JH";
        }
    }

    public static class C000012_FH extends AppContext {
        @Override
        public String getCompID() {
            return "C000012_FH";
        }
    }

    public static class C000012_ZH extends AppContext {
        @Override
        public String getCompID() {
            return "C000012_ZH";
        }
    }

    public static class C000013 extends AppContext {
        @Override
        public String getCompID() {
            return "C000013";
        }
    }

    public static class C000016 extends AppContext {
        @Override
        public String getCompID() {
            return "C000016";
        }
    }

    public static class C000018_BD extends AppContext {
        @Override
        public String getCompID() {
            return "C000018_BD";
        }
    }

    public static class C000050 extends AppContext {
        @Override
        public String getCompID() {
            return "C000050";
        }
    }

    public static class C000059 extends AppContext {
        @Override
        public String getCompID() {
            return "C000059";
        }
    }
}
