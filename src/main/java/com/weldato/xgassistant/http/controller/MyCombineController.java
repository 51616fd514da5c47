/*
 * Loads the holding and exiting combination-product lists by POST and the detail of one credit
 * product by GET, parsing the JSON with the shared Jackson mapper. It follows the same flag-driven
 * cache-or-network choice as MyAssetsController but stores entries with no lifetime argument.
 * Offline on a forced refresh, both list methods treat a cached "null" text as a miss. The detail
 * method parses a single object and checks for null or "null" text before parsing.
 */
package com.weldato.xgassistant.http.controller;

import ASimpleCache.org.afinal.simplecache.ACache;

import android.content.Context;

import com.weldato.xgassistant.application.XGApplication;
import com.weldato.xgassistant.dto.mycombine.MyCombineCreditProductDetailDto;
import com.weldato.xgassistant.dto.mycombine.MyCombineProductSumDto;
import com.weldato.xgassistant.dto.mycombine.ReqMyCombineProductDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.utils.HttpConnect;
import com.weldato.xgassistant.utils.HttpUtil;

import java.io.IOException;
import java.util.List;

import org.codehaus.jackson.type.TypeReference;
import com.weldato.xgassistant.http.util.PostRequestMark;

/**
 * The cache, context and flag are fixed when the controller is constructed, and each call picks
 * its source from them.
 */
public class MyCombineController {
    private ACache mCache;
    private Context context;
    private boolean flag;
    private XGApplication application;
    
    /**
     * 我的组合中，持有中产品、退出中产品列表的方法
     * */
    private static final String TAG="MyCombineController";
    /**
     * The two list endpoints take a POST body; the detail URL ends in myProductId=, and the id is
     * passed separately to getJSONString.
     */
    public static final String PostLoadMyHoldingCombineProduct=HttpUtil.WEB_SERVICE_HOST_ADDRESS+"api/MyCombine?holdingCreditProduct";
    public static final String PostLoadMyExitCombineProduct=HttpUtil.WEB_SERVICE_HOST_ADDRESS+"api/MyCombine?exitCreditProduct";
    public static final String GetMyCombineCreditProductDetail=HttpUtil.WEB_SERVICE_HOST_ADDRESS+"api/MyCombine?creditProductDetail=&myProductId=";
    
    public MyCombineController(Context context,boolean flag){
        this.context=context;
        // This ACache comes from the ASimpleCache library, not the project utility used by
        // MyAssetsController.
        mCache=ACache.get(context);
        this.flag=flag;
        // The cast requires the app's Application class to be XGApplication; any other class makes
        // construction throw ClassCastException.
        application=(XGApplication)context.getApplicationContext();
    }
    /**
     * 
     * 功能描述：我的组合-持有中产品列表
     * 
     * @param reqMyCombineProductDto
     * @return
     * @throws IllegalArgumentException
     * @throws IllegalStateException
     * @throws IOException
     * @throws WebServiceException
     */
    public List<MyCombineProductSumDto> PostLoadMyHoldingCombineProduct(ReqMyCombineProductDto reqMyCombineProductDto) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException{
        List<MyCombineProductSumDto> myCombineProductSumDtos=null;
        String jsonString=null;
        String reqJson=HttpUtil.JACKSON_MAPPER.writeValueAsString(reqMyCombineProductDto);
        // One fixed key for the holding list, whatever the request fields are.
        String productHolding=mCache.getAsString("PostLoadMyHoldingCombineProduct");
        if(flag){// flag=true 强刷. flag=false 走缓存
            if(HttpConnect.isNetworkAvailable(context)){
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.PostLoadMyHoldingCombineProduct, PostLoadMyHoldingCombineProduct,null,reqJson);
                if(jsonString!=null&&!jsonString.equals("null")){
                    mCache.remove("PostLoadMyHoldingCombineProduct");
                    // Stored with no lifetime argument, unlike the timed puts in
                    // MyAssetsController.
                    mCache.put("PostLoadMyHoldingCombineProduct", jsonString);
                }
            }else{
                // Offline on a forced refresh, an absent entry and the text "null" both return
                // null, so Jackson never receives them on this branch.
                if((productHolding==null)||(productHolding.equals("null"))){
                    return myCombineProductSumDtos;//网络状态不佳
                }
                jsonString=productHolding;
            }
        }else if((productHolding==null)||(productHolding.equals("null"))){
            if(HttpConnect.isNetworkAvailable(context)){
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.PostLoadMyHoldingCombineProduct, PostLoadMyHoldingCombineProduct,null,reqJson);
                mCache.put("PostLoadMyHoldingCombineProduct", jsonString);
            }else{
                return myCombineProductSumDtos;//网络状态不佳
            }
        }else{
            jsonString=productHolding;
        }
       myCombineProductSumDtos=HttpUtil.JACKSON_MAPPER.readValue(jsonString, new TypeReference<List<MyCombineProductSumDto>>(){});
       return myCombineProductSumDtos;
    }
    /**
    * 
    * 功能描述：我的组合-退出中产品列表
    * 
    * @param reqMyCombineProductDto
    * @return
    */
   public List<MyCombineProductSumDto> PostLoadMyExitCombineProduct(ReqMyCombineProductDto reqMyCombineProductDto) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException{
       List<MyCombineProductSumDto> myCombineProductSumDtos=null;
       String jsonString=null;
       String reqJson=HttpUtil.JACKSON_MAPPER.writeValueAsString(reqMyCombineProductDto);
       // The exiting list uses its own fixed key, separate from the holding list, so each list
       // refreshes independently.
       String productExit=mCache.getAsString("PostLoadMyExitCombineProduct");
       if(flag){// flag=true 强刷. flag=false 走缓存
           if(HttpConnect.isNetworkAvailable(context)){
               jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.PostLoadMyExitCombineProduct, PostLoadMyExitCombineProduct,null,reqJson);
               if(jsonString!=null&&!jsonString.equals("null")){
                   mCache.remove("PostLoadMyExitCombineProduct");
                   mCache.put("PostLoadMyExitCombineProduct", jsonString);
               }
           }else{
               if((productExit==null)||(productExit.equals("null"))){
                   return myCombineProductSumDtos;//网络状态不佳
               }
               jsonString=productExit;
           }
       }else if((productExit==null)||(productExit.equals("null"))){
           if(HttpConnect.isNetworkAvailable(context)){
               jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.postJSONString(PostRequestMark.PostLoadMyExitCombineProduct, PostLoadMyExitCombineProduct,null,reqJson);
               mCache.put("PostLoadMyExitCombineProduct", jsonString);
           }else{
               return myCombineProductSumDtos;//网络状态不佳
           }
       }else{
           jsonString=productExit;
       }
       myCombineProductSumDtos=HttpUtil.JACKSON_MAPPER.readValue(jsonString, new TypeReference<List<MyCombineProductSumDto>>(){});
       return myCombineProductSumDtos;
   }
   /**
     * 功能描述：我的组合-打开持有中，退出中信金产品列表某一条产品的详细信息
     * @param myProductId
     * @return
     * @throws IOException 
     * @throws WebServiceException 
     * @throws IllegalStateException 
     * @throws IllegalArgumentException 
     */
    public MyCombineCreditProductDetailDto GetMyCombineCreditProductDetail(int myProductId) throws IllegalArgumentException, IllegalStateException, IOException, WebServiceException{
        MyCombineCreditProductDetailDto myCombineCreditProductDetailDto=null;
        String jsonString=null;
        // The key includes myProductId, so each product's detail is cached separately.
        String productDetail=mCache.getAsString("GetMyCombineCreditProductDetail"+myProductId);
        if(flag){// flag=true 强刷. flag=false 走缓存
            if(HttpConnect.isNetworkAvailable(context)){
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetMyCombineCreditProductDetail, String.valueOf(myProductId), null);
                if(jsonString!=null&&!jsonString.equals("null")){
                    mCache.remove("GetMyCombineCreditProductDetail"+myProductId);
                    mCache.put("GetMyCombineCreditProductDetail"+myProductId, jsonString);
                }
            }else{
                // Offline on a forced refresh, the cached text is taken as is, even when it is
                // absent; the check before parsing turns that case into a null return.
                jsonString=productDetail;
            }
        }else if((productDetail==null)||(productDetail.equals("null"))){
            if(HttpConnect.isNetworkAvailable(context)){
                jsonString=HttpUtil.HTTP_REQUEST_STREAM_TOOL.getJSONString(GetMyCombineCreditProductDetail, String.valueOf(myProductId), null);
                mCache.put("GetMyCombineCreditProductDetail"+myProductId, jsonString);
            }else{
                return myCombineCreditProductDetailDto;//网络状态不佳
            }
        }else{
            jsonString=productDetail;
        }
        // This parses a single object, not a list. A cached or fetched value of null or "null"
        // returns null instead of reaching readValue.
        if((jsonString==null)||(jsonString.equals("null"))){
            return myCombineCreditProductDetailDto;
        }
        // Binds the body to a single MyCombineCreditProductDetailDto; a JSON array here would make
        // Jackson throw.
        myCombineCreditProductDetailDto=HttpUtil.JACKSON_MAPPER.readValue(jsonString, MyCombineCreditProductDetailDto.class);
        return myCombineCreditProductDetailDto;
    }
    
    
}
