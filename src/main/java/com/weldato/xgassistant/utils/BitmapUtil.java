/*
 * Maps integer codes and message-type strings to drawable resource IDs for list icons, and builds
 * the file paths where share images are stored. Every method is stateless: a switch or a
 * conditional that returns at once. Unknown codes never throw. They fall back to a default icon,
 * or to 0 where no icon should be drawn. The two share-path methods use the same rule: the
 * external storage root when it is mounted and exists, otherwise the app's internal files
 * directory.
 */
package com.weldato.xgassistant.utils;

import android.content.Context;
import android.os.Environment;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.common.type.MonitorContentType;

import java.io.File;

public class BitmapUtil {

    /**
     * 获取收入类型对应的图片的ID
     * 如0:到期 1:提前退出 2:赎回 3:预期 4:转让
     */
    public static int getExitType_WangDai(int exittype) {
        // Codes 0 to 4 pick the _1 icons. Any other code, e.g. -1 or 7, falls through to the 到期
        // icon, which is the same result as code 0.
        switch (exittype) {
            case 0:
                return R.mipmap.daoqi_1;
            case 1:
                return R.mipmap.tiqian_1;
            case 2:
                return R.mipmap.shuhui_1;
            case 3:
                return R.mipmap.yuqi_1;
            case 4:
                return R.mipmap.zhuanrang_1;
        }
        return R.mipmap.daoqi_1;
    }

    /**
     * 获取宝宝退出的图片ID
     */
    public static int getExitType_BaoBao(int exittype) {
        // Every code, not just 0, returns the same 赎回 icon. The switch only spells out code 0.
        switch (exittype) {
            case 0:
                return R.mipmap.shuhui_1;
        }
        return R.mipmap.shuhui_1;
    }

    /**
     * 获取收入类型对应的图片的ID
     * 如0:到期 1:提前退出 2:赎回 3:预期 4:转让
     */
    public static int getExitType_1_WangDai(int exittype) {
        // Uses the same code-to-meaning mapping as getExitType_WangDai but returns the _2
        // variants. An unknown code falls back to daoqi_2.
        switch (exittype) {
            case 0:
                return R.mipmap.daoqi_2;
            case 1:
                return R.mipmap.tiqian_2;
            case 2:
                return R.mipmap.shuhui_2;
            case 3:
                return R.mipmap.yuqi_2;
            case 4:
                return R.mipmap.zhuanrang_2;
        }
        return R.mipmap.daoqi_2;
    }

    /**
     * 获取宝宝退出的图片ID
     */
    public static int getExitType_1_BaoBao(int exittype) {
        switch (exittype) {
            case 0:
                return R.mipmap.shuhui_2;
        }
        return R.mipmap.shuhui_2;
    }


    /**
     * 获取分享的图片路径:有SD卡时存在SD卡中,否则存在应用内部目录
     */
    public static String getShareLogoPic(Context context) {
        // Both checks must pass for the external path to be used: the state must be mounted and
        // the directory must exist. If either fails, the path points into getFilesDir, so a path
        // taken while storage is mounted differs from one taken after it is unmounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // 有存储的SDCard
            File sdCardDir = Environment.getExternalStorageDirectory();
            if (sdCardDir.exists()) {
                return sdCardDir.getAbsolutePath() + "/sharelogo.png";
            }
        }
        return context.getFilesDir().getAbsolutePath() + "/sharelogo.png";
    }

    /**
     * 获取微博分享的图片路径:有SD卡时存在SD卡中,否则存在应用内部目录
     */
    public static String getShareWeiboPic(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // 有存储的SDCard
            File sdCardDir = Environment.getExternalStorageDirectory();
            if (sdCardDir.exists()) {
                return sdCardDir.getAbsolutePath() + "/shareweibo.png";
            }
        }
        return context.getFilesDir().getAbsolutePath() + "/shareweibo.png";
    }

    /**
     * The four listed types map to two icons. Any other type returns 0, and a null string makes
     * the String switch throw NullPointerException.
     */
    public static int getMemberMessageTypeImgSourceID(String watermelonMessageType) {
        int imgSourceId = 0;
        switch (watermelonMessageType) {
            case "SYS":
            case "PRIVATE":
                imgSourceId = R.mipmap.message_system;
                break;
            case "PDT_EXPIRE":
            case "PAY_INTEREST":
                imgSourceId = R.mipmap.message_exit;
                break;
            default:
                break;
        }
        return imgSourceId;
    }

    /** The icon of what a platform is monitored for (MonitorContentType); none shows no icon. */
    public static int getMonitorContentTypeImgSourceID(int monitorContentType) {
        switch (monitorContentType) {
            case MonitorContentType.Information:
                return R.mipmap.monitor_information;
            case MonitorContentType.NewProduct:
                return R.mipmap.monitor_newproduct;
            case MonitorContentType.All:
                return R.mipmap.monitor_all;
            default:
                return 0;
        }
    }

    /** Ticked when the series' bid reminder is on. */
    public static int getProductSerialBidRemindMonitorImgSourceID(boolean isCheck) {
        return isCheck ? R.mipmap.check_small_on : R.mipmap.check_small_off;
    }
}
