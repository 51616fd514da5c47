/*
 * Shows the detail of one monitored-platform message, lets the user delete it, and opens a related
 * screen with the platform message id. It follows the same lifecycle as the product-message
 * screen: beforeInitView sets the handler and the summary DTO, initView binds the views and the
 * "chakan" button, and setViewStatus starts the read-mark and detail requests. MyHandler
 * dispatches the results on msg.what. A successful detail result also stores messageId, which the
 * button later sends to FinancialInformationActivity. Read and delete outcomes are passed to every
 * listener in the static RegisterList.
 */
package com.weldato.xgassistant.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.dataloader.MemberMessageDataLoader;
import com.weldato.xgassistant.dto.membermessage.MyMessageDetailForMonitorPlatformDto;
import com.weldato.xgassistant.dto.membermessage.MyMessageSumDto;
import com.weldato.xgassistant.interfacecallback.IMemberMessageOperation;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.utils.DateUtil;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MessageDetail3Activity extends BaseActivity implements View.OnClickListener{
	private final static String TAG = MessageDetail3Activity.class.getSimpleName();

    /**
     * Static and shared by every instance of this activity. Each entry gets onReaded and onDeleted
     * for the shown message.
     */
    public static List<IMemberMessageOperation> RegisterList = new ArrayList<IMemberMessageOperation>();
    
    /**
     * Holds the activity only weakly, so a queued loader result does not keep a finished activity
     * alive.
     */
    private MyHandler mHandler;
    private DataLoader dataLoader,dataLoader2;

    private MemberMessageDataLoader memberMessageDataLoader;
    /**
     * Read from the intent key "MessageActivity". It provides the id and type for each request and
     * is passed to the listeners.
     */
    private MyMessageSumDto myMessageSumDto;
    
    private TextView tvTitle, tvPlatformName,tvFabuDate, tvEvent, tvCount;
    private Button btnChakan;
    private PopupWindow serialPopupWindow;
    private AlertDialog dialog;
    /**
     * Filled only by updateData. Until the detail arrives it keeps the int default of 0, and that
     * is what the button sends if pressed early.
     */
    private int messageId;
    
    @Override
    public void beforeInitView() {
        super.beforeInitView();
        mHandler = new MyHandler(this);
        myMessageSumDto = (MyMessageSumDto) getIntent().getSerializableExtra("MessageActivity");
    }
    
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        // The layout must be set before the view lookups that follow.
        this.setContentView(R.layout.layout_member_message_detail_3);

        tvTitle = (TextView) findViewById(R.id.message_title);
        tvFabuDate = (TextView) findViewById(R.id.fabu_date);
        tvPlatformName = (TextView) findViewById(R.id.platform_name);
        tvEvent = (TextView) findViewById(R.id.event);
        tvCount = (TextView) findViewById(R.id.product_count);
        
        btnChakan=(Button) findViewById(R.id.chakan);
        // The activity itself handles the click, in onClick at the bottom of the class.
        btnChakan.setOnClickListener(this);
    }
    
    @Override
    public void setViewStatus() {
        super.setViewStatus();

        // The read-mark request. Its category decides which handler case receives the result, and
        // the same loader object is later switched to delete.
        memberMessageDataLoader = new MemberMessageDataLoader(mHandler, MemberMessageDataLoader.GetMessageRead, context,true);
        memberMessageDataLoader.setMessageID(myMessageSumDto.getMessageId());
        dataLoader = new DataLoader(memberMessageDataLoader);
        dataLoader.start();
        
        // The detail request (22) uses its own loader instance, so the read-mark request keeps
        // its category when it executes.
        MemberMessageDataLoader detailDataLoader = new MemberMessageDataLoader(mHandler, MemberMessageDataLoader.GetMemberMessage, context,true);
        detailDataLoader.setMessageID(myMessageSumDto.getMessageId());
        dataLoader2 = new DataLoader(detailDataLoader);
        // The message type is set on both loaders, after dataLoader has already been started with
        // the read loader.
        memberMessageDataLoader.setMessageType(myMessageSumDto.getMessageType());
        detailDataLoader.setMessageType(myMessageSumDto.getMessageType());
        dataLoader2.start();
        // The handler closes this indicator for failure, detail and read results, but not for
        // delete.
        this.showLoading(context);
    }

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

            	// Switches the shared loader to the delete category and re-runs the existing
            	// dataLoader, which wraps this same loader object.
            	memberMessageDataLoader.setCategoryType(MemberMessageDataLoader.GetMessageDelete);
        		memberMessageDataLoader.setMessageID(myMessageSumDto.getMessageId());
                dataLoader.start();
                
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serialPopupWindow.dismiss();
            }
        });

        // A transparent background is needed for outside touches to dismiss the popup on older
        // Android versions.
        ColorDrawable cd = new ColorDrawable(0x000000);
        serialPopupWindow.setBackgroundDrawable(cd);

        //设置透明背景
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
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
                // Runs on every dismissal, from cancel or from an outside touch, so the dim is
                // always undone.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 通知各模块,消息已经置成已读了
     */
    private void notifyMemberMessageReadedChanged() {
        // Each call is isolated: an exception from one listener is swallowed and the loop moves
        // on. An empty list does nothing.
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
        // The same isolation applies to delete notifications, which are sent after finish has been
        // requested.
        for (IMemberMessageOperation handler : RegisterList) {
            try {
                handler.onDeleted(myMessageSumDto);
            } catch (Exception e) {
                continue;
            }
        }
    }
    
    
	private void updateData(MyMessageDetailForMonitorPlatformDto bean) {
		// Kept for the "chakan" button, which passes it on as the intent extra.
		messageId=bean.getPlatformMessageID();
		tvTitle.setText(bean.getTitle());
		try {
			// The publish time is parsed and reformatted as one date-time string. A null or
			// unparsable value leaves the date view unchanged, and the other fields are still set.
			String strFabuDateTime=DateUtil.dateToDateTimeString(DateUtil.stringToTDateTime(bean.getPublishTime()));
			tvFabuDate.setText(strFabuDateTime);
		} catch (NullPointerException | IllegalArgumentException
				| ParseException e) {
			e.printStackTrace();
		}
		tvPlatformName.setText(bean.getPlatformName());
		tvEvent.setText(bean.getEventOwner());
		// The count is converted to a String, because setText with a bare int would be read as a
		// resource id.
		tvCount.setText(String.valueOf(bean.getRelateProductCount()));
		
	}

	static class MyHandler extends Handler {
        private WeakReference<MessageDetail3Activity> mOuter;

        public MyHandler(MessageDetail3Activity activity) {
            mOuter = new WeakReference<MessageDetail3Activity>(activity);
        }

		@Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null result means the activity was collected, so the message is dropped.
            MessageDetail3Activity outer = mOuter.get();
            if (outer == null)
                return;
            switch (msg.what) {
            // Error results show an error message and close the loading indicator.
            case DataLoader.Faild:// 服务器异常
                if (msg.obj != null) {
                    QueryErrorEntity data = (QueryErrorEntity) msg.obj;
                }
                outer.showError(outer.context,outer.getResources().getString(R.string.datakerror));
                outer.closeLoading();
                break;
            case MemberMessageDataLoader.GetMemberMessage:
                // A detail result with no object is reported with the same error text as a server
                // failure.
                if (msg.obj != null) {
                	MyMessageDetailForMonitorPlatformDto bean = (MyMessageDetailForMonitorPlatformDto) msg.obj;
                	outer.updateData(bean);
                }
                else
                {
                	 outer.showError(outer.context,outer.getResources().getString(R.string.datakerror));
                }
                outer.closeLoading();
                break;
            case MemberMessageDataLoader.GetMessageRead:
                // The listeners are notified only when the result is Boolean true. The loading
                // indicator is closed either way.
                if (msg.obj != null) {
                    Boolean success = (Boolean) msg.obj;
                    if (success) {
                        outer.notifyMemberMessageReadedChanged();
                    }
                }
                outer.closeLoading();
                break;
            case MemberMessageDataLoader.GetMessageDelete:
                // On success it shows the success text through showError, finishes the activity
                // and then notifies the listeners. A null or false result leaves everything as it
                // is.
                if (msg.obj != null) {
                    Boolean success = (Boolean) msg.obj;
                    if (success) {
                        outer.showError(outer.context, "删除成功！");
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chakan:
			// Opens FinancialInformationActivity, passing messageId under the key
			// "FinancialInformationActivity".
			Intent i=new Intent(context, FinancialInformationActivity.class);
			i.putExtra("FinancialInformationActivity", messageId);
			startActivity(i);
			break;

		default:
			break;
		}
	}
}
