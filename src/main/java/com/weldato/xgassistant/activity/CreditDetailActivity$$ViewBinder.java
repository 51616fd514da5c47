/*
 * Generated-style ButterKnife binder that wires the eighteen view fields of CreditDetailActivity
 * to their layout ids and clears them again. bind looks each id up in the given source, casts it
 * to the field's declared type and stores it on the target. unbind sets the same eighteen fields
 * back to null. bind can only succeed once the activity's layout has been inflated, because every
 * lookup uses findRequiredView.
 */
package com.weldato.xgassistant.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class CreditDetailActivity$$ViewBinder<T extends CreditDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines follows the same steps: findRequiredView fetches the view, failing at once
   * if the id is absent from source, and then castView narrows it to the field's type. The quoted
   * "field '…'" text only labels the failure message, so a missing or mistyped view names the
   * offending field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view local is reused for every lookup and holds only the most recent result.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ivCreditCompany, "field 'ivCreditCompany'");
    target.ivCreditCompany = finder.castView(view, R.id.ivCreditCompany, "field 'ivCreditCompany'");
    view = finder.findRequiredView(source, R.id.tvCreditCompanyName, "field 'tvCreditCompanyName'");
    target.tvCreditCompanyName = finder.castView(view, R.id.tvCreditCompanyName, "field 'tvCreditCompanyName'");
    view = finder.findRequiredView(source, R.id.manageAreaTextView, "field 'manageAreaTextView'");
    target.manageAreaTextView = finder.castView(view, R.id.manageAreaTextView, "field 'manageAreaTextView'");
    view = finder.findRequiredView(source, R.id.onlineTimeTextView, "field 'onlineTimeTextView'");
    target.onlineTimeTextView = finder.castView(view, R.id.onlineTimeTextView, "field 'onlineTimeTextView'");
    view = finder.findRequiredView(source, R.id.onlineLongTextView, "field 'onlineLongTextView'");
    target.onlineLongTextView = finder.castView(view, R.id.onlineLongTextView, "field 'onlineLongTextView'");
    view = finder.findRequiredView(source, R.id.corporateRepresentativeTextView, "field 'corporateRepresentativeTextView'");
    target.corporateRepresentativeTextView = finder.castView(view, R.id.corporateRepresentativeTextView, "field 'corporateRepresentativeTextView'");
    view = finder.findRequiredView(source, R.id.customerHotlineTextView, "field 'customerHotlineTextView'");
    target.customerHotlineTextView = finder.castView(view, R.id.customerHotlineTextView, "field 'customerHotlineTextView'");
    view = finder.findRequiredView(source, R.id.companyAddressTextView, "field 'companyAddressTextView'");
    target.companyAddressTextView = finder.castView(view, R.id.companyAddressTextView, "field 'companyAddressTextView'");
    view = finder.findRequiredView(source, R.id.rechargeCostTextView, "field 'rechargeCostTextView'");
    target.rechargeCostTextView = finder.castView(view, R.id.rechargeCostTextView, "field 'rechargeCostTextView'");
    view = finder.findRequiredView(source, R.id.vipCostTextView, "field 'vipCostTextView'");
    target.vipCostTextView = finder.castView(view, R.id.vipCostTextView, "field 'vipCostTextView'");
    view = finder.findRequiredView(source, R.id.incarnateCostTextView, "field 'incarnateCostTextView'");
    target.incarnateCostTextView = finder.castView(view, R.id.incarnateCostTextView, "field 'incarnateCostTextView'");
    view = finder.findRequiredView(source, R.id.tvRegisteredCapitalDisplay, "field 'tvRegisteredCapitalDisplay'");
    target.tvRegisteredCapitalDisplay = finder.castView(view, R.id.tvRegisteredCapitalDisplay, "field 'tvRegisteredCapitalDisplay'");
    view = finder.findRequiredView(source, R.id.lvWebSite, "field 'lvWebSite'");
    target.lvWebSite = finder.castView(view, R.id.lvWebSite, "field 'lvWebSite'");
    // This is the one binding where the field name differs from the id: id_flowlayout is stored in
    // mFlowLayout.
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.id_flowlayout, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.tvBackgroundDescription, "field 'tvBackgroundDescription'");
    target.tvBackgroundDescription = finder.castView(view, R.id.tvBackgroundDescription, "field 'tvBackgroundDescription'");
    view = finder.findRequiredView(source, R.id.lvRate, "field 'lvRate'");
    target.lvRate = finder.castView(view, R.id.lvRate, "field 'lvRate'");
    view = finder.findRequiredView(source, R.id.ivNoRate, "field 'ivNoRate'");
    target.ivNoRate = finder.castView(view, R.id.ivNoRate, "field 'ivNoRate'");
  }

  /**
   * Releases only the activity's references so the views can be collected. It does not detach or
   * change the views themselves, and it clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivCreditCompany = null;
    target.tvCreditCompanyName = null;
    target.manageAreaTextView = null;
    target.onlineTimeTextView = null;
    target.onlineLongTextView = null;
    target.corporateRepresentativeTextView = null;
    target.customerHotlineTextView = null;
    target.companyAddressTextView = null;
    target.rechargeCostTextView = null;
    target.vipCostTextView = null;
    target.incarnateCostTextView = null;
    target.tvRegisteredCapitalDisplay = null;
    target.lvWebSite = null;
    target.mFlowLayout = null;
    target.tvBackgroundDescription = null;
    target.lvRate = null;
    target.ivNoRate = null;
  }
}
