/*
 * String codes for what product screening sorts by: revenue rate, loan life or default.
 */
package com.weldato.xgassistant.common.type;

public class ProductScreeningType {
    public static final String ANNUALREVENUERATE = "ANNUALREVENUERATE";
    public static final String LOANLIFE = "LOANLIFE";
    public static final String DEFAULT = "DEFAULT";
}
