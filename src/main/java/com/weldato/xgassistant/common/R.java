package com.weldato.xgassistant.common;

/**
 * <p/>
 * Desc 程序资源id
 */
public final class  R {
    public static final class string {


        /**
         * app_name字符串
         */
        public static final int app_name = 0x7f08001b;


    }
}
