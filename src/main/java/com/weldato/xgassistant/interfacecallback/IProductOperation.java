/*
 * Callback that reports add, adjust, delete and exit actions on an investment product, each
 * passing the affected InvestProductInfoDto.
 */
package com.weldato.xgassistant.interfacecallback;

import com.weldato.xgassistant.model.response.InvestProductInfoDto;

public interface IProductOperation {
     void onAddProduct(InvestProductInfoDto investProductInfoDto);
     void onAdjustProduct(InvestProductInfoDto investProductInfoDto);
     void onDeleteProduct(InvestProductInfoDto investProductInfoDto);
     void onExitProduct(InvestProductInfoDto investProductInfoDto);
}
