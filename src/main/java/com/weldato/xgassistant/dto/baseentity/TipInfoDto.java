/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.weldato.xgassistant.dto.baseentity;

public class TipInfoDto {
}
