/*
 * Shows five asset pages in a pager, with a row of five radio-button tabs that each have an
 * underline view beneath them. getAndSetViews, called from onCreateView, finds the tabs and
 * underlines, fills the pager with one child fragment per page, then clicks the first tab. onClick
 * moves the pager to the tapped tab's page and shows only that tab's underline. Tab order, page
 * order and underline order must stay aligned: mTab1 through mTab5 select pages 0 through 4 and
 * underlines view1 through view5.
 */
package com.weldato.xgassistant.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.MyFragmentPagerAdapter;
import com.weldato.xgassistant.asset.PandectFragment;
import com.weldato.xgassistant.asset.ProfitFragment;
import com.weldato.xgassistant.asset.ReclaimFragment;
import com.weldato.xgassistant.asset.SafetyFragment;
import com.weldato.xgassistant.asset.StreamingFragment;
import com.weldato.xgassistant.base.BaseFragment;
import com.weldato.xgassistant.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class AssetFragment extends BaseFragment implements View.OnClickListener{
    private static final String TAG = "AssetFragment";

    //tab
    private RadioButton mTab1;
    private RadioButton mTab2;
    private RadioButton mTab3;
    private RadioButton mTab4;
    private RadioButton mTab5;
    /**
     * Underline indicators under mTab1 to mTab5. Exactly one is VISIBLE after any tab click; the
     * rest are INVISIBLE, so they still take up their layout space.
     */
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;

    private CustomViewPager mViewPager;
    /**
     * Pages in tab order; a page's index in this list is the pager position its tab selects in
     * onClick.
     */
    private List<Fragment> mFragmentList = null;

    /**
     * Stores the given position in the arguments Bundle under "position"; arguments are restored
     * when the system re-creates the fragment, unlike constructor fields.
     */
    public static AssetFragment instantiation(int position) {
        AssetFragment f = new AssetFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView= inflater.inflate(R.layout.fragment_main_asset, container, false);
        getAndSetViews(mView);
        return mView;
    }

    /**
     * Shows the root view when the menu is visible and sets it to GONE otherwise. getView is null
     * before onCreateView returns, so the visibility change is skipped at that point.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (this.getView() != null)
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }

    private void getAndSetViews(View view) {
        //tab
        mTab1=(RadioButton)view.findViewById(R.id.asset_pandect);
        mTab2=(RadioButton)view.findViewById(R.id.asset_profit);
        mTab3=(RadioButton)view.findViewById(R.id.asset_safety);
        mTab4=(RadioButton)view.findViewById(R.id.asset_streaming);
        mTab5=(RadioButton)view.findViewById(R.id.asset_reclaim);
        view1=view.findViewById(R.id.asset_pandect_line);
        view2=view.findViewById(R.id.asset_profit_line);
        view3=view.findViewById(R.id.asset_safety_line);
        view4=view.findViewById(R.id.asset_streaming_line);
        view5=view.findViewById(R.id.asset_reclaim_line);

        mViewPager = (CustomViewPager) view.findViewById(R.id.viewPager);
        mFragmentList=new ArrayList<Fragment>();
        mFragmentList.add(PandectFragment.instantiation(5));
        mFragmentList.add(ProfitFragment.instantiation(6));
        mFragmentList.add(SafetyFragment.instantiation(7));
        mFragmentList.add(StreamingFragment.instantiation(8));
        mFragmentList.add(ReclaimFragment.instantiation(9));
        // Uses the child fragment manager because these pages are nested inside this fragment.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), mFragmentList));
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        // With five pages, a limit of 5 is more than the four neighbours any page can have, so
        // every page stays alive once it has been built.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setCurrentItem(0);

        mTab1.setOnClickListener(this);
        mTab2.setOnClickListener(this);
        mTab3.setOnClickListener(this);
        mTab4.setOnClickListener(this);
        mTab5.setOnClickListener(this);
        // Runs onClick for the first tab so that page 0 and its underline show from the start. It
        // must come after the listeners are set, or nothing would react to the click.
        mTab1.performClick();
    }

    @Override
    public void onClick(View v) {
        // Each case moves the pager to the tab's index (pandect 0 through reclaim 4) and makes
        // only the matching underline visible; an id that is not listed does nothing.
        switch(v.getId()){
            case R.id.asset_pandect:
                mViewPager.setCurrentItem(0);
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.INVISIBLE);
                break;
            case R.id.asset_profit:
                mViewPager.setCurrentItem(1);
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.INVISIBLE);
                break;
            case R.id.asset_safety:
                mViewPager.setCurrentItem(2);
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.INVISIBLE);
                break;
            case R.id.asset_streaming:
                mViewPager.setCurrentItem(3);
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.VISIBLE);
                view5.setVisibility(View.INVISIBLE);
                break;
            case R.id.asset_reclaim:
                mViewPager.setCurrentItem(4);
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.INVISIBLE);
                view5.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * All three callbacks are empty, so a page change that does not come from a tab click leaves
     * the underlines and the checked tab as they were.
     */
    public class MyOnPageChangeListener implements  ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {

        }
    }

}
