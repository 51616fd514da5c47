/*
 * Shows a list of credit platforms loaded from the server, grouped by first letter with a letter
 * side bar, plus a search mode that filters the same rows by name or abbreviation. getAndSetViews
 * requests the list through appAction. On success, filledAllDataList splits the response into
 * three buckets: starred trade-API platforms, A–Z platforms and '#' others. tryProcessData then
 * concatenates the buckets into sourceDateList, which backs the main adapter. The search watcher
 * scans sourceDateList to fill searchList for the search adapter, and tapping a row in either list
 * opens CreditRecordActivity with that row's SortModel.
 */
package com.weldato.xgassistant.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.market.CreditRecordActivity;
import com.weldato.xgassistant.adapter.MarketSearchAdapter;
import com.weldato.xgassistant.adapter.MarketWangDaiAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.XGUtils;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.handle.PinyinComparator;
import com.weldato.xgassistant.model.response.CreditPlatformIsProductAccessDto;
import com.weldato.xgassistant.model.response.SortModel;
import com.weldato.xgassistant.ui.widget.LoadingLayout;
import com.weldato.xgassistant.ui.widget.SideBar;
import com.weldato.xgassistant.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

public class MarketFragment extends BaseFragment {

    @Bind(R.id.sortListView)
    ListView sortListView;
    @Bind(R.id.dialog)
    TextView dialog;
    @Bind(R.id.sideBar)
    SideBar sideBar;
    @Bind(R.id.edtSearch)
    EditText edtSearch;
    @Bind(R.id.llResult)
    ListView llResult;
    @Bind(R.id.lvResult)
    LinearLayout lvResult;
    @Bind(R.id.lvmarket)
    LinearLayout lvmarket;
    @Bind(R.id.lvNoResult)
    LinearLayout lvNoResult;
    @Bind(R.id.tvCancel)
    TextView tvCancel;
    @Bind(R.id.imgBtnClear)
    ImageButton imgBtnClear;
    @Bind(R.id.lvStart)
    LinearLayout lvStart;
    @Bind(R.id.lvEnd)
    LinearLayout lvEnd;
    @Bind(R.id.loading_layout)
    LoadingLayout loading_layout;

    public static final String TAG = "MarketFragment";
    /**
     * Key into tempMap. Its value records whether a server response has been loaded.
     */
    private static final int WangDaiCategory = 1;

    private MarketWangDaiAdapter adapter;
    private MarketSearchAdapter marketSearchAdapter;
    private List<SortModel> searchList;
    private PinyinComparator pinyinComparator;


    /**
     * allDateList holds rows with an A–Z letter, markDateList the ☆ rows and specialDateList the #
     * rows. sourceDateList is their merged order and is the object the main adapter shows, so it
     * must be changed in place, never reassigned.
     */
    private List<SortModel> allDateList;
    private List<SortModel> markDateList;
    private List<SortModel> sourceDateList;
    private List<SortModel> specialDateList;
    /**
     * onCreate maps WangDaiCategory to false. tryProcessData unboxes this Boolean, so the key must
     * stay present.
     */
    private Map<Integer, Boolean> tempMap;

    /**
     * Factory that stores the given position in the fragment's arguments under the key "position".
     */
    public static MarketFragment instantiation(int position) {
        MarketFragment fragment = new MarketFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The lists are created here, before getAndSetViews, because the adapters are built around
        // these same list objects and see later changes only through them.
        searchList = new ArrayList<>();
        pinyinComparator = new PinyinComparator();

        allDateList = new ArrayList<>();
        markDateList = new ArrayList<>();
        sourceDateList = new ArrayList<>();
        specialDateList = new ArrayList<>();
        tempMap = new HashMap<Integer, Boolean>();

        tempMap.put(WangDaiCategory, false);

    }


    @Override
    public int getLayout() {
        return R.layout.fragment_main_market;
    }

    @Override
    public void getAndSetViews() {
        // The side bar shows the touched letter in the dialog view.
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // getPositionForSection gets the letter as a char. A result of -1 means no row
                // carries that letter, so the list is left where it is.
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });

        edtSearch.addTextChangedListener(mTextWatcher);

        // The search adapter wraps searchList and the main adapter wraps sourceDateList, so
        // refilling either list followed by notifyDataSetChanged updates the screen.
        marketSearchAdapter = new MarketSearchAdapter(context, searchList);
        adapter = new MarketWangDaiAdapter(context, sourceDateList);
        sortListView.setAdapter(adapter);
        llResult.setAdapter(marketSearchAdapter);


        // Gaining focus switches into search mode. Losing focus does not switch back; only
        // tvCancel does that.
        edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lvmarket.setVisibility(View.GONE);
                    lvResult.setVisibility(View.VISIBLE);
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel hides the keyboard, restores the market panel and shows the lvStart entry
                // again in place of lvEnd.
                XGUtils.hideSoftInputFromWindow(context, tvCancel);

                lvmarket.setVisibility(View.VISIBLE);
                lvResult.setVisibility(View.GONE);

                lvStart.setVisibility(View.VISIBLE);
                lvEnd.setVisibility(View.GONE);
            }
        });


        imgBtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtSearch.setText("");
            }
        });

        lvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") runs afterTextChanged with empty text, which empties searchList and
                // shows the no-result panel. clearFocus before requestFocus turns the request into
                // a fresh focus gain, which fires the focus listener above and switches to the
                // result panel before the keyboard is forced open.
                lvStart.setVisibility(View.GONE);
                lvEnd.setVisibility(View.VISIBLE);
                edtSearch.setText("");
                edtSearch.setFocusable(true);
                edtSearch.setFocusableInTouchMode(true);
                edtSearch.clearFocus();
                edtSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edtSearch, InputMethodManager.SHOW_FORCED);
            }
        });

        loading_layout.showLoading();
        // The first request passes true and the retry below passes false. Both success paths run
        // updateAllData and then tryProcessData before showing content.
        appAction.getIsProductAccessPlatformCreditList(true, new ActionCallbackListener<ApiResponse<List<CreditPlatformIsProductAccessDto>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CreditPlatformIsProductAccessDto>> data) throws Exception {
                updateAllData(data.getObj());
                tryProcessData();
                loading_layout.showContent();
            }

            @Override
            public void onFailure(int errorCode) {
                // On failure the loading layout shows its error state, whose retry click is
                // handled below.
                loading_layout.showError();
                ResponseMessageType.showError(context, errorCode);
            }
        });

        loading_layout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading_layout.showLoading();

                appAction.getIsProductAccessPlatformCreditList(false, new ActionCallbackListener<ApiResponse<List<CreditPlatformIsProductAccessDto>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<CreditPlatformIsProductAccessDto>> data) throws Exception {
                        updateAllData(data.getObj());
                        tryProcessData();
                        loading_layout.showContent();
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        loading_layout.showError();
                        ResponseMessageType.showError(context, errorCode);
                    }
                });
            }
        });

    }

    @OnItemClick(R.id.sortListView)
    void itemClickListView(AdapterView<?> adapterView, View view, int i, long l) {
        // i is the row's position in sortListView, so the row comes from the main adapter. The
        // chosen SortModel travels in the intent under the key TAG.
        SortModel marketModel = adapter.getItem(i);
        Intent intent = new Intent(context, CreditRecordActivity.class);
        intent.putExtra(MarketFragment.TAG, marketModel);
        startActivity(intent);
    }

    @OnItemClick((R.id.llResult))
    void itemClickllResult(AdapterView<?> adapterView, View view, int i, long l) {
        // The row is read from marketSearchAdapter because i is a position in the filtered search
        // list, not in sourceDateList.
        SortModel marketModel = marketSearchAdapter.getItem(i);
        Intent intent = new Intent(context, CreditRecordActivity.class);
        intent.putExtra(MarketFragment.TAG, marketModel);
        startActivity(intent);
    }

    /**
     * Rebuilds sourceDateList in a fixed order: ☆ rows, then letter rows already sorted by pinyin,
     * then # rows. For example, marks [X], letters [A, B] and special [P] give [X, A, B, P]. Rows
     * whose platform code equals "WD_XGZDY" are then dropped, and the main adapter is refreshed.
     */
    private void tryProcessData() throws Exception {
        // Both load callbacks set this flag in updateAllData before calling here, so the merge
        // runs only after a server response has been received. The source list is cleared before
        // the merge, so a second successful load (for example through retry) replaces the rows.
        if (tempMap.get(WangDaiCategory)) {
            // 合并数据源
            sourceDateList.clear();

            if (!ListUtils.isEmpty(markDateList)) {
                sourceDateList.addAll(markDateList);
            }

            if (!ListUtils.isEmpty(allDateList)) {
                sourceDateList.addAll(allDateList);
            }

            if (!ListUtils.isEmpty(specialDateList)) {
                // Inserting at sourceDateList.size() appends, the same as addAll without an index.
                sourceDateList.addAll(sourceDateList.size(), specialDateList);
            }

            // An Iterator allows removal while walking the list, where removing inside a for-each
            // loop would throw ConcurrentModificationException. equals is called on
            // getPlatformCode(), so every row needs a non-null code.
            Iterator<SortModel> iterator = sourceDateList.iterator();
            while (iterator.hasNext()) {
                SortModel mSortModel = iterator.next();
                if (mSortModel.getPlatformCode().equals("WD_XGZDY"))
                    iterator.remove();
            }

            adapter.notifyDataSetChanged();

        }

    }

    /**
     * Empties the three buckets so a reload does not duplicate rows, then refills them from the
     * response. Only the letter rows are sorted, with PinyinComparator, while ☆ and # rows keep
     * the response order.
     */
    private void updateAllData(List<CreditPlatformIsProductAccessDto> dataList) throws Exception {

        // The flag is set even when the response list is empty, so tryProcessData still runs and
        // notifies the adapter, which then shows no rows.
        tempMap.put(WangDaiCategory, true);

        allDateList.clear();
        markDateList.clear();
        specialDateList.clear();

        if (!ListUtils.isEmpty(dataList)) {
            filledAllDataList(dataList);
            Collections.sort(allDateList, pinyinComparator);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * 为listview填充数据
     *
     * @param dataList
     * @throws Exception
     */
    private void filledAllDataList(List<CreditPlatformIsProductAccessDto> dataList) throws Exception {

        // Each DTO becomes exactly one SortModel, which lands in exactly one of the three buckets.
        for (CreditPlatformIsProductAccessDto dto : dataList) {
            SortModel sortModel = new SortModel();

            sortModel.setPlatformID(dto.getPlatformId());
            sortModel.setPlatformCode(dto.getPlatformCode());

            sortModel.setPlatformName(dto.getPlatformName());
            sortModel.setLogoUrl(dto.getLogoUrl());
            sortModel.setTags((dto.getTags()));
            sortModel.setCountSaleProduct((dto.getCountSaleProduct()));
            sortModel.setAnnualRevenueRange((dto.getAnnualRevenueRange()));
            sortModel.setTradeAPIAccess(dto.isIsTradeAPIAccess());


            // Trade-API platforms always get ☆ whatever their abbreviation. The others are keyed
            // by the upper-cased first character of the abbreviation: "abc" gives "A", while "9xy"
            // gives "9", which fails [A-Z] and becomes "#".
            if (!dto.isIsTradeAPIAccess()) {
                try {
                    // A null or empty abbreviation is caught below and gives "#".
                    String mSortString = dto.getSimpleNameAbbreviation().substring(0, 1).toUpperCase();
                    if (mSortString.matches("[A-Z]")) {
                        sortModel.setSortLetters(mSortString);
                    } else {
                        sortModel.setSortLetters("#");
                    }
                } catch (PatternSyntaxException | NullPointerException | StringIndexOutOfBoundsException e) {
                    sortModel.setSortLetters("#");
                    System.out.println(e.getMessage());
                }

            } else {
                sortModel.setSortLetters("☆");
            }

            // The abbreviation is kept for every row, including ☆ rows, because the search watcher
            // matches against it.
            sortModel.setAbbreviation(dto.getSimpleNameAbbreviation());

            // The sort letter alone decides the bucket, which in turn fixes where the row appears
            // in tryProcessData's merged order.
            if (sortModel.getSortLetters().equals("#")) {
                specialDateList.add(sortModel);

            } else if (sortModel.getSortLetters().equals("☆")) {
                markDateList.add(sortModel);
            } else {
                allDateList.add(sortModel);
            }
        }

        adapter.notifyDataSetChanged();

    }

    /**
     * Only afterTextChanged does work. It recomputes the search results from the whole text after
     * every edit.
     */
    TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Results are rebuilt from scratch on each change. Empty text matches nothing, so
            // clearing the box shows the no-result panel.
            searchList.clear();

            for (SortModel mData : sourceDateList) {

                // Name matching uses the text as typed, while abbreviation matching upper-cases it
                // first. For example, "ab" matches a name containing "ab" or an abbreviation
                // containing "AB". The else-if keeps a row from being added twice when both match.
                if ((mData.getPlatformName().contains(s.toString()) && !s.toString().equals(""))) {
                    searchList.add(mData);
                } else if ((mData.getAbbreviation().contains(s.toString().toUpperCase()) && !s.toString().equals(""))) {
                    searchList.add(mData);
                }
            }

            // Exactly one of the result list and the no-result panel is visible after each edit.
            if (searchList.size() > 0) {
                lvNoResult.setVisibility(View.GONE);
                llResult.setVisibility(View.VISIBLE);
            } else {
                lvNoResult.setVisibility(View.VISIBLE);
                llResult.setVisibility(View.GONE);
            }

            // The adapter receives the upper-cased query before being notified, so it holds the
            // current query when it redraws.
            marketSearchAdapter.search(s.toString().toUpperCase());
            marketSearchAdapter.notifyDataSetChanged();
        }
    };

}
