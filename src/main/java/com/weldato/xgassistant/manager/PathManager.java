/*
 * Works out where files are stored and holds the result in one shared instance. init picks a base
 * directory: external storage when DensityUtil.getExternalStoreState() returns true, otherwise the
 * app's internal files directory. Both getters return null until init has run.
 */
package com.weldato.xgassistant.manager;

import android.content.Context;

import com.weldato.xgassistant.utils.DensityUtil;

public class PathManager {
	private static PathManager ms_pathManager = new PathManager();
	private String downloadPath;
	private String installPath;
	private Context mContext;

	private PathManager() {

	}

	public synchronized static PathManager getInstance() {
		return ms_pathManager;
	}

	public void init(Context pContext) {
		mContext = pContext;
		String basePath = "";
		if (DensityUtil.getExternalStoreState()) {
			basePath = DensityUtil.getExternalStoragePath();
		} else {
			basePath = mContext.getFilesDir().getAbsolutePath();
		}
		// Both paths end with a slash, so callers can append a file name directly; for example, a
		// base of "/x" gives "/x/download/" and "/x/".
		downloadPath = basePath+"/download/";
		installPath = basePath+"/";
	}

	public String getDownloadPath() {
		synchronized (this) {
			return downloadPath;
		}
	}

	public String getInstallPath() {
		synchronized (this) {
			return installPath;
		}
	}

}
