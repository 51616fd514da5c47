/*
 * Shows a list of platforms the user can tick, with a letter sidebar for jumping through the list,
 * and saves the chosen set. setViewStatus builds the adapter over sourceDateList and requests the
 * platform list. It also loads the saved selection, from the server when logged in or from the
 * local cache otherwise. Replies arrive in updateUI by request id. The platform reply becomes
 * SortModel rows: rows with a letter are sorted and placed first, "#" rows follow, and one
 * platform code is dropped. chosePlatformMap holds the selected platform IDs and is shared with
 * the adapter. Item taps and the select-all button change it, and confirm caches it and, when
 * logged in, posts it.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.ProductRankCheckAdapter;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.response.CreditPlatformIsProductAccessDto;
import com.weldato.xgassistant.dto.response.MonitorPlatformDto;
import com.weldato.xgassistant.dto.response.SortModel;
import com.weldato.xgassistant.handle.PinyinComparator;
import com.weldato.xgassistant.manager.XgLoginAccountManager;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.ui.widget.SideBar;
import com.weldato.xgassistant.utils.ACache;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.utils.XGUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

import org.codehaus.jackson.type.TypeReference;

public class ProductRechoseActivity extends BaseActivity implements IDataLoader {
    /**
     * Also used as the key of the boolean intent extra read in initIntentParam.
     */
    public static String TAG = "ProductRechoseActivity";

    @Bind(R.id.tvTitle) TextView tvTitle;
    @Bind(R.id.sortListView) ListView sortListView;
    @Bind(R.id.dialog) TextView dialog;
    @Bind(R.id.sideBar) SideBar sideBar;
    @Bind(R.id.lvNetworkError) LinearLayout lvNetworkError;
    @Bind(R.id.btnChoseAllOrCancle) TextView btnChoseAllOrCancle;

    private ProductRankCheckAdapter adapter;



    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    private ACache mCache;

    /**
     * Rows whose first letter is A–Z, sorted by pinyinComparator. sourceDateList is the list
     * handed to the adapter; it is cleared and refilled in place, never reassigned.
     */
    private List<SortModel> allDateList;
    private List<SortModel> sourceDateList;

    /**
     * Rows whose sort letter is "#"; they are appended after the letter rows.
     */
    private List<SortModel> specialDateList;
    private DataLoader dataLoader;

    private Gson gson = new Gson();

    /**
     * When true, confirming only finishes this screen and does not open ProductRankActivity.
     */
    private boolean comFromActivity = false;

    /**
     * The keys are the selected platform IDs; every value is "", so only whether a key is present
     * matters.
     */
    private  Map<Object,Object> chosePlatformMap;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // This activity is passed as the callback, so request replies come back through updateUI.
        dataLoader = new DataLoader(this, this);

        pinyinComparator = new PinyinComparator();
        allDateList = new ArrayList<SortModel>();
        sourceDateList = new ArrayList<SortModel>();
        specialDateList = new ArrayList<SortModel>();
        chosePlatformMap = new HashMap<Object, Object>();
    }

    @Override
    public void initIntentParam(Intent intent) {
        super.initIntentParam(intent);
        // The launching intent must carry extras, since getExtras() returns null otherwise. A
        // missing boolean reads as false.
        comFromActivity = intent.getExtras().getBoolean(TAG);
    }


    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_recommended_productrank_chose);
        // The cache must be set here because setViewStatus reads the saved selection from it when
        // no one is logged in.
        mCache = ACache.get(this);

    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("产品排行");
        sideBar.setTextView(dialog);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no row starts with the touched letter, so the list is left where it is.
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });
        // 初始化列表，请求平台列表
        adapter = new ProductRankCheckAdapter(context, sourceDateList);
        sortListView.setAdapter(adapter);
        dataLoader.processStringRequst(APIConstant.getIsProductAccessPlatformCreditList, APIType.getIsProductAccessPlatformCreditList, false, "/0/platform/credit/isProductAccess", null);

        // Both branches end in processDataForChosen, which replaces the current selection.
        if(XgLoginAccountManager.getInstance().isLogined()){
            dataLoader.processStringRequst(APIConstant.getMonitorPlatform, APIType.getMonitorPlatform, true, "/0/members/monitorPlatform", null);
        }else {
            String cachedPlatformIdList = mCache.getAsString("platformIdList");
            if(cachedPlatformIdList!=null){
                try {
                    // The cached text has the form {"platformIdList":[...]} written by
                    // setBtnChoseOver. A parse failure is ignored and leaves nothing selected.
                    processDataForChosen(cachedPlatformIdList.toString());
                } catch (Exception e) {}
            }
        }
    }

    /**
     * Parses the saved selection, replaces chosePlatformMap with its IDs, and redraws the list.
     * The button switches to "取消全选" only when the ID count equals the number of shown rows. For
     * example, 5 rows and 5 saved IDs switch it, while 3 IDs leave it alone. Only the counts are
     * compared.
     */
    private void processDataForChosen(String content) throws Exception {
        final MonitorPlatformDto monitorPlatformDto = HttpUtil.JACKSON_MAPPER.readValue(content, new TypeReference<MonitorPlatformDto>() {});
        final Iterator<Integer> iterator = monitorPlatformDto.getPlatformIdList().iterator();
        // Clearing first means IDs from an earlier reply or the cache do not remain.
        chosePlatformMap.clear();
        while (iterator.hasNext()) {
            chosePlatformMap.put(iterator.next(), "");
        }
        // 修改已经选择的平台 列表
        adapter.setChosePlatformMap(chosePlatformMap);
        adapter.notifyDataSetChanged();
        if(sourceDateList.size() == monitorPlatformDto.getPlatformIdList().size()){
            btnChoseAllOrCancle.setText("取消全选");
            btnChoseAllOrCancle.setTextColor(getResources().getColor(R.color.COLOR_F_999999));
        }
    }

    @Override
    public void updateUI(String content, int resquestId, boolean error) throws Exception {
        switch (resquestId) {
            case APIType.getIsProductAccessPlatformCreditList:
                // The reply is a JSON array, parsed into one DTO per platform.
                List<CreditPlatformIsProductAccessDto> creditPlatformIsProductAccessDtoList = HttpUtil.JACKSON_MAPPER.readValue(content, new TypeReference<List<CreditPlatformIsProductAccessDto>>() {});
                updateAllData(creditPlatformIsProductAccessDtoList);
                // tryProcessData rebuilds sourceDateList from scratch, so a later successful
                // 49 reply (for example after retry) replaces the rows.
                tryProcessData();
                break;
            // This is the reply to the selection posted by setBtnChoseOver. It ends the screen the
            // same way as the not-logged-in branch there.
            case APIType.setMonitorPlatform:
                if(!comFromActivity){
                    Intent intent = new Intent(context, ProductRankActivity.class);
                    startActivity(intent);
                }
                finish();

                break;
            case APIType.getMonitorPlatform:
                processDataForChosen(content);
                break;

            // The error panel shown here holds the two views wired to retry.
            case APIType.ServerError:
                lvNetworkError.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @OnClick({ R.id.ivNetworkError, R.id.tvNetworkError })
    void retry() {
        // Only the platform list is requested again, not the saved selection.
        if (XGUtils.checkNetworkStatus(context)) {
            dataLoader.processStringRequst(APIConstant.getIsProductAccessPlatformCreditList, APIType.getIsProductAccessPlatformCreditList, false, "/0/platform/credit/isProductAccess", null);
        } else {
            ToastUtil.getInstance().showLoginFail(context, "网不好，好捉急...");
        }
    }

    /**
     * Rebuilds the shown rows: the sorted letter rows first, then the "#" rows, then the WD_XGZDY
     * row removed. For example, letter rows [A1, B1] and special [#1] give [A1, B1, #1].
     * Afterwards the label check compares the selection count with the row count.
     */
    private void tryProcessData() throws Exception{
        sourceDateList.clear();
        if(!ListUtils.isEmpty(allDateList)){
            sourceDateList.addAll(allDateList);
        }

        if(!ListUtils.isEmpty(specialDateList)){
            // Inserting at index size() appends the "#" rows after the letter rows.
            sourceDateList.addAll(sourceDateList.size(),specialDateList);
        }
        // Removing through the iterator avoids the ConcurrentModificationException that removing
        // inside a for-each over the list would raise.
        Iterator<SortModel> sourceIterator = sourceDateList.iterator();
        while (sourceIterator.hasNext()) {
            SortModel sortModel = sourceIterator.next();
            if(sortModel.getPlatformCode().equals("WD_XGZDY")){
                sourceIterator.remove();
            }
        }

        // 刷新已选择数据
        adapter.setChosePlatformMap(chosePlatformMap);
        adapter.notifyDataSetChanged();
        // With 0 rows and nothing selected, the sizes match, so the label still switches.
        if(sourceDateList.size() == chosePlatformMap.size()){
            btnChoseAllOrCancle.setText("取消全选");
            btnChoseAllOrCancle.setTextColor(getResources().getColor(R.color.COLOR_F_999999));
        }
    }


    /**
     * An empty reply changes nothing: the previous rows stay and the error panel keeps its state.
     */
    private void updateAllData(List<CreditPlatformIsProductAccessDto> creditPlatformIsProductAccessDtoList) throws Exception{
        if(!ListUtils.isEmpty(creditPlatformIsProductAccessDtoList)){
            lvNetworkError.setVisibility(View.GONE);
            allDateList.clear();
            specialDateList.clear();
            filledAllDataList(creditPlatformIsProductAccessDtoList);
            // Only the letter rows are sorted; "#" rows keep the order of the reply.
            Collections.sort(allDateList, pinyinComparator);
        }
    }

    /**
     * Turns each DTO into a SortModel and routes it into allDateList or specialDateList by its
     * sort letter.
     */
    private void filledAllDataList(List<CreditPlatformIsProductAccessDto> creditPlatformIsProductAccessDtoList) throws Exception{
        for (CreditPlatformIsProductAccessDto creditPlatformIsProductAccessDto : creditPlatformIsProductAccessDtoList) {
            SortModel sortModel = new SortModel();
            sortModel.setPlatformID(creditPlatformIsProductAccessDto.getPlatformId());
            sortModel.setPlatformCode(creditPlatformIsProductAccessDto.getPlatformCode());
            sortModel.setPlatformName(creditPlatformIsProductAccessDto.getPlatformName());
            sortModel.setLogoUrl(creditPlatformIsProductAccessDto.getLogoUrl());
            sortModel.setTags(creditPlatformIsProductAccessDto.getTags());
            sortModel.setAvgAnnualRevenueRate(creditPlatformIsProductAccessDto.getAvgAnnualRevenueRate());
            sortModel.setTurnover(creditPlatformIsProductAccessDto.getTurnover());
            sortModel.setCountSaleProduct(creditPlatformIsProductAccessDto.getCountSaleProduct());

            // 取简称的首字母
            try{
                // For example, "xyz" gives "X", which is kept, and "1ab" gives "1", which becomes
                // "#". A null abbreviation throws NullPointerException and an empty one throws
                // StringIndexOutOfBoundsException; both are caught below and give "#".
                String pinyin = creditPlatformIsProductAccessDto.getSimpleNameAbbreviation().substring(0,1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (pinyin.matches("[A-Z]")) {
                    sortModel.setSortLetters(pinyin);
                } else {
                    sortModel.setSortLetters("#");
                }
            } catch (PatternSyntaxException | NullPointerException | StringIndexOutOfBoundsException e){
                sortModel.setSortLetters("#");
                System.out.println(e.getMessage());
            }
            sortModel.setAbbreviation(creditPlatformIsProductAccessDto.getSimpleNameAbbreviation());
            if(sortModel.getSortLetters().equals("#")){
                specialDateList.add(sortModel);
            }else{
                allDateList.add(sortModel);
            }
        }
    }

    @OnItemClick(R.id.sortListView)
    void itemClickListView(AdapterView<?> parent, View view, int position, long id) {
         //这里要利用adapter.getItem(position)来获取当前position所对应的对象
        SortModel selectModel = adapter.getItem(position);
            // Toggles the tapped platform: an ID not yet present is added, and one already present
            // is removed. A present key never maps to null because every value is "".
            if(chosePlatformMap.get(selectModel.getPlatformID())==null){
                chosePlatformMap.put(selectModel.getPlatformID(),"");
            }else{
                chosePlatformMap.remove(selectModel.getPlatformID());
            }

            adapter.setChosePlatformMap(chosePlatformMap);
            adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btnChoseOver)
    public void setBtnChoseOver() {
        if(validate()){
            // 1  先缓存到本地
            ACache mCache = ACache.get(this);
            gson.toJson(chosePlatformMap.keySet());
            // Wrapping the key set as {"platformIdList":[...]} lets processDataForChosen read it
            // back later. For example, keys 3 and 7 are stored as {"platformIdList":[3,7]}, in
            // HashMap iteration order.
            mCache.put("platformIdList", "{\"platformIdList\":" + gson.toJson(chosePlatformMap.keySet()) + "}");
            // 2 用户已经登入，修改
            if (XgLoginAccountManager.getInstance().isLogined()) {
                // The request body is the bare JSON array of IDs. Navigation waits for the reply
                // in updateUI.
                dataLoader.processPostArrayJsonObjectRequest(APIConstant.setMonitorPlatform, gson.toJson(chosePlatformMap.keySet()), APIType.setMonitorPlatform, true, "/0/members/monitorPlatform", null);
            }else {
                // Without a login the selection is kept only in the local cache.
                if(!comFromActivity){
                    Intent intent = new Intent(context, ProductRankActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        }
    }

    /**
     * Shows a warning and returns false when no platform is selected.
     */
    public boolean validate(){
        boolean valid = true;
        if(chosePlatformMap.keySet().size()<=0){
            ToastUtil.getInstance().showWarning(context, "请至少选择一个平台");
            valid = false;
        }
        return valid;
    }

    @OnClick(R.id.btnChoseAllOrCancle)
    public void setBtnChoseAllOrCancle(){
        // Both branches start from an empty selection; select-all then refills it.
        chosePlatformMap.clear();

        // The label text decides the mode. A label containing "取消" means everything is selected,
        // so a tap clears the selection and shows "全选". Otherwise a tap selects every shown row.
        if(btnChoseAllOrCancle.getText().toString().contains("取消")){
            btnChoseAllOrCancle.setText("全选");
            btnChoseAllOrCancle.setTextColor(getResources().getColor(R.color.COLOR_TC8));
        }else{
            // Only rows in sourceDateList are added, so the removed WD_XGZDY platform is never
            // selected here.
            for (SortModel sortModel : sourceDateList) {
                chosePlatformMap.put(sortModel.getPlatformID(), "");
            }
            btnChoseAllOrCancle.setText("取消全选");
            btnChoseAllOrCancle.setTextColor(getResources().getColor(R.color.COLOR_F_999999));
        }

        adapter.setChosePlatformMap(chosePlatformMap);
        adapter.notifyDataSetChanged();

    }
}
