/*
 * Declares a class with no fields or methods.
 */
package com.weldato.xgassistant.utils;

public class IsNetworkAvailable {
}
