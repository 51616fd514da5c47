/*
 * Caches the single settlement view widget of a child row in an expandable organization list.
 */
package com.weldato.xgassistant.adapter.holder;

import com.weldato.xgassistant.widget.MonetarySettlementViewNew;

public class OrganizationRecordChildHolder {
    public MonetarySettlementViewNew monetarySettlementView;
}
