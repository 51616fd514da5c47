/*
 * Search page for investment strategies. setViewStatus binds an adapter to an initially empty
 * list, wires the clear, cancel and item clicks, and starts a search when the keyboard's search
 * action fires. A search hides the keyboard and shows the loading state. It then calls
 * appAction.searchInvestStrategyList with the text converted by StringUtils.StringToUFT8. Results
 * refresh the adapter, while no results or a failure switch the loading layout to its empty or
 * error state. Entering and leaving use SwitchLayout slide animations, with Back routed through
 * the exit slide.
 */
package com.weldato.xgassistant.activity.account;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.WebViewStrategyActivity;
import com.weldato.xgassistant.adapter.StrategySearchAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.StringUtils;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.model.response.InvestStrategyListDto;
import com.weldato.xgassistant.ui.switchlayout.SwichLayoutInterFace;
import com.weldato.xgassistant.ui.switchlayout.SwitchLayout;
import com.weldato.xgassistant.ui.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 策略搜索页
 */
public class StrategySearchActivity extends BaseActivity implements SwichLayoutInterFace, View.OnClickListener, AdapterView.OnItemClickListener {
    @Bind(R.id.lvSearch)
    ListView lvSearch;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.imgBtnClear)
    ImageView imgBtnClear;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.ivNoResult)
    ImageView ivNoResult;
    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;
    /**
     * The adapter is built over investStrategyListDtoList and later refilled through refresh with
     * each search's results.
     */
    private StrategySearchAdapter strategySearchAdapter;
    private List<InvestStrategyListDto> investStrategyListDtoList = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_strategy_search);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        strategySearchAdapter = new StrategySearchAdapter(context, investStrategyListDtoList);
        lvSearch.setAdapter(strategySearchAdapter);
        lvSearch.setOnItemClickListener(this);
        imgBtnClear.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query and returns true to consume it. Other
                // editor actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard only when the input method is active, so the results are
                    // not covered.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    loading_layout.showLoading();
                    //搜索
                    appAction.searchInvestStrategyList(StringUtils.StringToUFT8(etSearch.getText().toString()), new ActionCallbackListener<ApiResponse<List<InvestStrategyListDto>>>() {
                        @Override
                        public void onSuccess(ApiResponse<List<InvestStrategyListDto>> data) throws Exception {
                            // Both a null list and an empty list show the empty state.
                            if (data.getObj() != null && data.getObj().size() > 0) {
                                strategySearchAdapter.refresh(data.getObj());
                                // Passes the query upper-cased, so "abc" is handed over as "ABC".
                                strategySearchAdapter.search(etSearch.getText().toString().toUpperCase());
                                strategySearchAdapter.notifyDataSetChanged();
                                loading_layout.showContent();
                            } else {
                                loading_layout.showEmpty();
                            }
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            loading_layout.showError();
                            ResponseMessageType.showError(context, errorCode);
                        }
                    });
                    return true;
                }
                return false;
            }
        });
        setEnterSwichLayout();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Looks the item up by id cast to int rather than by position. Any exception is
            // swallowed, so a failed lookup opens nothing.
            InvestStrategyListDto investStrategyListDto = strategySearchAdapter.getItem((int) id);
            Intent intent = new Intent(context, WebViewStrategyActivity.class);
            // The selected strategy travels to WebViewStrategyActivity under the key
            // "NewsFragment".
            intent.putExtra("NewsFragment", investStrategyListDto);
            startActivity(intent);
        } catch (Exception e) {
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBtnClear:
                // Clears only the text. The current results stay in the list.
                etSearch.setText("");
                break;
            case R.id.tvCancel:
                finish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // The first Back press runs the exit slide and returns true, so the superclass does not
        // also handle it. Repeated key events and other keys go to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            setExitSwichLayout();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void setEnterSwichLayout() {
        // Called at the end of setViewStatus, so the entry slide runs once the views are wired.
        SwitchLayout.getSlideFromRight(this, false, null);
    }

    @Override
    public void setExitSwichLayout() {
        SwitchLayout.getSlideToRight(this, true, null);
    }
}
