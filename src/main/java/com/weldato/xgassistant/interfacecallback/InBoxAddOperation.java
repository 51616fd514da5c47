/*
 * Callback for adding a CreditProductRecoverInfoDto to an inbox list.
 */
package com.weldato.xgassistant.interfacecallback;

import com.weldato.xgassistant.model.response.CreditProductRecoverInfoDto;

public interface InBoxAddOperation {
   void addInBoxOperation(CreditProductRecoverInfoDto obj);
}
