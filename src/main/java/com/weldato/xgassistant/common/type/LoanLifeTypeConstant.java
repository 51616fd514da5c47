/*
 * String codes for the unit a loan term is counted in, months or days.
 */
package com.weldato.xgassistant.common.type;

public class LoanLifeTypeConstant {
    public static final String MONTH = "MONTH";

    public static final String DAY ="DAY";

}
