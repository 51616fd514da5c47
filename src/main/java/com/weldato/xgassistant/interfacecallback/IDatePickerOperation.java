/*
 * Callback for a date picker's positive button, which receives the date string.
 */
package com.weldato.xgassistant.interfacecallback;

public interface IDatePickerOperation {
    void setPositiveButton(String date);
}
