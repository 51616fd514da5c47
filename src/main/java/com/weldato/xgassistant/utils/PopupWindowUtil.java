/*
 * Shows modal popups over an Activity. There are two list popups, one full-width at the bottom and
 * one centred with rows that slide in, and two inbox status pickers with two or three tickable
 * rows. Each opener fades the activity window to alpha 0.4 and a dismiss listener restores 1.0.
 * All openers store their popup in the static pop field, so dismiss() reaches only the most recent
 * one. The pickers also keep their row views in static fields, which setPopStatus_2 and
 * setPopStatus_3 read. A tap sets isClicked and ticks the row, then popDelayExecuteExit closes the
 * popup 200 ms later and may call InBoxDelOperation.
 */
package com.weldato.xgassistant.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.interfacecallback.InBoxDelOperation;
import com.weldato.xgassistant.ui.smoothcheckbox.SmoothCheckBox;

public class PopupWindowUtil {
    /**
     * These static fields hold the views of the most recently inflated inbox popup, and each
     * opener overwrites them. initPopuWindowInbox_2 does not touch the _3 fields, so they keep
     * pointing at the last three-row popup.
     */
    private static RelativeLayout lvInbox_1 = null;
    private static RelativeLayout lvInbox_2 = null;
    private static RelativeLayout lvInbox_3 = null;
    private static TextView tvInbox_1 = null;
    private static TextView tvInbox_2 = null;
    private static TextView tvInbox_3 = null;
    private static SmoothCheckBox smoothCheckBox_1 = null;
    private static SmoothCheckBox smoothCheckBox_2 = null;
    private static SmoothCheckBox smoothCheckBox_3 = null;
    /**
     * Row ids that setPopStatus_2 compares against to choose which checkbox to tick.
     */
    private static int INBOXITEM_1 = 1;
    private static int INBOXITEM_2 = 2;
    /**
     * Holds only the latest popup. Opening a new one replaces this reference without dismissing
     * the one already showing.
     */
    static PopupWindow pop;
    /**
     * Blocks a second tap during the 200 ms before the popup closes. It is reset only inside
     * popDelayExecuteExit's delayed runnable.
     */
    private static Boolean isClicked = Boolean.valueOf(false);

    public static void initPopuWindow(final Context context, String strTitle, final Activity activity, ListAdapter mMsgsAdapter, AdapterView.OnItemClickListener mOnItemClickListener) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow, null);

        // The popup is full screen width, and its height comes from the y568 dimension resource.
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.y568));

        TextView tvTitle = (TextView) contentView.findViewById(R.id.text);
        tvTitle.setText(strTitle);

        ListView listView = (ListView) contentView.findViewById(R.id.list);

        // WindowManager.LayoutParams.alpha fades the whole activity window, not just a backdrop.
        // Each opener sets 0.4 here, and only the dismiss listener brings it back to 1.0.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4F;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);

        pop.setTouchable(true);
        pop.setFocusable(true);
        // The popup is given a background because, on older platform versions, a PopupWindow
        // without one does not close on an outside touch or the back key.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);

        pop.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        pop.update();

        // The dismiss listener sets the window back to full opacity after any kind of dismissal:
        // an outside touch, the back key or dismiss().
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0F;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });
        // The listener and adapter are attached after the popup is shown, so the list fills once
        // setAdapter runs.
        listView.setOnItemClickListener(mOnItemClickListener);
        listView.setAdapter(mMsgsAdapter);
    }


    public static void initPopuWindow_1(final Context context, String strTitle, final Activity activity, ListAdapter mMsgsAdapter, AdapterView.OnItemClickListener mOnItemClickListener) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow, null);

        // The popup has a fixed size from the x457 and y510 dimensions and is centred on screen in
        // showAtLocation.
        pop = new PopupWindow(contentView, (int) context.getResources().getDimension(R.dimen.x457), (int) context.getResources().getDimension(R.dimen.y510));

        TextView tvTitle = (TextView) contentView.findViewById(R.id.text);
        tvTitle.setText(strTitle);

        ListView listView = (ListView) contentView.findViewById(R.id.list);

        // Each row starts two of its own widths to the right and slides to its place over 550 ms.
        // The 0.12 delay starts each row 0.12 × 550 = 66 ms after the one before it.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 2.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(550L);
        LayoutAnimationController mLac = new LayoutAnimationController(animation, 0.12F);
        mLac.setInterpolator(new DecelerateInterpolator());
        listView.setLayoutAnimation(mLac);

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4F;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);

        pop.setTouchable(true);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);

        pop.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        pop.update();

        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0F;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });
        listView.setOnItemClickListener(mOnItemClickListener);
        listView.setAdapter(mMsgsAdapter);
    }

    /**
     * 创建收件箱的弹出窗口:3个
     */
    public static void initPopuWindowInbox_3(final Context context, View baseView, final Activity activity, final int position, final InBoxDelOperation inBoxDelOperation) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_inbox_3, null);
        lvInbox_1 = (RelativeLayout) contentView.findViewById(R.id.lvInbox_1);
        lvInbox_2 = (RelativeLayout) contentView.findViewById(R.id.lvInbox_2);
        lvInbox_3 = (RelativeLayout) contentView.findViewById(R.id.lvInbox_3);
        tvInbox_1 = (TextView) contentView.findViewById(R.id.tvInbox_1);
        tvInbox_2 = (TextView) contentView.findViewById(R.id.tvInbox_2);
        tvInbox_3 = (TextView) contentView.findViewById(R.id.tvInbox_3);
        smoothCheckBox_1 = (SmoothCheckBox) contentView.findViewById(R.id.smoothCheckBox_1);
        smoothCheckBox_2 = (SmoothCheckBox) contentView.findViewById(R.id.smoothCheckBox_2);
        smoothCheckBox_3 = (SmoothCheckBox) contentView.findViewById(R.id.smoothCheckBox_3);
        // Tapping row 1 only ticks it and closes the popup. isExecute is false, so the callback is
        // never called.
        lvInbox_1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isClicked) {
                    isClicked = Boolean.valueOf(true);

                    setPopStatus_3(context, R.color.COLOR_MC1, R.color.COLOR_F_666666, R.color.COLOR_F_666666, 1);
                    popDelayExecuteExit(200, inBoxDelOperation, position, 0, false);
                }
            }
        });
        // Row 2 reports type 2 and row 3 reports type 3 to delInBoxOperation, once the 200 ms
        // delay is over.
        lvInbox_2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isClicked) {
                    isClicked = Boolean.valueOf(true);

                    setPopStatus_3(context, R.color.COLOR_F_666666, R.color.COLOR_MC1, R.color.COLOR_F_666666, 2);
                    popDelayExecuteExit(200, inBoxDelOperation, position, 2, true);
                }
            }
        });
        lvInbox_3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isClicked) {
                    isClicked = Boolean.valueOf(true);

                    setPopStatus_3(context, R.color.COLOR_F_666666, R.color.COLOR_F_666666, R.color.COLOR_MC1, 3);
                    popDelayExecuteExit(200, inBoxDelOperation, position, 3, true);
                }
            }
        });
        // The popup is created after the listeners are attached. That is safe because no click can
        // arrive before the popup is shown.
        pop = new PopupWindow(contentView, (int) context.getResources().getDimension(R.dimen.x378), (int) context.getResources().getDimension(R.dimen.y58));
        tvInbox_1.setText(context.getResources().getText(R.string.inbox_unconfirmed));
        tvInbox_2.setText(context.getResources().getText(R.string.inbox_recovered));
        tvInbox_3.setText(context.getResources().getText(R.string.inbox_overdue));

        // The popup always opens with row 1 highlighted and ticked.
        setPopStatus_3(context, R.color.COLOR_MC1, R.color.COLOR_F_666666, R.color.COLOR_F_666666, 1);

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4F;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);

        pop.setTouchable(true);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());

        pop.setOutsideTouchable(true);

        pop.update();
        // showAsDropDown places the popup at the anchor's bottom-left plus these offsets. The
        // negative values shift it left by x260 and up by y110, so it overlaps the anchor.
        int offY = 0 - (int) context.getResources().getDimension(R.dimen.y110);
        int offX = 0 - (int) context.getResources().getDimension(R.dimen.x260);
        pop.showAsDropDown(baseView, offX, offY);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0F;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * new Handler() binds to the Looper of the calling thread, which is the UI thread when called
     * from these click listeners. The popup stays up for the delay, so the tick animated by
     * setChecked(true, true) is visible before it closes, and the callback runs only after
     * dismiss.
     */
    private static void popDelayExecuteExit(int delayMiliSeconds, final InBoxDelOperation inBoxDelOperation, final int position, final int type, final boolean isExecute) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isClicked = Boolean.valueOf(false);
                PopupWindowUtil.dismiss();

                if (isExecute) {
                    inBoxDelOperation.delInBoxOperation(position, type);
                }
            }
        }, delayMiliSeconds);
    }


    /**
     * 创建收件箱的弹出窗口:2个
     */
    public static void initPopuWindowInbox_2(final Context context, final int inBoxType, View baseView, final Activity activity, final int position, final InBoxDelOperation inBoxDelOperation) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_inbox_2, null);
        lvInbox_1 = (RelativeLayout) contentView.findViewById(R.id.lvInbox_1);
        lvInbox_2 = (RelativeLayout) contentView.findViewById(R.id.lvInbox_2);
        tvInbox_1 = (TextView) contentView.findViewById(R.id.tvInbox_1);
        tvInbox_2 = (TextView) contentView.findViewById(R.id.tvInbox_2);
        smoothCheckBox_1 = (SmoothCheckBox) contentView.findViewById(R.id.smoothCheckBox_1);
        smoothCheckBox_2 = (SmoothCheckBox) contentView.findViewById(R.id.smoothCheckBox_2);
        // Row 1 never calls back. Only row 2 reports a choice.
        lvInbox_1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isClicked) {
                    isClicked = Boolean.valueOf(true);

                    setPopStatus_2(context, R.color.COLOR_MC1, R.color.COLOR_F_666666, INBOXITEM_1);
                    popDelayExecuteExit(200, inBoxDelOperation, position, 0, false);
                }
            }
        });
        lvInbox_2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!isClicked) {
                    isClicked = Boolean.valueOf(true);

                    setPopStatus_2(context, R.color.COLOR_F_666666, R.color.COLOR_MC1, INBOXITEM_2);
                    // Row 2 reports inBoxType itself as the type. For example, with inBoxType 2,
                    // row 2 reads "recovered" and tapping it calls delInBoxOperation(position, 2).
                    popDelayExecuteExit(200, inBoxDelOperation, position, inBoxType, true);
                }
            }
        });

        // Same flow as the three-row picker, with a narrower x252 width and an x134 left offset.
        pop = new PopupWindow(contentView, (int) context.getResources().getDimension(R.dimen.x252), (int) context.getResources().getDimension(R.dimen.y58));
        // Only inBoxType 2 puts "overdue" first. Any other value puts "recovered" first and
        // "overdue" second.
        if (inBoxType == 2) {
            tvInbox_1.setText(context.getResources().getText(R.string.inbox_overdue));
            tvInbox_2.setText(context.getResources().getText(R.string.inbox_recovered));
        } else {
            tvInbox_1.setText(context.getResources().getText(R.string.inbox_recovered));
            tvInbox_2.setText(context.getResources().getText(R.string.inbox_overdue));
        }
        setPopStatus_2(context, R.color.COLOR_MC1, R.color.COLOR_F_666666, INBOXITEM_1);

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4F;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);

        pop.setTouchable(true);
        pop.setFocusable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);

        pop.update();
        int offY = 0 - (int) context.getResources().getDimension(R.dimen.y110);
        int offX = 0 - (int) context.getResources().getDimension(R.dimen.x134);
        pop.showAsDropDown(baseView, offX, offY);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0F;
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Tints the chosen row COLOR_MC1 and the other rows grey. It clears all three checkboxes
     * without animation, then animates only the chosen one. Any type other than 1 or 2 ticks row
     * 3. It needs the views bound by initPopuWindowInbox_3.
     */
    private static void setPopStatus_3(Context context, int color_1, int color_2, int color_3, int type) {
        tvInbox_1.setTextColor(context.getResources().getColor(color_1));
        tvInbox_2.setTextColor(context.getResources().getColor(color_2));
        tvInbox_3.setTextColor(context.getResources().getColor(color_3));
        smoothCheckBox_1.setChecked(false, false);
        smoothCheckBox_2.setChecked(false, false);
        smoothCheckBox_3.setChecked(false, false);
        if (type == 1) {
            smoothCheckBox_1.setChecked(true, true);
        } else if (type == 2) {
            smoothCheckBox_2.setChecked(true, true);
        } else {
            smoothCheckBox_3.setChecked(true, true);
        }
    }

    /**
     * Unlike the three-row version, a type other than INBOXITEM_1 or INBOXITEM_2 leaves both
     * checkboxes unticked.
     */
    private static void setPopStatus_2(Context context, int color_1, int color_2, int type) {
        tvInbox_1.setTextColor(context.getResources().getColor(color_1));
        tvInbox_2.setTextColor(context.getResources().getColor(color_2));
        smoothCheckBox_1.setChecked(false, false);
        smoothCheckBox_2.setChecked(false, false);
        if (type == INBOXITEM_1) {
            smoothCheckBox_1.setChecked(true, true);
        } else if (type == INBOXITEM_2) {
            smoothCheckBox_2.setChecked(true, true);
        }
    }


    /**
     * Closes only the popup most recently stored in pop, and does nothing if no opener has run
     * yet.
     */
    public static void dismiss() {
        if (pop != null)
            pop.dismiss();
    }
}
