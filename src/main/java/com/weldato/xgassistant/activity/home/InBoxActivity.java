/*
 * Shows a three-tab inbox whose pages are fragments for unconfirmed, recovered and overdue
 * entries, held in a ViewPager. beforeInitView creates the fragment list, initView sets the
 * layout, and setViewStatus fills the list, builds the adapter and styles the first tab. The code
 * relies on beforeInitView running before setViewStatus. A tab can change through a button click
 * or a page swipe, and both routes apply the same styling: the selected button gets COLOR_MC1 text
 * and a visible underline, while the other two get COLOR_F_666666 and hidden underlines.
 * moveInBoxOperation adds an entry to one page's fragment, chosen by type.
 */
package com.weldato.xgassistant.activity.home;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.adapter.FragmentViewPagerAdapter;
import com.weldato.xgassistant.base.BaseFragmentActivity;
import com.weldato.xgassistant.fragment.inbox.OverdueFragment;
import com.weldato.xgassistant.fragment.inbox.RecoveredFragment;
import com.weldato.xgassistant.fragment.inbox.UnConfirmedFragment;
import com.weldato.xgassistant.interfacecallback.InBoxMoveOperation;
import com.weldato.xgassistant.model.response.CreditProductRecoverInfoDto;

import java.util.ArrayList;
import java.util.List;

public class InBoxActivity extends BaseFragmentActivity implements InBoxMoveOperation {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.rdoBtnUnconfirmed)
    RadioButton rdoBtnUnconfirmed;
    @Bind(R.id.vUnconfirmedLine)
    View vUnconfirmedLine;
    @Bind(R.id.rdoBtnRecovered)
    RadioButton rdoBtnRecovered;
    @Bind(R.id.vRecoveredLine)
    View vRecoveredLine;
    @Bind(R.id.rdoBtnOverdue)
    RadioButton rdoBtnOverdue;
    @Bind(R.id.vOverdueLine)
    View vOverdueLine;
    @Bind(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * These three fields are null until setViewStatus creates them, and moveInBoxOperation
     * dereferences them, so it must not be called before then.
     */
    private UnConfirmedFragment unConfirmedFragment = null;
    private RecoveredFragment recoveredFragment = null;
    private OverdueFragment overdueFragment = null;
    /**
     * A fragment's position in this list is its page index: 0 for unconfirmed, 1 for recovered and
     * 2 for overdue. These match the indices the tab handlers pass to setCurrentItem.
     */
    private List<Fragment> mFragmentList;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        tintStatusColor();
        // The list is created here and only appended to in setViewStatus.
        mFragmentList = new ArrayList<>();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_home_inbox);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        tvTitle.setText("收款箱");

        // The 1, 2 and 3 passed here are the same values moveInBoxOperation uses to pick a
        // fragment.
        unConfirmedFragment = UnConfirmedFragment.instantiation(1, this);
        recoveredFragment = RecoveredFragment.instantiation(2, this);
        overdueFragment = OverdueFragment.instantiation(3, this);
        mFragmentList.add(unConfirmedFragment);
        mFragmentList.add(recoveredFragment);
        mFragmentList.add(overdueFragment);
        // The adapter is built only after all three fragments are in the list.
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mViewPager, mFragmentList);
        adapter.setOnExtraPageChangeListener(new FragmentViewPagerAdapter.OnExtraPageChangeListener() {
            @Override
            public void onExtraPageSelected(int i) {
                super.onExtraPageSelected(i);
                // Keeps the tab buttons in step when the page changes by swiping. Each case
                // repeats the matching click handler's styling, and any index outside 0 to 2
                // changes nothing.
                switch (i) {
                    case 0:
                        mViewPager.setCurrentItem(0);
                        rdoBtnUnconfirmed.setTextColor(getResources().getColor(R.color.COLOR_MC1));
                        rdoBtnRecovered.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
                        rdoBtnOverdue.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
                        vUnconfirmedLine.setVisibility(View.VISIBLE);
                        vRecoveredLine.setVisibility(View.INVISIBLE);
                        vOverdueLine.setVisibility(View.INVISIBLE);
                        break;

                    case 1:
                        mViewPager.setCurrentItem(1);
                        rdoBtnUnconfirmed.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
                        rdoBtnRecovered.setTextColor(getResources().getColor(R.color.COLOR_MC1));
                        rdoBtnOverdue.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
                        vUnconfirmedLine.setVisibility(View.INVISIBLE);
                        vRecoveredLine.setVisibility(View.VISIBLE);
                        vOverdueLine.setVisibility(View.INVISIBLE);
                        break;

                    case 2:
                        mViewPager.setCurrentItem(2);
                        rdoBtnUnconfirmed.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
                        rdoBtnRecovered.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
                        rdoBtnOverdue.setTextColor(getResources().getColor(R.color.COLOR_MC1));
                        vUnconfirmedLine.setVisibility(View.INVISIBLE);
                        vRecoveredLine.setVisibility(View.INVISIBLE);
                        vOverdueLine.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // With three pages, a limit of 2 keeps every fragment alive whichever page is shown. For
        // example, from page 0, pages 1 and 2 are both within two steps.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);
        // Styles the first tab by going through the click listener bound to this button, which
        // ends in setRdoBtnUnconfirmed.
        rdoBtnUnconfirmed.performClick();
    }

    /**
     * Moves to page 0 and gives its button the selected colour and underline. The next two
     * handlers follow the same pattern for pages 1 and 2.
     */
    @OnClick(R.id.rdoBtnUnconfirmed)
    public void setRdoBtnUnconfirmed() {
        mViewPager.setCurrentItem(0);
        rdoBtnUnconfirmed.setTextColor(getResources().getColor(R.color.COLOR_MC1));
        rdoBtnRecovered.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
        rdoBtnOverdue.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
        vUnconfirmedLine.setVisibility(View.VISIBLE);
        vRecoveredLine.setVisibility(View.INVISIBLE);
        vOverdueLine.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.rdoBtnRecovered)
    public void setRdoBtnRecovered() {
        mViewPager.setCurrentItem(1);
        rdoBtnUnconfirmed.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
        rdoBtnRecovered.setTextColor(getResources().getColor(R.color.COLOR_MC1));
        rdoBtnOverdue.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
        vUnconfirmedLine.setVisibility(View.INVISIBLE);
        vRecoveredLine.setVisibility(View.VISIBLE);
        vOverdueLine.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.rdoBtnOverdue)
    public void setRdoBtnOverdue() {
        mViewPager.setCurrentItem(2);
        rdoBtnUnconfirmed.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
        rdoBtnRecovered.setTextColor(getResources().getColor(R.color.COLOR_F_666666));
        rdoBtnOverdue.setTextColor(getResources().getColor(R.color.COLOR_MC1));
        vUnconfirmedLine.setVisibility(View.INVISIBLE);
        vRecoveredLine.setVisibility(View.INVISIBLE);
        vOverdueLine.setVisibility(View.VISIBLE);
    }

    /**
     * Any type other than 1 or 2, including zero or a negative value, goes to the overdue
     * fragment. For example, type 3 and type 7 both land there.
     */
    @Override
    public void moveInBoxOperation(CreditProductRecoverInfoDto creditProductRecoverInfoDto, int type) {
        if (type == 1) {
            unConfirmedFragment.addInBoxOperation(creditProductRecoverInfoDto);
        } else if (type == 2) {
            recoveredFragment.addInBoxOperation(creditProductRecoverInfoDto);
        } else {
            overdueFragment.addInBoxOperation(creditProductRecoverInfoDto);
        }
    }

}
