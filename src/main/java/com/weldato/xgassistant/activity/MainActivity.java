/*
 * Hosts the main screen: a four-page pager switched by four bottom radio buttons, inside a side
 * menu whose entries open messages, calculator, feedback, about, guide and the app-store page.
 * Setup runs through the base-class hooks. beforeInitView creates the update manager and fragment
 * list. initView sets the layout and starts push, analytics and forced-update checks.
 * setViewStatus logs the app open, fetches the startup ad, builds the menu and wires all
 * listeners. onResume then refreshes the unread badge, the menu title and, once after
 * registration, a nickname prompt; it uses menu objects built in setUpMenu, so it relies on
 * setViewStatus having run first.
 */
package com.weldato.xgassistant.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import cn.aigestudio.downloader.bizs.DLManager;
import cn.aigestudio.downloader.interfaces.DLTaskListener;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.belrovia.api_trc_apptrace.UmsAgent;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.account.AboutUsActivity;
import com.weldato.xgassistant.activity.account.AccountManagerActivity;
import com.weldato.xgassistant.activity.account.CalculatorActivity;
import com.weldato.xgassistant.activity.account.FeedBackActivity;
import com.weldato.xgassistant.activity.account.LoginActivity;
import com.weldato.xgassistant.activity.account.MessageActivity;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseFragmentActivity;
import com.weldato.xgassistant.common.Constants;
import com.weldato.xgassistant.common.XgAdPreference;
import com.weldato.xgassistant.common.XgConfigPreference;
import com.weldato.xgassistant.common.XgLoginAccountPreference;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.common.util.XGUtils;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.fragment.main.HomeFragment;
import com.weldato.xgassistant.fragment.main.MarketFragment;
import com.weldato.xgassistant.fragment.main.NewsFragment;
import com.weldato.xgassistant.fragment.main.RecommendFragment;
import com.weldato.xgassistant.interfacecallback.IAlertDialogOperation;
import com.weldato.xgassistant.interfacecallback.IOpenMenu;
import com.weldato.xgassistant.interfacecallback.IXgLoginAccountPreference;
import com.weldato.xgassistant.manager.MemberMessageManager;
import com.weldato.xgassistant.manager.UpdateManager;
import com.weldato.xgassistant.manager.XgLoginAccountManager;
import com.weldato.xgassistant.model.request.ModifyUserNameDto;
import com.weldato.xgassistant.model.request.OpenAppLogDto;
import com.weldato.xgassistant.model.response.BnfStartupAdPageDto;
import com.weldato.xgassistant.model.response.MemberLoginInfoDto;
import com.weldato.xgassistant.model.response.NoReadCount;
import com.weldato.xgassistant.ui.ResideMenu.ResideMenu;
import com.weldato.xgassistant.ui.ResideMenu.ResideMenuInfo;
import com.weldato.xgassistant.ui.ResideMenu.ResideMenuItem;
import com.weldato.xgassistant.ui.badgeview.BGABadgeRadioButton;
import com.weldato.xgassistant.ui.badgeview.BGABadgeable;
import com.weldato.xgassistant.ui.badgeview.BGADragDismissDelegate;
import com.weldato.xgassistant.ui.widget.CustomViewPager;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.ExitManagerUtil;
import com.weldato.xgassistant.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements IOpenMenu so the home page can open the side menu, and IXgLoginAccountPreference by
 * passing both calls straight to XgLoginAccountPreference.
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener, IOpenMenu, TagAliasCallback, IXgLoginAccountPreference {
    @Bind(R.id.mViewPager)
    CustomViewPager mViewPager;
    @Bind(R.id.main_home)
    BGABadgeRadioButton mainHome;
    @Bind(R.id.main_asset)
    BGABadgeRadioButton mainAsset;
    @Bind(R.id.main_market)
    BGABadgeRadioButton mainMarket;
    @Bind(R.id.main_more)
    BGABadgeRadioButton mainMore;
    /**
     * Pages in tab order: index 0 home, 1 recommend, 2 market, 3 news; the adapter reads this list
     * directly, so its order must match the indices onClick passes to setCurrentItem.
     */
    private List<Fragment> mFragmentList;
    private ResideMenu resideMenu;
    private ResideMenuItem itemMessage;
    private ResideMenuItem itemCalculator;
    private ResideMenuItem itemAbout;
    private ResideMenuItem itemEncourage;
    private ResideMenuItem itemFeedback;
    private ResideMenuItem itemGuide;
    private ResideMenuInfo info;
    /**
     * Nickname typed in the post-registration dialog; the modify-name success callback copies it
     * into the menu title and the saved account.
     */
    private String strNickName;
    /**
     * Set only from the "Register" extra of an intent delivered to onNewIntent; with isopen it
     * decides whether onResume shows the nickname dialog.
     */
    private boolean isRegister;
    /**
     * Written by menuListener: true after the menu opens, false after it closes.
     */
    private boolean is_closed = false;
    /**
     * Starts true and is cleared once the nickname dialog is shown, so the prompt appears at most
     * once per activity instance even though onResume runs on every return.
     */
    private boolean isopen = true;
    /**
     * Download directory on external storage where the patch file from setViewStatus is saved.
     */
    private String sdpath = Environment.getExternalStorageDirectory() + "/download/";

    /**
     * Reached through the registration in beforeInitView; opens the menu on direction 0, the
     * direction every item was added with in setUpMenu.
     */
    @Override
    public void openMenu() {
        resideMenu.openMenu(0);
    }

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Adds this activity to HomeFragment's static list so the home page can ask it to open the
        // side menu.
        HomeFragment.iOpenMenus.add(this);
        // Kept in the field so setListener can later ask it whether an update exists and badge the
        // About item.
        manager = new UpdateManager(this);
        mFragmentList = new ArrayList<>();
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_main);
        // A separate local UpdateManager runs the forced-update check; it, push init and analytics
        // init each sit in their own try so one failing doesn't skip the others.
        try {
            //强制更新
            UpdateManager manager = new UpdateManager(this);
            // 检查软件更新
            manager.checkForceUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JPushInterface.setDebugMode(false);
            JPushInterface.init(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Analytics reports in real time and is tied to the device id, so events are counted
            // per device rather than per account.
            UmsAgent.init(this, "http://trace.example/index.php?");
            UmsAgent.setDebugEnabled(false);
            UmsAgent.setDebugLevel(UmsAgent.LogLevel.Verbose);
            UmsAgent.setDefaultReportPolicy(this, UmsAgent.SendPolicy.REALTIME);
            UmsAgent.bindUserid(this, XGUtils.getDeviceId(context));
            UmsAgent.update(this);
            UmsAgent.updateOnlineConfig(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes through the side menu first, which decides whether to handle a swipe or
        // pass it on; resideMenu is only created in setUpMenu, so touches depend on setViewStatus
        // having run.
        return resideMenu.dispatchTouchEvent(ev);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra yields false, so only an intent carrying Register=true arms the nickname
        // dialog.
        isRegister = intent.getBooleanExtra("Register", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count is requested only when logged in and the message manager reports new
        // messages; a null payload is treated as 0, which hides the badge.
        if (XgLoginAccountManager.getInstance().isLogined() && MemberMessageManager.getInstance().isHasNewMessage()) {
            appAction.getMemberNotReadMessageCount(true, new ActionCallbackListener<ApiResponse<NoReadCount>>() {
                @Override
                public void onSuccess(ApiResponse<NoReadCount> data) throws Exception {
                    updateUnReadMessageData(data.getObj() != null ? data.getObj().getNotReadCount() : 0);
                }

                @Override
                public void onFailure(int errorCode) {
                    ResponseMessageType.showError(context, errorCode);
                }
            });
        } else {
            // Logged out, or no new messages: the badge is hidden without any request.
            itemMessage.lv_badge.hiddenBadge();
        }
        // Shown when the activity was reached after registration; isopen is cleared right after,
        // so later resumes skip it.
        if (isRegister && isopen) {
            DialogTool.createModifyUserNameHomeDialog(context, new IAlertDialogOperation() {
                @Override
                public void setPositiveButton(String nickName) {
                    ModifyUserNameDto modifyUserNameDto = new ModifyUserNameDto();
                    modifyUserNameDto.setUserName(nickName);
                    appAction.modifyUserName(modifyUserNameDto, new ActionCallbackListener<ApiResponse<Void>>() {
                        @Override
                        public void onSuccess(ApiResponse<Void> data) {
                            // The title and stored account change only when showMessage accepts
                            // the return code; the saved account object carries just the new user
                            // name.
                            if (ResponseMessageType.showMessage(context, data.getRetCode(), data.getInfo().getMessage())) {
                                info.setTitle(strNickName);
                                MemberLoginInfoDto memberLoginInfoDto = new MemberLoginInfoDto();
                                memberLoginInfoDto.setUserName(strNickName);
                                saveAccount(memberLoginInfoDto);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode) {
                            ResponseMessageType.showError(context, errorCode);
                        }
                    });
                    // The success callback above reads strNickName, which is assigned only after
                    // the request is sent, so it relies on that callback running after this method
                    // returns.
                    strNickName = nickName;
                }
            });
            isopen = false;
        }
        if (XgLoginAccountManager.getInstance().isLogined() && !MemberMessageManager.getInstance().isHasNewMessage()) {
            itemMessage.lv_badge.hiddenBadge();
        }
        // Hides the About badge when no update is flagged; setListener is where the badge is shown
        // when UpdateManager reports one.
        if (!MemberMessageManager.getInstance().ishasUpdate()) {
            itemAbout.lv_badge.hiddenBadge();
        }
        if (XgLoginAccountManager.getInstance().isLogined()) {
            // A logged-in title is the account's user name passed through Utils.toShortString with
            // a limit of 5; logged out it falls back to the same label setUpMenu starts with.
            info.setTitle(Utils.toShortString(XgLoginAccountManager.getInstance().getCurrLoginAccount(this).getUserName(), 5));
        } else {
            info.setTitle("未登录");
        }
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        // The open-app log sends an empty ad spread code plus device model and OS release; success
        // needs no action and failures are shown as errors.
        final OpenAppLogDto openAppLogDto = new OpenAppLogDto();
        openAppLogDto.setAdSpreadCode("");
        openAppLogDto.setDeviceModel(Build.MODEL);
        openAppLogDto.setDeviceSystem(Build.VERSION.RELEASE);
        appAction.addOpenAppLog(openAppLogDto, new ActionCallbackListener<ApiResponse<Void>>() {
            @Override
            public void onSuccess(ApiResponse<Void> data) throws Exception {
            }

            @Override
            public void onFailure(int errorCode) {
                ResponseMessageType.showError(context, errorCode);
            }
        });
        // Only the first returned ad is stored and its picture fetched; an empty or null list
        // clears the stored ad, while a failed request leaves the previous one in place.
        appAction.getStartupAdPage(true, new ActionCallbackListener<ApiResponse<List<BnfStartupAdPageDto>>>() {
            @Override
            public void onSuccess(ApiResponse<List<BnfStartupAdPageDto>> data) throws Exception {
                if (data.getObj() != null) {
                    if (data.getObj().size() > 0) {
                        XgAdPreference.getInstance().saveStartupAdPage(data.getObj().get(0));
                        initAdData();

                    } else {
                        XgAdPreference.getInstance().clear();
                    }
                } else {
                    XgAdPreference.getInstance().clear();
                }
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
        // setUpMenu must come before setListener, which adds info to the menu and attaches
        // listeners to the items created there.
        setUpMenu();
        setListener();
        // A patch is downloaded only when the configured auto-patch value contains the current
        // version code as decimal text; for version code 12 it checks for "12", and the same text
        // and the UMENG_CHANNEL meta-data value form the download path.
        if (XgConfigPreference.getInstance().getConfigData().getAndroidAutoPatch().contains(String.valueOf(XGUtils.getVersionCode(context)))) {
            DLManager.getInstance(context)
                    .dlStart("http://patches.example/" +
                                    String.valueOf(XGUtils.getVersionCode(context)) + "/" +
                                    XGUtils.getMetaData(context, "UMENG_CHANNEL") + "/patch.jar", sdpath,
                            new DLTaskListener() {

                                @Override
                                public void onStart(String fileName, String realUrl) {
                                    //开始下载
                                    Utils.deleteAllFile();
                                    super.onStart(fileName, realUrl);
                                }

                                @Override
                                public void onProgress(int progress) {
                                }

                                @Override
                                public void onFinish(File file) {
                                    //下载完成
                                    super.onFinish(file);
                                }

                            });
        }
    }

    private void setUpMenu() {
        // The menu starts with direction 1 disabled, the same state the home-tab branch of onClick
        // sets, since the home tab is selected first.
        resideMenu = new ResideMenu(this);
        resideMenu.setBackground(R.mipmap.app_bg);
        resideMenu.attachToActivity(this);
        resideMenu.setMenuListener(menuListener);
        resideMenu.setScaleValue(0.75f);
        resideMenu.setDirectionDisable(1);
        // create menu items;

        itemMessage = new ResideMenuItem(this, R.mipmap.icon_message, "消息");
        itemCalculator = new ResideMenuItem(this, R.mipmap.icon_calcultor, "理财计算器");
        itemEncourage = new ResideMenuItem(this, R.mipmap.icon_encourage, "鼓励我们");
        itemFeedback = new ResideMenuItem(this, R.mipmap.icon_feedback, "意见反馈");
        itemAbout = new ResideMenuItem(this, R.mipmap.icon_about, "关于我们");
        itemGuide = new ResideMenuItem(this, R.mipmap.icon_refreshman, "新手引导");



        // All six items go on direction 0, in this order, which is the side openMenu opens.
        resideMenu.addMenuItem(itemMessage, 0);
        resideMenu.addMenuItem(itemCalculator, 0);
        resideMenu.addMenuItem(itemEncourage, 0);
        resideMenu.addMenuItem(itemFeedback, 0);
        resideMenu.addMenuItem(itemAbout, 0);
        resideMenu.addMenuItem(itemGuide, 0);

        // info is created here but only added to the menu in setListener.
        info = new ResideMenuInfo(this, R.mipmap.icon_userinfo, "未登录");
    }

    private void setListener() {

        resideMenu.addMenuInfo(info);
        itemMessage.setOnClickListener(this);
        itemCalculator.setOnClickListener(this);
        itemAbout.setOnClickListener(this);
        itemEncourage.setOnClickListener(this);
        itemFeedback.setOnClickListener(this);
        itemGuide.setOnClickListener(this);
        // The four tab buttons route to onClick below, which switches pages by view id.
        mainHome.setOnClickListener(this);
        mainAsset.setOnClickListener(this);
        mainMarket.setOnClickListener(this);
        mainMore.setOnClickListener(this);

        // The numbers passed to instantiation run 1 to 4 in the same order as the pages.
        mFragmentList.add(HomeFragment.instantiation(1));
        mFragmentList.add(RecommendFragment.instantiation(2));
        mFragmentList.add(MarketFragment.instantiation(3));
        mFragmentList.add(NewsFragment.instantiation(4));
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        };
        mViewPager.setAdapter(mAdapter);
        // A limit of 4 with four pages keeps every page alive, so switching tabs never recreates a
        // fragment.
        mViewPager.setOffscreenPageLimit(4);

        // Opens account management when logged in, otherwise the login screen; the message and
        // feedback entries below follow the same rule.
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (XgLoginAccountManager.getInstance().isLogined()) {
                    intent = new Intent(context, AccountManagerActivity.class);
                } else {
                    intent = new  Intent(context, LoginActivity.class);
                }
                startActivity(intent);
            }
        });
        itemMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (XgLoginAccountManager.getInstance().isLogined()) {
                    intent = new Intent(context, MessageActivity.class);
                } else {
                    intent = new  Intent(context, LoginActivity.class);
                }
                startActivity(intent);
            }
        });
        itemCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CalculatorActivity.class);
                startActivity(intent);
            }
        });
        itemFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (XgLoginAccountManager.getInstance().isLogined()) {
                    intent = new Intent(context, FeedBackActivity.class);
                } else {
                    intent = new  Intent(context, LoginActivity.class);
                }
                startActivity(intent);
            }
        });
        itemEncourage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a market link for this package; resolveActivity checks that some
                // installed app can open it, and if none can, a warning toast is shown instead of
                // starting the intent.
                PackageManager pm = context.getPackageManager();
                Uri marketuri = Uri.parse("market://details?id=" + getPackageName());
                Intent marketintent = new Intent(Intent.ACTION_VIEW, marketuri);
                // NEW_TASK launches the store in its own task.
                marketintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (marketintent.resolveActivity(pm) != null) {
                    startActivity(marketintent);
                } else {
                    ToastUtil.getInstance().showWarning(context, "未安装应用市场");
                }

            }
        });
        itemGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, ShadeGuideActivity.class);
                startActivity(intent);
            }
        });
        itemAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AboutUsActivity.class);
                startActivity(intent);
            }
        });

        // performClick runs onClick for main_home, so startup shows page 0 with every menu entry
        // clickable.
        mainHome.performClick();
        //如果更新
        if (manager.isUpdate()) {
            itemAbout.lv_badge.showCirclePointBadge();
        }

        // Dragging the badge away dismisses it with no further action.
        itemAbout.lv_badge.setDragDismissDelegage(new BGADragDismissDelegate() {
            @Override
            public void onDismiss(BGABadgeable badgeable) {
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Tab switching uses setCurrentItem with smooth scroll off. Only the home tab leaves the
        // menu entries and account info clickable and calls removeDirectionDisable(0) then
        // setDirectionDisable(1); the other three make them unclickable and call
        // setDirectionDisable(0).
        switch (v.getId()) {
            case R.id.main_home://设置当前为模块一
                mViewPager.setCurrentItem(0, false);
                itemCalculator.setClickable(true);
                itemMessage.setClickable(true);
                itemAbout.setClickable(true);
                itemFeedback.setClickable(true);
                itemEncourage.setClickable(true);
                itemGuide.setClickable(true);
                info.setClickable(true);
                resideMenu.removeDirectionDisable(0);
                resideMenu.setDirectionDisable(1);
                break;
            case R.id.main_asset://设置当前为模块二
                mViewPager.setCurrentItem(1, false);
                itemCalculator.setClickable(false);
                itemMessage.setClickable(false);
                itemAbout.setClickable(false);
                itemFeedback.setClickable(false);
                itemEncourage.setClickable(false);
                itemGuide.setClickable(false);
                info.setClickable(false);
                resideMenu.setDirectionDisable(0);
                break;
            case R.id.main_market://设置当前为模块三
                mViewPager.setCurrentItem(2, false);
                itemCalculator.setClickable(false);
                itemMessage.setClickable(false);
                itemAbout.setClickable(false);
                itemFeedback.setClickable(false);
                itemEncourage.setClickable(false);
                itemGuide.setClickable(false);
                info.setClickable(false);
                resideMenu.setDirectionDisable(0);
                break;
            case R.id.main_more://设置当前为模块四
                mViewPager.setCurrentItem(3, false);
                itemCalculator.setClickable(false);
                itemMessage.setClickable(false);
                itemAbout.setClickable(false);
                itemFeedback.setClickable(false);
                itemEncourage.setClickable(false);
                itemGuide.setClickable(false);
                info.setClickable(false);
                resideMenu.setDirectionDisable(0);
                break;

        }
    }

    /**
     * 更新消息角标
     *
     * @param count
     */
    private void updateUnReadMessageData(int count) {
        // A count of 3 shows the text "3"; 0 or a negative count hides the badge.
        if (count > 0) {
            itemMessage.lv_badge.showTextBadge(String.valueOf(count));
        } else {
            itemMessage.lv_badge.hiddenBadge();
        }
    }

    private void saveAccount(MemberLoginInfoDto memberLoginInfoDto) {
        // Saves through XgLoginAccountManager with this activity, unlike the interface methods
        // below, which go straight to the preference.
        XgLoginAccountManager.getInstance().saveCurrLoginAccount(this, memberLoginInfoDto);
    }

    /**
     * Only records the menu state in is_closed; nothing else in this activity reacts to open or
     * close.
     */
    private ResideMenu.OnMenuListener menuListener = new ResideMenu.OnMenuListener() {
        @Override
        public void openMenu() {
            is_closed = true;

        }

        @Override
        public void closeMenu() {
            is_closed = false;

        }
    };

    /**
     * The push tag/alias result is accepted without any action.
     */
    @Override
    public void gotResult(int i, String s, Set<String> set) {
    }


    /**
     * Set by a first back press and cleared by a 3000 ms timer or by the exit itself; a second
     * press while it is set leaves the app.
     */
    private boolean isWaitingExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Press at 0 s shows the toast and sets the flag; a press at 2 s exits; a press at
                // 4 s finds the flag already cleared and starts the cycle over.
                if (isWaitingExit) {
                    isWaitingExit = false;
                    ExitManagerUtil.getInstance().exit();
                } else {
                    Toast.makeText(this, "再按一次退出!", Toast.LENGTH_SHORT)
                            .show();
                    isWaitingExit = true;
                    // Each first press starts a new Timer, whose task clears the flag on the
                    // timer's thread after 3000 ms.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            isWaitingExit = false;
                        }
                    }, 3000);
                }
                break;

            default:
                return super.onKeyDown(keyCode, event);
        }
        // Returning true consumes the back key, so the default back handling never runs; every
        // other key goes to super.
        return true;
    }

    @Override
    public void saveCurrLoginAccount(MemberLoginInfoDto memberLoginInfoDto) {
        XgLoginAccountPreference.getInstance().saveCurrLoginAccount(memberLoginInfoDto);
    }

    @Override
    public MemberLoginInfoDto getCurrLoginAccount() {
        return XgLoginAccountPreference.getInstance().getCurrLoginAccount();
    }

    /**
     * Created in beforeInitView and read in setListener for the update badge.
     */
    private UpdateManager manager;

    private void initAdData() {
        // The local picture path is the image name from the stored ad's picture URL under
        // /xiguaAd/ on external storage; the download starts only when that file is missing, and a
        // failed download clears the stored ad.
        final String AD_PATH = Environment.getExternalStorageDirectory() + "/xiguaAd/" + Utils.getImgName(XgAdPreference.getInstance().getStartupAdPage().getPicUrl());
        File file = new File(AD_PATH);
        if (!file.exists()) {
            DLManager
                    .getInstance(getApplicationContext())
                    .dlStart(XgAdPreference.getInstance().getStartupAdPage().getPicUrl(),
                            Constants.AD_PATH, new DLTaskListener() {
                                @Override
                                public void onError(String error) {
                                    super.onError(error);
                                    XgAdPreference.getInstance().clear();
                                }
                            });
        }
    }
}
