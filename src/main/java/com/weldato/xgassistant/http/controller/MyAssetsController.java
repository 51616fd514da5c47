/*
 * Fetches investment summaries from the web service: overview, per-type detail, profit, safety,
 * mobility, recovery chart, credit recovery list and per-month recovery detail. Each result is
 * parsed from JSON into DTO lists with the shared Jackson mapper. Every public method first reads
 * its entry from ACache, then picks network or cache from the constructor's flag and
 * HttpConnect.isNetworkAvailable, writes fresh responses back under its key, and finally parses
 * whichever text it ended up with. The cache handle, the context and the flag are fixed when the
 * instance is built and shared by all calls. A caller that needs both a forced and a cached read
 * therefore needs two instances.
 */
package com.weldato.xgassistant.http.controller;

import com.weldato.xgassistant.utils.ACache;

import android.content.Context;

import com.weldato.xgassistant.dto.myproduct.MyProductCreditProductRecoverDetailDto;
import com.weldato.xgassistant.dto.myproduct.MyProductCreditProductRecoverDto;
import com.weldato.xgassistant.dto.myproduct.MyProductMobilityDetailDto;
import com.weldato.xgassistant.dto.myproduct.MyProductMobilityDto;
import com.weldato.xgassistant.dto.myproduct.MyProductProfitDto;
import com.weldato.xgassistant.model.response.MyProductRecoverChartDto;
import com.weldato.xgassistant.dto.myproduct.MyProductSafeDetailDto;
import com.weldato.xgassistant.dto.myproduct.MyProductSafeDto;
import com.weldato.xgassistant.dto.myproduct.MyProductSumDetailDto;
import com.weldato.xgassistant.dto.myproduct.MyProductSumDto;
import com.weldato.xgassistant.dto.myproduct.ReqMyProductCreditProductRecoverDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.utils.HttpConnect;
import com.weldato.xgassistant.utils.HttpUtil;

import java.io.IOException;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;
import com.weldato.xgassistant.http.util.PostRequestMark;

/**
 * Wraps each "my investment" endpoint in a cache-or-network read, using ACache with one key per
 * endpoint and argument. Every method follows the same three-way rule set by flag: flag true refreshes from
 * the network and falls back to the cached copy when offline; flag false reads the cache and
 * fetches only when the cache is empty or holds the text "null".
 */
public class MyAssetsController {
    /**
     * Obtained once in the constructor; every method reads and writes raw JSON text here under its
     * own string key, never parsed objects.
     */
    private ACache mCache;
    private Context context;
    /**
     * Chooses the read strategy for every call on this instance; it is assigned only in the
     * constructor and nothing here changes it afterwards.
     */
    private boolean flag;
    
 
    /**
     * 我的投资--获取投资概览
     * */
    private static final String TAG="MyAssetsController";
    /**
     * Endpoint URLs. For the four whose method takes an argument (productType, guaranteeType,
     * recoverType, recoverMonth), the value is passed as the second parameter of getJSONString;
     * the 无参数 ones get null there.
     */
    public static final String Get_My_Product_Overview=HttpUtil.WEB_SERVICE_HOST_ADDRESS+"api/MyAssets?productOverview";//无参数
    /**
     * 我的投资--获取投资明细
     * */
    public static final String GetMyProductOverviewDetail=HttpUtil.WEB_SERVICE_HOST_ADDRESS+"api/MyAssets?productOverviewDetail=&productType=";//productType
    /**
     * 我的投资--获取收益
     * */
    public static final String Get_My_Product_Profit=HttpUtil.WEB_SERVICE_HOST_ADDRESS+"api/MyAssets?productProfit";//无参数
    /**
     * 我的投资--获取安全概况
     * */
    public static final String Get_My_Product_Safety=HttpUtil.WEB_SERVICE_HOST_ADDRESS+"api/MyAssets?newProductSafety";//无参数
    /**
     * 我的投资--获取安全明细
     * */
    public static final String GetMyProductSafetyDetail=HttpUtil.WEB_SERVICE_HOST_ADDRESS+"api/MyAssets?productSafetyDetailNew=&guaranteeType=";//guaranteeType
    
    /**
     * 获取我的投资的流动性概况
     * */
    public static final String Get_My_Product_Mobility=HttpUtil.WEB_SERVICE_HOST_ADDRESS+"api/MyAssets?productMobility";//无参数
    /**
     * 我的投资--获取流动性明细
     * */
    public static final String GetMyProductMobilityDetail=HttpUtil.WEB_SERVICE_HOST_ADDRESS+"api/MyAssets?productMobilityDetail=&recoverType=";//recoverType
    /**
     * 我的投资--获取回收图
     * */
    public static final String Get_My_Product_Recover=HttpUtil.WEB_SERVICE_HOST_ADDRESS+"api/MyAssets?productRecoverChart=";//无参数
   
    /**
     * 我的投资--查询我的信金列表
     * */
    public static final String POSTMyCreditProductRecoverList=HttpUtil.WEB_SERVICE_HOST_ADDRESS+"api/MyAssets?productRecoverList=";//无参数
    /**
     * 我的投资--获取某月的信金回收明细
     * */
    public static final String GetMyCreditProductRecoverDetailList=HttpUtil.WEB_SERVICE_HOST_ADDRESS+"api/MyAssets?productRecoverDetail=&recoverMonth=";//recoverMonth
    
    /**
     * Only stores the context and flag and obtains the cache handle; no request is made until one
     * of the getters runs.
     */
    public MyAssetsController(Context context,boolean flag){
        this.context=context;
        this.flag=flag;
        mCache=ACache.get(context);
    }
    
    /**
     * 
     * 功能描述：我的投资--获取投资概览
     * 
     * @return
     * @throws IllegalArgumentException
     * @throws IllegalStateException
     * @throws IOException
     * @throws WebServiceException
     */
    public List<MyProductSumDto> getMyProductOverview() throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException{
        List<MyProductSumDto> myProdustSumDtos=null;
        String jsonString=null;
        // The cached copy is read up front on every path, even when a forced refresh may replace
        // it, because the offline branch of the forced path falls back to it.
        String myProductOverview=mCache.getAsString("getMyProductOverview");
        if(flag){// flag=true 强刷. flag=false 走缓存
            if(HttpConnect.isNetworkAvailable(context)){
                // No argument is sent, matching the parameterless overview endpoint; any
                // WebServiceException or IOException from the request propagates to the caller.
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(Get_My_Product_Overview, null, null);
                // Only a non-null body other than the text "null" replaces the cache, so a forced
                // refresh that returns nothing leaves the earlier copy in place for later offline
                // reads.
                if(jsonString!=null&&!jsonString.equals("null")){
                    mCache.remove("getMyProductOverview");
                    // The old entry is removed before the new one is written; the lifetime
                    // argument is 24*3600 = 86400, the same value every method in this class uses.
                    mCache.put("getMyProductOverview", jsonString, 24*3600);
                }
            }else{
                // With a forced refresh and no network, the cached text is used. When nothing is
                // cached, null is returned as on the non-forced path.
                jsonString=myProductOverview;
                if(jsonString==null){
                    return myProdustSumDtos;//网络状态不佳
                }
            }
            
        }else if((myProductOverview==null)||(myProductOverview.equals("null"))){
            if(HttpConnect.isNetworkAvailable(context)){
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(Get_My_Product_Overview, null, null);
                // On this path the response is written as it arrives, without the null and "null"
                // test the forced path applies before storing.
                mCache.put("getMyProductOverview", jsonString, 24*3600);
            }else{
                // Cache miss while offline: null is returned without touching Jackson, so callers
                // must handle a null list as well as an empty one.
                return myProdustSumDtos;//网络状态不佳
            }
        }else{
            // Cache hit: no network call is made even when the network is available; only a new
            // instance with flag true bypasses this.
            jsonString=myProductOverview;
        }
        // Parsing happens once, for whichever source was chosen above; malformed JSON surfaces as
        // an IOException from Jackson to the caller.
        myProdustSumDtos=HttpUtil.JACKSON_MAPPER.readValue(jsonString, new TypeReference<List<MyProductSumDto>>(){});
        return myProdustSumDtos;
    }
    /**
     * 
     * 功能描述：我的投资--获取投资明细
     * 
     * @param productType
     * @return
     * @throws IllegalArgumentException
     * @throws IllegalStateException
     * @throws IOException
     * @throws WebServiceException
     */
    public List<MyProductSumDetailDto> GetMyProductOverviewDetail(int productType) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException{
        List<MyProductSumDetailDto> myProdustSumDetailDtos=null;
        String jsonString=null;
        // The cache key includes productType, so each productType is cached separately.
        String productOverviewDetail=mCache.getAsString("GetMyProductOverviewDetail"+productType);
        if(flag){// flag=true 强刷. flag=false 走缓存
            if(HttpConnect.isNetworkAvailable(context)){
                // productType goes out as its decimal text and the same int forms the key suffix,
                // e.g. 3 requests "3" and is stored under GetMyProductOverviewDetail3.
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetMyProductOverviewDetail, String.valueOf(productType), null);
                if(jsonString!=null&&!jsonString.equals("null")){
                    mCache.remove("GetMyProductOverviewDetail"+productType);
                    mCache.put("GetMyProductOverviewDetail"+productType, jsonString, 24*3600);
                }
            }else{
                jsonString=productOverviewDetail;
                if(jsonString==null){
                    return myProdustSumDetailDtos;//网络状态不佳
                }
            }
            
        }else if((productOverviewDetail==null)||(productOverviewDetail.equals("null"))){
            if(HttpConnect.isNetworkAvailable(context)){
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetMyProductOverviewDetail, String.valueOf(productType), null);
                mCache.put("GetMyProductOverviewDetail"+productType, jsonString, 24*3600);
            }else{
                return myProdustSumDetailDtos;//网络状态不佳
            }
        }else{
            jsonString=productOverviewDetail;
        }
        // The response is expected to be a JSON array; each element becomes one
        // MyProductSumDetailDto.
        myProdustSumDetailDtos=HttpUtil.JACKSON_MAPPER.readValue(jsonString, new TypeReference<List<MyProductSumDetailDto>>(){});
        return myProdustSumDetailDtos;
    }
    /**
     * 
     * 功能描述：我的投资--获取收益
     * 
     * @return
     * @throws IllegalArgumentException
     * @throws IllegalStateException
     * @throws IOException
     * @throws WebServiceException
     */
    public List<MyProductProfitDto> getMyProductProfit() throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException{
        List<MyProductProfitDto> myProductProfitDtos=null;
        String jsonString=null;
        // Same flow as getMyProductOverview, under the fixed key getMyProductProfit.
        String productProfit=mCache.getAsString("getMyProductProfit");
        if(flag){// flag=true 强刷. flag=false 走缓存
            if(HttpConnect.isNetworkAvailable(context)){
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(Get_My_Product_Profit, null, null);
                if(jsonString!=null&&!jsonString.equals("null")){
                    mCache.remove("getMyProductProfit");
                    mCache.put("getMyProductProfit", jsonString, 24*3600);
                }
            }else{
                jsonString=productProfit;
                if(jsonString==null){
                    return myProductProfitDtos;//网络状态不佳
                }
            }
            
        }else if((productProfit==null)||(productProfit.equals("null"))){
            if(HttpConnect.isNetworkAvailable(context)){
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(Get_My_Product_Profit, null, null);
                mCache.put("getMyProductProfit", jsonString, 24*3600);
            }else{
                return myProductProfitDtos;//网络状态不佳
            }
        }else{
            jsonString=productProfit;
        }
        // The response is read as a JSON array of MyProductProfitDto.
        myProductProfitDtos=HttpUtil.JACKSON_MAPPER.readValue(jsonString, new TypeReference<List<MyProductProfitDto>>(){});
        return myProductProfitDtos;
    }
    /**
     * 
     * 功能描述：我的投资--获取安全概况
     * 
     * @return
     * @throws IllegalArgumentException
     * @throws IllegalStateException
     * @throws IOException
     * @throws WebServiceException
     */
    public List<MyProductSafeDto> getMyProductSafety() throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException{
        List<MyProductSafeDto> myProductSafeDtos=null;
        String jsonString=null;
        // Same flow under the fixed key getMyProductSafety; the request targets the
        // newProductSafety query.
        String productSafety=mCache.getAsString("getMyProductSafety");
        if(flag){// flag=true 强刷. flag=false 走缓存
            if(HttpConnect.isNetworkAvailable(context)){
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(Get_My_Product_Safety, null, null);
                if(jsonString!=null&&!jsonString.equals("null")){
                    mCache.remove("getMyProductSafety");
                    mCache.put("getMyProductSafety", jsonString, 24*3600);
                }
            }else{
                jsonString=productSafety;
                if(jsonString==null){
                    return myProductSafeDtos;//网络状态不佳
                }
            }
            
        }else if((productSafety==null)||(productSafety.equals("null"))){
            if(HttpConnect.isNetworkAvailable(context)){
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(Get_My_Product_Safety, null, null);
                mCache.put("getMyProductSafety", jsonString, 24*3600);
            }else{
                return myProductSafeDtos;//网络状态不佳
            }
        }else{
            jsonString=productSafety;
        }
        myProductSafeDtos=HttpUtil.JACKSON_MAPPER.readValue(jsonString, new TypeReference<List<MyProductSafeDto>>(){});
        return myProductSafeDtos;
    }
    /**
     * 
     * 功能描述：我的投资--获取安全明细
     * 
     * @param guaranteeType     保障类型
     * @return
     * @throws IllegalArgumentException
     * @throws IllegalStateException
     * @throws IOException
     * @throws WebServiceException
     */
    public List<MyProductSafeDetailDto> GetMyProductSafetyDetail(int guaranteeType) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException{
        List<MyProductSafeDetailDto> myProductSafeDetailDtos=null;
        // The key includes guaranteeType, so each guarantee type is cached separately until it
        // expires or is refreshed.
        String productSafetyDetail=mCache.getAsString("GetMyProductSafetyDetail"+guaranteeType);
        String jsonString=null;
        if(flag){// flag=true 强刷. flag=false 走缓存
            if(HttpConnect.isNetworkAvailable(context)){
                // guaranteeType goes out as decimal text, e.g. 2 requests "2" and the result is
                // kept under GetMyProductSafetyDetail2.
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetMyProductSafetyDetail, String.valueOf(guaranteeType), null);
                if(jsonString!=null&&!jsonString.equals("null")){
                    mCache.remove("GetMyProductSafetyDetail"+guaranteeType);
                    mCache.put("GetMyProductSafetyDetail"+guaranteeType, jsonString, 24*3600);
                }
            }else{
                // Offline on a forced refresh: the entry for this guaranteeType is used, and null
                // is returned only when that entry is absent.
                jsonString=productSafetyDetail;
                if(jsonString==null){
                    return myProductSafeDetailDtos;//网络状态不佳
                }
            }
        }else if((productSafetyDetail==null)||(productSafetyDetail.equals("null"))){
            if(HttpConnect.isNetworkAvailable(context)){
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetMyProductSafetyDetail, String.valueOf(guaranteeType), null);
                mCache.put("GetMyProductSafetyDetail"+guaranteeType, jsonString, 24*3600);
            }else{
                return myProductSafeDetailDtos;//网络状态不佳
            }
        }else{
            jsonString=productSafetyDetail;
        }
        myProductSafeDetailDtos=HttpUtil.JACKSON_MAPPER.readValue(jsonString, new TypeReference<List<MyProductSafeDetailDto>>(){});
        return myProductSafeDetailDtos;
    }
    /**
     * 
     * 功能描述：获取我的投资的流动性概况
     * 
     * @return
     * @throws IllegalArgumentException
     * @throws IllegalStateException
     * @throws IOException
     * @throws WebServiceException
     */
    public List<MyProductMobilityDto> getMyProductMobility() throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException{
        List<MyProductMobilityDto> myProductMobilityDtos=null;
        String jsonString=null;
        // Same flow under the fixed key getMyProductMobility.
        String productMobility=mCache.getAsString("getMyProductMobility");
        if(flag){// flag=true 强刷. flag=false 走缓存
            if(HttpConnect.isNetworkAvailable(context)){
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(Get_My_Product_Mobility, null, null);
                if(jsonString!=null&&!jsonString.equals("null")){
                    mCache.remove("getMyProductMobility");
                    mCache.put("getMyProductMobility", jsonString, 24*3600);
                }
            }else{
                jsonString=productMobility;
                if(jsonString==null){
                    return myProductMobilityDtos;//网络状态不佳
                }
            }
            
        }else if((productMobility==null)||(productMobility.equals("null"))){
            if(HttpConnect.isNetworkAvailable(context)){
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(Get_My_Product_Mobility, null, null);
                mCache.put("getMyProductMobility", jsonString, 24*3600);
            }else{
                return myProductMobilityDtos;//网络状态不佳
            }
        }else{
            jsonString=productMobility;
        }
        myProductMobilityDtos=HttpUtil.JACKSON_MAPPER.readValue(jsonString, new TypeReference<List<MyProductMobilityDto>>(){});
        return myProductMobilityDtos;
    }
    /**
     * 
     * 功能描述：我的投资--获取流动性明细
     * 
     * @param recoverType   回收类型
     * @return
     * @throws IllegalArgumentException
     * @throws IllegalStateException
     * @throws IOException
     * @throws WebServiceException
     */
    public List<MyProductMobilityDetailDto> GetMyProductMobilityDetail(int recoverType) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException{
        List<MyProductMobilityDetailDto> myProductMobilityDetailDtos=null;
        // The key includes recoverType, so each recoverType is cached separately.
        String productMobilityDetail=mCache.getAsString("GetMyProductMobilityDetail"+recoverType);
        String jsonString=null;
        if(flag){// flag=true 强刷. flag=false 走缓存
            if(HttpConnect.isNetworkAvailable(context)){
                // recoverType is sent as decimal text, and the response is cached under
                // GetMyProductMobilityDetail followed by that number, e.g.
                // GetMyProductMobilityDetail1.
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetMyProductMobilityDetail, String.valueOf(recoverType), null);
                if(jsonString!=null&&!jsonString.equals("null")){
                    mCache.remove("GetMyProductMobilityDetail"+recoverType);
                    mCache.put("GetMyProductMobilityDetail"+recoverType, jsonString, 24*3600);
                }
            }else{
                jsonString=productMobilityDetail;
                if(jsonString==null){
                    return myProductMobilityDetailDtos;//网络状态不佳
                }
            }
        }else if((productMobilityDetail==null)||(productMobilityDetail.equals("null"))){
            if(HttpConnect.isNetworkAvailable(context)){
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetMyProductMobilityDetail, String.valueOf(recoverType), null);
                mCache.put("GetMyProductMobilityDetail"+recoverType, jsonString, 24*3600);
            }else{
                return myProductMobilityDetailDtos;//网络状态不佳
            }
        }else{
            jsonString=productMobilityDetail;
        }
        myProductMobilityDetailDtos=HttpUtil.JACKSON_MAPPER.readValue(jsonString, new TypeReference<List<MyProductMobilityDetailDto>>(){});
        return myProductMobilityDetailDtos;
    }
    /**
     * 
     * 功能描述：我的投资--获取回收图
     * 
     * @return
     * @throws IllegalArgumentException
     * @throws IllegalStateException
     * @throws IOException
     * @throws WebServiceException
     */
    public List<MyProductRecoverChartDto> getMyProductRecover() throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException{
        List<MyProductRecoverChartDto> myProductRecoverChartDtos=null;
        String jsonString=null;
        // Same flow under the fixed key getMyProductRecover; the chart DTO type comes from the
        // model.response package, not dto.myproduct.
        String productRecover=mCache.getAsString("getMyProductRecover");
        if(flag){// flag=true 强刷. flag=false 走缓存
            if(HttpConnect.isNetworkAvailable(context)){
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(Get_My_Product_Recover, null, null);
                if(jsonString!=null&&!jsonString.equals("null")){
                    mCache.remove("getMyProductRecover");
                    mCache.put("getMyProductRecover", jsonString, 24*3600);
                }
            }else{
                jsonString=productRecover;
                if(jsonString==null){
                    return myProductRecoverChartDtos;//网络状态不佳
                }
            }
            
        }else if((productRecover==null)||(productRecover.equals("null"))){
            if(HttpConnect.isNetworkAvailable(context)){
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(Get_My_Product_Recover, null, null);
                mCache.put("getMyProductRecover", jsonString, 24*3600);
            }else{
                return myProductRecoverChartDtos;//网络状态不佳
            }
        }else{
            jsonString=productRecover;
        }
        // The chart response is read as a JSON array of MyProductRecoverChartDto.
        myProductRecoverChartDtos=HttpUtil.JACKSON_MAPPER.readValue(jsonString, new TypeReference<List<MyProductRecoverChartDto>>(){});
        return myProductRecoverChartDtos;
    }
    /**
     * 
     * 功能描述：我的投资--查询我的信金列表
     * 
     * @return
     * @throws IllegalArgumentException
     * @throws IllegalStateException
     * @throws IOException
     * @throws WebServiceException
     */
    public List<MyProductCreditProductRecoverDto> POSTMyCreditProductRecoverList(ReqMyProductCreditProductRecoverDto reqMyProductCreditProductRecoverDto) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException{
        List<MyProductCreditProductRecoverDto> productCreditProductRecoverDtos=null;
        String jsonString=null;
        // The request is serialized before the cache is checked, so the body is built even when
        // the cached copy ends up being returned.
        String reqJson=HttpUtil.JACKSON_MAPPER.writeValueAsString(reqMyProductCreditProductRecoverDto);
        // The key is fixed and does not include any request fields, so whatever list is stored is
        // returned for every request while it stays cached.
        String productCreditProductRecover=mCache.getAsString("POSTMyCreditProductRecoverList");
        if(flag){// flag=true 强刷. flag=false 走缓存
            if(HttpConnect.isNetworkAvailable(context)){
                // postJSONString receives the PostRequestMark tag, the URL, null and the JSON
                // body; its text response is cached the same way as the GET methods' responses.
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.POSTMyCreditProductRecoverList, POSTMyCreditProductRecoverList,null,reqJson);
                if(jsonString!=null&&!jsonString.equals("null")){
                    mCache.remove("POSTMyCreditProductRecoverList");
                    mCache.put("POSTMyCreditProductRecoverList", jsonString, 24*3600);
                }
            }else{
                jsonString=productCreditProductRecover;
                if(jsonString==null){
                    // No network and nothing cached: null is returned, the same as the other
                    // methods.
                    return productCreditProductRecoverDtos;
                }
            }
        }else if((productCreditProductRecover==null)||(productCreditProductRecover.equals("null"))){
            if(HttpConnect.isNetworkAvailable(context)){
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.POSTMyCreditProductRecoverList, POSTMyCreditProductRecoverList,null,reqJson);
                mCache.put("POSTMyCreditProductRecoverList", jsonString, 24*3600);
            }else{
                return productCreditProductRecoverDtos;
            }
        }else{
            jsonString=productCreditProductRecover;
        }
        // The response is read as a JSON array of MyProductCreditProductRecoverDto.
        productCreditProductRecoverDtos=HttpUtil.JACKSON_MAPPER.readValue(jsonString, new TypeReference<List<MyProductCreditProductRecoverDto>>(){});
        return productCreditProductRecoverDtos;
    }
    /**
     * 功能描述：我的投资--获取某月的信金回收明细
     * recoverMonth就是某个月
     * @param recoverMonth 要回收的月份
     * @return
     * @throws IOException 
     * @throws WebServiceException 
     * @throws IllegalStateException 
     * @throws IllegalArgumentException 
     */
    public List<MyProductCreditProductRecoverDetailDto> GetMyCreditProductRecoverDetailList(String recoverMonth) throws IOException, IllegalArgumentException, IllegalStateException, WebServiceException{
        List<MyProductCreditProductRecoverDetailDto> productCreditProductRecoverDetailDtos=null;
        String jsonString=null;
        // The key includes recoverMonth, so each month is cached separately.
        String productCreditProductRecoverDetail=mCache.getAsString("GetMyCreditProductRecoverDetailList"+recoverMonth);
        if(flag){// flag=true 强刷. flag=false 走缓存
            if(HttpConnect.isNetworkAvailable(context)){
                // recoverMonth is passed exactly as given, with no formatting; a null month gives
                // the key GetMyCreditProductRecoverDetailListnull, because string concatenation
                // writes null as "null".
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetMyCreditProductRecoverDetailList, recoverMonth, null);
                if(jsonString!=null&&!jsonString.equals("null")){
                    mCache.remove("GetMyCreditProductRecoverDetailList"+recoverMonth);
                    mCache.put("GetMyCreditProductRecoverDetailList"+recoverMonth, jsonString, 24*3600);
                }
            }else{
                jsonString=productCreditProductRecoverDetail;
                if(jsonString==null){
                    return productCreditProductRecoverDetailDtos;
                }
            }
        }else if((productCreditProductRecoverDetail==null)||(productCreditProductRecoverDetail.equals("null"))){
            if(HttpConnect.isNetworkAvailable(context)){
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetMyCreditProductRecoverDetailList, recoverMonth, null);
                mCache.put("GetMyCreditProductRecoverDetailList"+recoverMonth, jsonString, 24*3600);
            }else{
                return productCreditProductRecoverDetailDtos;
            }
        }else{
            jsonString=productCreditProductRecoverDetail;
        }
        // The response is read as a JSON array of MyProductCreditProductRecoverDetailDto.
        productCreditProductRecoverDetailDtos=HttpUtil.JACKSON_MAPPER.readValue(jsonString, new TypeReference<List<MyProductCreditProductRecoverDetailDto>>(){});
        return productCreditProductRecoverDetailDtos;
    }
    
}
