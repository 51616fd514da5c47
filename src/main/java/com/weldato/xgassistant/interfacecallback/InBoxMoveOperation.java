/*
 * Callback for moving a CreditProductRecoverInfoDto to a given inbox position.
 */
package com.weldato.xgassistant.interfacecallback;

import com.weldato.xgassistant.model.response.CreditProductRecoverInfoDto;

public interface InBoxMoveOperation {
    void moveInBoxOperation(CreditProductRecoverInfoDto obj,int position);
}
