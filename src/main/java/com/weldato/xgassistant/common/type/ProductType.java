package com.weldato.xgassistant.common.type;

/**
 * Integer product kinds, with 0 meaning the kind is unknown.
 */
public class ProductType {
    public static final int Unknown = 0;
    public static final int WangDai = 1;
    public static final int BaoBao = 2;
    public static final int Current  = 3; //活期宝
}
