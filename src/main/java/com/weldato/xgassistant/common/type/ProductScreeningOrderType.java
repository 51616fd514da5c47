/*
 * String codes for the direction, up or down, of a product screening sort.
 */
package com.weldato.xgassistant.common.type;

public class ProductScreeningOrderType {
    public static final String UP = "UP";
    public static  final String DOWN = "DOWN";
}
