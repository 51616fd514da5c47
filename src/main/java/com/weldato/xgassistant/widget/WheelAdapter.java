package com.weldato.xgassistant.widget;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter {
	/**
	 * Gets wheel text item count
	 * 
	 * @return the item count
	 */
	public int getItemsCount();

	/**
	 * 
	 * @param index
	 *            the item index
	 * @return the wheel item text or null
	 */
	public String getItem(int index);

	/**
	 * 
	 * @return the maximum length of wheel item length
	 */
	public int getMaximumLength();
}
