/*
 * Builds signed HTTP requests for the app's API, queues them on the shared HttpEngine, and reports
 * each result to an ApiCallbackListener as a string or an integer code. Each public method chooses
 * a verb and a body form: GET, DELETE, or POST or PUT with either a map or a ready JSON string. It
 * then computes an upper-case SHA-1 Authorization value from a constant salt, part of the URL, the
 * body or query values and the current account's security key, and adds the same device and
 * account headers. The error listeners in all six methods are identical: a 401 or 403 wipes stored
 * gesture and login data and the disk cache, then cancels every request tagged with TAG.
 */
package com.weldato.xgassistant.api;

import android.content.Context;

import com.weldato.xgassistant.api.net.DefaultRetryPolicy;
import com.weldato.xgassistant.api.net.Listener;
import com.weldato.xgassistant.api.net.NetroidError;
import com.weldato.xgassistant.api.net.Request;
import com.weldato.xgassistant.api.net.request.JsonObjectRequest;
import com.weldato.xgassistant.api.net.request.JsonRequest;
import com.weldato.xgassistant.api.net.request.StringRequest;
import com.weldato.xgassistant.api.utils.HttpEngine;
import com.weldato.xgassistant.common.XgGesturePreference;
import com.weldato.xgassistant.common.XgLoginAccountPreference;
import com.weldato.xgassistant.common.util.EncryptSHA1Util;
import com.weldato.xgassistant.common.util.Utils;
import com.weldato.xgassistant.common.util.XGUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * An instance only wraps a Context and keeps no per-request state, so one instance can issue any
 * number of calls, each building its own request object.
 */
public class DataLoader {

    /**
     * Shared tag placed on every request built here; because it is a static constant,
     * cancelAll(TAG) reaches requests queued by any DataLoader instance, not only the one whose
     * request failed.
     */
    public final static String TAG = "DataLoader";
    /**
     * Used to reach the HttpEngine singleton, read the device ID, version code and meta-data, and
     * check connectivity.
     */
    private Context context;

    public DataLoader(Context context){
        this.context = context;
    }

    /**
     * POSTs a caller-serialized JSON string and signs that exact string with spaces removed; the
     * response is parsed as a JSON object and handed to the listener through toString().
     */
    public void processPostArrayJsonObjectRequest(String url, final String requestBody, final ApiCallbackListener apiCallbackListener) {
        // requestBody must not be null: encodeValue.replace in the Authorization line would throw
        // NullPointerException after the request is built but before it is queued.
        String encodeValue = requestBody;
        // Keeps what follows the first 25 characters of Utils.UrlPage(url) as the signed path
        // part; a result shorter than 25 characters makes substring throw
        // StringIndexOutOfBoundsException before any request is built.
        String encodeUrl = Utils.UrlPage(url).substring(25);
        JsonRequest<JSONObject> request = new JsonObjectRequest(Request.Method.POST, url, requestBody, new Listener<JSONObject>() {

            @Override
            public void onSuccess(JSONObject object) {
                // An exception thrown by the listener's own success handler is caught and printed
                // here, so it does not escape into the network library's delivery code.
                try {
                    apiCallbackListener.onSuccess(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetroidError error) {
                // A failure that carries no HTTP response is reported as 100; otherwise the
                // server's status code is used.
                int code = error.networkResponse != null ? error.networkResponse.statusCode : 100;
                // Only 401 and 403 get special handling; the 100 and 500 branches give the same
                // result as default, so every other code reaches the listener unchanged, e.g. a
                // 404 response yields onFailure(404).
                switch (code) {
                    case 401:
                    case 403:
                        // Clearing happens before the listener is called, so by the time onFailure
                        // runs the stored gesture and login data and the disk cache are already
                        // gone.
                        XgGesturePreference.getInstance().clear();
                        XgLoginAccountPreference.getInstance().clear();
                        HttpEngine.getInstance(context).clearDiskCache();
                        // Both 401 and 403 are reported as 403, so listeners cannot tell them
                        // apart.
                        apiCallbackListener.onFailure(403);
                        // Runs after the listener call, so the other queued requests sharing the
                        // tag are cancelled only once this failure has been delivered.
                        HttpEngine.getInstance(context).getRequestQueue().cancelAll(TAG);
                        break;
                    case 100:
                        apiCallbackListener.onFailure(100);
                        break;
                    case 500:
                        apiCallbackListener.onFailure(500);
                        break;
                    default:
                        apiCallbackListener.onFailure(code);
                        break;
                }
            }
        });
        request.setTag(TAG);
        request.addHeader("Device-Type", "Android/Phone");
        // The same constant salt begins the signed string in all six methods.
        String str = "YOUR_SIGNING_SALT";
        // signature: SHA-1 of salt, path, body without spaces and the account's security key
        request.addHeader("Authorization",
                EncryptSHA1Util.encryptSHA1(str + encodeUrl + encodeValue.replace(" ", "") + XgLoginAccountPreference.getInstance().getCurrLoginAccount().getSecurityKey()).toUpperCase());
        request.addHeader("Device-UniqueCode", XGUtils.getDeviceId(context));
        request.addHeader("Version", String.valueOf(XGUtils.getVersionCode(context)));
        request.addHeader("Ad-Code", "");
        request.addHeader("Channel-Code", XGUtils.getMetaData(context, "UMENG_CHANNEL"));
        // Both keys come from the account that is current when the request is built; switching
        // accounts later does not change headers already added.
        request.addHeader("Accesskey", XgLoginAccountPreference.getInstance().getCurrLoginAccount().getAccessKey());
        // Arguments are 600000, 0 and 1f; 600000 is ten minutes if read as milliseconds. Only this
        // method and processJsonObjectRequest set a policy, while the others keep the request's
        // default.
        request.setRetryPolicy(new DefaultRetryPolicy(600000, 0, 1f));
        // Queuing does not wait for the request, so results arrive only through the listener.
        HttpEngine.getInstance(context).addToRequestQueue(request);
    }

    /**
     * GETs the URL and passes the response body to the listener as a string; the signature covers
     * the query values instead of a body, and the response is given a one-day cache expiry.
     */
    public void processStringRequst(String url, boolean forceUpdate,  final ApiCallbackListener apiCallbackListener) {
        String encodeValue = "";
        // If Utils.URLRequest returns null, encodeValue stays empty and only the salt, path and
        // key are signed.
        HashMap<String, String> mHashMap = Utils.URLRequest(url);
        if (mHashMap != null) {
            // query values in key order form the signed value
            ArrayList<String> arrList = new ArrayList<String>(mHashMap.keySet());
            Collections.sort(arrList);
            // For a parsed query {b=1, a=2} the sorted keys are a then b, so encodeValue becomes
            // "21"; key names are not signed, and a null value would be appended as the text null.
            for (int i = 0; i < arrList.size(); i++) {
                encodeValue += mHashMap.get(arrList.get(i));
            }
        }
        String encodeUrl;
        // This one configuration URL is signed with an empty path instead of the 25-character cut,
        // so its signature covers only the salt, any query values and the security key.
        if (url.equals("http://203.0.113.10:10086/config/")) {
            encodeUrl = "";
        } else {
            encodeUrl = Utils.UrlPage(url).substring(25);
        }
        StringRequest request = new StringRequest(Request.Method.GET, url, new Listener<String>() {
            @Override
            public void onSuccess(String object) {
                try {
                    apiCallbackListener.onSuccess(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetroidError error) {
                // Same status mapping and 401/403 cleanup as in processPostArrayJsonObjectRequest.
                int code = error.networkResponse != null ? error.networkResponse.statusCode : 100;
                switch (code) {
                    case 401:
                    case 403:
                        XgGesturePreference.getInstance().clear();
                        XgLoginAccountPreference.getInstance().clear();
                        HttpEngine.getInstance(context).clearDiskCache();
                        apiCallbackListener.onFailure(403);
                        HttpEngine.getInstance(context).getRequestQueue().cancelAll(TAG);
                        break;
                    case 100:
                        apiCallbackListener.onFailure(100);
                        break;
                    case 500:
                        apiCallbackListener.onFailure(500);
                        break;
                    default:
                        apiCallbackListener.onFailure(code);
                        break;
                }
            }
        });

        // Force update is requested only when XGUtils.checkNetworkStatus reports a connection;
        // offline, the flag stays unset even if forceUpdate is true.
        if(forceUpdate && XGUtils.checkNetworkStatus(context)){
            request.setForceUpdate(true);
        }

        request.setTag(TAG);
        request.addHeader("Device-Type", "Android/Phone");
        String str = "YOUR_SIGNING_SALT";
        // Spaces are stripped from the concatenated query values, the same treatment the
        // body-signing methods give their bodies.
        request.addHeader("Authorization",
                EncryptSHA1Util.encryptSHA1(str + encodeUrl + encodeValue.replace(" ", "") + XgLoginAccountPreference.getInstance().getCurrLoginAccount().getSecurityKey()).toUpperCase());
        request.addHeader("Device-UniqueCode", XGUtils.getDeviceId(context));
        request.addHeader("Version", String.valueOf(XGUtils.getVersionCode(context)));
        request.addHeader("Ad-Code", "");
        request.addHeader("Channel-Code", XGUtils.getMetaData(context, "UMENG_CHANNEL"));
        request.addHeader("Accesskey", XgLoginAccountPreference.getInstance().getCurrLoginAccount().getAccessKey());
        // This is the only method that sets a cache expiry.
        request.setCacheExpireTime(TimeUnit.DAYS,1);
        HttpEngine.getInstance(context).addToRequestQueue(request);
    }


    /**
     * Sends a DELETE with no body, so the signature covers only the salt, the cut path and the
     * security key.
     */
    public void processDeleteStringRequst(String url, final ApiCallbackListener apiCallbackListener) {
        // Same 25-character cut as the other methods; a shorter Utils.UrlPage result throws here.
        String encodeUrl = Utils.UrlPage(url).substring(25);
        StringRequest request = new StringRequest(Request.Method.DELETE, url, new Listener<String>() {
            @Override
            public void onSuccess(String object) {
                try {
                    apiCallbackListener.onSuccess(object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetroidError error) {
                int code = error.networkResponse != null ? error.networkResponse.statusCode : 100;
                switch (code) {
                    case 401:
                    case 403:
                        XgGesturePreference.getInstance().clear();
                        XgLoginAccountPreference.getInstance().clear();
                        HttpEngine.getInstance(context).clearDiskCache();
                        apiCallbackListener.onFailure(403);
                        HttpEngine.getInstance(context).getRequestQueue().cancelAll(TAG);
                        break;
                    case 100:
                        apiCallbackListener.onFailure(100);
                        break;
                    case 500:
                        apiCallbackListener.onFailure(500);
                        break;
                    default:
                        apiCallbackListener.onFailure(code);
                        break;
                }
            }
        });
        request.setTag(TAG);
        request.addHeader("Device-Type", "Android/Phone");
        String str = "YOUR_SIGNING_SALT";
        // Unlike the other methods, no body or query text sits between the path and the key in
        // this signed string.
        request.addHeader("Authorization",
                EncryptSHA1Util.encryptSHA1(str + encodeUrl + XgLoginAccountPreference.getInstance().getCurrLoginAccount().getSecurityKey()).toUpperCase());
        request.addHeader("Device-UniqueCode", XGUtils.getDeviceId(context));
        request.addHeader("Version", String.valueOf(XGUtils.getVersionCode(context)));
        request.addHeader("Ad-Code", "");
        request.addHeader("Channel-Code", XGUtils.getMetaData(context, "UMENG_CHANNEL"));
        request.addHeader("Accesskey", XgLoginAccountPreference.getInstance().getCurrLoginAccount().getAccessKey());
        HttpEngine.getInstance(context).addToRequestQueue(request);
    }


    /**
     * POSTs a map converted to a JSONObject; the signed value is that object's toString() with
     * spaces removed, so it follows the JSON text built from the map.
     */
    public void processJsonObjectRequest(String url, Map<Object, Object> map, final ApiCallbackListener apiCallbackListener) {
        JSONObject object = null;
        // A null map sends a null body and leaves encodeValue empty, so only the salt, path and
        // key are signed.
        if (map != null) {
            object = new JSONObject(map);
        }

        String encodeValue = "";
        if (object != null) {
            // toString() adds no whitespace of its own, so only spaces inside keys or values are
            // later stripped; for example, {"id":"a b"} is signed as {"id":"ab"} while the body
            // keeps the space.
            encodeValue = object.toString();
        }
        String encodeUrl = Utils.UrlPage(url).substring(25);
        JsonRequest<JSONObject> request = new JsonObjectRequest(Request.Method.POST, url, object, new Listener<JSONObject>() {

            @Override
            public void onSuccess(JSONObject object) {
                try {
                    apiCallbackListener.onSuccess(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetroidError error) {

                // Same status mapping and 401/403 cleanup as the other methods.
                int code = error.networkResponse != null ? error.networkResponse.statusCode : 100;
                switch (code) {
                    case 401:
                    case 403:
                        XgGesturePreference.getInstance().clear();
                        XgLoginAccountPreference.getInstance().clear();
                        HttpEngine.getInstance(context).clearDiskCache();
                        apiCallbackListener.onFailure(403);
                        HttpEngine.getInstance(context).getRequestQueue().cancelAll(TAG);
                        break;
                    case 100:
                        apiCallbackListener.onFailure(100);
                        break;
                    case 500:
                        apiCallbackListener.onFailure(500);
                        break;
                    default:
                        apiCallbackListener.onFailure(code);
                        break;
                }
            }
        });
        request.setTag(TAG);
        request.addHeader("Device-Type", "Android/Phone");
        String str = "YOUR_SIGNING_SALT";
        request.addHeader("Authorization",
                EncryptSHA1Util.encryptSHA1(str + encodeUrl + encodeValue.replace(" ", "") + XgLoginAccountPreference.getInstance().getCurrLoginAccount().getSecurityKey()).toUpperCase());
        request.addHeader("Device-UniqueCode", XGUtils.getDeviceId(context));
        request.addHeader("Version", String.valueOf(XGUtils.getVersionCode(context)));
        request.addHeader("Ad-Code", "");
        request.addHeader("Channel-Code", XGUtils.getMetaData(context, "UMENG_CHANNEL"));
        request.addHeader("Accesskey", XgLoginAccountPreference.getInstance().getCurrLoginAccount().getAccessKey());
        // Same 600000, 0, 1f policy as processPostArrayJsonObjectRequest.
        request.setRetryPolicy(new DefaultRetryPolicy(600000, 0, 1f));
        HttpEngine.getInstance(context).addToRequestQueue(request);
    }


    /**
     * PUT counterpart of processJsonObjectRequest: the map handling and signature are the same,
     * but no retry policy is set.
     */
    public void processPutJsonObjectRequest(String url, Map<Object, Object> map, final ApiCallbackListener apiCallbackListener) {
        JSONObject object = null;
        if (map != null) {
            object = new JSONObject(map);
        }

        String encodeValue = "";
        if (object != null) {
            encodeValue = object.toString();
        }
        String encodeUrl = Utils.UrlPage(url).substring(25);
        JsonRequest<JSONObject> request = new JsonObjectRequest(Request.Method.PUT, url, object, new Listener<JSONObject>() {

            @Override
            public void onSuccess(JSONObject object) {
                try {
                    apiCallbackListener.onSuccess(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetroidError error) {
                // Same status mapping and 401/403 cleanup as the other methods.
                int code = error.networkResponse != null ? error.networkResponse.statusCode : 100;
                switch (code) {
                    case 401:
                    case 403:
                        XgGesturePreference.getInstance().clear();
                        XgLoginAccountPreference.getInstance().clear();
                        HttpEngine.getInstance(context).clearDiskCache();
                        apiCallbackListener.onFailure(403);
                        HttpEngine.getInstance(context).getRequestQueue().cancelAll(TAG);
                        break;
                    case 100:
                        apiCallbackListener.onFailure(100);
                        break;
                    case 500:
                        apiCallbackListener.onFailure(500);
                        break;
                    default:
                        apiCallbackListener.onFailure(code);
                        break;
                }
            }
        });
        request.setTag(TAG);
        request.addHeader("Device-Type", "Android/Phone");
        String str = "YOUR_SIGNING_SALT";
        request.addHeader("Authorization",
                EncryptSHA1Util.encryptSHA1(str + encodeUrl + encodeValue.replace(" ", "") + XgLoginAccountPreference.getInstance().getCurrLoginAccount().getSecurityKey()).toUpperCase());
        request.addHeader("Device-UniqueCode", XGUtils.getDeviceId(context));
        request.addHeader("Version", String.valueOf(XGUtils.getVersionCode(context)));
        request.addHeader("Ad-Code", "");
        request.addHeader("Channel-Code", XGUtils.getMetaData(context, "UMENG_CHANNEL"));
        request.addHeader("Accesskey", XgLoginAccountPreference.getInstance().getCurrLoginAccount().getAccessKey());
        HttpEngine.getInstance(context).addToRequestQueue(request);
    }


    /**
     * PUT counterpart of processPostArrayJsonObjectRequest: the caller's JSON string is sent, and
     * the same string minus spaces is signed, with no retry policy set.
     */
    public void processPutArrayJsonObjectRequest(String url, final String requestBody, final ApiCallbackListener apiCallbackListener) {
        // As with the POST variant, a null requestBody throws NullPointerException at
        // encodeValue.replace before the request is queued.
        String encodeValue = requestBody;
        String encodeUrl = Utils.UrlPage(url).substring(25);
        JsonRequest<JSONObject> request = new JsonObjectRequest(Request.Method.PUT, url, requestBody, new Listener<JSONObject>() {

            @Override
            public void onSuccess(JSONObject object) {
                try {
                    apiCallbackListener.onSuccess(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(NetroidError error) {
                // Same status mapping and 401/403 cleanup as the other methods.
                int code = error.networkResponse != null ? error.networkResponse.statusCode : 100;
                switch (code) {
                    case 401:
                    case 403:
                        XgGesturePreference.getInstance().clear();
                        XgLoginAccountPreference.getInstance().clear();
                        HttpEngine.getInstance(context).clearDiskCache();
                        apiCallbackListener.onFailure(403);
                        HttpEngine.getInstance(context).getRequestQueue().cancelAll(TAG);
                        break;
                    case 100:
                        apiCallbackListener.onFailure(100);
                        break;
                    case 500:
                        apiCallbackListener.onFailure(500);
                        break;
                    default:
                        apiCallbackListener.onFailure(code);
                        break;
                }
            }
        });
        request.setTag(TAG);
        request.addHeader("Device-Type", "Android/Phone");
        String str = "YOUR_SIGNING_SALT";
        request.addHeader("Authorization",
                EncryptSHA1Util.encryptSHA1(str + encodeUrl + encodeValue.replace(" ", "") + XgLoginAccountPreference.getInstance().getCurrLoginAccount().getSecurityKey()).toUpperCase());
        request.addHeader("Device-UniqueCode", XGUtils.getDeviceId(context));
        request.addHeader("Version", String.valueOf(XGUtils.getVersionCode(context)));
        request.addHeader("Ad-Code", "");
        request.addHeader("Channel-Code", XGUtils.getMetaData(context, "UMENG_CHANNEL"));
        request.addHeader("Accesskey", XgLoginAccountPreference.getInstance().getCurrLoginAccount().getAccessKey());
        // Queued with the shared tag, so a 401 or 403 from any request built here also cancels
        // this one if it is still pending.
        HttpEngine.getInstance(context).addToRequestQueue(request);
    }

}
