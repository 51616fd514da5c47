/*
 * Callback for adding or deleting an investment strategy, each method receiving the affected
 * InvestStrategyListDto.
 */
package com.weldato.xgassistant.interfacecallback;

import com.weldato.xgassistant.model.response.InvestStrategyListDto;

public interface IStrategyOperation {
     void onAddStrategy(InvestStrategyListDto investStrategyListDto);
     void onDeleteStrategy(InvestStrategyListDto investStrategyListDto);
}
