/*
 * Shows a screen for adding a product: up to four credit product templates fetched from the
 * server, plus buttons that open platform pickers and a search screen. setViewStatus starts two
 * requests. The template callback fills the four template tiles and gives unused ones a different
 * background. The investment callback appends three platform lists, which the later handlers pass
 * on in intents. The template list stays null until its response arrives, and the platform lists
 * start empty, so handlers that run earlier see no templates or empty lists. One progress dialog
 * is shown before the requests and dismissed by the investment callbacks or by the template
 * failure path.
 */
package com.weldato.xgassistant.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belrovia.api_trc_apptrace.UmsAgent;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.common.util.XGUtils;
import com.weldato.xgassistant.core.ActionCallbackListener;
import com.weldato.xgassistant.model.response.CreditProductTemplate;
import com.weldato.xgassistant.model.response.InvestCreditPlatformVO;
import com.weldato.xgassistant.model.response.InvestCurrentSeriesVO;
import com.weldato.xgassistant.model.response.InvestListDto;
import com.weldato.xgassistant.model.response.InvestMonetarySeriesVO;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.utils.DialogTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewProductActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Null until the template request succeeds, and still null if that response carries no object.
     * Index i feeds tile i+1 both for display and for the click handlers, so the server's order
     * decides which template sits on which tile.
     */
    private List<CreditProductTemplate> creditProductTemplateList;

    /**
     * These three lists are filled only by addAll in the investment callback. Here they are only
     * handed on as Serializable extras to the picker and search screens.
     */
    private List<InvestCreditPlatformVO> investCreditPlatformVOList;
    private List<InvestMonetarySeriesVO> investMonetarySeriesVOList;
    private List<InvestCurrentSeriesVO> investCurrentSeriesVOList;

    /**
     * Tile n's name and term views are written only when template n-1 exists; otherwise they keep
     * the text the layout gives them.
     */
    @Bind(R.id.tvTemplateName_1)
    TextView tvTemplateName1;
    @Bind(R.id.tvInfo_1)
    TextView tvInfo1;

    @Bind(R.id.tvTemplateName_2)
    TextView tvTemplateName2;
    @Bind(R.id.tvInfo_2)
    TextView tvInfo2;

    @Bind(R.id.tvTemplateName_3)
    TextView tvTemplateName3;
    @Bind(R.id.tvInfo_3)
    TextView tvInfo3;

    @Bind(R.id.tvTemplateName_4)
    TextView tvTemplateName4;
    @Bind(R.id.tvInfo_4)
    TextView tvInfo4;

    /**
     * Creates the three platform lists before any request starts. This lets the investment
     * callback addAll into them, and lets the click handlers pass a non-null list even if no
     * response has come back.
     */
    @Override
    public void beforeInitView() {
        super.beforeInitView();

        // Nothing else in this class resets these lists, so each successful investment response
        // appends to what is already there.
        investCurrentSeriesVOList = new ArrayList<>();
        investMonetarySeriesVOList = new ArrayList<>();
        investCreditPlatformVOList = new ArrayList<>();
    }

    @Override
    public void initView() {
        super.initView();

        // This layout must contain every id used by the @Bind fields, or binding fails when the
        // fields are looked up.
        setContentView(R.layout.activity_combine_add_product);
    }

    /**
     * Dereferences tvTitle and the tile fields directly, so it relies on the views having been
     * bound before it runs.
     */
    @Override
    public void setViewStatus() {
        super.setViewStatus();

        tvTitle.setText("新增产品");

        // The same dialog covers both requests. The template success path does not dismiss it, so
        // on success it closes when the investment callback finishes. On failure of either request
        // it closes at once.
        CustomProgress.getInstance(context).show(getResources().getString(R.string.loading_text), true, null);

        appAction.getCreditProductTemplateList(4, true, new ActionCallbackListener<ApiResponse<List<CreditProductTemplate>>>() {
            @Override
            public void onSuccess(ApiResponse<List<CreditProductTemplate>> data) {
                // Replaces the field wholesale with the server's list. The tile click handlers
                // read this field later, so what is stored here decides which templates can be
                // opened.
                creditProductTemplateList = data.getObj();

                if (creditProductTemplateList != null) {

                    // The list size picks how many tiles get filled. Tiles 1 to n show a template
                    // name and term, and tiles n+1 to 4 get the zuhe_xz_mbbj2 background instead.
                    // For example, size 2 fills tiles 1 and 2 and re-skins tiles 3 and 4. Any size
                    // above 4 falls to default, which fills all four tiles.
                    switch (creditProductTemplateList.size()) {

                        // An empty list re-skins all four tiles, just like a null list in the else
                        // branch, and leaves their text as the layout defines it.
                        case 0:

                            lvTemplateName1.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);

                            lvTemplateName2.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);

                            lvTemplateName3.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);

                            lvTemplateName4.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);

                            break;

                        case 1:

                            // Only the text before the first space is shown: a name "Alpha 30d"
                            // shows "Alpha". A name without a space is shown whole.
                            tvTemplateName1.setText(creditProductTemplateList.get(0).getTemplate().getTemplateName().split(" ")[0]);

                            // The term line is written only when an interest payment exists;
                            // otherwise tvInfo1 keeps its layout text. A positive day count wins
                            // over months. loanLifeByDay 30 with alias "X" gives "30天 X" (30
                            // days). loanLifeByDay 0 with loanLifeByMonth 6 gives "6个月 X" (6
                            // months).
                            if (creditProductTemplateList.get(0).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(0).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo1.setText(creditProductTemplateList.get(0).getTemplate().getLoanLifeByDay() + "天 " + creditProductTemplateList.get(0).getInterestPayment().getAlias());
                                } else {
                                    tvInfo1.setText(creditProductTemplateList.get(0).getTemplate().getLoanLifeByMonth() + "个月 " + creditProductTemplateList.get(0).getInterestPayment().getAlias());
                                }
                            }

                            lvTemplateName2.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);

                            lvTemplateName3.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);

                            lvTemplateName4.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);

                            break;

                        case 2:

                            tvTemplateName1.setText(creditProductTemplateList.get(0).getTemplate().getTemplateName().split(" ")[0]);

                            if (creditProductTemplateList.get(0).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(0).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo1.setText(creditProductTemplateList.get(0).getTemplate().getLoanLifeByDay() + "天 " + creditProductTemplateList.get(0).getInterestPayment().getAlias());
                                } else {
                                    tvInfo1.setText(creditProductTemplateList.get(0).getTemplate().getLoanLifeByMonth() + "个月 " + creditProductTemplateList.get(0).getInterestPayment().getAlias());
                                }
                            }


                            // Applies the same name and term rules as tile 1 to the second
                            // template. Cases 3, 4 and default repeat this block for each index,
                            // so a change to the display format has to be made in every copy.
                            tvTemplateName2.setText(creditProductTemplateList.get(1).getTemplate().getTemplateName().split(" ")[0]);

                            if (creditProductTemplateList.get(1).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(1).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo2.setText(creditProductTemplateList.get(1).getTemplate().getLoanLifeByDay() + "天 " + creditProductTemplateList.get(1).getInterestPayment().getAlias());
                                } else {
                                    tvInfo2.setText(creditProductTemplateList.get(1).getTemplate().getLoanLifeByMonth() + "个月 " + creditProductTemplateList.get(1).getInterestPayment().getAlias());
                                }
                            }


                            lvTemplateName3.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);

                            lvTemplateName4.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);

                            break;

                        case 3:

                            tvTemplateName1.setText(creditProductTemplateList.get(0).getTemplate().getTemplateName().split(" ")[0]);

                            if (creditProductTemplateList.get(0).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(0).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo1.setText(creditProductTemplateList.get(0).getTemplate().getLoanLifeByDay() + "天 " + creditProductTemplateList.get(0).getInterestPayment().getAlias());
                                } else {
                                    tvInfo1.setText(creditProductTemplateList.get(0).getTemplate().getLoanLifeByMonth() + "个月 " + creditProductTemplateList.get(0).getInterestPayment().getAlias());
                                }
                            }


                            tvTemplateName2.setText(creditProductTemplateList.get(1).getTemplate().getTemplateName().split(" ")[0]);

                            if (creditProductTemplateList.get(1).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(1).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo2.setText(creditProductTemplateList.get(1).getTemplate().getLoanLifeByDay() + "天 " + creditProductTemplateList.get(1).getInterestPayment().getAlias());
                                } else {
                                    tvInfo2.setText(creditProductTemplateList.get(1).getTemplate().getLoanLifeByMonth() + "个月 " + creditProductTemplateList.get(1).getInterestPayment().getAlias());
                                }
                            }

                            // The third template only appears on screen when the list has three or
                            // more entries.
                            tvTemplateName3.setText(creditProductTemplateList.get(2).getTemplate().getTemplateName().split(" ")[0]);

                            if (creditProductTemplateList.get(2).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(2).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo3.setText(creditProductTemplateList.get(2).getTemplate().getLoanLifeByDay() + "天 " + creditProductTemplateList.get(2).getInterestPayment().getAlias());
                                } else {
                                    tvInfo3.setText(creditProductTemplateList.get(2).getTemplate().getLoanLifeByMonth() + "个月 " + creditProductTemplateList.get(2).getInterestPayment().getAlias());
                                }
                            }


                            lvTemplateName4.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);

                            break;

                        case 4:

                            tvTemplateName1.setText(creditProductTemplateList.get(0).getTemplate().getTemplateName().split(" ")[0]);

                            if (creditProductTemplateList.get(0).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(0).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo1.setText(creditProductTemplateList.get(0).getTemplate().getLoanLifeByDay() + "天 " + creditProductTemplateList.get(0).getInterestPayment().getAlias());
                                } else {
                                    tvInfo1.setText(creditProductTemplateList.get(0).getTemplate().getLoanLifeByMonth() + "个月 " + creditProductTemplateList.get(0).getInterestPayment().getAlias());
                                }
                            }


                            tvTemplateName2.setText(creditProductTemplateList.get(1).getTemplate().getTemplateName().split(" ")[0]);

                            if (creditProductTemplateList.get(1).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(1).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo2.setText(creditProductTemplateList.get(1).getTemplate().getLoanLifeByDay() + "天 " + creditProductTemplateList.get(1).getInterestPayment().getAlias());
                                } else {
                                    tvInfo2.setText(creditProductTemplateList.get(1).getTemplate().getLoanLifeByMonth() + "个月 " + creditProductTemplateList.get(1).getInterestPayment().getAlias());
                                }
                            }

                            tvTemplateName3.setText(creditProductTemplateList.get(2).getTemplate().getTemplateName().split(" ")[0]);

                            if (creditProductTemplateList.get(2).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(2).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo3.setText(creditProductTemplateList.get(2).getTemplate().getLoanLifeByDay() + "天 " + creditProductTemplateList.get(2).getInterestPayment().getAlias());
                                } else {
                                    tvInfo3.setText(creditProductTemplateList.get(2).getTemplate().getLoanLifeByMonth() + "个月 " + creditProductTemplateList.get(2).getInterestPayment().getAlias());
                                }
                            }

                            tvTemplateName4.setText(creditProductTemplateList.get(3).getTemplate().getTemplateName().split(" ")[0]);

                            if (creditProductTemplateList.get(3).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(3).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo4.setText(creditProductTemplateList.get(3).getTemplate().getLoanLifeByDay() + "天 " + creditProductTemplateList.get(3).getInterestPayment().getAlias());
                                } else {
                                    tvInfo4.setText(creditProductTemplateList.get(3).getTemplate().getLoanLifeByMonth() + "个月 " + creditProductTemplateList.get(3).getInterestPayment().getAlias());
                                }
                            }

                            break;

                        // Reached for five or more templates. Only indices 0 to 3 are read, so any
                        // further templates are neither shown nor reachable from a tile.
                        default:

                            tvTemplateName1.setText(creditProductTemplateList.get(0).getTemplate().getTemplateName().split(" ")[0]);

                            if (creditProductTemplateList.get(0).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(0).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo1.setText(creditProductTemplateList.get(0).getTemplate().getLoanLifeByDay() + "天 " + creditProductTemplateList.get(0).getInterestPayment().getAlias());
                                } else {
                                    tvInfo1.setText(creditProductTemplateList.get(0).getTemplate().getLoanLifeByMonth() + "个月 " + creditProductTemplateList.get(0).getInterestPayment().getAlias());
                                }
                            }


                            tvTemplateName2.setText(creditProductTemplateList.get(1).getTemplate().getTemplateName().split(" ")[0]);

                            if (creditProductTemplateList.get(1).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(1).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo2.setText(creditProductTemplateList.get(1).getTemplate().getLoanLifeByDay() + "天 " + creditProductTemplateList.get(1).getInterestPayment().getAlias());
                                } else {
                                    tvInfo2.setText(creditProductTemplateList.get(1).getTemplate().getLoanLifeByMonth() + "个月 " + creditProductTemplateList.get(1).getInterestPayment().getAlias());
                                }
                            }

                            tvTemplateName3.setText(creditProductTemplateList.get(2).getTemplate().getTemplateName().split(" ")[0]);

                            if (creditProductTemplateList.get(2).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(2).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo3.setText(creditProductTemplateList.get(2).getTemplate().getLoanLifeByDay() + "天 " + creditProductTemplateList.get(2).getInterestPayment().getAlias());
                                } else {
                                    tvInfo3.setText(creditProductTemplateList.get(2).getTemplate().getLoanLifeByMonth() + "个月 " + creditProductTemplateList.get(2).getInterestPayment().getAlias());
                                }
                            }

                            tvTemplateName4.setText(creditProductTemplateList.get(3).getTemplate().getTemplateName().split(" ")[0]);

                            if (creditProductTemplateList.get(3).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(3).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo4.setText(creditProductTemplateList.get(3).getTemplate().getLoanLifeByDay() + "天 " + creditProductTemplateList.get(3).getInterestPayment().getAlias());
                                } else {
                                    tvInfo4.setText(creditProductTemplateList.get(3).getTemplate().getLoanLifeByMonth() + "个月 " + creditProductTemplateList.get(3).getInterestPayment().getAlias());
                                }
                            }

                            break;
                    }

                } else {
                    // A missing list, where getObj() returned null, is handled the same way as
                    // size 0: all four tiles are re-skinned, and no text is written.
                    lvTemplateName1.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);

                    lvTemplateName2.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);

                    lvTemplateName3.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);

                    lvTemplateName4.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // This closes the dialog for the investment request too, since both requests share
                // it, even if that request has not returned yet.
                CustomProgress.getInstance(context).dismiss();
                ResponseMessageType.showError(context, errorCode);
            }
        });

        // The two branches differ only in the boolean passed to getInvestList. Their callbacks are
        // identical, so any change to how results are handled must be made in both.
        if (XGUtils.isWiFiActive(context)) {
            appAction.getInvestList(true, new ActionCallbackListener<ApiResponse<InvestListDto>>() {
                @Override
                public void onSuccess(ApiResponse<InvestListDto> data) throws Exception {
                    // addAll throws if getObj() or any of the three lists it returns is null. The
                    // exception leaves onSuccess, which declares throws Exception, and the dismiss
                    // below is then skipped. Lists filled before the failing line keep their new
                    // entries.
                    investCreditPlatformVOList.addAll(data.getObj().getCreditPlatformList());
                    investMonetarySeriesVOList.addAll(data.getObj().getMonetarySeriesList());
                    investCurrentSeriesVOList.addAll(data.getObj().getCurrentSeriesList());

                    // The dismiss runs after all three lists are filled, so the dialog stays up
                    // until the data the buttons pass on is in place.
                    CustomProgress.getInstance(context).dismiss();
                }

                @Override
                public void onFailure(int errorCode) {
                    // Any lists filled by an earlier response are kept, so the buttons still pass
                    // whatever they hold.
                    CustomProgress.getInstance(context).dismiss();
                    ResponseMessageType.showError(context, errorCode);
                }
            });
        } else {
            appAction.getInvestList(false, new ActionCallbackListener<ApiResponse<InvestListDto>>() {
                @Override
                public void onSuccess(ApiResponse<InvestListDto> data) throws Exception {
                    // Mirrors the Wi-Fi branch: the same null rules apply, and entries are
                    // appended, not replaced.
                    investCreditPlatformVOList.addAll(data.getObj().getCreditPlatformList());
                    investMonetarySeriesVOList.addAll(data.getObj().getMonetarySeriesList());
                    investCurrentSeriesVOList.addAll(data.getObj().getCurrentSeriesList());

                    CustomProgress.getInstance(context).dismiss();
                }

                @Override
                public void onFailure(int errorCode) {
                    CustomProgress.getInstance(context).dismiss();
                    ResponseMessageType.showError(context, errorCode);
                }
            });
        }
    }

    /**
     * This field is bound like the others even though it is declared next to its handler.
     * setViewStatus sets its background when no first template is present.
     */
    @Bind(R.id.lvTemplateName_1)
    LinearLayout lvTemplateName1;

    /**
     * Opens the template editor only when a first template exists. Before the template response
     * arrives, or when the response held none, a tap only reports the event. The template object
     * itself travels in the intent under the key "CreditProductTemplate".
     */
    public void lvTemplateName_1(View view) {

        // All four tile handlers report this same key, so the event alone doesn't tell which tile
        // was tapped.
        UmsAgent.onEvent(context, "sy_jz_muban");

        if (creditProductTemplateList != null && creditProductTemplateList.size() > 0 && creditProductTemplateList.get(0) != null) {

            Intent intent = new Intent(context, NewCreditProductActivity.class);
            intent.putExtra("CreditProductTemplate", creditProductTemplateList.get(0));
            startActivity(intent);
        }
    }

    @Bind(R.id.lvTemplateName_2)
    LinearLayout lvTemplateName2;

    /**
     * Needs size > 1 so that index 1 exists. Each tile n checks size > n-1 before reading index
     * n-1, which matches the tiles that setViewStatus fills.
     */
    public void lvTemplateName_2(View view) {

        UmsAgent.onEvent(context, "sy_jz_muban");

        if (creditProductTemplateList != null && creditProductTemplateList.size() > 1 && creditProductTemplateList.get(1) != null) {

            Intent intent = new Intent(context, NewCreditProductActivity.class);
            intent.putExtra("CreditProductTemplate", creditProductTemplateList.get(1));
            startActivity(intent);
        }
    }

    @Bind(R.id.lvTemplateName_3)
    LinearLayout lvTemplateName3;

    /**
     * With fewer than three templates this tile carries the alternate background and a tap only
     * reports the event.
     */
    public void lvTemplateName_3(View view) {

        UmsAgent.onEvent(context, "sy_jz_muban");

        if (creditProductTemplateList != null && creditProductTemplateList.size() > 2 && creditProductTemplateList.get(2) != null) {

            Intent intent = new Intent(context, NewCreditProductActivity.class);
            intent.putExtra("CreditProductTemplate", creditProductTemplateList.get(2));
            startActivity(intent);
        }
    }

    @Bind(R.id.lvTemplateName_4)
    LinearLayout lvTemplateName4;

    /**
     * The fourth tile opens index 3. Templates beyond index 3 have no tile and no handler.
     */
    public void lvTemplateName_4(View view) {

        UmsAgent.onEvent(context, "sy_jz_muban");

        if (creditProductTemplateList != null && creditProductTemplateList.size() > 3 && creditProductTemplateList.get(3) != null) {

            Intent intent = new Intent(context, NewCreditProductActivity.class);
            intent.putExtra("CreditProductTemplate", creditProductTemplateList.get(3));
            startActivity(intent);
        }
    }

    /**
     * Passes whatever investCreditPlatformVOList holds at tap time. Before the investment
     * response, that is the empty list from beforeInitView. The Serializable cast picks the
     * putExtra overload for serializable values, because the field is typed as List.
     */
    public void newWangdai(View view) {

        UmsAgent.onEvent(context, "sy_jz_dingqi");

        Intent i = new Intent(context, CreditProductPlatformActivity.class);
        i.putExtra("investCreditPlatformVOList", ((Serializable) investCreditPlatformVOList));
        startActivity(i);
    }

    /**
     * Like newWangdai, it sends the list as it stands at tap time, possibly still empty.
     */
    public void newBaobao(View view) {

        UmsAgent.onEvent(context, "sy_jz_baobao");

        Intent i = new Intent(context, MonetaryProductPlatformActivity.class);
        i.putExtra("investMonetarySeriesVOList", ((Serializable) investMonetarySeriesVOList));
        startActivity(i);
    }

    /**
     * Like newWangdai, the list may still be empty if the investment request hasn't succeeded.
     */
    public void newWangdaihuoqi(View view) {

        UmsAgent.onEvent(context, "sy_jz_huoqi");

        Intent i = new Intent(context, CurrentProductPlatformActivity.class);
        i.putExtra("investCurrentSeriesVOList", ((Serializable) investCurrentSeriesVOList));
        startActivity(i);
    }

    /**
     * Opens a dialog only; it neither reads nor changes any field of this activity.
     */
    public void ivNotice(View view){
        //注意事项
        DialogTool.createNewProductNoticeDialog(context);
    }

    /**
     * Sends all three lists under the same keys the single-category handlers use. The search
     * screen therefore gets the same data as those buttons, including empty lists before the
     * investment response arrives.
     */
    public void lvSearch(View view){

        //查询按钮
        Intent intent = new Intent(context, SearchProductActivity.class);
        intent.putExtra("investCreditPlatformVOList",(Serializable) investCreditPlatformVOList);
        intent.putExtra("investMonetarySeriesVOList",(Serializable) investMonetarySeriesVOList);
        intent.putExtra("investCurrentSeriesVOList",(Serializable) investCurrentSeriesVOList);
        startActivity(intent);
    }
}
