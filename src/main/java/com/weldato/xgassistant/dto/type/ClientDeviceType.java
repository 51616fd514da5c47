/*
 * Integer codes for client devices: 1 for an Android phone and 2 for an iPhone.
 */
package com.weldato.xgassistant.dto.type;

public class ClientDeviceType {
	public static final int AndroidPhone = 1;
	public static final int IPhone = 2;
}
