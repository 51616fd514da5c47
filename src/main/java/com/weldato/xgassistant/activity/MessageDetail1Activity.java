/*
 * Shows one credit-product message (pay-interest or expiry) passed in as a MyMessageSumDto, marks
 * it read, and lets the user delete it. setViewStatus starts two MemberMessageDataLoader requests,
 * one to mark the message read and one for its details. Both reply to MyHandler, which tells them
 * apart by msg.what. A delete confirmation popup reuses the read loader with a delete category.
 * Read and delete results are sent to every listener in the static RegisterList with the same
 * summary object.
 */
package com.weldato.xgassistant.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.WatermelonMessageType;
import com.weldato.xgassistant.dataloader.MemberMessageDataLoader;
import com.weldato.xgassistant.dto.membermessage.MyMessageDetailForCreditProductExpireDto;
import com.weldato.xgassistant.dto.membermessage.MyMessageDetailForCreditProductPayInterestDto;
import com.weldato.xgassistant.dto.membermessage.MyMessageSumDto;
import com.weldato.xgassistant.interfacecallback.IMemberMessageOperation;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.ImageLoader;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.NumberUtil;
import com.weldato.xgassistant.widget.RoundImageViewByXfermode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Function: 消息的详情页
 */
public class MessageDetail1Activity extends BaseActivity {
    private TextView tvProductName;
    private MemberMessageDataLoader memberMessageDataLoader;
    private DataLoader dataLoader;
    /**
     * Runs the detail request, while dataLoader runs the read request and later the delete
     * request.
     */
    private DataLoader dataLoader2;
    private MyHandler mHandler;
    private ImageLoader imageLoader;
    /**
     * Static, so its listeners are shared by every instance of this screen; here it is only
     * iterated, each entry getting onReaded or onDeleted.
     */
    public static List<IMemberMessageOperation> RegisterList = new ArrayList<IMemberMessageOperation>();    //注册添加用于已读和删除通知
    private MyMessageSumDto myMessageSumDto;
    private RoundImageViewByXfermode ivPlatform;
    private TextView tvHuishou;
    private TextView tvDate;
    private TextView tvTitle;
    private TextView tvCategoryTitle;
    private PopupWindow serialPopupWindow;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        mHandler = new MyHandler(this);
        imageLoader = new ImageLoader(this);
        // Read before initView, which picks the category label from it; setViewStatus dereferences
        // it without a null check, so the extra is required.
        myMessageSumDto = (MyMessageSumDto) getIntent().getSerializableExtra("MessageActivity");
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.layout_member_message_detail_1);
        tvTitle = (TextView) findViewById(R.id.message_title);
        tvCategoryTitle = (TextView) findViewById(R.id.tvCategory);
        if (myMessageSumDto != null) {
            // Only CreditProductPayInterest is labelled 付息; every other type falls to 到期, matching
            // the DTO cast chosen in MyHandler.
            switch (myMessageSumDto.getMessageType()) {
                case WatermelonMessageType.CreditProductPayInterest:
                    tvCategoryTitle.setText("付息");
                    break;
                default:
                    tvCategoryTitle.setText("到期");
                    break;
            }
        }
        ivPlatform = (RoundImageViewByXfermode) findViewById(R.id.platform_img);
        tvHuishou = (TextView) findViewById(R.id.huishou);
        tvDate = (TextView) findViewById(R.id.date);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        // Kept in a field because showDialog later switches its category to delete and runs it
        // again.
        memberMessageDataLoader = new MemberMessageDataLoader(mHandler, MemberMessageDataLoader.GetMessageRead, context, true);
        dataLoader = new DataLoader(memberMessageDataLoader);
        memberMessageDataLoader.setMessageID(myMessageSumDto.getMessageId());
        dataLoader.start();

        // Built with GetMessageRead like the first loader, then switched to GetMemberMessage and
        // given the message type before dataLoader2 starts.
        MemberMessageDataLoader detailDataLoader = new MemberMessageDataLoader(mHandler, MemberMessageDataLoader.GetMessageRead, context, true);
        detailDataLoader.setMessageID(myMessageSumDto.getMessageId());
        detailDataLoader.setCategoryType(MemberMessageDataLoader.GetMemberMessage);
        dataLoader2 = new DataLoader(detailDataLoader);
        detailDataLoader.setMessageType(myMessageSumDto.getMessageType());
        dataLoader2.start();
        // The indicator is closed by the detail, read or failure reply, whichever arrives first.
        showLoading(context);
    }

    /**
     * Function: 删除消息提示框
     */
    public void showDialog(View view) {
        // Inflated without a parent; the popup takes full width and content height from the values
        // given below.
        View popupView = LayoutInflater.from(context).inflate
                (R.layout.layout_message_delete, null);
        serialPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout btn1 = (LinearLayout) popupView.findViewById(R.id.confirm);
        LinearLayout btn2 = (LinearLayout) popupView.findViewById(R.id.cancel);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the loader from setViewStatus, so this must run after it; switching the
                // category turns the same loader into a delete request for this message.
                memberMessageDataLoader.setCategoryType(MemberMessageDataLoader.GetMessageDelete);
                memberMessageDataLoader.setMessageID(myMessageSumDto.getMessageId());
                dataLoader = new DataLoader(memberMessageDataLoader);
                dataLoader.start();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serialPopupWindow.dismiss();
            }
        });
        // A background drawable plus outside-touchable and focusable lets a tap outside the popup
        // or the back key dismiss it.
        ColorDrawable colorDrawable = new ColorDrawable(android.graphics.Color.TRANSPARENT);
        serialPopupWindow.setBackgroundDrawable(colorDrawable);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the activity window to 40% while the popup is open; the dismiss listener restores
        // alpha to 1.
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        serialPopupWindow.setOutsideTouchable(true);
        // 设置点击窗口外边窗口消失
        serialPopupWindow.setFocusable(true);
        serialPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        serialPopupWindow.update();
        serialPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops pending replies so a late read, detail or delete result does not reach a destroyed
        // screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //通知已读
    private void notifyMemberMessageReadedChanged() {
        for (IMemberMessageOperation handler : RegisterList) {
            // Each listener is wrapped separately, so one that throws does not stop the rest from
            // being notified.
            try {
                handler.onReaded(myMessageSumDto);
            } catch (Exception e) {
            }
        }
    }

    //通知删除
    private void notifyMemberMessageDeletedChanged() {
        for (IMemberMessageOperation handler : RegisterList) {
            try {
                handler.onDeleted(myMessageSumDto);
            } catch (Exception e) {
            }
        }
    }


    /**
     * Expiry variant: fills the title, the platform logo from an address built from the platform
     * code, the expiry capital formatted by NumberUtil, and the expiry date.
     */
    private void updateData(MyMessageDetailForCreditProductExpireDto bean) {
        tvTitle.setText(bean.getTitle());
        imageLoader.displayImage(HttpUtil.getWebImagesAddress(HttpUtil.WEB_IMAGES_CreditPlatform_ADDRESS, bean.getPlatformCode()),
                ivPlatform);
        tvHuishou.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(bean.getExpireRecoverCaptial()));
        tvDate.setText(DateUtil.dateToString(bean.getExpireDate()));
    }

    /**
     * Pay-interest variant: fills the same fields, but takes them from the recover capital and
     * recover date.
     */
    private void updateData(MyMessageDetailForCreditProductPayInterestDto bean) {
        tvTitle.setText(bean.getTitle());
        imageLoader.displayImage(HttpUtil.getWebImagesAddress(HttpUtil.WEB_IMAGES_CreditPlatform_ADDRESS, bean.getPlatformCode()),
                ivPlatform);
        tvHuishou.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(bean.getRecoverCaptial()));
        tvDate.setText(DateUtil.dateToString(bean.getRecoverDate()));
    }

    /**
     * Static with a weak reference; if the activity has been collected, every reply is a no-op.
     */
    static class MyHandler extends Handler {
        private WeakReference<MessageDetail1Activity> mOuter;

        public MyHandler(MessageDetail1Activity activity) {
            mOuter = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final MessageDetail1Activity outer = mOuter.get();
            if (outer != null) {
                switch (msg.what) {
                    case MemberMessageDataLoader.GetMemberMessage:  //获取消息详情
                        if (msg.obj != null) {
                            // Without the summary the type cannot be chosen, so the break skips
                            // both the update and closeLoading.
                            if (outer.myMessageSumDto == null)
                                break;
                            switch (outer.myMessageSumDto.getMessageType()) {
                                case WatermelonMessageType.CreditProductPayInterest:
                                    outer.updateData((MyMessageDetailForCreditProductPayInterestDto) msg.obj);
                                    break;
                                default:
                                    outer.updateData((MyMessageDetailForCreditProductExpireDto) msg.obj);
                                    break;
                            }
                        } else {
                            outer.showError(outer.context, outer.getResources().getString(R.string.datakerror));
                        }
                        outer.closeLoading();
                        break;

                    case MemberMessageDataLoader.GetMessageRead:  //消息已读
                        if (msg.obj != null) {
                            // A true result notifies listeners; false or null only closes the
                            // loading indicator.
                            if ((Boolean) msg.obj) {
                                outer.notifyMemberMessageReadedChanged();
                            }
                        }
                        outer.closeLoading();
                        break;
                    case MemberMessageDataLoader.GetMessageDelete:  //消息删除
                        if (msg.obj != null) {
                            if ((Boolean) msg.obj) {
                                outer.showSuccess(outer.context, "删除成功！");
                                // finish runs before the listeners are told, so they receive
                                // onDeleted while this screen is already closing.
                                outer.finish();
                                outer.notifyMemberMessageDeletedChanged();
                            }
                        }
                        break;
                    case DataLoader.Faild:
                        if (msg.obj != null) {
                            QueryErrorEntity queryResultDto = (QueryErrorEntity) msg.obj;
                        }
                        // Shown for every failure, even when no error entity is attached.
                        outer.showError(outer.context, outer.getResources().getString(R.string.datakerror));
                        outer.closeLoading();
                        break;
                }
            }
        }
    }

}
