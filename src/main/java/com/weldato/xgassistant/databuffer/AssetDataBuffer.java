/*
 * Lazily created process-wide singleton holding one recover chart entry that callers store and
 * read back across threads.
 */
package com.weldato.xgassistant.databuffer;

import com.weldato.xgassistant.dto.myproduct.MyProductRecoverChartDto;

public class AssetDataBuffer {

	private static AssetDataBuffer msDataBuffer = null;

	/**
	 * Synchronized on the class, so concurrent first calls still create only one instance.
	 */
	public static synchronized AssetDataBuffer getInstance() {
		if (msDataBuffer == null) {
			msDataBuffer = new AssetDataBuffer();
		}
		return msDataBuffer;
	}

	/**
	 * Private lock guarding the stored entry, so reads see the latest value written by
	 * setMyProductRecoverDto.
	 */
	private Object object = new Object();
	private MyProductRecoverChartDto myProductRecoverDto = null;

	private AssetDataBuffer() {

	}

	public MyProductRecoverChartDto getMyProductRecoverDto() {
		synchronized (object) {
			return myProductRecoverDto;
		}
	}

	public void setMyProductRecoverDto(MyProductRecoverChartDto myProductRecoverDto) {
		synchronized (object) {
			this.myProductRecoverDto = myProductRecoverDto;
		}
	}

}
