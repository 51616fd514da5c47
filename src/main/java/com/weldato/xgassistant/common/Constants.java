package com.weldato.xgassistant.common;

import android.os.Environment;

/**
 * <p/>
 * Desc 常量池
 */
public class Constants {

    /**IMEI特殊值*/
    public static final String SPECIAL_IMEI = "000000000000000";
    /**官网*/
    public static final String HTTP_WWW_WELDATO_COM = "http://www.app-site.example";
    /**客服邮件*/
    public static final String MAILTO_SUPPORT_WELDATO_COM = "mailto:support@app-site.example";
    /**相册路径*/
    public static final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/download/";
    /**广告路径*/
    public static final String AD_PATH = Environment.getExternalStorageDirectory() + "/xiguaAd/";

}
