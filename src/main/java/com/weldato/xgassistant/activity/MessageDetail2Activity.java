/*
 * Shows the detail of one product message and lets the user delete it. beforeInitView creates the
 * handler and reads the summary DTO from the intent, and setViewStatus then uses both to start two
 * background requests: one marks the message read, and one fetches its detail. Every result comes
 * back through MyHandler on the main thread, which dispatches on msg.what to fill the views, close
 * the loading indicator or notify listeners. Deletion goes through a bottom popup, which switches
 * the read loader to the delete category and runs it again. Listeners in the static RegisterList
 * are told when the message has been read or deleted.
 */
package com.weldato.xgassistant.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.dataloader.MemberMessageDataLoader;
import com.weldato.xgassistant.dto.membermessage.MyMessageDetailForNewProductDto;
import com.weldato.xgassistant.dto.membermessage.MyMessageSumDto;
import com.weldato.xgassistant.interfacecallback.IMemberMessageOperation;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.ImageLoader;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.utils.DateUtil;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.NumberUtil;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.widget.RoundImageViewByXfermode;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MessageDetail2Activity extends BaseActivity {
	private final static String TAG = MessageDetail2Activity.class.getSimpleName();
	
	/**
	 * Receives every loader result. It holds the activity only through a WeakReference, so a
	 * message still queued does not keep a destroyed activity in memory.
	 */
	private MyHandler mHandler;
    /**
     * dataLoader first runs the read-mark request and is replaced by a new DataLoader for each
     * delete; dataLoader2 runs only the detail request.
     */
    private DataLoader dataLoader,dataLoader2;
    private ImageLoader imageLoader;

    private MemberMessageDataLoader memberMessageDataLoader;
    /**
     * Taken from the intent under the key "MessageActivity". It supplies the message id and type
     * for every request and is the object passed to listeners.
     */
    private MyMessageSumDto myMessageSumDto;
    
    private TextView tvTitle, tvPlatformName, tvProductName, tvProductName2, tvShouYi,
            tvDate, tvFabuDate, tvTime, tvStatus;
    private RoundImageViewByXfermode ivPlatform;
    private PopupWindow serialPopupWindow;

    /**
     * Static, so it is shared by every instance of this activity. Each entry is called back on
     * read and on delete, in list order.
     */
    public static List<IMemberMessageOperation> RegisterList = new ArrayList<IMemberMessageOperation>();
    
    @Override
    public void beforeInitView() {
    	super.beforeInitView();
    	mHandler = new MyHandler(this);
    	imageLoader = new ImageLoader(this);
    	// If the extra is absent, this is null, and setViewStatus fails on its first getMessageId
    	// call.
    	myMessageSumDto = (MyMessageSumDto) getIntent().getSerializableExtra("MessageActivity");
    }
    
    @Override
    public void initView() {
        super.initView();
        // The layout must be set before any findViewById below, or each lookup returns null.
        this.setContentView(R.layout.layout_member_message_detail_2);

        tvTitle = (TextView) findViewById(R.id.message_title);
        // tvProductName2 shows the product part of the title; the separate tvProductName further
        // down shows the DTO's own product name.
        tvProductName2 = (TextView) findViewById(R.id.tvProductName);
        tvStatus = (TextView) findViewById(R.id.tvStatus);
        tvFabuDate = (TextView) findViewById(R.id.tvDate);
        tvTime = (TextView) findViewById(R.id.tvTime);
        ivPlatform = (RoundImageViewByXfermode) findViewById(R.id.platform_img);
        tvProductName = (TextView) findViewById(R.id.product_name);
        tvShouYi = (TextView) findViewById(R.id.shouyi);
        tvDate = (TextView) findViewById(R.id.date);
        
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();

        // Results are posted to mHandler, and the handler switches on the category value (24 read,
        // 22 detail, 25 delete).
        memberMessageDataLoader = new MemberMessageDataLoader(mHandler, MemberMessageDataLoader.GetMessageRead, context,true);
        dataLoader = new DataLoader(memberMessageDataLoader);

        // The id must be set before start so the request carries it.
        memberMessageDataLoader.setMessageID(myMessageSumDto.getMessageId());
        dataLoader.start();
        
        // The detail request (22) uses its own loader instance, so the read-mark request keeps
        // its category when it executes.
        MemberMessageDataLoader detailDataLoader = new MemberMessageDataLoader(mHandler, MemberMessageDataLoader.GetMemberMessage, context,true);
        detailDataLoader.setMessageID(myMessageSumDto.getMessageId());
        detailDataLoader.setMessageType(myMessageSumDto.getMessageType());
        dataLoader2 = new DataLoader(detailDataLoader);
        dataLoader2.start();
        // Each result handler closes this indicator except the one for delete, so it closes on
        // whichever of the read, detail or failure messages is handled first.
        this.showLoading(context);
    }

    /**
     * Inflates the delete-confirmation layout into a full-width popup at the bottom of the screen.
     * It dims the activity window to 0.4 alpha while the popup is shown, and the dismiss listener
     * restores it to 1.
     */
    @SuppressWarnings("deprecation")
    public void showDialog(View v) {
        //加载布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.layout_message_delete, null);
        //窗口, windows size
        serialPopupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        //响应
        LinearLayout btn1 = (LinearLayout) layout.findViewById(R.id.confirm);
        LinearLayout btn2 = (LinearLayout) layout.findViewById(R.id.cancel);
        //按钮响应
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        		// Reuses the read loader with its category changed, so the handler receives the
        		// result under the delete case. The id is set again so the request carries it
        		// whatever state the loader is in.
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

        // A fully transparent background drawable lets the popup close on an outside touch, since
        // setOutsideTouchable has no effect without a background on older Android versions.
        ColorDrawable cd = new ColorDrawable(0x000000);
        serialPopupWindow.setBackgroundDrawable(cd);

        //设置透明背景
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // The change only shows once the modified attributes are written back to the window.
        lp.alpha = 0.4f;
        getActivity().getWindow().setAttributes(lp);
        serialPopupWindow.setOutsideTouchable(true);
        serialPopupWindow.setFocusable(true);

        //显示弹出对话框位置
        serialPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        //刷新状态
        serialPopupWindow.update();
        //监听
        serialPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for any dismissal, whether from the cancel button or an outside touch, so
                // the dimming never outlives the popup.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops any results still queued, so no handler case runs after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 通知各模块,消息已经置成已读了
     */
    private void notifyMemberMessageReadedChanged() {
        // Each listener is called separately; an exception from one is swallowed so that later
        // listeners are still notified. An empty list does nothing.
        for (IMemberMessageOperation handler : RegisterList) {
            try {
                handler.onReaded(myMessageSumDto);
            } catch (Exception e) {
                continue;
            }
        }
    }

    /**
     * 通知各模块,已经删除消息
     */
    private void notifyMemberMessageDeletedChanged() {
        for (IMemberMessageOperation handler : RegisterList) {
            try {
                handler.onDeleted(myMessageSumDto);
            } catch (Exception e) {
                continue;
            }
        }
    }
    
    
	/**
	 * A failure in the title or publish-time steps skips the rest of the try block, but the
	 * platform image, product name, rate and term below are still filled.
	 */
	private void updateData(MyMessageDetailForNewProductDto bean) {
		try {
			// The title is expected to hold at least three space-separated parts, for example "A B
			// C" gives title A, product B and status C. Parts that are missing are left unset.
			String[] arrTitle=bean.getTitle().split(" ");
			if (arrTitle.length > 0)
				tvTitle.setText(arrTitle[0].toString());
			if (arrTitle.length > 1)
				tvProductName2.setText(arrTitle[1].toString());
			if (arrTitle.length > 2)
				tvStatus.setText(arrTitle[2].toString());

			// The publish time is parsed and reformatted, and the result is split on a space: the
			// first token goes to the date view and the second to the time view.
			String strFabuDateTime=DateUtil.dateToDateTimeString(DateUtil.stringToTDateTime(bean.getPublishTime()));
			String [] arrFabuDate=strFabuDateTime.split(" ");
			tvFabuDate.setText(arrFabuDate[0]);
			tvTime.setText(arrFabuDate[1]);

		} catch (NullPointerException | IllegalArgumentException
				| ParseException e) {
			e.printStackTrace();
		}
        // The image address is built from the credit-platform image base and the platform code.
        imageLoader.displayImage(
        		HttpUtil.getWebImagesAddress(HttpUtil.WEB_IMAGES_CreditPlatform_ADDRESS, 
        				bean.getPlatformCode()), ivPlatform);
        tvProductName.setText(bean.getProductName());
        // The annual rate goes through rateConvert and is then formatted with two decimals and no
        // thousands separator.
        tvShouYi.setText(NumberUtil.doubleToDecimalStringWithTwoDigits_NoThousandChar(
                NumberUtil.rateConvert(bean.getAnnualRevenueRate())));
        // The loan term is rendered from its month and day counts together.
        tvDate.setText(DateUtil.getMonthAndDayStr(bean.getLoanLifeByMonth(),bean.getLoanLifeByDay()));
	}

	static class MyHandler extends Handler {
        private WeakReference<MessageDetail2Activity> mOuter;

        public MyHandler(MessageDetail2Activity activity) {
            mOuter = new WeakReference<MessageDetail2Activity>(activity);
        }

		@Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the activity has already been collected, the result is ignored.
            MessageDetail2Activity outer = mOuter.get();
            if (outer == null)
                return;
            switch (msg.what) {
            // Server errors show the generic data error and close the loading indicator.
            case DataLoader.Faild:// 服务器异常
                if (msg.obj != null) {
                    QueryErrorEntity data = (QueryErrorEntity) msg.obj;
                }
                outer.showError(outer.context,outer.getResources().getString(R.string.datakerror));
                outer.closeLoading();
                break;
            case MemberMessageDataLoader.GetMemberMessage:
                // A detail result with no object is treated like a server error.
                if (msg.obj != null) {
                	MyMessageDetailForNewProductDto bean = (MyMessageDetailForNewProductDto) msg.obj;
                	outer.updateData(bean);
                }
                else
                {
                	 outer.showError(outer.context,outer.getResources().getString(R.string.datakerror));
                }
                outer.closeLoading();
                break;
            case MemberMessageDataLoader.GetMessageRead:
                // The listeners are notified only when the result is Boolean true. A null or false
                // result is silently ignored, but the loading indicator is still closed.
                if (msg.obj != null) {
                    Boolean success = (Boolean) msg.obj;
                    if (success) {
                        outer.notifyMemberMessageReadedChanged();
                    }
                }
                outer.closeLoading();
                break;
            case MemberMessageDataLoader.GetMessageDelete:
                // On success it shows a toast, finishes the activity and then notifies the
                // listeners. A null or false result does nothing, so the popup and screen stay as
                // they are.
                if (msg.obj != null) {
                    Boolean success = (Boolean) msg.obj;
                    if (success) {
                        ToastUtil.showSuccess(outer.context,"删除成功！");
                        outer.finish();
                        outer.notifyMemberMessageDeletedChanged();

                    }
                }
                break;
            default:

                break;
            }
        }
    }
}
