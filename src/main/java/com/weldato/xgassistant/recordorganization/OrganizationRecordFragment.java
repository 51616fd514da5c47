/*
 * Lists the products of one platform in an expandable list. instantiation stores the platform
 * entry as a fragment argument; onCreate builds the adapter over groupList and a product loader
 * for that platform, which posts its result to MyHandler. onActivityCreated starts the load, and
 * the handler passes the product list to updateOrganizationRecord. That method replaces the
 * contents of groupList, expands the first group and notifies the adapter.
 */
package com.weldato.xgassistant.recordorganization;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.OrganizationRecordExpandableAdapter;
import com.weldato.xgassistant.adapter.holder.SortModel;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.dataloader.MonetaryProductDataLoader;
import com.weldato.xgassistant.dto.baseentity.BaoBaoProductDto;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;
import com.weldato.xgassistant.widget.CustomExpandableListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 宝宝产品
 */
@SuppressLint("HandlerLeak")
public class OrganizationRecordFragment extends BaseFragment
{
    public static final String TAG = "OrganizationRecordFragment";

    /**
     * Shared with the adapter from onCreate onward and refilled in place, so the adapter is never
     * rebuilt.
     */
    private List<BaoBaoProductDto> groupList;

    private MonetaryProductDataLoader monetaryProductDataLoader;
    private DataLoader dataLoader;

    private OrganizationRecordExpandableAdapter organizationRecordExpandableAdapter;
    private Context context;

    private CustomExpandableListView customExpandableListView;

    // 记录带过来的数据
    private SortModel sortModel;
    private MyHandler handler;

    public OrganizationRecordFragment()
    {
    }

    // 构造
    public static OrganizationRecordFragment instantiation(Object obj)
    {
        // The argument must be Serializable or the cast throws, and onCreate casts it back to
        // SortModel.
        OrganizationRecordFragment instantiation = new OrganizationRecordFragment();
        // 传递参数
        Bundle args = new Bundle();
        args.putSerializable("OrganizationRecordFragment", (Serializable)obj);
        instantiation.setArguments(args);
        return instantiation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = getActivity();
        handler = new MyHandler();
        groupList = new ArrayList<BaoBaoProductDto>();
        organizationRecordExpandableAdapter = new OrganizationRecordExpandableAdapter(context, groupList);

        // getArguments is null unless the fragment was built through instantiation, which makes
        // this line throw.
        sortModel = (SortModel)getArguments().getSerializable("OrganizationRecordFragment");
        monetaryProductDataLoader = new MonetaryProductDataLoader(handler, MonetaryProductDataLoader.MonetaryProducs, context, true);
        // The platform id is set before the loader is wrapped and started, so the request targets
        // this fragment's platform.
        monetaryProductDataLoader.setPlatformId(sortModel.getPlatformID());
        dataLoader = new DataLoader(monetaryProductDataLoader);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_organization_record_1, container, false);
        getAndSetViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Starting here, after onCreateView has attached the adapter, means the list view exists
        // when the reply is handled.
        dataLoader.start();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible)
    {
        super.setMenuVisibility(menuVisible);
        // getView is null before onCreateView, so the visibility change only applies once the view
        // exists.
        if(getView() != null)
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }

    private void getAndSetViews(View view)
    {
        customExpandableListView = (CustomExpandableListView)view.findViewById(R.id.record_list);
        customExpandableListView.setAdapter(organizationRecordExpandableAdapter);
        customExpandableListView.setGroupIndicator(null);
    }

    private void updateOrganizationRecord(List<BaoBaoProductDto> data)
    {
        // A null or empty list shows an error and keeps the products already on screen.
        if(data != null && data.size() > 0)
        {
            // The new data replaces the contents of the list the adapter already holds, so loading
            // twice does not show duplicate products.
            groupList.clear();
            groupList.addAll(data);
            // data is non-empty here, so groupList has at least one product; only the first group
            // is expanded and the rest stay collapsed.
            customExpandableListView.expandGroup(0);
            organizationRecordExpandableAdapter.notifyDataSetChanged();
        }
        else
        {
            showError(context, context.getResources().getString(R.string.datakerror));
        }
    }

    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch(msg.what)
            {
                case MonetaryProductDataLoader.MonetaryProducs:
                    if(msg.obj != null)
                    {
                        // msg.obj is cast unchecked to a list of BaoBaoProductDto; this relies on
                        // the loader posting that type under this code.
                        updateOrganizationRecord((List<BaoBaoProductDto>)(msg.obj));
                    }
                    break;
                // On a failure report the list keeps whatever it showed before.
                case DataLoader.Faild:
                    if(msg.obj != null)
                    {
                        QueryErrorEntity error = (QueryErrorEntity)msg.obj;
                    }
                    break;
            }
        }
    }
}
