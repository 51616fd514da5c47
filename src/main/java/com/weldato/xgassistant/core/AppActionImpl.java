/*
 * Turns each AppAction request into an Api call and converts the JSON text that comes back into
 * typed objects for the caller. Each public method builds a request address, either inline or
 * through HttpUtil, and hands it to the matching Api method together with any request body and the
 * caller's forceUpdate flag. It wraps the caller's ActionCallbackListener in an
 * ApiCallbackListener. On success the raw string is parsed with the shared Gson instance into an
 * ApiResponse of the expected type, or into a bare ConfigDto for the dynamic address query, and
 * passed on; on failure the Api error code is forwarded unchanged. Three calls parse on a Tasks
 * background job instead of inline, and signing out also clears stored preferences and the HTTP
 * disk cache and posts a SignOutEvent.
 */
package com.weldato.xgassistant.core;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nanotasks.BackgroundWork;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.weldato.xgassistant.api.Api;
import com.weldato.xgassistant.api.ApiCallbackListener;
import com.weldato.xgassistant.api.ApiImpl;
import com.weldato.xgassistant.api.ApiResponse;
import com.weldato.xgassistant.api.utils.HttpEngine;
import com.weldato.xgassistant.api.utils.HttpUtil;
import com.weldato.xgassistant.common.XgGesturePreference;
import com.weldato.xgassistant.common.XgLoginAccountPreference;
import com.weldato.xgassistant.common.eventbus.SignOutEvent;
import com.weldato.xgassistant.mockservice.Mock;
import com.weldato.xgassistant.model.request.AddComplaintDto;
import com.weldato.xgassistant.model.request.AddInvestStrategyFavoriteDto;
import com.weldato.xgassistant.model.request.CustomizationRecommendInvestProductDto;
import com.weldato.xgassistant.model.request.InvestAddCreditProductDto;
import com.weldato.xgassistant.model.request.InvestAddCurrentProductDto;
import com.weldato.xgassistant.model.request.InvestAddCustomizeCurrentProductDto;
import com.weldato.xgassistant.model.request.InvestAddMonetaryProductDto;
import com.weldato.xgassistant.model.request.InvestAdjustCurrentProductDto;
import com.weldato.xgassistant.model.request.InvestAdjustMonetaryProductDto;
import com.weldato.xgassistant.model.request.InvestExitCreditProductDto;
import com.weldato.xgassistant.model.request.InvestModifyCreditProductDto;
import com.weldato.xgassistant.model.request.MemberForgetPasswordDto;
import com.weldato.xgassistant.model.request.MemberLoginDto;
import com.weldato.xgassistant.model.request.MemberRegisterDto;
import com.weldato.xgassistant.model.request.MemberThirdLoginDto;
import com.weldato.xgassistant.model.request.ModifyPasswordDto;
import com.weldato.xgassistant.model.request.ModifyUserNameDto;
import com.weldato.xgassistant.model.request.OpenAppLogDto;
import com.weldato.xgassistant.model.response.BaoBaoProductDto;
import com.weldato.xgassistant.model.response.BenefitMessageListDto;
import com.weldato.xgassistant.model.response.BnfBenefitMessage;
import com.weldato.xgassistant.model.response.BnfStartupAdPageDto;
import com.weldato.xgassistant.model.response.ConfigDto;
import com.weldato.xgassistant.model.response.CreditCurrentPorductDto;
import com.weldato.xgassistant.model.response.CreditPlatformIsProductAccessDto;
import com.weldato.xgassistant.model.response.CreditProductNewestSummeryDto;
import com.weldato.xgassistant.model.response.CreditProductRecoverInfoDto;
import com.weldato.xgassistant.model.response.CreditProductTemplate;
import com.weldato.xgassistant.model.response.CreditSeriesInterestPayment;
import com.weldato.xgassistant.model.response.CurrentProductSettlementDto;
import com.weldato.xgassistant.model.response.InvestCreditProductInfoDto;
import com.weldato.xgassistant.model.response.InvestCurrentProductInfoDto;
import com.weldato.xgassistant.model.response.InvestListDto;
import com.weldato.xgassistant.model.response.InvestMobilityDto;
import com.weldato.xgassistant.model.response.InvestMonetaryProductInfoDto;
import com.weldato.xgassistant.model.response.InvestProductInfoDto;
import com.weldato.xgassistant.model.response.InvestProductOverviewInfoDto;
import com.weldato.xgassistant.model.response.InvestStrategyFavoriteStatusDto;
import com.weldato.xgassistant.model.response.InvestStrategyListDto;
import com.weldato.xgassistant.model.response.MemberInvestInfo;
import com.weldato.xgassistant.model.response.MemberLoginInfoDto;
import com.weldato.xgassistant.model.response.MemberMessageCacheVO;
import com.weldato.xgassistant.model.response.MonetaryProductSettlementDto;
import com.weldato.xgassistant.model.response.MonitorPlatformDto;
import com.weldato.xgassistant.model.response.MyProductRecoverChartDto;
import com.weldato.xgassistant.model.response.NoReadCount;
import com.weldato.xgassistant.model.response.PdtCreditCurrentProduct;
import com.weldato.xgassistant.model.response.PlatformNewsListDto;
import com.weldato.xgassistant.model.response.ProfitEventDto;
import com.weldato.xgassistant.model.response.RecommendInvestProductDto;
import com.weldato.xgassistant.model.response.RecoverStatusIsUnconfirmedDto;
import com.weldato.xgassistant.model.response.SearchProductInfoDto;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Keeps no per-request state: every method creates its own anonymous callbacks, so the only things
 * concurrent calls share are the api, context and gson fields set in the constructor.
 */
public class AppActionImpl implements AppAction {
    /**
     * Receives every outgoing request. It is created once in the constructor and reused by all
     * methods, so changing the transport for the whole class means changing only that one
     * construction.
     */
    private Api api;
    private Mock mock;

    /**
     * Held for the whole life of this object. The Tasks background jobs need it, and loginOut
     * needs it to reach the HttpEngine disk cache, so whatever Context the caller passes stays
     * referenced as long as this instance does.
     */
    private Context context;
    /**
     * One Gson instance serves every callback, including the doInBackground bodies run by Tasks on
     * a worker thread. Gson objects are thread-safe once built, so sharing it needs no locking.
     */
    private Gson gson;

    /**
     * Builds all collaborators eagerly from the same context. The Api implementation is fixed to
     * ApiImpl here rather than injected, so every AppActionImpl talks through its own ApiImpl.
     */
    public AppActionImpl(Context context) {
        this.context = context;
        this.api = new ApiImpl(this.context);
        this.mock = new Mock(this.context);
        this.gson = new Gson();
    }

    /**
     * Posts the login DTO to the fixed login endpoint and returns the member login info. Unlike
     * most methods here, the Api success callback only schedules a Tasks job, so
     * listener.onSuccess arrives later through the Completion rather than inside this callback.
     */
    @Override
    public void memberLog(MemberLoginDto memberLoginDto, final ActionCallbackListener<ApiResponse<MemberLoginInfoDto>> listener) {
        api.memberLog("http://api.assistant.example/0/mbr/member/login", memberLoginDto, new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                // Moves JSON parsing off the thread that delivered the reply. doInBackground
                // returns the parsed object, and Tasks then reports through the Completion below,
                // so a parse exception becomes onError instead of escaping back to the Api layer.
                Tasks.executeInBackground(context, new BackgroundWork<ApiResponse<MemberLoginInfoDto>>() {
                    @Override
                    public ApiResponse<MemberLoginInfoDto> doInBackground() throws Exception {
                        // The anonymous TypeToken subclass records the full generic type
                        // ApiResponse<MemberLoginInfoDto>. Passing ApiResponse.class alone would
                        // lose the type argument to erasure, and Gson would fill the inner value
                        // with generic maps instead of MemberLoginInfoDto objects.
                        return gson.fromJson(data, new TypeToken<ApiResponse<MemberLoginInfoDto>>() {
                        }.getType());
                    }
                }, new Completion<ApiResponse<MemberLoginInfoDto>>() {
                    @Override
                    public void onSuccess(Context context, ApiResponse<MemberLoginInfoDto> result) {
                        // An exception thrown by the caller's own success handler is caught and
                        // printed here, so it never reaches onError and is never misreported to
                        // the caller as onFailure(-1).
                        try {
                            listener.onSuccess(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Any failure inside doInBackground, such as malformed JSON, is reported with
                    // the fixed code -1 and the exception itself is not passed on, so callers can
                    // only act on the number.
                    @Override
                    public void onError(Context context, Exception e) {
                        listener.onFailure(-1);
                    }
                });
            }

            // Transport-level failures never start the background job; the Api's own error code
            // goes straight to the caller.
            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Third-party login follows exactly the same background-parse flow as memberLog and yields the
     * same MemberLoginInfoDto, so callers can treat both logins' results identically; only the
     * endpoint and the DTO sent differ.
     */
    @Override
    public void memberThirdLog(MemberThirdLoginDto memberThirdLoginDto, final ActionCallbackListener<ApiResponse<MemberLoginInfoDto>> listener) {
        api.memberThirdLog("http://api.assistant.example/0/mbr/member/thirdlogin", memberThirdLoginDto, new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                // As in memberLog, the Completion decides whether the caller sees onSuccess or
                // onFailure; nothing is delivered from this Api callback directly.
                Tasks.executeInBackground(context, new BackgroundWork<ApiResponse<MemberLoginInfoDto>>() {
                    @Override
                    public ApiResponse<MemberLoginInfoDto> doInBackground() throws Exception {
                        return gson.fromJson(data, new TypeToken<ApiResponse<MemberLoginInfoDto>>() {
                        }.getType());
                    }
                }, new Completion<ApiResponse<MemberLoginInfoDto>>() {
                    @Override
                    public void onSuccess(Context context, ApiResponse<MemberLoginInfoDto> result) {
                        // Exceptions from the caller's handler are swallowed after printing, so a
                        // crash in UI code after a successful third-party login does not turn into
                        // a reported failure.
                        try {
                            listener.onSuccess(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Context context, Exception e) {
                        // A reply that cannot be parsed as ApiResponse<MemberLoginInfoDto> ends
                        // here as onFailure(-1).
                        listener.onFailure(-1);
                    }
                });
            }

            // Network or server errors from the Api are passed through with their original code,
            // distinct from the -1 used for parse failures above only if the Api never sends -1
            // itself.
            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Local sign-out only runs once the server reports success. If the Api calls onFailure
     * instead, preferences, the disk cache and the session stay as they were and the caller only
     * gets the error code.
     */
    @Override
    public void loginOut(final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.loginOut("http://api.assistant.example/0/mbr/member/loginout", new ApiCallbackListener() {
            @Override
            public void onSuccess(String data) throws Exception {
                // Gesture and login-account preferences are cleared first and the disk cache next,
                // so all stored values are already gone when the SignOutEvent below is posted and
                // any subscriber reacting to it sees the signed-out state.
                XgGesturePreference.getInstance().clear();
                XgLoginAccountPreference.getInstance().clear();
                HttpEngine.getInstance(context).clearDiskCache();
                // The event is posted before the reply is parsed, so even if parsing or
                // listener.onSuccess throws afterwards, the app has already been signed out
                // locally and subscribers notified.
                EventBus.getDefault().post(new SignOutEvent(true));
                // Parsed inline on the callback's own thread, unlike the two login methods that
                // parse through Tasks; a Gson exception here leaves onSuccess, which declares
                // throws Exception, and is not converted to onFailure by this class.
                ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Registration returns the same MemberLoginInfoDto type as login, so a caller can reuse its
     * login handling for a freshly registered member. Parsing is inline, so exceptions from Gson
     * or from the listener propagate out of this callback to the Api.
     */
    @Override
    public void memberRegister(MemberRegisterDto memberRegisterDto, final ActionCallbackListener<ApiResponse<MemberLoginInfoDto>> listener) {
        api.memberRegister("http://api.assistant.example/0/mbr/member", memberRegisterDto, new ApiCallbackListener() {
            @Override
            public void onSuccess(String data) throws Exception {
                ApiResponse<MemberLoginInfoDto> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<MemberLoginInfoDto>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Sends the password change DTO. The Void type argument means the caller receives only the
     * ApiResponse envelope with no typed payload, so success has to be judged from the envelope
     * itself.
     */
    @Override
    public void modifyPassword(ModifyPasswordDto modifyPasswordDto, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.modifyPassword("http://api.assistant.example/0/mbr/member/password", modifyPasswordDto, new ApiCallbackListener() {
            @Override
            public void onSuccess(String data) throws Exception {
                // The TypeToken is still needed for Void: it tells Gson the exact response type,
                // and the pattern is kept identical across all Void-returning methods so they can
                // be copied safely.
                ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Username change mirrors modifyPassword: body DTO in, envelope-only ApiResponse<Void> out,
     * parsed inline on the callback thread.
     */
    @Override
    public void modifyUserName(ModifyUserNameDto modifyUserNameDto, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.modifyUserName("http://api.assistant.example/0/mbr/member/username", modifyUserNameDto, new ApiCallbackListener() {
            @Override
            public void onSuccess(String data) throws Exception {
                ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * No check on type or mobile is made here; both strings go straight into the address built by
     * HttpUtil, and the request carries no body, so everything the server needs must be encoded in
     * that address.
     */
    @Override
    public void sendMobileValidateCode(String type, String mobile, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.sendMobileValidateCode(HttpUtil.getSendMobileValidateCodeAddress(type, mobile), new ApiCallbackListener() {
            @Override
            public void onSuccess(String data) throws Exception {
                ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Password recovery posts its DTO to a fixed endpoint and, like the other account actions,
     * reports only the envelope; the caller's listener receives the server's answer even when that
     * answer signals a business-level rejection.
     */
    @Override
    public void memberForgetPasssword(MemberForgetPasswordDto memberForgetPasswordDto, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.memberForgetPasssword("http://api.assistant.example/0/mbr/member/password/forget", memberForgetPasswordDto, new ApiCallbackListener() {
            @Override
            public void onSuccess(String data) throws Exception {
                ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Complaint submission sends the DTO as is; this class adds no fields and does not inspect the
     * reply beyond parsing it.
     */
    @Override
    public void addComplaint(AddComplaintDto addComplaintDto, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.addComplaint("http://api.assistant.example/0/mbr/member/complaint", addComplaintDto, new ApiCallbackListener() {
            @Override
            public void onSuccess(String data) throws Exception {
                ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Builds the address by plain string concatenation of the recover id; for example id 42
     * produces a path ending in /recover/42/recovered. No request body is sent. A second method,
     * doChangeRecoverStatusToRecovered, does the same state change through an HttpUtil-built
     * address.
     */
    @Override
    public void doChangeRecoverStatusToRecovered_1(int creditProductRecoverId, final ActionCallbackListener<ApiResponse<Void>> listener) {
        // Concatenating an int means negative ids appear with a minus sign in the path; the value
        // is not checked here.
        api.doChangeRecoverStatusToRecovered_1("http://api.assistant.example/0/trade/invest/product/credit/recover/"
                + creditProductRecoverId + "/recovered", new ApiCallbackListener() {
            @Override
            public void onSuccess(String data) throws Exception {
                ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Same pattern as the recovered variant but with the overdue suffix, so id 42 ends the path
     * with /recover/42/overdue. The HttpUtil-based doChangeRecoverStatusToOverdue lower down is
     * the parallel method.
     */
    @Override
    public void doChangeRecoverStatusToOverdue_1(int creditProductRecoverId, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.doChangeRecoverStatusToOverdue_1("http://api.assistant.example/0/trade/invest/product/credit/recover/"
                + creditProductRecoverId + "/overdue", new ApiCallbackListener() {
            @Override
            public void onSuccess(String data) throws Exception {
                ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Appends count as a query parameter, so count 5 ends the address with ?count=5. forceUpdate
     * is handed to Api unchanged; this class keeps no cache of its own and never decides whether a
     * stored reply may be used.
     */
    @Override
    public void getCreditProductTemplateList(int count, boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<CreditProductTemplate>>> listener) {
        api.getCreditProductTemplateList("http://api.assistant.example/0/ivt/investinfo/creditProductTemplate?count=" + count, forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        // The list element type must be spelled out inside the TypeToken; without
                        // it each CreditProductTemplate would arrive as a generic map and casting
                        // it later would fail.
                        ApiResponse<List<CreditProductTemplate>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<CreditProductTemplate>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Deletes by putting the template id directly in the path; the Api method chosen, not the
     * address, is what distinguishes this from any read of the same resource.
     */
    @Override
    public void deleteCreditProductTemplate(int templateId, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.deleteCreditProductTemplate("http://api.assistant.example/0/ivt/investinfo/creditProductTemplate/" + templateId, new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Argument order here is pageSize then pageIndex, and it is passed to HttpUtil in that order.
     * Some inbox and strategy methods below take pageIndex first, so the two orders must not be
     * mixed up when calling or editing.
     */
    @Override
    public void getBenefitMessageList(int pageSize, int pageIndex, boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<BenefitMessageListDto>>> listener) {
        api.getBenefitMessageList(HttpUtil.getBenefitMessageAddress(pageSize, pageIndex), forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<BenefitMessageListDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<BenefitMessageListDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * The address comes from HttpUtil.getMemberPublicSentimentListAddress, even though the result
     * is parsed as PlatformNewsListDto; renaming either side must keep the two pointing at the
     * same data.
     */
    @Override
    public void getPlatformNewsList(int pageSize, int pageIndex, boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<PlatformNewsListDto>>> listener) {
        api.getPlatformNewsList(HttpUtil.getMemberPublicSentimentListAddress(pageSize, pageIndex), forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<PlatformNewsListDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<PlatformNewsListDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * The caller cannot choose paging: every call passes the fixed values 100 and 1 to the address
     * builder, so repeated calls fetch the same slice of messages.
     */
    @Override
    public void getMemberMessageList(boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<MemberMessageCacheVO>>> listener) {
        api.getMemberMessageList(HttpUtil.getMemberMessageListAddress(100, 1), forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        // Each element is a MemberMessageCacheVO; the list comes back whole in one
                        // ApiResponse with no paging information added by this class.
                        ApiResponse<List<MemberMessageCacheVO>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<MemberMessageCacheVO>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Takes an untyped object and serialises it here with gson.toJson, so the Api receives a JSON
     * string rather than a DTO. Any object Gson can serialise is accepted; a null obj becomes the
     * text null.
     */
    @Override
    public void setMessageRead(Object obj, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.setMessageRead("http://api.assistant.example/0/inf/message", gson.toJson(obj),
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Like setMessageRead, the body is built from an arbitrary object by gson.toJson, and the
     * fixed address differs only by the trailing remove segment; the shape of obj is entirely the
     * caller's responsibility.
     */
    @Override
    public void deleteMemberMessage(Object obj, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.deleteMemberMessage("http://api.assistant.example/0/inf/message/remove", gson.toJson(obj),
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Logs attendance for one benefit; the id is the only input and it is placed into the address
     * by HttpUtil, so no request body is sent.
     */
    @Override
    public void addBenefitAttendLog(int benefitId, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.addBenefitAttendLog(HttpUtil.getLogBenefitAttendAddress(benefitId),
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * The DTO is passed to the Api as an object, unlike setMessageRead and deleteMemberMessage,
     * where this class turns the body into JSON text itself.
     */
    @Override
    public void addOpenAppLog(OpenAppLogDto openAppLogDto, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.addOpenAppLog("http://api.assistant.example/0/trc/apptrace/openapp", openAppLogDto,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Returns every current product of one series as CreditCurrentPorductDto;
     * getCurrenProductByPlatformId further down returns a different element type,
     * PdtCreditCurrentProduct, for a similar lookup by platform.
     */
    @Override
    public void getCurrenProductByCurrentSeriesId(int seriesId, boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<CreditCurrentPorductDto>>> listener) {
        api.getCurrenProductByCurrentSeriesId(HttpUtil.getCurrenProductByCurrentSeriesId(seriesId), forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<CreditCurrentPorductDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<CreditCurrentPorductDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Returns a single InvestListDto rather than a list, so any grouping of platforms is already
     * done inside that object.
     */
    @Override
    public void getInvestList(boolean forceUpdate, final ActionCallbackListener<ApiResponse<InvestListDto>> listener) {
        api.getInvestList("http://api.assistant.example/0/pdt/platforminfo/investplatform", forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<InvestListDto> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<InvestListDto>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Takes platformId, pageSize and pageIndex in that order and passes them to HttpUtil in the
     * same order; for example platform 7, size 20, index 1 requests the first page of twenty for
     * platform 7.
     */
    @Override
    public void getNewCreditProductByPlatformId(int platformId, int pageSize, int pageIndex, boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<CreditProductNewestSummeryDto>>> listener) {
        api.getNewCreditProductByPlatformId(HttpUtil.getCreditProductNewestSummeryAddress(platformId, pageSize, pageIndex), forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<CreditProductNewestSummeryDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<CreditProductNewestSummeryDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Looks up products of one monetary series; the series id goes into the address through
     * HttpUtil and the reply is a list of BaoBaoProductDto.
     */
    @Override
    public void getMonetaryProductBySeriesId(int seriesId, boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<BaoBaoProductDto>>> listener) {
        api.getMonetaryProductBySeriesId(HttpUtil.getMonetaryProductBySeriesIdAddress(seriesId), forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<BaoBaoProductDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<BaoBaoProductDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Settlement records for one monetary product; the caller supplies the product id, not the
     * series id used by getMonetaryProductBySeriesId.
     */
    @Override
    public void getMonetaryProductSettlementByProductId(int productId, boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<MonetaryProductSettlementDto>>> listener) {
        api.getMonetaryProductSettlementByProductId(HttpUtil.getMonetarySettlementAddress(productId), forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<MonetaryProductSettlementDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<MonetaryProductSettlementDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Fetches the summary shown as the invest overview as one InvestProductOverviewInfoDto; the
     * fixed address takes no parameters, so the server picks the member from the session.
     */
    @Override
    public void getInvestProductOverview(boolean forceUpdate, final ActionCallbackListener<ApiResponse<InvestProductOverviewInfoDto>> listener) {
        api.getInvestProductOverview("http://api.assistant.example/1/ivt/investsummary/overview", forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<InvestProductOverviewInfoDto> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<InvestProductOverviewInfoDto>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Returns the income points as a list of ProfitEventDto; like the other investsummary calls it
     * takes only forceUpdate.
     */
    @Override
    public void getInvestProductIncomeSpots(boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<ProfitEventDto>>> listener) {
        api.getInvestProductIncomeSpots("http://api.assistant.example/0/ivt/investsummary/incomespots", forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<ProfitEventDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<ProfitEventDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Mobility data arrives as a list of InvestMobilityDto; parsing is inline, so a malformed
     * reply surfaces as an exception from this callback rather than as onFailure.
     */
    @Override
    public void getInvestProductMobility(boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<InvestMobilityDto>>> listener) {
        api.getInvestProductMobility("http://api.assistant.example/0/ivt/investsummary/mobility", forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<InvestMobilityDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<InvestMobilityDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Recover-date information is parsed into MyProductRecoverChartDto elements, one list per call
     * with no paging.
     */
    @Override
    public void getInvestProductRecoverDateInfoList(boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<MyProductRecoverChartDto>>> listener) {
        api.getInvestProductRecoverDateInfoList("http://api.assistant.example/0/ivt/investsummary/recoverdateinfo", forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<MyProductRecoverChartDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<MyProductRecoverChartDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Returns the member's overall investment figures as one MemberInvestInfo object.
     */
    @Override
    public void getMemberInvestInfo(boolean forceUpdate, final ActionCallbackListener<ApiResponse<MemberInvestInfo>> listener) {
        api.getMemberInvestInfo("http://api.assistant.example/0/ivt/investsummary/overall", forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<MemberInvestInfo> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<MemberInvestInfo>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Like getMemberMessageList, the paging values 100 and 1 are fixed here, so callers always
     * receive the same single request's worth of holdings.
     */
    @Override
    public void getMemberHoldingInvestInfoList(boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<InvestProductInfoDto>>> listener) {
        api.getMemberHoldingInvestInfoList(HttpUtil.getMemberHoldingInvestInfoListAddress(100, 1), forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<InvestProductInfoDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<InvestProductInfoDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Uses the same element type and the same fixed paging as the holding list; only the HttpUtil
     * address differs, which is what separates exited investments from held ones.
     */
    @Override
    public void getMemberExitInvestInfoList(boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<InvestProductInfoDto>>> listener) {
        api.getMemberExitInvestInfoList(HttpUtil.getMemberExitInvestInfoListAddress(100, 1), forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<InvestProductInfoDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<InvestProductInfoDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * One of three methods that parse on a Tasks background job rather than inline. The address is
     * built by HttpUtil from investProductId, and the result is a single
     * InvestCreditProductInfoDto.
     */
    @Override
    public void getMemberInvestCreditProductinfo(int investProductId, boolean forceUpdate, final ActionCallbackListener<ApiResponse<InvestCreditProductInfoDto>> listener) {
        api.getMemberInvestCreditProductinfo(HttpUtil.getMemberInvestCreditProductinfoAddress(investProductId), forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {

                        // Scheduling the parse means this Api callback returns at once; the
                        // caller's listener is only called later from the Completion.
                        Tasks.executeInBackground(context, new BackgroundWork<ApiResponse<InvestCreditProductInfoDto>>() {
                                    @Override
                                    public ApiResponse<InvestCreditProductInfoDto> doInBackground() throws Exception {
                                        return gson.fromJson(data, new TypeToken<ApiResponse<InvestCreditProductInfoDto>>() {
                                        }.getType());
                                    }
                                }, new Completion<ApiResponse<InvestCreditProductInfoDto>>() {
                                    @Override
                                    public void onSuccess(Context context, ApiResponse<InvestCreditProductInfoDto> result) {
                                        try {
                                            // As in the login methods, an exception from the
                                            // caller's handler is printed and dropped, so it
                                            // cannot be mistaken for a failed request.
                                            listener.onSuccess(result);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Context context, Exception e) {
                                        // A reply that Gson cannot turn into
                                        // ApiResponse<InvestCreditProductInfoDto> is reported as
                                        // -1; the underlying exception is not passed on.
                                        listener.onFailure(-1);
                                    }
                                }
                        );
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Returns interest-payment information for the customised series of one platform as a list of
     * CreditSeriesInterestPayment.
     */
    @Override
    public void getCreditCustomizeSeriesInterestInfoByPlatformId(int platformId, boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<CreditSeriesInterestPayment>>> listener) {
        api.getCreditCustomizeSeriesInterestInfoByPlatformId(HttpUtil.getCreditCustomizeSeriesInterestInfoByPlatformIdAddress(platformId), forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<CreditSeriesInterestPayment>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<CreditSeriesInterestPayment>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Parallel to getMemberInvestCreditProductinfo but parsed inline on the callback thread, so
     * failures here follow the inline rules: parse or listener exceptions leave this callback
     * instead of becoming onFailure.
     */
    @Override
    public void getMemberInvestMonetaryProductinfo(int investProductId, boolean forceUpdate, final ActionCallbackListener<ApiResponse<InvestMonetaryProductInfoDto>> listener) {
        api.getMemberInvestMonetaryProductinfo(HttpUtil.getMemberInvestMonetaryProductinfoAddress(investProductId), forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<InvestMonetaryProductInfoDto> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<InvestMonetaryProductInfoDto>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * The unread count comes back wrapped in NoReadCount inside the usual envelope, so callers
     * unwrap twice to reach the number.
     */
    @Override
    public void getMemberNotReadMessageCount(boolean forceUpdate, final ActionCallbackListener<ApiResponse<NoReadCount>> listener) {
        api.getMemberNotReadMessageCount("http://api.assistant.example/0/inf/message/notRead/count", forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<NoReadCount> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<NoReadCount>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Creates a monetary investment and returns the resulting InvestProductInfoDto. The fixed
     * address ends with a slash, and adjustMonetaryProduct and deleteMonetaryProduct append the
     * product id to that same base.
     */
    @Override
    public void addNewMonetaryProduct(InvestAddMonetaryProductDto investAddMonetaryProductDto, final ActionCallbackListener<ApiResponse<InvestProductInfoDto>> listener) {
        api.addNewMonetaryProduct("http://api.assistant.example/0/ivt/handlemonetaryinvest/", investAddMonetaryProductDto, new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                ApiResponse<InvestProductInfoDto> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<InvestProductInfoDto>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Appends the id to the shared monetary base, so id 15 targets the same resource path that
     * deleteMonetaryProduct uses; which action happens depends only on the Api method called.
     */
    @Override
    public void adjustMonetaryProduct(int investProductId, InvestAdjustMonetaryProductDto investAdjustMonetaryProductDto, final ActionCallbackListener<ApiResponse<InvestProductInfoDto>> listener) {
        api.adjustMonetaryProduct("http://api.assistant.example/0/ivt/handlemonetaryinvest/" + investProductId, investAdjustMonetaryProductDto, new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                ApiResponse<InvestProductInfoDto> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<InvestProductInfoDto>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Exit uses an HttpUtil-built address instead of the shared monetary base, and sends no body;
     * the reply carries no payload.
     */
    @Override
    public void exitMonetaryProduct(int investProductId, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.exitMonetaryProduct(HttpUtil.exitMonetaryProductAddress(investProductId), new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Same address as adjustMonetaryProduct for the same id, but with no body; the Api method
     * called is the only thing that makes this a delete.
     */
    @Override
    public void deleteMonetaryProduct(int investProductId, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.deleteMonetaryProduct("http://api.assistant.example/0/ivt/handlemonetaryinvest/" + investProductId, new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Creates a credit investment; this base address has no trailing slash, and
     * modifyCreditProduct and deleteCreditProduct add a slash and the id themselves.
     */
    @Override
    public void addNewCreditProduct(InvestAddCreditProductDto investAddCreditProductDto, final ActionCallbackListener<ApiResponse<InvestProductInfoDto>> listener) {
        api.addNewCreditProduct("http://api.assistant.example/0/ivt/handlecreditinvest", investAddCreditProductDto, new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                ApiResponse<InvestProductInfoDto> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<InvestProductInfoDto>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Sends the modification DTO to the credit base plus the id, and returns the updated
     * InvestProductInfoDto so the caller can refresh its view without another fetch.
     */
    @Override
    public void modifyCreditProduct(int investProductId, InvestModifyCreditProductDto investModifyCreditProductDto, final ActionCallbackListener<ApiResponse<InvestProductInfoDto>> listener) {
        api.modifyCreditProduct("http://api.assistant.example/0/ivt/handlecreditinvest/" + investProductId, investModifyCreditProductDto, new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                ApiResponse<InvestProductInfoDto> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<InvestProductInfoDto>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Adds a credit current product; the customised variant below uses the same base with an extra
     * customize segment and its own DTO type.
     */
    @Override
    public void addNewCurrentProduct(InvestAddCurrentProductDto investAddCurrentProductDto, final ActionCallbackListener<ApiResponse<InvestProductInfoDto>> listener) {
        api.addNewCurrentProduct("http://api.assistant.example/0/ivt/handlecreditcurrentinvest", investAddCurrentProductDto, new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                ApiResponse<InvestProductInfoDto> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<InvestProductInfoDto>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Separate DTO and address for customised current products, but the same InvestProductInfoDto
     * result, so callers can handle both additions the same way afterwards.
     */
    @Override
    public void addNewCustomizeCurrentProduct(InvestAddCustomizeCurrentProductDto investAddCustomizeCurrentProductDto, final ActionCallbackListener<ApiResponse<InvestProductInfoDto>> listener) {
        api.addNewCustomizeCurrentProduct("http://api.assistant.example/0/ivt/handlecreditcurrentinvest/customize", investAddCustomizeCurrentProductDto, new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                ApiResponse<InvestProductInfoDto> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<InvestProductInfoDto>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Unlike the other exit methods, credit exit also sends a body, InvestExitCreditProductDto,
     * along with the HttpUtil-built address.
     */
    @Override
    public void exitCreditProduct(int investProductId, InvestExitCreditProductDto investExitCreditProductDto, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.exitCreditProduct(HttpUtil.exitCreditProductAddress(investProductId), investExitCreditProductDto, new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Deletes by the credit base plus the id, with no body; the reply is the envelope only.
     */
    @Override
    public void deleteCreditProduct(int investProductId, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.deleteCreditProduct("http://api.assistant.example/0/ivt/handlecreditinvest/" + investProductId, new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Lists platforms with their product-access flag as CreditPlatformIsProductAccessDto elements.
     */
    @Override
    public void getIsProductAccessPlatformCreditList(boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<CreditPlatformIsProductAccessDto>>> listener) {
        api.getIsProductAccessPlatformCreditList("http://api.assistant.example/1/pdt/platforminfo/credit/isproductaccess", forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<CreditPlatformIsProductAccessDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<CreditPlatformIsProductAccessDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * The only method whose address is a fixed literal host rather than the shared API host, and
     * the only one whose reply is not wrapped in ApiResponse, so callers receive a bare ConfigDto
     * with no status envelope to inspect.
     */
    @Override
    public void QueryDynamicIP(boolean forceUpdate, final ActionCallbackListener<ConfigDto> listener) {
        api.QueryDynamicIP("http://203.0.113.10:10086/config/", forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        // For a non-generic class the TypeToken gives the same type as
                        // ConfigDto.class; it is written this way to match the rest of the file.
                        ConfigDto apiResponse = gson.fromJson(data, new TypeToken<ConfigDto>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Current product details for one investment, with the id appended to the fixed address;
     * parsed inline, unlike the background-parsed credit variant.
     */
    @Override
    public void getMemberInvestCurrentProductinfo(int investProductId, boolean forceUpdate, final ActionCallbackListener<ApiResponse<InvestCurrentProductInfoDto>> listener) {
        api.getMemberInvestCurrentProductinfo("http://api.assistant.example/0/ivt/investinfo/product/current/" + investProductId, forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<InvestCurrentProductInfoDto> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<InvestCurrentProductInfoDto>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Adjusts a current product by sending the DTO to the current-invest base plus the id;
     * deleteCurrentProduct uses the very same address.
     */
    @Override
    public void adjustCurrentProduct(int investProductId, InvestAdjustCurrentProductDto investAdjustCurrentProductDto, final ActionCallbackListener<ApiResponse<InvestProductInfoDto>> listener) {
        api.adjustCurrentProduct("http://api.assistant.example/0/ivt/handlecreditcurrentinvest/" + investProductId, investAdjustCurrentProductDto, new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                ApiResponse<InvestProductInfoDto> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<InvestProductInfoDto>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Exit for current products builds its address through HttpUtil and sends no body, matching
     * exitMonetaryProduct.
     */
    @Override
    public void exitCurrentProduct(int investProductId, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.exitCurrentProduct(HttpUtil.exitCurrentProductAddress(investProductId), new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Shares its address with adjustCurrentProduct; only the Api method chosen separates deleting
     * from adjusting.
     */
    @Override
    public void deleteCurrentProduct(int investProductId, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.deleteCurrentProduct("http://api.assistant.example/0/ivt/handlecreditcurrentinvest/" + investProductId, new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Settlement records for one current product, built by HttpUtil from the product id and parsed
     * into CurrentProductSettlementDto elements.
     */
    @Override
    public void getCurrentSettlementByProductId(int productId, boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<CurrentProductSettlementDto>>> listener) {
        api.getCurrentSettlementByProductId(HttpUtil.getCurrentSettlementAddress(productId), forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<CurrentProductSettlementDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<CurrentProductSettlementDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Sends the customisation request DTO and receives one RecommendInvestProductDto; this is a
     * write-style call, so it takes no forceUpdate flag.
     */
    @Override
    public void makeCustomizationRecommendInvestProduct(CustomizationRecommendInvestProductDto customizationRecommendInvestProductDto, final ActionCallbackListener<ApiResponse<RecommendInvestProductDto>> listener) {
        api.makeCustomizationRecommendInvestProduct("http://api.assistant.example/0/pdt/productinfo/recommend/customization", customizationRecommendInvestProductDto, new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                ApiResponse<RecommendInvestProductDto> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<RecommendInvestProductDto>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * The monitored-platform selection is serialised here from an arbitrary object, as in
     * setMessageRead; getMonitorPlatform below reads the stored selection back as
     * MonitorPlatformDto elements.
     */
    @Override
    public void setMonitorPlatform(Object obj, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.setMonitorPlatform("http://api.assistant.example/0/mbr/member/monitorplatform", gson.toJson(obj),
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Reads the monitored platforms; results are typed MonitorPlatformDto, independent of whatever
     * object shape setMonitorPlatform was given.
     */
    @Override
    public void getMonitorPlatform(boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<MonitorPlatformDto>>> listener) {
        api.getMonitorPlatform("http://api.assistant.example/1/mbr/member/monitorplatform", forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<MonitorPlatformDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<MonitorPlatformDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Besides the full address, the Api method also receives a separate path string; both are
     * fixed literals here and must be kept in step if the endpoint changes.
     */
    @Override
    public void countRecoverStatusIsUnconfirmed(boolean forceUpdate, final ActionCallbackListener<ApiResponse<RecoverStatusIsUnconfirmedDto>> listener) {
        api.countRecoverStatusIsUnconfirmed("http://api.assistant.example/0/ivt/investinfo/credit/recover/unconfirmed/count", forceUpdate, "/0/invest/credit/product/recover/unconfirmed/count",
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        // The count is wrapped in RecoverStatusIsUnconfirmedDto, so callers read
                        // it from that object rather than from a bare number.
                        ApiResponse<RecoverStatusIsUnconfirmedDto> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<RecoverStatusIsUnconfirmedDto>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Takes pageIndex before pageSize and passes them to HttpUtil in that order, the reverse of
     * getBenefitMessageList; for example index 2 and size 10 ask for the second page of ten
     * unconfirmed items.
     */
    @Override
    public void getRecoverStatusIsUnconfirmed(int pageIndex, int pageSize, boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<CreditProductRecoverInfoDto>>> listener) {
        api.getRecoverStatusIsUnconfirmed(HttpUtil.getInBoxUnConfirmedAddress(pageIndex, pageSize), forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<CreditProductRecoverInfoDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<CreditProductRecoverInfoDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Same paging order and element type as the unconfirmed list; only the HttpUtil address
     * differs, selecting recovered items.
     */
    @Override
    public void getRecoverStatusIsRecovered(int pageIndex, int pageSize, boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<CreditProductRecoverInfoDto>>> listener) {
        api.getRecoverStatusIsRecovered(HttpUtil.getInBoxRecoveredAddress(pageIndex, pageSize), forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<CreditProductRecoverInfoDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<CreditProductRecoverInfoDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Completes the three inbox lists; all three share CreditProductRecoverInfoDto, so one adapter
     * can show any of them.
     */
    @Override
    public void getRecoverStatusIsOverdue(int pageIndex, int pageSize, boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<CreditProductRecoverInfoDto>>> listener) {
        api.getRecoverStatusIsOverdue(HttpUtil.getInBoxOverdueAddress(pageIndex, pageSize), forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<CreditProductRecoverInfoDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<CreditProductRecoverInfoDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Marks a recover entry as recovered using an HttpUtil-built address, parallel to
     * doChangeRecoverStatusToRecovered_1 above, which concatenates its address inline.
     */
    @Override
    public void doChangeRecoverStatusToRecovered(int creditProductRecoverId, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.doChangeRecoverStatusToRecovered(HttpUtil.getInBoxModifyToRecovered(creditProductRecoverId), new ApiCallbackListener() {
            @Override
            public void onSuccess(String data) throws Exception {
                ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Overdue counterpart of the method above; its address also comes from HttpUtil rather than
     * the inline concatenation used by the _1 variant.
     */
    @Override
    public void doChangeRecoverStatusToOverdue(int creditProductRecoverId, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.doChangeRecoverStatusToOverdue(HttpUtil.getInBoxModifyToOverdue(creditProductRecoverId), new ApiCallbackListener() {
            @Override
            public void onSuccess(String data) throws Exception {
                ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Returns the startup pages as a list of BnfStartupAdPageDto; an empty list is passed through
     * as is and left to the caller.
     */
    @Override
    public void getStartupAdPage(boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<BnfStartupAdPageDto>>> listener) {
        api.getStartupAdPage("http://api.assistant.example/1/inf/startuppage", forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<BnfStartupAdPageDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<BnfStartupAdPageDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Looks up current products by certified platform id and returns PdtCreditCurrentProduct
     * elements, a different type from the series lookup near the top of the file.
     */
    @Override
    public void getCurrenProductByPlatformId(int certifiedPlatformId, boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<PdtCreditCurrentProduct>>> listener) {
        api.getCurrenProductByPlatformId(HttpUtil.getCurrenProductByPlatformId(certifiedPlatformId), forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<PdtCreditCurrentProduct>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<PdtCreditCurrentProduct>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Takes the platform id as a String here, unlike the int ids elsewhere, and forwards every
     * filter value to HttpUtil without checking ranges, so a start rate above the end rate is sent
     * as given.
     */
    @Override
    public void screeningCreditProductByCondition(String platformId, double annualRevenueRateStart, double annualRevenueRateEnd,
                                                  int loanLifeByMontStart, int loanLifeByMontEnd, boolean isHaveCurrentProduct,
                                                  String screeningTypeint, String upOrDown, int pageIndex, int pageSize, boolean forceUpdate,
                                                  final ActionCallbackListener<ApiResponse<List<SearchProductInfoDto>>> listener) {
        // The ten filter values must stay in this exact order to match
        // HttpUtil.screeningCreditProductByCondition; a separate fixed path string also goes to
        // the Api alongside the full address.
        api.screeningCreditProductByCondition(HttpUtil.screeningCreditProductByCondition(platformId, annualRevenueRateStart, annualRevenueRateEnd,
                        loanLifeByMontStart, loanLifeByMontEnd, isHaveCurrentProduct, screeningTypeint, upOrDown, pageIndex, pageSize), forceUpdate, "/0/platform/credit/product/screening",
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<SearchProductInfoDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<SearchProductInfoDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Fetches one benefit message by id appended to the fixed address; the reply is one
     * BnfBenefitMessage, not a list.
     */
    @Override
    public void getBenefitMessageById(int benefitMessageId, boolean forceUpdate, final ActionCallbackListener<ApiResponse<BnfBenefitMessage>> listener) {
        api.getBenefitMessageById("http://api.assistant.example/0/inf/benefit/" + benefitMessageId, forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<BnfBenefitMessage> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<BnfBenefitMessage>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Pages strategies with pageIndex first and pageSize second, the same order as the inbox
     * lists.
     */
    @Override
    public void getInvestStrategyList(int pageIndex, int pageSize, boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<InvestStrategyListDto>>> listener) {
        api.getInvestStrategyList(HttpUtil.getInvestStrategyList(pageIndex, pageSize), forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<InvestStrategyListDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<InvestStrategyListDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Takes no forceUpdate, so the Api gets no hint about reusing earlier replies. The keyword is
     * concatenated directly after keyword=, for example bond gives a query ending in keyword=bond.
     */
    @Override
    public void searchInvestStrategyList(String keyword, final ActionCallbackListener<ApiResponse<List<InvestStrategyListDto>>> listener) {
        api.searchInvestStrategyList("http://api.assistant.example/0/inf/strategy/search?keyword=" + keyword, new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                ApiResponse<List<InvestStrategyListDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<InvestStrategyListDto>>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }


    /**
     * Member favourites use the same element type as the full strategy list, so one list view can
     * show either.
     */
    @Override
    public void getMemberFavoriteInvestStrategyList(int pageIndex, int pageSize, boolean forceUpdate, final ActionCallbackListener<ApiResponse<List<InvestStrategyListDto>>> listener) {
        api.getMemberFavoriteInvestStrategyList(HttpUtil.getMemberFavoriteInvestStrategyList(pageIndex, pageSize), forceUpdate,
                new ApiCallbackListener() {
                    @Override
                    public void onSuccess(final String data) throws Exception {
                        ApiResponse<List<InvestStrategyListDto>> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<List<InvestStrategyListDto>>>() {
                        }.getType());
                        listener.onSuccess(apiResponse);
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        listener.onFailure(errorCode);
                    }
                });
    }

    /**
     * Adds a favourite by sending AddInvestStrategyFavoriteDto to the favourite endpoint; the
     * reply has no payload.
     */
    @Override
    public void addInvestStrategyFavorite(AddInvestStrategyFavoriteDto addInvestStrategyFavoriteDto, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.addInvestStrategyFavorite("http://api.assistant.example/0/mbr/member/strategy/favorite", addInvestStrategyFavoriteDto, new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }

    /**
     * Uses exactly the same address and DTO type as addInvestStrategyFavorite; only the Api method
     * called decides whether the favourite is added or removed.
     */
    @Override
    public void removeInvestStrategyFavorite(AddInvestStrategyFavoriteDto addInvestStrategyFavoriteDto, final ActionCallbackListener<ApiResponse<Void>> listener) {
        api.removeInvestStrategyFavorite("http://api.assistant.example/0/mbr/member/strategy/favorite", addInvestStrategyFavoriteDto, new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                ApiResponse<Void> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<Void>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });

    }

    /**
     * Checks one strategy's favourite state through an HttpUtil-built address. Like
     * searchInvestStrategyList it has no forceUpdate parameter, and the status comes back as
     * InvestStrategyFavoriteStatusDto.
     */
    @Override
    public void checkMemberFavoriteInvestStrategy(int investStrategyId, final ActionCallbackListener<ApiResponse<InvestStrategyFavoriteStatusDto>> listener) {
        api.checkMemberFavoriteInvestStrategy(HttpUtil.checkMemberFavoriteInvestStrategy(investStrategyId), new ApiCallbackListener() {
            @Override
            public void onSuccess(final String data) throws Exception {
                ApiResponse<InvestStrategyFavoriteStatusDto> apiResponse = gson.fromJson(data, new TypeToken<ApiResponse<InvestStrategyFavoriteStatusDto>>() {
                }.getType());
                listener.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(int errorCode) {
                listener.onFailure(errorCode);
            }
        });
    }
}
