/*
 * Binds the eleven view fields of a SearchProductActivity to views looked up by resource id, and
 * sets the same eleven fields back to null on unbind, following ButterKnife's ViewBinder contract.
 */
package com.weldato.xgassistant.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.weldato.xgassistant.R;

public class SearchProductActivity$$ViewBinder<T extends SearchProductActivity> implements ButterKnife.ViewBinder<T> {
    public SearchProductActivity$$ViewBinder() {
        Class<Hack> c = Hack.class;
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.edtSearch, "field 'edtSearch'");
        target.edtSearch = finder.castView(view, R.id.edtSearch, "field 'edtSearch'");
        view = (View) finder.findRequiredView(source, R.id.lvWangdai, "field 'lvWangdai'");
        target.lvWangdai = finder.castView(view, R.id.lvWangdai, "field 'lvWangdai'");
        view = (View) finder.findRequiredView(source, R.id.lvWangdaihuoqi, "field 'lvWangdaihuoqi'");
        target.lvWangdaihuoqi = finder.castView(view, R.id.lvWangdaihuoqi, "field 'lvWangdaihuoqi'");
        view = (View) finder.findRequiredView(source, R.id.lvBaobao, "field 'lvBaobao'");
        target.lvBaobao = finder.castView(view, R.id.lvBaobao, "field 'lvBaobao'");
        view = (View) finder.findRequiredView(source, R.id.llvWangdai, "field 'llvWangdai'");
        target.llvWangdai = finder.castView(view, R.id.llvWangdai, "field 'llvWangdai'");
        view = (View) finder.findRequiredView(source, R.id.llvWangdaihuoqi, "field 'llvWangdaihuoqi'");
        target.llvWangdaihuoqi = finder.castView(view, R.id.llvWangdaihuoqi, "field 'llvWangdaihuoqi'");
        view = (View) finder.findRequiredView(source, R.id.tvWangdai, "field 'tvWangdai'");
        target.tvWangdai = finder.castView(view, R.id.tvWangdai, "field 'tvWangdai'");
        view = (View) finder.findRequiredView(source, R.id.tvWangdaihuoqi, "field 'tvWangdaihuoqi'");
        target.tvWangdaihuoqi = finder.castView(view, R.id.tvWangdaihuoqi, "field 'tvWangdaihuoqi'");
        view = (View) finder.findRequiredView(source, R.id.tvBaobao, "field 'tvBaobao'");
        target.tvBaobao = finder.castView(view, R.id.tvBaobao, "field 'tvBaobao'");
        view = (View) finder.findRequiredView(source, R.id.ivNoResult, "field 'ivNoResult'");
        target.ivNoResult = finder.castView(view, R.id.ivNoResult, "field 'ivNoResult'");
    }

    /**
     * Clears exactly the fields bind assigned, so none of these views may be used by the activity
     * after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.edtSearch = null;
        target.lvWangdai = null;
        target.lvWangdaihuoqi = null;
        target.lvBaobao = null;
        target.llvWangdai = null;
        target.llvWangdaihuoqi = null;
        target.tvWangdai = null;
        target.tvWangdaihuoqi = null;
        target.tvBaobao = null;
        target.ivNoResult = null;
    }
}
