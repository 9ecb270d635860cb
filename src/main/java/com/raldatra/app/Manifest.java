/*
 * Exposes custom permission names, each prefixed with the app package, as compile-time string
 * constants.
 */
package com.raldatra.app;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.raldatra.app.permission.C2D_MESSAGE";
        public static final String RECEIVE_ADM_MESSAGE = "com.raldatra.app.permission.RECEIVE_ADM_MESSAGE";
    };
}
