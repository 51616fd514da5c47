/*
 * Builds signed HTTP requests of several methods (GET, POST, PUT, DELETE) for the app's JSON API,
 * queues them on the shared Netroid queue, and routes each reply back to one IDataLoader listener.
 * Every public method first builds a sign string from the caller's params and the request body,
 * then creates a request with an anonymous listener, attaches headers through addHeaders, and
 * enqueues it. Successful replies are parsed into ResponseDto, a message is shown for the return
 * code, and the data part is re-serialized to JSON and passed to updateUI only when the code is
 * "SUCCESS". Errors map HTTP 401/403 to a forced sign-out, and 500 or a missing response to
 * one-time toasts guarded by two flags that the instance shares across all its requests.
 */
package com.weldato.xgassistant.service.http;

import android.content.Context;
import android.content.Intent;

import com.orhanobut.logger.Logger;
import com.weldato.xgassistant.R;
import com.weldato.xgassistant.activity.account.LoginActivity;
import com.weldato.xgassistant.application.BaseApplication;
import com.weldato.xgassistant.common.APIType;
import com.weldato.xgassistant.common.type.ResponseMessageType;
import com.weldato.xgassistant.model.response.ResponseDto;
import com.weldato.xgassistant.common.eventbus.SignOutEvent;
import com.weldato.xgassistant.api.net.DefaultRetryPolicy;
import com.weldato.xgassistant.api.net.Listener;
import com.weldato.xgassistant.api.net.NetroidError;
import com.weldato.xgassistant.api.net.Request;
import com.weldato.xgassistant.service.NetroidLog;
import com.weldato.xgassistant.service.api.IDataLoader;
import com.weldato.xgassistant.api.net.request.JsonObjectRequest;
import com.weldato.xgassistant.api.net.request.JsonRequest;
import com.weldato.xgassistant.api.net.request.StringRequest;
import com.weldato.xgassistant.common.XgGesturePreference;
import com.weldato.xgassistant.common.XgLoginAccountPreference;
import com.weldato.xgassistant.ui.widget.CustomProgress;
import com.weldato.xgassistant.common.util.EncryptSHA1Util;
import com.weldato.xgassistant.utils.HttpUtil;
import com.weldato.xgassistant.utils.Netroid;
import com.weldato.xgassistant.utils.ToastUtil;
import com.weldato.xgassistant.common.util.XGUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * One instance serves one listener and one context; its toast flags and last parsed response are
 * shared by every request it sends, so the toasts below fire at most once per instance.
 */
public class DataLoader {
    /**
     * Written by every success callback of every request made through this instance; it holds the
     * most recently parsed reply, not one per request.
     */
    private ResponseDto responseDto;
    /**
     * Receives updateUI(jsonData, type, isRefresh) for successful replies and, on the GET path,
     * updateUI(null, APIType.ServerError, isRefresh) for some failures.
     */
    private IDataLoader mDataLoaderListener;
    private Context context;
    /**
     * Both start true and are only ever set to false in the shown code, so the network-failure
     * toast and the server-error toast each appear at most once for the lifetime of this instance.
     */
    private boolean isNetworkError, isServerError;

    public DataLoader(Context context, IDataLoader listener) {
        this.mDataLoaderListener = listener;
        this.context = context;
        this.isNetworkError = true;
        this.isServerError = true;
    }

    /**
     * POSTs a body that is already JSON text (pms) and signs it; type tags the call for updateUI
     * and for the list of calls that run without a progress dialog.
     */
    public void processPostArrayJsonObjectRequest(String url, String pms, final int type, final boolean isRefresh, String key, HashMap<String, String> params) {
        String sign = "";
        // When params are given, the body joins them under "requestBody" and takes part in the
        // sorted signing; this writes into the caller's map, so the caller sees the added entry
        // afterwards.
        if (params != null) {
            params.put("requestBody", pms);
            Collection<String> keySet = params.keySet();
            List<String> keyList = new ArrayList<>(keySet);
            // Sorting uses String natural order, so upper-case keys come before lower-case ones;
            // for keys {b, a, requestBody} the order is a, b, requestBody.
            Collections.sort(keyList);
            for (int i = 0; i < keyList.size(); i++) {
                // Concatenates values only, with no separators or keys: for a="1", b="2",
                // requestBody="{}" the sign is "12{}"; a null value would add the text "null".
                sign = "" + sign + params.get(keyList.get(i));
            }
        } else {
            // With no params the raw body text alone is signed.
            sign = pms;
        }
        // pms is sent as the request body text, the same text that went into the sign, so the
        // server can rebuild the sign from what it receives.
        JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST, url, pms,
                new Listener<JSONObject>() {
                    CustomProgress customProgress;

                    @Override
                    public void onPreExecute() {
                        // Calls in this list run in the background with no dialog; any other type
                        // shows a blocking progress dialog until onFinish.
                        if (type != APIType.QueryMemberPublicSentimentList && type != APIType.QueryBenefitMessageList && type != APIType.MemberFund && type != APIType.PostLoadMyHoldingCombineProduct && type != APIType.PostLoadMyExitCombineProduct && type != APIType.LogOpenApp) {
                            customProgress = CustomProgress.show(context, context.getResources().getString(R.string.loading_text), true, null);
                        }
                    }

                    @Override
                    public void onFinish() {
                        NetroidLog.e("Request-Demo");
                        // The null check covers the excluded types, for which onPreExecute never
                        // created a dialog.
                        if (customProgress != null) {
                            customProgress.dismiss();
                        }
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        NetroidLog.e("Request-Demo");
                        Logger.json(response.toString());
                        try {
                            // Re-parses the JSONObject's text into ResponseDto through Jackson; a
                            // parse failure is only printed.
                            responseDto = HttpUtil.JACKSON_MAPPER.readValue(response.toString(), ResponseDto.class);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (responseDto != null) {
                            // The return-code message is shown for every parsed reply, successful
                            // or not, before the success check.
                            ResponseMessageType.showMessage(context, responseDto.getRetCode(), responseDto.getInfo().getMessage());
                            String jsonData = null;
                            try {
                                // Only the data part of the reply is turned back into a JSON
                                // string, which is what the listener receives.
                                jsonData = HttpUtil.JACKSON_MAPPER.writeValueAsString(responseDto.getData());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // The listener is told only when retCode is "SUCCESS"; other codes end
                            // with just the message shown above.
                            if (responseDto.getRetCode().equals("SUCCESS")) {
                                try {
                                    // Exceptions thrown by the listener's UI code are caught here
                                    // so they do not escape the network callback.
                                    mDataLoaderListener.updateUI(jsonData, type, isRefresh);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(NetroidError error) {
                        // 100 is the fallback when the error carries no network response, so it
                        // stands for a failure with no HTTP reply at all.
                        int code = 100;
                        if (error.networkResponse != null) {
                            code = error.networkResponse.statusCode;
                        }
                        switch (code) {
                            case 100:
                                // The opening-app log call is excluded from the network toast;
                                // once the toast has shown, the flag stays false and later
                                // failures pass silently.
                                if (type != APIType.LogBenefitAttend && isNetworkError) {
                                    ToastUtil.getInstance().showLoginFail(context, "网不好，好捉急...");
                                    isNetworkError = false;
                                }
                                break;
                            // Either 401 or 403 ends the session: stored gesture and login
                            // preferences are cleared, the Netroid disk cache is emptied, a
                            // SignOutEvent(true) is posted, and the login screen is opened.
                            case 401:
                            case 403:
                                ToastUtil.getInstance().showWarning(context, "您的登录已过期，请重新登录");
                                XgGesturePreference.getInstance().clear();
                                XgLoginAccountPreference.getInstance().clear();
                                Netroid.getInstance(context).clearDiskCache();
                                // Posted on the default EventBus after the stored data is gone, so
                                // subscribers reacting to sign-out see no remaining account.
                                EventBus.getDefault().post(new SignOutEvent(true));
                                context.startActivity(new Intent(context, LoginActivity.class));
                                break;
                            case 500:
                                // A 500 reply shows the server-error toast only the first time for
                                // this instance; other status codes fall to the default and are
                                // ignored.
                                if (isServerError) {
                                    ToastUtil.getInstance().showError(context, "服务器正在吃西瓜,请稍后再试~");
                                    isServerError = false;
                                }
                                break;

                            default:
                                break;
                        }
                    }
                });
        // Joins the fixed prefix, the key and the sign, which is the text hashed in addHeaders
        // minus the removed spaces and the appended security key, and logs it at debug level.
        String str = "123456789" + key + sign;
        Logger.d("mafei", str);
        // Headers go on after the sign is final, since the Authorization header is derived from
        // it.
        addHeaders(jsonRequest, key, sign);
        // The same tag is used by the other POST path and appears in the NetroidLog calls, so
        // these requests share one tag in the queue.
        jsonRequest.setTag("Request-Demo");
        // 10 * 60 * 1000 evaluates to 600,000 (ten minutes if read as milliseconds), with 0 and
        // 1.0f as the other two settings; the PUT and DELETE paths do not set a policy and keep
        // the request's default.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy((10 * 60 * 1000),
                0,
                1.0f));
        Netroid.getInstance(context).addToRequestQueue(jsonRequest);
    }


    /**
     * Sends a GET whose parameters are expected in the URL already; params are used only to build
     * the sign, and unlike the POST paths no "requestBody" entry is added.
     */
    public void processStringRequst(String url, final int type, final boolean isRefresh, String key, HashMap<String, String> params) {
        Logger.d("mafei", url);
        String sign = "";
        // With null params the sign stays the empty string.
        if (params != null) {
            Collection<String> keySet = params.keySet();
            List<String> keyList = new ArrayList<>(keySet);
            Collections.sort(keyList);
            for (int i = 0; i < keyList.size(); i++) {
                sign = "" + sign + params.get(keyList.get(i));
            }
        }
        StringRequest request = new StringRequest(Request.Method.GET, url, new Listener<String>() {
            CustomProgress customProgress;

            @Override
            public void onPreExecute() {
                // Its own list of silent calls differs from the POST lists: it adds the
                // unread-count query and omits the exit-product and open-app calls.
                if (type != APIType.QueryMemberPublicSentimentList && type != APIType.QueryBenefitMessageList && type != APIType.MemberFund && type != APIType.PostLoadMyHoldingCombineProduct && type != APIType.GETQueryUnreadMessageCount) {
                    customProgress = CustomProgress.show(context, context.getResources().getString(R.string.loading_text), true, null);
                }
            }

            @Override
            public void onFinish() {
                if (customProgress != null) {
                    customProgress.dismiss();
                }
            }

            @Override
            public void onSuccess(String response) {
                Logger.d("mafei", response);
                Logger.json(response);
                try {
                    responseDto = HttpUtil.JACKSON_MAPPER.readValue(response, ResponseDto.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (responseDto != null) {
                    ResponseMessageType.showMessage(context, responseDto.getRetCode(), responseDto.getInfo().getMessage());
                    String jsonData = null;
                    try {
                        jsonData = HttpUtil.JACKSON_MAPPER.writeValueAsString(responseDto.getData());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (responseDto.getRetCode().equals("SUCCESS")) {
                        try {
                            mDataLoaderListener.updateUI(jsonData, type, isRefresh);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(NetroidError error) {
                int code = 100;
                if (error.networkResponse != null) {
                    code = error.networkResponse.statusCode;
                }
                switch (code) {
                    // Unlike the other paths, a network failure here also tells the listener with
                    // type APIType.ServerError and null data, and does so on every failure even
                    // after the toast flag has turned off.
                    case 100:
                        if (isNetworkError) {
                            ToastUtil.getInstance().showLoginFail(context, "网不好，好捉急...");
                            isNetworkError = false;
                        }
                        try {
                            // isRefresh is passed through so the listener can tell which load
                            // failed.
                            mDataLoaderListener.updateUI(null, APIType.ServerError, isRefresh);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 401:
                    case 403:
                        ToastUtil.getInstance().showWarning(context, "您的登录已过期，请重新登录");
                        XgGesturePreference.getInstance().clear();
                        XgLoginAccountPreference.getInstance().clear();
                        Netroid.getInstance(context).clearDiskCache();
                        EventBus.getDefault().post(new SignOutEvent(true));
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    // For 500 the listener call sits inside the flag check, so only the first
                    // server error of this instance reaches updateUI; later 500 replies are
                    // silent.
                    case 500:
                        if (isServerError) {
                            ToastUtil.getInstance().showError(context, "服务器正在吃西瓜,请稍后再试~");
                            try {
                                mDataLoaderListener.updateUI(null, APIType.ServerError, isRefresh);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            isServerError = false;
                        }
                        break;

                    default:
                        break;
                }
            }
        });
        // Force-update is set only when the caller asks to refresh and the device reports a
        // network connection, so a refresh while offline leaves the flag unset.
        if (isRefresh && XGUtils.checkNetworkStatus(context)) {
            request.setForceUpdate(true);
        }
        addHeaders(request, key, sign);
        // GET replies get a one-day cache expiry; none of the other methods set one.
        request.setCacheExpireTime(TimeUnit.DAYS, 1);
        Netroid.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Sends a DELETE with no body, signing the sorted params the same way as the GET path; there
     * is no isRefresh argument.
     */
    public void processDeleteStringRequst(String url, final int type, String key, HashMap<String, String> params) {
        String sign = "";
        if (params != null) {
            Collection<String> keySet = params.keySet();
            List<String> keyList = new ArrayList<>(keySet);
            Collections.sort(keyList);
            for (int i = 0; i < keyList.size(); i++) {
                sign = "" + sign + params.get(keyList.get(i));
            }
        }
        StringRequest request = new StringRequest(Request.Method.DELETE, url, new Listener<String>() {
            CustomProgress customProgress;

            @Override
            public void onPreExecute() {
                // DELETE always shows the progress dialog, with no list of silent types.
                customProgress = CustomProgress.show(context, context.getResources().getString(R.string.loading_text), true, null);
            }

            @Override
            public void onFinish() {
                if (customProgress != null) {
                    customProgress.dismiss();
                }
            }

            @Override
            public void onSuccess(String response) {
                Logger.json(response);
                try {
                    responseDto = HttpUtil.JACKSON_MAPPER.readValue(response, ResponseDto.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (responseDto != null) {
                    ResponseMessageType.showMessage(context, responseDto.getRetCode(), responseDto.getInfo().getMessage());
                    String jsonData = null;
                    try {
                        jsonData = HttpUtil.JACKSON_MAPPER.writeValueAsString(responseDto.getData());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (responseDto.getRetCode().equals("SUCCESS")) {
                        try {
                            // Success on this path always reports isRefresh as true to the
                            // listener.
                            mDataLoaderListener.updateUI(jsonData, type, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(NetroidError error) {
                int code = 100;
                if (error.networkResponse != null) {
                    code = error.networkResponse.statusCode;
                }
                switch (code) {
                    case 100:
                        if (isNetworkError) {
                            ToastUtil.getInstance().showLoginFail(context, "网不好，好捉急...");
                            isNetworkError = false;
                        }
                        break;
                    case 401:
                    case 403:
                        ToastUtil.getInstance().showWarning(context, "您的登录已过期，请重新登录");
                        XgGesturePreference.getInstance().clear();
                        XgLoginAccountPreference.getInstance().clear();
                        Netroid.getInstance(context).clearDiskCache();
                        EventBus.getDefault().post(new SignOutEvent(true));
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    case 500:
                        if (isServerError) {
                            ToastUtil.getInstance().showError(context, "服务器正在吃西瓜,请稍后再试~");
                            isServerError = false;
                        }
                        break;

                    default:
                        break;
                }
            }
        });
        addHeaders(request, key, sign);
        Netroid.getInstance(context).addToRequestQueue(request);
    }

    /**
     * POSTs a map as a JSON object; the map's text form is both the body and the signed text, so
     * pms must be convertible by JSONObject.
     */
    public void processJsonObjectRequest(String url, Map<Object, Object> pms, final int type, final boolean isRefresh, String key, HashMap<String, String> params) {
        JSONObject jsonObject = null;
        // A null map leaves jsonObject null, which signs as "" and is sent as the body as is.
        if (pms != null) {
            jsonObject = new JSONObject(pms);
        }
        String sign = "";
        if (params != null) {
            // The body text, or "" when there is no map, is stored under "requestBody" in the
            // caller's map before sorting.
            params.put("requestBody", jsonObject != null ? jsonObject.toString() : "");
            Collection<String> keySet = params.keySet();
            List<String> keyList = new ArrayList<>(keySet);
            Collections.sort(keyList);
            for (int i = 0; i < keyList.size(); i++) {
                sign = "" + sign + params.get(keyList.get(i));
            }
        } else {
            // Without params the sign is the JSON text, so for {"a":1} it is exactly that string.
            sign = "" + sign + (jsonObject != null ? jsonObject.toString() : "");
        }
        // The request carries the same JSONObject that was converted to text for the sign, keeping
        // body and sign in step.
        JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST, url,
                jsonObject, new Listener<JSONObject>() {
            CustomProgress customProgress;

            @Override
            public void onPreExecute() {
                if (type != APIType.QueryMemberPublicSentimentList && type != APIType.QueryBenefitMessageList && type != APIType.MemberFund && type != APIType.PostLoadMyHoldingCombineProduct && type != APIType.PostLoadMyExitCombineProduct && type != APIType.LogOpenApp) {
                    customProgress = CustomProgress.show(context, context.getResources().getString(R.string.loading_text), true, null);
                }
            }

            @Override
            public void onFinish() {
                NetroidLog.e("Request-Demo");
                if (customProgress != null) {
                    customProgress.dismiss();
                }
            }

            @Override
            public void onSuccess(JSONObject response) {
                NetroidLog.e("Request-Demo");
                Logger.json(response.toString());
                try {
                    responseDto = HttpUtil.JACKSON_MAPPER.readValue(response.toString(), ResponseDto.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (responseDto != null) {
                    ResponseMessageType.showMessage(context, responseDto.getRetCode(), responseDto.getInfo().getMessage());
                    String jsonData = null;
                    try {
                        jsonData = HttpUtil.JACKSON_MAPPER.writeValueAsString(responseDto.getData());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (responseDto.getRetCode().equals("SUCCESS")) {
                        try {
                            mDataLoaderListener.updateUI(jsonData, type, isRefresh);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(NetroidError error) {
                int code = 100;
                if (error.networkResponse != null) {
                    code = error.networkResponse.statusCode;
                }
                switch (code) {
                    case 100:
                        if (type != APIType.LogBenefitAttend && isNetworkError) {
                            ToastUtil.getInstance().showLoginFail(context, "网不好，好捉急...");
                            isNetworkError = false;
                        }
                        break;
                    case 401:
                    case 403:
                        ToastUtil.getInstance().showWarning(context, "您的登录已过期，请重新登录");
                        XgGesturePreference.getInstance().clear();
                        XgLoginAccountPreference.getInstance().clear();
                        Netroid.getInstance(context).clearDiskCache();
                        EventBus.getDefault().post(new SignOutEvent(true));
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    case 500:
                        if (isServerError) {
                            ToastUtil.getInstance().showError(context, "服务器正在吃西瓜,请稍后再试~");
                            isServerError = false;
                        }
                        break;

                    default:
                        break;
                }
            }
        });
        // Same pre-hash debug log as the other POST path, built from the prefix, key and sign.
        String str = "123456789" + key + sign;
        Logger.d("mafei", str);
        addHeaders(jsonRequest, key, sign);
        jsonRequest.setTag("Request-Demo");
        // Same retry settings as the array POST path, so both POST variants behave the same on
        // slow replies.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy((10 * 60 * 1000),
                0,
                1.0f));
        Netroid.getInstance(context).addToRequestQueue(jsonRequest);
    }

    /**
     * PUT twin of processJsonObjectRequest with no isRefresh argument; the listener always gets
     * true for it on success.
     */
    public void processPutJsonObjectRequest(String url, Map<Object, Object> pms, final int type, String key, HashMap<String, String> params) {
        JSONObject jsonObject = null;
        if (pms != null) {
            jsonObject = new JSONObject(pms);
        }
        String sign = "";
        if (params != null) {
            // As on the POST path, the body text enters the caller's map under "requestBody"
            // before signing.
            params.put("requestBody", jsonObject != null ? jsonObject.toString() : "");
            Collection<String> keySet = params.keySet();
            List<String> keyList = new ArrayList<>(keySet);
            Collections.sort(keyList);
            for (int i = 0; i < keyList.size(); i++) {
                sign = "" + sign + params.get(keyList.get(i));
            }
        } else {
            sign = "" + sign + (jsonObject != null ? jsonObject.toString() : "");
        }
        // The body is the JSONObject built above, or null when pms was null.
        JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.PUT, url, jsonObject, new Listener<JSONObject>() {
            CustomProgress customProgress;

            @Override
            public void onPreExecute() {
                // Every PUT of this kind shows the progress dialog.
                customProgress = CustomProgress.show(context, context.getResources().getString(R.string.loading_text), true, null);
            }

            @Override
            public void onFinish() {
                if (customProgress != null) {
                    customProgress.dismiss();
                }
            }

            @Override
            public void onSuccess(JSONObject response) {
                Logger.json(response.toString());
                try {
                    responseDto = HttpUtil.JACKSON_MAPPER.readValue(response.toString(), ResponseDto.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (responseDto != null) {
                    ResponseMessageType.showMessage(context, responseDto.getRetCode(), responseDto.getInfo().getMessage());
                    String jsonData = null;
                    try {
                        jsonData = HttpUtil.JACKSON_MAPPER.writeValueAsString(responseDto.getData());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (responseDto.getRetCode().equals("SUCCESS")) {
                        try {
                            // Fixed true mirrors the other PUT and DELETE paths, which have no
                            // refresh flag of their own.
                            mDataLoaderListener.updateUI(jsonData, type, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(NetroidError error) {
                int code = 100;
                if (error.networkResponse != null) {
                    code = error.networkResponse.statusCode;
                }
                switch (code) {
                    case 100:
                        if (isNetworkError) {
                            ToastUtil.getInstance().showLoginFail(context, "网不好，好捉急...");
                            isNetworkError = false;
                        }
                        break;
                    case 401:
                    case 403:
                        ToastUtil.getInstance().showWarning(context, "您的登录已过期，请重新登录");
                        XgGesturePreference.getInstance().clear();
                        XgLoginAccountPreference.getInstance().clear();
                        Netroid.getInstance(context).clearDiskCache();
                        EventBus.getDefault().post(new SignOutEvent(true));
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    case 500:
                        if (isServerError) {
                            ToastUtil.getInstance().showError(context, "服务器正在吃西瓜,请稍后再试~");
                            isServerError = false;
                        }
                        break;

                    default:
                        break;
                }
            }
        });
        addHeaders(jsonRequest, key, sign);
        Netroid.getInstance(context).addToRequestQueue(jsonRequest);
    }

    /**
     * PUT twin of processPostArrayJsonObjectRequest, sending ready-made JSON text; it overrides no
     * onPreExecute or onFinish, so no progress dialog is shown.
     */
    public void processPutArrayJsonObjectRequest(String url, String pms, final int type, String key, HashMap<String, String> params) {
        String sign = "";
        if (params != null) {
            params.put("requestBody", pms);
            Collection<String> keySet = params.keySet();
            List<String> keyList = new ArrayList<>(keySet);
            Collections.sort(keyList);
            for (int i = 0; i < keyList.size(); i++) {
                sign = "" + sign + params.get(keyList.get(i));
            }
        } else {
            // Without params the raw body text is the sign, as on the array POST path.
            sign = pms;
        }
        // pms is sent unchanged as the body text that was signed.
        JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.PUT, url, pms, new Listener<JSONObject>() {

            @Override
            public void onSuccess(JSONObject response) {
                Logger.json(response.toString());
                try {
                    responseDto = HttpUtil.JACKSON_MAPPER.readValue(response.toString(), ResponseDto.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (responseDto != null) {
                    ResponseMessageType.showMessage(context, responseDto.getRetCode(), responseDto.getInfo().getMessage());
                    String jsonData = null;
                    try {
                        jsonData = HttpUtil.JACKSON_MAPPER.writeValueAsString(responseDto.getData());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (responseDto.getRetCode().equals("SUCCESS")) {
                        try {
                            mDataLoaderListener.updateUI(jsonData, type, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(NetroidError error) {
                int code = 100;
                if (error.networkResponse != null) {
                    code = error.networkResponse.statusCode;
                }
                switch (code) {
                    case 100:
                        if (isNetworkError) {
                            ToastUtil.getInstance().showLoginFail(context, "网不好，好捉急...");
                            isNetworkError = false;
                        }
                        break;
                    case 401:
                    case 403:
                        ToastUtil.getInstance().showWarning(context, "您的登录已过期，请重新登录");
                        XgGesturePreference.getInstance().clear();
                        XgLoginAccountPreference.getInstance().clear();
                        Netroid.getInstance(context).clearDiskCache();
                        EventBus.getDefault().post(new SignOutEvent(true));
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    case 500:
                        if (isServerError) {
                            ToastUtil.getInstance().showError(context, "服务器正在吃西瓜,请稍后再试~");
                            isServerError = false;
                        }
                        break;

                    default:
                        break;
                }
            }
        });
        addHeaders(jsonRequest, key, sign);
        Netroid.getInstance(context).addToRequestQueue(jsonRequest);
    }

    /**
     * Sends a DELETE with ready-made JSON text and takes no params, so there is no sorted signing
     * step.
     */
    public void processDeleteArrayJsonObjectRequest(String url, String pms, final int type, String key) {
        // Logs the body before sending so it can be matched with the reply logged in onSuccess.
        Logger.json(pms);
        JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.DELETE, url, pms, new Listener<JSONObject>() {
            CustomProgress customProgress;

            @Override
            public void onPreExecute() {
                customProgress = CustomProgress.show(context, context.getResources().getString(R.string.loading_text), true, null);
            }

            @Override
            public void onFinish() {
                if (customProgress != null) {
                    customProgress.dismiss();
                }
            }

            @Override
            public void onSuccess(JSONObject response) {
                Logger.json(response.toString());
                try {
                    responseDto = HttpUtil.JACKSON_MAPPER.readValue(response.toString(), ResponseDto.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (responseDto != null) {
                    ResponseMessageType.showMessage(context, responseDto.getRetCode(), responseDto.getInfo().getMessage());
                    String jsonData = null;
                    try {
                        jsonData = HttpUtil.JACKSON_MAPPER.writeValueAsString(responseDto.getData());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (responseDto.getRetCode().equals("SUCCESS")) {
                        try {
                            mDataLoaderListener.updateUI(jsonData, type, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(NetroidError error) {
                int code = 100;
                if (error.networkResponse != null) {
                    code = error.networkResponse.statusCode;
                }
                switch (code) {
                    case 100:
                        if (isNetworkError) {
                            ToastUtil.getInstance().showLoginFail(context, "网不好，好捉急...");
                            isNetworkError = false;
                        }
                        break;
                    case 401:
                    case 403:
                        ToastUtil.getInstance().showWarning(context, "您的登录已过期，请重新登录");
                        XgGesturePreference.getInstance().clear();
                        XgLoginAccountPreference.getInstance().clear();
                        Netroid.getInstance(context).clearDiskCache();
                        EventBus.getDefault().post(new SignOutEvent(true));
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    case 500:
                        if (isServerError) {
                            ToastUtil.getInstance().showError(context, "服务器正在吃西瓜,请稍后再试~");
                            isServerError = false;
                        }
                        break;

                    default:
                        break;
                }
            }
        });
        // The body text itself is passed as the sign, so the Authorization header covers exactly
        // what is sent.
        addHeaders(jsonRequest, key, pms);
        Netroid.getInstance(context).addToRequestQueue(jsonRequest);
    }

    /**
     * Sends a DELETE with a map turned into a JSON object; this variant takes no params.
     */
    public void processDeleteJsonObjectRequest(String url, Map<Object, Object> pms, final int type, String key) {
        JSONObject jsonObject = null;
        if (pms != null) {
            jsonObject = new JSONObject(pms);
        }
        // A null map gives a null body here.
        JsonRequest<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.DELETE, url, jsonObject, new Listener<JSONObject>() {
            CustomProgress customProgress;

            @Override
            public void onPreExecute() {
                customProgress = CustomProgress.show(context, context.getResources().getString(R.string.loading_text), true, null);
            }

            @Override
            public void onFinish() {
                if (customProgress != null) {
                    customProgress.dismiss();
                }
            }

            @Override
            public void onSuccess(JSONObject response) {
                Logger.json(response.toString());
                try {
                    responseDto = HttpUtil.JACKSON_MAPPER.readValue(response.toString(), ResponseDto.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (responseDto != null) {
                    ResponseMessageType.showMessage(context, responseDto.getRetCode(), responseDto.getInfo().getMessage());
                    String jsonData = null;
                    try {
                        jsonData = HttpUtil.JACKSON_MAPPER.writeValueAsString(responseDto.getData());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (responseDto.getRetCode().equals("SUCCESS")) {
                        try {
                            mDataLoaderListener.updateUI(jsonData, type, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onError(NetroidError error) {
                int code = 100;
                if (error.networkResponse != null) {
                    code = error.networkResponse.statusCode;
                }
                switch (code) {
                    case 100:
                        if (isNetworkError) {
                            ToastUtil.getInstance().showLoginFail(context, "网不好，好捉急...");
                            isNetworkError = false;
                        }
                        break;
                    case 401:
                    case 403:
                        ToastUtil.getInstance().showWarning(context, "您的登录已过期，请重新登录");
                        XgGesturePreference.getInstance().clear();
                        XgLoginAccountPreference.getInstance().clear();
                        Netroid.getInstance(context).clearDiskCache();
                        EventBus.getDefault().post(new SignOutEvent(true));
                        context.startActivity(new Intent(context, LoginActivity.class));
                        break;
                    case 500:
                        if (isServerError) {
                            ToastUtil.getInstance().showError(context, "服务器正在吃西瓜,请稍后再试~");
                            isServerError = false;
                        }
                        break;

                    default:
                        break;
                }
            }
        });
        // Signs an empty string, so the Authorization header depends only on the key and the
        // account's security key, not on the body.
        addHeaders(jsonRequest, key, "");
        Netroid.getInstance(context).addToRequestQueue(jsonRequest);
    }

    /** The device headers, and the Authorization signed over the key, the signed text and the member's security key. */
    private void addHeaders(Request<?> request, String key, String sign) {
        // Every request sent by this class carries the same set of six headers, added in this
        // order.
        request.addHeader("Device-Type", "Android/Phone");
        // Spaces are stripped from the sign before hashing: for key "k" and sign "a b" the hashed
        // text is the fixed prefix, then "k", then "ab", then the current account's security key;
        // the digest is upper-cased.
        request.addHeader("Authorization", EncryptSHA1Util.encryptSHA1(("123456789" + key + sign.replace(" ", "") + XgLoginAccountPreference.getInstance().getCurrLoginAccount()
                .getSecurityKey())).toUpperCase());
        // The device id is read from BaseApplication's static field at the time each request is
        // built.
        request.addHeader("Device-UniqueCode", BaseApplication.DeviceId);
        // The app's version code is sent as a decimal string.
        request.addHeader("Version", String.valueOf(XGUtils.getVersionCode(context)));
        request.addHeader("Ad-Code", "");
        // Reads the ZHUGE_CHANNEL meta-data entry of the app so the server receives the install
        // channel.
        request.addHeader("Channel-Code", XGUtils.getMetaData(context, "ZHUGE_CHANNEL"));
        // Like the security key above, this reads the current login account, so both headers come
        // from the same stored account.
        request.addHeader("Accesskey", XgLoginAccountPreference.getInstance().getCurrLoginAccount().getAccessKey());
    }
}
