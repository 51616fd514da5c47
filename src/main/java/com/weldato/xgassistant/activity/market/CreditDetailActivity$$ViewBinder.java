/*
 * Connects CreditDetailActivity's title text view and bridge web view to the views with matching
 * ids. bind looks up each required view in the source and casts it into the target field, and
 * unbind sets both fields back to null.
 */
package com.weldato.xgassistant.activity.market;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class CreditDetailActivity$$ViewBinder<T extends CreditDetailActivity> implements ButterKnife.ViewBinder<T>
{
	public CreditDetailActivity$$ViewBinder()
	{
	}

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
		target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
	}

	@Override
	public void unbind(T target)
	{
		target.tvTitle = null;
		target.mWebView = null;
	}
}
