/*
 * Collects free-text feedback and posts it as a complaint. initView sets the layout and creates
 * the DataLoader that btnCommit later uses, and setViewStatus fills the texts, focuses the editor
 * and opens the keyboard. btnCommit validates the text, strips emoji and sends the request. The
 * success reply arrives in updateUI, which confirms with a toast and closes the screen.
 */
package com.weldato.xgassistant.activity;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.request.AddComplaintDto;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.utils.EmojiFilter;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.Utils;

public class FeedBackActivity extends BaseActivity implements IDataLoader {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvQQ)
    TextView tvQQ;
    @Bind(R.id.edtGag)
    EditText edtGag;
    private DataLoader dataLoader;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_more_feedback);
        dataLoader = new DataLoader(this, this);

    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText(getResources().getString(R.string.feed_back));
        // The QQ string resource is rendered as HTML markup rather than plain text.
        tvQQ.setText(Html.fromHtml(getResources().getString(R.string.qq)));
        edtGag.clearFocus();
        edtGag.requestFocus();
        // Forces the soft keyboard open on the editor so the user can type at once.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edtGag,InputMethodManager.SHOW_FORCED);


    }

    public void btnCommit(View view){
        if (validate()) {
            AddComplaintDto addComplaintDto = new AddComplaintDto();
            // Emoji are filtered out before the text goes into the DTO, which is sent as a map
            // built from its fields.
            addComplaintDto.setContext(EmojiFilter.filterEmoji(edtGag.getText().toString()));
            dataLoader.processJsonObjectRequest(APIConstant.addComplaint, Utils.ConvertObjToMap(addComplaintDto), APIType.Post_New_Customer_Complaint, true, "/0/members/complaint",null);
        }
    }

    private boolean validate() {
        boolean valid = true;
        // Only a zero-length entry is rejected, so whitespace-only text passes; on rejection the
        // warning toast is shown instead of a request.
        if (TextUtils.isEmpty(edtGag.getText().toString())) {
            ToastUtil.getInstance().showWarning(context,"请吐槽");
            valid = false;
        }
        return valid;
    }


    @Override
    public void updateUI(String result, int type, boolean isReferesh) {
        switch (type){
            // Only the complaint reply is handled: it shows the toast, then finishes the activity.
            // Other types are ignored.
            case APIType.Post_New_Customer_Complaint:
                ToastUtil.getInstance().showLoginSuccess(context, "提交成功");
                finish();
                break;
            default:
                break;
        }
    }
}
