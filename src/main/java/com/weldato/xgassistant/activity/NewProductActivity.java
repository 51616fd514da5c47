/*
 * Shows the screen for adding a product: it requests up to four credit product templates and an
 * invest list, fills four template slots from the first reply and keeps the three platform lists
 * from the second for buttons that open other screens. beforeInitView must create the three lists
 * before any invest-list reply is handled, because updateUI appends to them. initView sets the
 * layout whose ids the bound view fields refer to. setViewStatus sends both requests, and updateUI
 * tells the replies apart by the APIType value given with each request, while the click handlers
 * read the stored template list or forward the three lists as intent extras.
 */
package com.weldato.xgassistant.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.weldato.xgassistant.R;
import com.weldato.xgassistant.base.BaseActivity;
import com.weldato.xgassistant.common.APIConstant;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.dto.response.CreditProductTemplate;
import com.weldato.xgassistant.dto.response.InvestCreditPlatformVO;
import com.weldato.xgassistant.dto.response.InvestCurrentSeriesVO;
import com.weldato.xgassistant.dto.response.InvestListDto;
import com.weldato.xgassistant.dto.response.InvestMonetarySeriesVO;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.service.http.DataLoader;
import com.weldato.xgassistant.utils.DialogTool;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.XGUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;

//创建组合，选择模板的页面
public class NewProductActivity extends BaseActivity implements IDataLoader {
    /**
     * Title text view, set to the screen title in setViewStatus.
     */
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Slots one to four each have a name view and an info view; updateUI writes template element i
     * into slot i+1, so tvTemplateName1 and tvInfo1 show element 0.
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
     * Containers for the four slots; a slot left without a template gets the zuhe_xz_mbbj2
     * background in updateUI, and the lvTemplateName_N handlers open the template of their own
     * slot.
     */
    @Bind(R.id.lvTemplateName_1)
    LinearLayout lvTemplateName1;
    @Bind(R.id.lvTemplateName_2)
    LinearLayout lvTemplateName2;
    @Bind(R.id.lvTemplateName_3)
    LinearLayout lvTemplateName3;
    @Bind(R.id.lvTemplateName_4)
    LinearLayout lvTemplateName4;

    /**
     * Null until the template reply is parsed, so template clicks before then do nothing; each new
     * reply replaces the list instead of appending to it.
     */
    private List<CreditProductTemplate> creditProductTemplateList;//最多四个

    /**
     * The three invest-list groups, filled by updateUI and handed as extras to the platform and
     * search screens; an extra sent before the invest list is handled carries an empty list.
     */
    private List<InvestCurrentSeriesVO> investCurrentSeriesVOList;
    private List<InvestMonetarySeriesVO> investMonetarySeriesVOList;
    private List<InvestCreditPlatformVO> investCreditPlatformVOList;

    @Override
    public void beforeInitView() {
        super.beforeInitView();
        // Real ArrayLists are needed here because updateUI calls addAll on them and the click
        // handlers cast them to Serializable, which ArrayList satisfies.
        investCurrentSeriesVOList = new ArrayList<>();
        investMonetarySeriesVOList = new ArrayList<>();
        investCreditPlatformVOList = new ArrayList<>();
    }

    @Override
    public void initView() {
        super.initView();
        // The bound view fields refer to ids in this layout, so it must be set before those fields
        // are used in setViewStatus and updateUI.
        setContentView(R.layout.activity_combine_add_product);
    }

    @Override
    public void setViewStatus() {
        super.setViewStatus();
        // One loader sends both requests; updateUI below switches on the APIType value passed with
        // each one.
        DataLoader dataLoader = new DataLoader(this, this);

        tvTitle.setText("新增产品");

        HashMap<String, String> map = new HashMap<String, String>();
        // Four templates are asked for, once in the map and once appended to the URL, matching the
        // four slots; if more come back, only the first four are shown.
        map.put("count", "4");
        dataLoader.processStringRequst(APIConstant.getCreditProductTemplateList+"4", APIType.QueryCreditProductTemplateList, true,
                "/0/members/creditProductTemplate", map);

        // The two calls differ only in the third argument: it is true when XGUtils reports Wi-Fi
        // as active and false otherwise, while the URL, APIType and path stay the same.
        if (XGUtils.isWiFiActive(context)) {
            dataLoader.processStringRequst(APIConstant.getInvestList, APIType.getInvestList, true, "/0/investList", null);
        } else {
            dataLoader.processStringRequst(APIConstant.getInvestList, APIType.getInvestList, false, "/0/investList", null);
        }
    }

    /**
     * Opens NewWangdaiProductActivity with the first template under the extra key
     * CreditProductTemplate. The size check keeps get(0) in range, so a null or empty list, or a
     * null element, makes the click do nothing.
     */
    public void lvTemplateName_1(View view) {

        if (creditProductTemplateList != null && creditProductTemplateList.size() > 0) {
            if (creditProductTemplateList.get(0) != null) {
                Intent intent = new Intent(context, NewWangdaiProductActivity.class);
                intent.putExtra("CreditProductTemplate", creditProductTemplateList.get(0));
                startActivity(intent);
            }

        }
    }

    /**
     * Same as slot one but for element 1, which needs at least two templates.
     */
    public void lvTemplateName_2(View view) {

        if (creditProductTemplateList != null && creditProductTemplateList.size() > 1) {
            if (creditProductTemplateList.get(1) != null) {
                Intent intent = new Intent(context, NewWangdaiProductActivity.class);
                intent.putExtra("CreditProductTemplate", creditProductTemplateList.get(1));
                startActivity(intent);
            }
        }
    }

    /**
     * Same as slot one but for element 2, which needs at least three templates.
     */
    public void lvTemplateName_3(View view) {

        if (creditProductTemplateList != null && creditProductTemplateList.size() > 2) {
            if (creditProductTemplateList.get(2) != null) {
                Intent intent = new Intent(context, NewWangdaiProductActivity.class);
                intent.putExtra("CreditProductTemplate", creditProductTemplateList.get(2));
                startActivity(intent);
            }

        }
    }

    /**
     * Same as slot one but for element 3, which needs at least four templates; elements past index
     * 3 cannot be opened from any slot.
     */
    public void lvTemplateName_4(View view) {

        if (creditProductTemplateList != null && creditProductTemplateList.size() > 3) {
            if (creditProductTemplateList.get(3) != null) {
                Intent intent = new Intent(context, NewWangdaiProductActivity.class);
                intent.putExtra("CreditProductTemplate", creditProductTemplateList.get(3));
                startActivity(intent);
            }

        }
    }

    /**
     * Forwards only the credit platform list. The cast to Serializable holds because the field is
     * the ArrayList created in beforeInitView and is only appended to.
     */
    public void newWangdai(View view) {
        Intent intent = new Intent(context, WangDaiPlatformActivity.class);
        intent.putExtra("investCreditPlatformVOList", (Serializable) investCreditPlatformVOList);
        startActivity(intent);
    }

    /**
     * Forwards the monetary series list, using the field name as the extra key.
     */
    public void newBaobao(View view) {
        Intent intent = new Intent(context, BaoBaoPlatformActivity.class);
        intent.putExtra("investMonetarySeriesVOList", (Serializable) investMonetarySeriesVOList);
        startActivity(intent);
    }

    /**
     * Forwards the current series list in the same way.
     */
    public void newWangdaihuoqi(View view) {
        Intent intent = new Intent(context, WangDaiHuoQiPlatformActivity.class);
        intent.putExtra("investCurrentSeriesVOList", (Serializable) investCurrentSeriesVOList);
        startActivity(intent);
    }

    /**
     * Only shows a dialog through DialogTool; no field of this activity changes.
     */
    public void ivNotice(View view) {
        DialogTool.createNewProductNoticeDialog(context);
    }


    //快速搜索
    public void lvSearch(View view) {
        // The search screen gets all three lists under the same keys the single-category screens
        // use, so receivers read them by the same names.
        Intent intent = new Intent(context, SearchProductActivity.class);

        intent.putExtra("investCreditPlatformVOList", (Serializable) investCreditPlatformVOList);
        intent.putExtra("investMonetarySeriesVOList", (Serializable) investMonetarySeriesVOList);
        intent.putExtra("investCurrentSeriesVOList", (Serializable) investCurrentSeriesVOList);

        startActivity(intent);
    }

    /**
     * The lint suppression covers the setText calls below, which build their text by
     * concatenation.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void updateUI(String result, int requestAction, boolean isLoadCache) throws Exception {
        // A requestAction matching neither case is ignored. Parse errors from readValue are not
        // caught here and leave updateUI through its throws clause.
        switch (requestAction) {
            case APIType.getInvestList:
                // Jackson 1 parses the reply body into one InvestListDto that carries the three
                // lists.
                InvestListDto investListDto = HttpUtil.JACKSON_MAPPER.readValue(result, new TypeReference<InvestListDto>() {
                });
                // Each reply is appended and nothing is cleared first, so a second delivery of
                // this request adds its entries after the first. Each of the three getters must
                // return a non-null list for addAll.
                investCreditPlatformVOList.addAll(investListDto.getCreditPlatformList());
                investMonetarySeriesVOList.addAll(investListDto.getMonetarySeriesList());
                investCurrentSeriesVOList.addAll(investListDto.getCurrentSeriesList());
                break;
            case APIType.QueryCreditProductTemplateList:
                // Parsing replaces the stored list; a JSON null body gives null, which falls to
                // the else branch below.
                creditProductTemplateList = HttpUtil.JACKSON_MAPPER.readValue(result, new TypeReference<List<CreditProductTemplate>>() {
                });
                if (creditProductTemplateList != null) {
                    // The case is the template count n: slots 1 to n are filled from elements 0 to
                    // n-1, and slots n+1 to 4 get the zuhe_xz_mbbj2 background. Cases 4 and
                    // default fill all four slots and change no background.
                    switch (creditProductTemplateList.size()) {
                        case 0:
                            // With no templates every slot gets that background, and the text
                            // views keep whatever they showed before.
                            lvTemplateName1.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);
                            lvTemplateName2.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);
                            lvTemplateName3.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);
                            lvTemplateName4.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);
                            break;
                        case 1:
                            // The shown name is the part before the first space, so "Alpha 36"
                            // shows "Alpha"; a name that starts with a space yields an empty first
                            // token and so an empty text.
                            tvTemplateName1.setText(creditProductTemplateList.get(0).getTemplate().getTemplateName().split(" ")[0]);
                            // The info line is set only when an interest payment is present;
                            // otherwise tvInfo1 keeps its previous text. A positive loanLifeByDay
                            // wins, so 30 days with alias P gives "30天 P"; at 0 or below the month
                            // count is used, so 6 months gives "6月 P".
                            if (creditProductTemplateList.get(0).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(0).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo1.setText(creditProductTemplateList.get(0).getTemplate().getLoanLifeByDay() + "天 " +
                                                                                                                        creditProductTemplateList.get(0).getInterestPayment().getAlias());
                                } else {
                                    tvInfo1.setText(creditProductTemplateList.get(0).getTemplate().getLoanLifeByMonth() + "月 " +
                                                                                                                          creditProductTemplateList.get(0).getInterestPayment().getAlias());
                                }
                            }

                            // Slots two to four have no template here, so they get the
                            // zuhe_xz_mbbj2 background.
                            lvTemplateName2.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);
                            lvTemplateName3.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);
                            lvTemplateName4.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);
                            break;
                        case 2:
                            tvTemplateName1.setText(creditProductTemplateList.get(0).getTemplate().getTemplateName().split(" ")[0]);
                            if (creditProductTemplateList.get(0).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(0).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo1.setText(creditProductTemplateList.get(0).getTemplate().getLoanLifeByDay() + "天 " +
                                                                                                                        creditProductTemplateList.get(0).getInterestPayment().getAlias());
                                } else {
                                    tvInfo1.setText(creditProductTemplateList.get(0).getTemplate().getLoanLifeByMonth() + "月 " +
                                                                                                                          creditProductTemplateList.get(0).getInterestPayment().getAlias());
                                }
                            }

                            // The second slot follows the same name and info rules, using element
                            // 1.
                            tvTemplateName2.setText(creditProductTemplateList.get(1).getTemplate().getTemplateName().split(" ")[0]);
                            if (creditProductTemplateList.get(1).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(1).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo2.setText(creditProductTemplateList.get(1).getTemplate().getLoanLifeByDay() + "天 " +
                                                                                                                        creditProductTemplateList.get(1).getInterestPayment().getAlias());
                                } else {
                                    tvInfo2.setText(creditProductTemplateList.get(1).getTemplate().getLoanLifeByMonth() + "月 " +
                                                                                                                          creditProductTemplateList.get(1).getInterestPayment().getAlias());
                                }
                            }

                            // With two templates only slots three and four get the zuhe_xz_mbbj2
                            // background.
                            lvTemplateName3.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);
                            lvTemplateName4.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);
                            break;
                        case 3:
                            tvTemplateName1.setText(creditProductTemplateList.get(0).getTemplate().getTemplateName().split(" ")[0]);
                            if (creditProductTemplateList.get(0).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(0).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo1.setText(creditProductTemplateList.get(0).getTemplate().getLoanLifeByDay() + "天 " +
                                                                                                                        creditProductTemplateList.get(0).getInterestPayment().getAlias());
                                } else {
                                    tvInfo1.setText(creditProductTemplateList.get(0).getTemplate().getLoanLifeByMonth() + "月 " +
                                                                                                                          creditProductTemplateList.get(0).getInterestPayment().getAlias());
                                }
                            }

                            tvTemplateName2.setText(creditProductTemplateList.get(1).getTemplate().getTemplateName().split(" ")[0]);
                            if (creditProductTemplateList.get(1).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(1).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo2.setText(creditProductTemplateList.get(1).getTemplate().getLoanLifeByDay() + "天 " +
                                                                                                                        creditProductTemplateList.get(1).getInterestPayment().getAlias());
                                } else {
                                    tvInfo2.setText(creditProductTemplateList.get(1).getTemplate().getLoanLifeByMonth() + "月 " +
                                                                                                                          creditProductTemplateList.get(1).getInterestPayment().getAlias());
                                }
                            }

                            // The third slot follows the same rules, using element 2.
                            tvTemplateName3.setText(creditProductTemplateList.get(2).getTemplate().getTemplateName().split(" ")[0]);
                            if (creditProductTemplateList.get(2).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(2).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo3.setText(creditProductTemplateList.get(2).getTemplate().getLoanLifeByDay() + "天 " +
                                                                                                                        creditProductTemplateList.get(2).getInterestPayment().getAlias());
                                } else {
                                    tvInfo3.setText(creditProductTemplateList.get(2).getTemplate().getLoanLifeByMonth() + "月 " +
                                                                                                                          creditProductTemplateList.get(2).getInterestPayment().getAlias());
                                }
                            }

                            // With three templates only slot four gets the zuhe_xz_mbbj2
                            // background.
                            lvTemplateName4.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);
                            break;
                        // Exactly four templates fill every slot, so no background changes.
                        case 4:
                            tvTemplateName1.setText(creditProductTemplateList.get(0).getTemplate().getTemplateName().split(" ")[0]);
                            if (creditProductTemplateList.get(0).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(0).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo1.setText(creditProductTemplateList.get(0).getTemplate().getLoanLifeByDay() + "天 " +
                                                                                                                        creditProductTemplateList.get(0).getInterestPayment().getAlias());
                                } else {
                                    tvInfo1.setText(creditProductTemplateList.get(0).getTemplate().getLoanLifeByMonth() + "月 " +
                                                                                                                          creditProductTemplateList.get(0).getInterestPayment().getAlias());
                                }
                            }

                            tvTemplateName2.setText(creditProductTemplateList.get(1).getTemplate().getTemplateName().split(" ")[0]);
                            if (creditProductTemplateList.get(1).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(1).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo2.setText(creditProductTemplateList.get(1).getTemplate().getLoanLifeByDay() + "天 " +
                                                                                                                        creditProductTemplateList.get(1).getInterestPayment().getAlias());
                                } else {
                                    tvInfo2.setText(creditProductTemplateList.get(1).getTemplate().getLoanLifeByMonth() + "月 " +
                                                                                                                          creditProductTemplateList.get(1).getInterestPayment().getAlias());
                                }
                            }

                            tvTemplateName3.setText(creditProductTemplateList.get(2).getTemplate().getTemplateName().split(" ")[0]);
                            if (creditProductTemplateList.get(2).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(2).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo3.setText(creditProductTemplateList.get(2).getTemplate().getLoanLifeByDay() + "天 " +
                                                                                                                        creditProductTemplateList.get(2).getInterestPayment().getAlias());
                                } else {
                                    tvInfo3.setText(creditProductTemplateList.get(2).getTemplate().getLoanLifeByMonth() + "月 " +
                                                                                                                          creditProductTemplateList.get(2).getInterestPayment().getAlias());
                                }
                            }

                            // The fourth slot follows the same rules, using element 3.
                            tvTemplateName4.setText(creditProductTemplateList.get(3).getTemplate().getTemplateName().split(" ")[0]);
                            if (creditProductTemplateList.get(3).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(3).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo4.setText(creditProductTemplateList.get(3).getTemplate().getLoanLifeByDay() + "天 " +
                                                                                                                        creditProductTemplateList.get(3).getInterestPayment().getAlias());
                                } else {
                                    tvInfo4.setText(creditProductTemplateList.get(3).getTemplate().getLoanLifeByMonth() + "月 " +
                                                                                                                          creditProductTemplateList.get(3).getInterestPayment().getAlias());
                                }
                            }

                            break;
                        // More than four templates: only elements 0 to 3 are displayed, and the
                        // rest stay in the list without a slot.
                        default:
                            tvTemplateName1.setText(creditProductTemplateList.get(0).getTemplate().getTemplateName().split(" ")[0]);
                            if (creditProductTemplateList.get(0).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(0).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo1.setText(creditProductTemplateList.get(0).getTemplate().getLoanLifeByDay() + "天 " +
                                                                                                                        creditProductTemplateList.get(0).getInterestPayment().getAlias());
                                } else {
                                    tvInfo1.setText(creditProductTemplateList.get(0).getTemplate().getLoanLifeByMonth() + "月 " +
                                                                                                                          creditProductTemplateList.get(0).getInterestPayment().getAlias());
                                }
                            }

                            tvTemplateName2.setText(creditProductTemplateList.get(1).getTemplate().getTemplateName().split(" ")[0]);
                            if (creditProductTemplateList.get(1).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(1).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo2.setText(creditProductTemplateList.get(1).getTemplate().getLoanLifeByDay() + "天 " +
                                                                                                                        creditProductTemplateList.get(1).getInterestPayment().getAlias());
                                } else {
                                    tvInfo2.setText(creditProductTemplateList.get(1).getTemplate().getLoanLifeByMonth() + "月 " +
                                                                                                                          creditProductTemplateList.get(1).getInterestPayment().getAlias());
                                }
                            }

                            tvTemplateName3.setText(creditProductTemplateList.get(2).getTemplate().getTemplateName().split(" ")[0]);
                            if (creditProductTemplateList.get(2).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(2).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo3.setText(creditProductTemplateList.get(2).getTemplate().getLoanLifeByDay() + "天 " +
                                                                                                                        creditProductTemplateList.get(2).getInterestPayment().getAlias());
                                } else {
                                    tvInfo3.setText(creditProductTemplateList.get(2).getTemplate().getLoanLifeByMonth() + "月 " +
                                                                                                                          creditProductTemplateList.get(2).getInterestPayment().getAlias());
                                }
                            }

                            tvTemplateName4.setText(creditProductTemplateList.get(3).getTemplate().getTemplateName().split(" ")[0]);
                            if (creditProductTemplateList.get(3).getInterestPayment() != null) {
                                if (creditProductTemplateList.get(3).getTemplate().getLoanLifeByDay() > 0) {
                                    tvInfo4.setText(creditProductTemplateList.get(3).getTemplate().getLoanLifeByDay() + "天 " +
                                                                                                                        creditProductTemplateList.get(3).getInterestPayment().getAlias());
                                } else {
                                    tvInfo4.setText(creditProductTemplateList.get(3).getTemplate().getLoanLifeByMonth() + "月 " +
                                                                                                                          creditProductTemplateList.get(3).getInterestPayment().getAlias());
                                }
                            }
                            break;
                    }

                } else {
                    // A null parse result is handled like an empty list: all four slots get the
                    // zuhe_xz_mbbj2 background.
                    lvTemplateName1.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);
                    lvTemplateName2.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);
                    lvTemplateName3.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);
                    lvTemplateName4.setBackgroundResource(R.mipmap.zuhe_xz_mbbj2);
                }
                break;
        }

    }
}
