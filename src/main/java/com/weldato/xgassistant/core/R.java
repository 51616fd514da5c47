package com.weldato.xgassistant.core;

public final class R {
    /**
     * xml
     */
    public static final class xml {
        /**
         * url
         */
        public static final int url = 0x7f060000;
    }

    /**
     * string
     */
    public static final class string {
        public static final int app_name = 0x7f08001b;
    }
}
