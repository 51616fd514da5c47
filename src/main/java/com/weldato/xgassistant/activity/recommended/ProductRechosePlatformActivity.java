/*
 * Lets the user pick which platforms to monitor from a server-supplied list, grouped by initial
 * letter with a side index for jumping. setViewStatus requests the platform list, whose callback
 * builds sorted rows through updateAllData and tryProcessData, and it separately restores the last
 * saved selection from preferences and the cached monitor list. The selection lives in
 * chosePlatformMap (platform id to an empty marker) and customPlatformDtoMap (platform id to
 * MonitorPlatformDto); the row and select-all handlers change both together, and chosePlatformMap
 * is handed to the adapter. setBtnChoseOver saves the selection, first to the server when logged
 * in, then to cache and preferences, and closes the screen.
 */
package com.weldato.xgassistant.activity.recommended;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.reflect.TypeToken;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.ProductRankCheckAdapter;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.XgProductChoseConfigPreferences;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.GsonUtil;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.handle.PinyinComparator;
import com.weldato.xgassistant.manager.XgLoginAccountManager;
import com.weldato.xgassistant.model.request.ProductChoseConfigerDto;
import com.weldato.xgassistant.model.response.CreditPlatformIsProductAccessDto;
import com.weldato.xgassistant.model.response.MonitorPlatformDto;
import com.weldato.xgassistant.model.response.SortModel;
import com.weldato.xgassistant.ui.smoothcheckbox.SmoothCheckBox;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.ui.widget.SideBar;
import com.weldato.xgassistant.utils.ListUtils;
import com.weldato.xgassistant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

/**
 *
 * 产品筛选 - 平台部分
 *
 */
public class ProductRechosePlatformActivity extends BaseActivity {

    public static String TAG = "ProductRechosePlatformActivity";

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.sortListView)
    ListView sortListView;

    @Bind(R.id.dialog)
    TextView dialog;

    @Bind(R.id.sideBar)
    SideBar sideBar;

    @Bind(R.id.btnChoseAllOrCancle)
    TextView btnChoseAllOrCancle;


    /**
     * Orders the letter-headed rows; the "#" rows in specialDateList are never passed to it.
     */
    private PinyinComparator pinyinComparator;

    private ProductRankCheckAdapter adapter;

    /**
     * allDateList holds rows whose sort letter is A–Z and specialDateList holds the "#" rows.
     * sourceDateList is the list the adapter shows: the first list followed by the second, minus
     * WD_XGZDY entries.
     */
    private List<SortModel> allDateList,  sourceDateList, specialDateList;


    /**
     * Used as a set of selected platform ids; only key presence matters and each value is "". Its
     * size drives the select-all label and validate.
     */
    private Map<Integer, Object> chosePlatformMap;

    /**
     * Saved configuration read in setViewStatus; its haveCurrentProduct flag is carried over
     * unchanged when the new selection is saved.
     */
    private ProductChoseConfigerDto tmpProductChoseConfigerDto;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // All collections are created here, before setViewStatus builds the adapter and starts
        // loading, so neither the callbacks nor the handlers meet a null collection.
        pinyinComparator = new PinyinComparator();
        allDateList = new ArrayList<>();
        sourceDateList = new ArrayList<>();
        specialDateList = new ArrayList<>();
        chosePlatformMap = new HashMap<>();
        customPlatformDtoMap = new HashMap<>();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_recommended_productrank_chose);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("产品筛选");
        sideBar.setTextView(dialog);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The touched letter's first char is mapped to the first row of that section; -1
                // means no row has that letter, so the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if(position != -1){
                    sortListView.setSelection(position);
                }

            }
        });
        // The adapter is given sourceDateList itself; tryProcessData fills that same list later
        // and calls notifyDataSetChanged to show the rows.
        adapter = new ProductRankCheckAdapter(context, sourceDateList);
        sortListView.setAdapter(adapter);

        appAction.getIsProductAccessPlatformCreditList(false, new ActionCallbackListener<ApiResponse<List<CreditPlatformIsProductAccessDto>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CreditPlatformIsProductAccessDto>> data) throws Exception {
                // Rows are built and sorted first, then merged into sourceDateList, and the button
                // label is set from the current selection.
                updateAllData(data.getObj());
                tryProcessData();

            }

            @Override
            public void onFailure(int errorCode) {
                ResponseMessageType.showError(context, errorCode);
            }
        });

        // Any exception while reading preferences, parsing the cache or restoring the selection is
        // caught and ignored, so the screen still opens with whatever state was set before the
        // failure.
        try {
            tmpProductChoseConfigerDto = XgProductChoseConfigPreferences.getInstance().getProductChoseConfig();
            List<MonitorPlatformDto> monitorPlatformDtoList = new ArrayList<>();
            String monitorPlatformList = xgApplication.getACache().getAsString("monitorPlatformList");
            if(monitorPlatformList != null){ // 缓存可能为空
                monitorPlatformDtoList = GsonUtil.getInstance().fromJson(monitorPlatformList.toString(), new TypeToken<List<MonitorPlatformDto>>() {}.getType());
            }
            // This runs right after the list request is issued; if the response has not arrived
            // yet, sourceDateList is still empty when processDataForChosen compares sizes, and
            // tryProcessData sets the label again once rows exist.
            processDataForChosen(tmpProductChoseConfigerDto, monitorPlatformDtoList);

        } catch (Exception e) {

        }

    }

    /**
     * Maps platform id to the MonitorPlatformDto written to the "monitorPlatformList" cache entry
     * on finish; it is seeded from that cache and then changed together with chosePlatformMap.
     */
    private Map<Object, Object> customPlatformDtoMap;


    /**
     * Restores the saved selection into chosePlatformMap and rebuilds customPlatformDtoMap from the
     * cached monitor list.
     */
    private void processDataForChosen(ProductChoseConfigerDto productChoseConfigerDto, List<MonitorPlatformDto> monitorPlatformDtoList ) throws Exception {
        // The map is cleared first so ids from an earlier call do not linger; each saved id
        // becomes a key with an empty marker.
        Iterator<Integer> iterator = productChoseConfigerDto.getPlatformIdList().iterator();
        chosePlatformMap.clear();
        while (iterator.hasNext()) {
            Integer item = iterator.next();
            chosePlatformMap.put(item, "");
        }
        adapter.setChosePlatformMap(chosePlatformMap);
        adapter.notifyDataSetChanged();
        // The label choice compares counts only: 12 shown rows and 12 saved ids give 取消全选, while
        // 12 rows and 5 ids give 全选.
        if(sourceDateList.size()==productChoseConfigerDto.getPlatformIdList().size()){
            btnChoseAllOrCancle.setText("取消全选");
            btnChoseAllOrCancle.setTextColor(getResources().getColor(R.color.COLOR_F_999999));
        }else{
            btnChoseAllOrCancle.setText("全选");
            btnChoseAllOrCancle.setTextColor(getResources().getColor(R.color.COLOR_TC8));
        }

        // Cached monitor entries are keyed by platform id, so a later entry with the same id
        // replaces an earlier one.
        Iterator<MonitorPlatformDto> monitorPlatformDtoIterator = monitorPlatformDtoList.iterator();
        customPlatformDtoMap.clear();
        while (monitorPlatformDtoIterator.hasNext()) {
            MonitorPlatformDto monitorPlatformDto = monitorPlatformDtoIterator.next();
            customPlatformDtoMap.put(monitorPlatformDto.getPlatformId(), monitorPlatformDto);
        }
    }

    private void tryProcessData() throws Exception {
        if(!ListUtils.isEmpty(allDateList))
            sourceDateList.addAll(allDateList);

        if(!ListUtils.isEmpty(specialDateList)){// 把非字母开头的平台追加到列表末尾
            sourceDateList.addAll(sourceDateList.size(), specialDateList);
        }
        // Removal goes through the iterator, since removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<SortModel> sortModelIterator = sourceDateList.iterator();
        while (sortModelIterator.hasNext()) {
            if(sortModelIterator.next().getPlatformCode().equals("WD_XGZDY")){ // 删掉西瓜自定义
                sortModelIterator.remove();
            }
        }
        adapter.setChosePlatformMap(chosePlatformMap);
        adapter.notifyDataSetChanged();
        // Unlike processDataForChosen, this also requires a non-empty selection, so an empty list
        // with nothing chosen shows 全选.
        if(sourceDateList.size()==chosePlatformMap.size() && chosePlatformMap.size()!=0){
            btnChoseAllOrCancle.setText("取消全选");
            btnChoseAllOrCancle.setTextColor(getResources().getColor(R.color.COLOR_F_999999));
        }else{
            btnChoseAllOrCancle.setText("全选");
            btnChoseAllOrCancle.setTextColor(getResources().getColor(R.color.COLOR_TC8));
        }
    }

    private void updateAllData(List<CreditPlatformIsProductAccessDto> data) throws Exception {
        if(!ListUtils.isEmpty(data)){
            filledAllDataList(data);
            // Only allDateList is sorted; "#" rows keep the order the server sent them in.
            Collections.sort(allDateList, pinyinComparator);
        }
    }

    private void filledAllDataList(List<CreditPlatformIsProductAccessDto> data) throws Exception {
        for(CreditPlatformIsProductAccessDto creditPlatformIsProductAccessDto: data){
            SortModel sortModel = new SortModel();
            sortModel.setPlatformID(creditPlatformIsProductAccessDto.getPlatformId());
            sortModel.setPlatformCode(creditPlatformIsProductAccessDto.getPlatformCode());
            sortModel.setPlatformName(creditPlatformIsProductAccessDto.getPlatformName());
            sortModel.setLogoUrl(creditPlatformIsProductAccessDto.getLogoUrl());
            sortModel.setTags(creditPlatformIsProductAccessDto.getTags());
            sortModel.setCountSaleProduct(creditPlatformIsProductAccessDto.getCountSaleProduct());
            try {
                // The sort letter is the upper-cased first character of the abbreviation: "xyd"
                // gives "X", while "9ka" fails the A–Z test and gives "#". A null abbreviation
                // (NullPointerException) or an empty one (StringIndexOutOfBoundsException) also
                // falls back to "#".
                String pinyin = creditPlatformIsProductAccessDto.getSimpleNameAbbreviation().substring(0, 1).toUpperCase();
                if (pinyin.matches("[A-Z]")) {
                    sortModel.setSortLetters(pinyin);
                } else {
                    sortModel.setSortLetters("#");
                }

            } catch (PatternSyntaxException | NullPointerException | StringIndexOutOfBoundsException e) {
                sortModel.setSortLetters("#");
                System.out.println(e.getMessage());
            }
            sortModel.setAbbreviation(creditPlatformIsProductAccessDto.getSimpleNameAbbreviation());
            if(sortModel.getSortLetters().equals("#")){ // 非字母开头的平台单独存放
                specialDateList.add(sortModel);
            }else
                allDateList.add(sortModel);
        }
    }

    @OnItemClick(R.id.sortListView)
    void itemClickListView(AdapterView<?> l, View v, int position, long id) {
        // The row is read from the adapter by position and toggled: an id not yet in
        // chosePlatformMap is added to both maps and its checkbox ticked; otherwise it is removed
        // from both maps and unticked.
        SortModel sortModel = adapter.getItem(position);
        if (chosePlatformMap.get(sortModel.getPlatformID()) == null) {
            chosePlatformMap.put(sortModel.getPlatformID(), "");
            customPlatformDtoMap.put(sortModel.getPlatformID(), new MonitorPlatformDto(sortModel.getPlatformID(), sortModel.getLogoUrl()));
            ((SmoothCheckBox)v.findViewById(R.id.smoothCheck)).setChecked(true, true);
        } else {
            chosePlatformMap.remove(sortModel.getPlatformID());
            customPlatformDtoMap.remove(sortModel.getPlatformID());
            ((SmoothCheckBox)v.findViewById(R.id.smoothCheck)).setChecked(false, true);
        }
        // Only the clicked row's checkbox is changed directly, with no notifyDataSetChanged, and
        // the select-all label is not updated here.
        adapter.setChosePlatformMap(chosePlatformMap);
    }

    @OnClick(R.id.btnChoseOver)
    public void setBtnChoseOver(){
        if(validate()){
            if(XgLoginAccountManager.getInstance().isLogined()) { // 登录了同步到服务器
                CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);
                // Only the ids are sent. The local cache and preferences are written after the
                // server accepts them, so a failure leaves the previously saved selection in place
                // and keeps the screen open.
                appAction.setMonitorPlatform(chosePlatformMap.keySet(), new ActionCallbackListener<ApiResponse<Void>>() {
                    @Override
                    public void onSuccess(ApiResponse<Void> data) throws Exception {
                        CustomProgress.getInstance(context).dismiss();
                        // Stores the id-to-dto values as JSON under the key that setViewStatus
                        // reads back the next time the screen opens.
                        xgApplication.getACache().put("monitorPlatformList", GsonUtil.getInstance().toJson(customPlatformDtoMap.values()));
                        ProductChoseConfigerDto productChoseConfigerDto = new ProductChoseConfigerDto();
                        // The key set is copied so the saved list no longer follows later changes
                        // to chosePlatformMap.
                        productChoseConfigerDto.setPlatformIdList(new ArrayList<>(chosePlatformMap.keySet()));
                        productChoseConfigerDto.setHaveCurrentProduct(tmpProductChoseConfigerDto.isHaveCurrentProduct());
                        XgProductChoseConfigPreferences.getInstance().saveProductChoseConfig(productChoseConfigerDto);
                        finish();
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        CustomProgress.getInstance(context).dismiss();
                        ResponseMessageType.showError(context, errorCode);
                    }
                });
            }else { // 没有登录只存本地
                // Same local save as the success path, without the server call.
                xgApplication.getACache().put("monitorPlatformList", GsonUtil.getInstance().toJson(customPlatformDtoMap.values()));
                ProductChoseConfigerDto productChoseConfigerDto = new ProductChoseConfigerDto();
                productChoseConfigerDto.setPlatformIdList(new ArrayList<>(chosePlatformMap.keySet()));
                productChoseConfigerDto.setHaveCurrentProduct(tmpProductChoseConfigerDto.isHaveCurrentProduct());
                XgProductChoseConfigPreferences.getInstance().saveProductChoseConfig(productChoseConfigerDto);
                finish();
            }
        }
    }

    public boolean validate() {
        boolean bValidate = true;
        // An empty selection shows a warning and blocks saving; any non-empty selection passes.
        if(chosePlatformMap.keySet().size()<=0 ){
            ToastUtil.getInstance().showWarning(context, "请至少选择一个平台");
            bValidate = false;
            return bValidate;
        }
        return bValidate;
    }

    @OnClick(R.id.btnChoseAllOrCancle)
    public void setBtnChoseAllOrCancle(){
        // Both maps are cleared first, and the button text then acts as the state: if it contains
        // 取消, the selection stays empty; otherwise every shown row, after WD_XGZDY removal, is
        // selected.
        chosePlatformMap.clear();
        customPlatformDtoMap.clear();
        if(btnChoseAllOrCancle.getText().toString().contains("取消")){
            btnChoseAllOrCancle.setText("全选");
            btnChoseAllOrCancle.setTextColor(getResources().getColor(R.color.COLOR_TC8));
        }else {

            for(SortModel sortModel: sourceDateList){
                chosePlatformMap.put(sortModel.getPlatformID(), "");
                customPlatformDtoMap.put(sortModel.getPlatformID(), new MonitorPlatformDto(sortModel.getPlatformID(), sortModel.getLogoUrl()));
            }
            btnChoseAllOrCancle.setText("取消全选");
            btnChoseAllOrCancle.setTextColor(getResources().getColor(R.color.COLOR_F_999999));
        }
        adapter.setChosePlatformMap(chosePlatformMap);
        // notifyDataSetChanged redraws every row, since any checkbox may have changed.
        adapter.notifyDataSetChanged();
    }
}
