/*
 * ButterKnife binder for MessageActivity: bind looks up the message list, the mark-read button,
 * the operation bar and the loading layout in the source view and stores them in the activity's
 * package-visible fields, and unbind nulls the same four fields.
 */
package com.weldato.xgassistant.activity.account;

import android.view.View;

import butterknife.ButterKnife;

import com.weldato.xgassistant.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name in its message when an id is not
        // found, so all four views must exist in the layout.
        view = finder.findRequiredView(source, R.id.message_list, "field 'messageList'");
        target.messageList = finder.castView(view, R.id.message_list, "field 'messageList'");
        view = finder.findRequiredView(source, R.id.mark_message_readed, "field 'markMessageReaded'");
        target.markMessageReaded = finder.castView(view, R.id.mark_message_readed, "field 'markMessageReaded'");
        view = finder.findRequiredView(source, R.id.operation_info_layout, "field 'operationInfoLayout'");
        target.operationInfoLayout = finder.castView(view, R.id.operation_info_layout, "field 'operationInfoLayout'");
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
        target.loading_layout = finder.castView(view, R.id.loading_layout, "field 'loading_layout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references drops the activity's hold on the views once it is unbound.
        target.messageList = null;
        target.markMessageReaded = null;
        target.operationInfoLayout = null;
        target.loading_layout = null;
    }
}
