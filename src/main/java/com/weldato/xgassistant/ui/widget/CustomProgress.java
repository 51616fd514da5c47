package com.weldato.xgassistant.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.weldato.xgassistant.R;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The loading dialog: a spinner with a message. Each screen (context) has one, so a later
 * getInstance(context).dismiss() closes the dialog that the same screen showed.
 */
public class CustomProgress extends Dialog {

    /**
     * Keys and values are both weak, so this map alone holds neither a screen nor its dialog.
     */
    private static final Map<Context, WeakReference<CustomProgress>> INSTANCES = new WeakHashMap<>();

    private final Context owner;

    private CustomProgress(Context context) {
        super(context, R.style.CustomProgressDialog);
        owner = context;
        setContentView(R.layout.layout_custom_progress);
    }

    public static CustomProgress getInstance(Context context) {
        WeakReference<CustomProgress> ref = INSTANCES.get(context);
        // The dialog may have been collected while its entry remains; a new one is made then.
        CustomProgress progress = ref != null ? ref.get() : null;
        if (progress == null) {
            progress = new CustomProgress(context);
            INSTANCES.put(context, new WeakReference<>(progress));
        }
        return progress;
    }

    /**
     * Shows the screen's loading dialog and returns it.
     */
    public static CustomProgress show(Context context, String message, boolean cancelable,
                                      DialogInterface.OnCancelListener cancelListener) {
        CustomProgress progress = getInstance(context);
        progress.show(message, cancelable, cancelListener);
        return progress;
    }

    /**
     * @param message        shown under the spinner; none when empty
     * @param cancelable     whether the back key closes the dialog
     * @param cancelListener told when the dialog is cancelled, may be null
     */
    public void show(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        TextView tvMessage = (TextView) findViewById(R.id.custom_progress_message);
        if (TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(message);
            tvMessage.setVisibility(View.VISIBLE);
        }
        setCancelable(cancelable);
        // Touching outside never closes the dialog, whatever cancelable is.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(cancelListener);
        // Calling show on a dialog already showing only updates its message and flags.
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void dismiss() {
        // Removing the entry makes the next getInstance for this context build a new dialog;
        // getInstance(context).dismiss() with none shown builds one only to drop it.
        INSTANCES.remove(owner);
        super.dismiss();
    }
}
