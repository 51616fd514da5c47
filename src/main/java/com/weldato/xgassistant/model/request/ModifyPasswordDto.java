package com.weldato.xgassistant.model.request;

/**
 * Request body for a password change: the body that dto.request.ModifyPasswordDto holds.
 */
public class ModifyPasswordDto extends com.weldato.xgassistant.dto.request.ModifyPasswordDto {
}
