/*
 * Lazily created singleton holding the most recently stored server date, read and written across
 * threads.
 */
package com.weldato.xgassistant.databuffer;

import java.util.Date;

public class ServerDateTimeDataBuffer {

	private static ServerDateTimeDataBuffer msDataBuffer = null;

	public static synchronized ServerDateTimeDataBuffer getInstance() {
		if (msDataBuffer == null) {
			msDataBuffer = new ServerDateTimeDataBuffer();
		}
		return msDataBuffer;
	}

	/**
	 * Private lock used by both getServerDate and setServerDate; the date stays null until the
	 * first setServerDate call.
	 */
	private Object object = new Object();
	private Date serverDate = null;

	private ServerDateTimeDataBuffer() {

	}

	public Date getServerDate() {
		synchronized (object) {
			return serverDate;
		}
	}

	public void setServerDate(Date serverDate) {
		synchronized (object) {
			this.serverDate = serverDate;
		}
	}

}
