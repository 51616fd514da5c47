/*
 * Connects the fields of CreditRecordActivity to the views of its layout and wires its two list
 * click handlers. bind looks up each view by id in the source, failing on any required view that
 * is missing, then casts it to the field's type. For lvCurrent and lvCredit it also sets an item
 * click listener that passes the four click arguments to the activity's itemClicklvCurrent or
 * itemClicklvCredit. unbind clears the fields bound here so the activity no longer refers to the
 * views.
 */
package com.weldato.xgassistant.activity.market;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class CreditRecordActivity$$ViewBinder<T extends CreditRecordActivity> implements ButterKnife.ViewBinder<T>
{
	public CreditRecordActivity$$ViewBinder()
	{
	}

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		// One local holds each found view in turn, because the listener setup needs the uncast
		// view.
		View view;
		view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tvOperate, "field 'tvOperate'");
		target.tvOperate = finder.castView(view, R.id.tvOperate, "field 'tvOperate'");
		view = finder.findRequiredView(source, R.id.ivCreditCompany, "field 'ivCreditCompany'");
		target.ivCreditCompany = finder.castView(view, R.id.ivCreditCompany, "field 'ivCreditCompany'");
		view = finder.findRequiredView(source, R.id.tvCreditCompanyName, "field 'tvCreditCompanyName'");
		target.tvCreditCompanyName = finder.castView(view, R.id.tvCreditCompanyName, "field 'tvCreditCompanyName'");
		view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'mFlowLayout'");
		target.mFlowLayout = finder.castView(view, R.id.id_flowlayout, "field 'mFlowLayout'");
		// The description string names both the field and the method, so a missing list view is
		// reported together with the click handler that depends on it.
		view = finder.findRequiredView(source, R.id.lvCurrent, "field 'lvCurrent' and method 'itemClicklvCurrent'");
		target.lvCurrent = finder.castView(view, R.id.lvCurrent, "field 'lvCurrent'");
		((AdapterView<?>) view).setOnItemClickListener(
			new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(
					AdapterView<?> p0,
					View p1,
					int p2,
					long p3
				)
				{
					// p2 is the clicked position and p3 the row id; the activity's handler looks
					// up its item by the row id.
					target.itemClicklvCurrent(p0, p1, p2, p3);
				}
			});
		view = finder.findRequiredView(source, R.id.lvCredit, "field 'lvCredit' and method 'itemClicklvCredit'");
		target.lvCredit = finder.castView(view, R.id.lvCredit, "field 'lvCredit'");
		((AdapterView<?>) view).setOnItemClickListener(
			new AdapterView.OnItemClickListener()
			{
				@Override
				public void onItemClick(
					AdapterView<?> p0,
					View p1,
					int p2,
					long p3
				)
				{
					target.itemClicklvCredit(p0, p1, p2, p3);
				}
			});
		view = finder.findRequiredView(source, R.id.lvFlow, "field 'lvFlow'");
		target.lvFlow = finder.castView(view, R.id.lvFlow, "field 'lvFlow'");
		view = finder.findRequiredView(source, R.id.lvCurrentTitle, "field 'lvCurrentTitle'");
		target.lvCurrentTitle = finder.castView(view, R.id.lvCurrentTitle, "field 'lvCurrentTitle'");
		view = finder.findRequiredView(source, R.id.lvCreditTitle, "field 'lvCreditTitle'");
		target.lvCreditTitle = finder.castView(view, R.id.lvCreditTitle, "field 'lvCreditTitle'");
		view = finder.findRequiredView(source, R.id.lvCreditCompanyName, "field 'lvCreditCompanyName'");
		target.lvCreditCompanyName = finder.castView(view, R.id.lvCreditCompanyName, "field 'lvCreditCompanyName'");
		view = finder.findRequiredView(source, R.id.slCredit, "field 'slCredit'");
		target.slCredit = finder.castView(view, R.id.slCredit, "field 'slCredit'");
		view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
		target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
	}

	@Override
	public void unbind(T target)
	{
		// Each of the thirteen fields set in bind is cleared, including both lists; the click
		// listeners stay on the views.
		target.tvTitle = null;
		target.tvOperate = null;
		target.ivCreditCompany = null;
		target.tvCreditCompanyName = null;
		target.mFlowLayout = null;
		target.lvCurrent = null;
		target.lvCredit = null;
		target.lvFlow = null;
		target.lvCurrentTitle = null;
		target.lvCreditTitle = null;
		target.lvCreditCompanyName = null;
		target.slCredit = null;
		target.loading_layout = null;
	}
}
