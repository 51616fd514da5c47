package com.weldato.xgassistant.api;

public final class R {

    public static final class xml {
        public static final int url = 2131099648;
    }

    public static final class string {
        public static final int app_name = 2131230747;
    }
}
