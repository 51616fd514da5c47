/*
 * Builds the request URLs for the finance API. Each static method joins a fixed host-and-path base
 * with the caller's ids or paging values by plain string concatenation. Arguments go in using
 * Java's default string form, with no encoding or checks, and no state is shared, so the same
 * arguments always give the same string. Paged lists put pageSize and pageIndex in the query, but
 * the argument order differs between methods, so callers must follow each signature.
 */
package com.weldato.xgassistant.api.utils;

import cn.jiajixin.nuwa.Hack;

public class HttpUtil
{
  /**
   * Holds no fields, and every method is static, so no instance is needed to build an address.
   */
  public HttpUtil()
  {
    // References the Nuwa hack class so this class can be patched at runtime
    Class<Hack> hackClass = Hack.class;
  }
  
  /**
   * The first argument is pageSize: (20, 1) ends the URL with ?pageSize=20&pageIndex=1.
   */
  public static String getBenefitMessageAddress(int pageSize, int pageIndex)
  {
    return "http://api.finance.example/0/inf/benefit" + "?pageSize=" + pageSize + "&pageIndex=" + pageIndex;
  }

  /**
   * The id becomes a path segment before /exit. Monetary, current and credit exits each use their
   * own handler path, so the method must match the product kind.
   */
  public static String exitMonetaryProductAddress(int investProductId)
  {
    return "http://api.finance.example/0/ivt/handlemonetaryinvest" + "/" + investProductId + "/exit";
  }

  public static String exitCurrentProductAddress(int investProductId)
  {
    return "http://api.finance.example/0/ivt/handlecreditcurrentinvest" + "/" + investProductId + "/exit";
  }

  /**
   * Differs from the exit list only in its final status segment, holding versus exit.
   */
  public static String getMemberHoldingInvestInfoListAddress(int pageSize, int pageIndex)
  {
    return "http://api.finance.example/0/ivt/investinfo/product/status/holding" + "?pageSize=" + pageSize + "&pageIndex=" + pageIndex;
  }

  public static String getMemberExitInvestInfoListAddress(int pageSize, int pageIndex)
  {
    return "http://api.finance.example/0/ivt/investinfo/product/status/exit" + "?pageSize=" + pageSize + "&pageIndex=" + pageIndex;
  }

  /**
   * Credit and monetary product info share a path except for the type segment before the id.
   */
  public static String getMemberInvestCreditProductinfoAddress(int investProductId)
  {
    return "http://api.finance.example/0/ivt/investinfo/product/credit" + "/" + investProductId;
  }

  public static String getMemberInvestMonetaryProductinfoAddress(int investProductId)
  {
    return "http://api.finance.example/0/ivt/investinfo/product/monetary" + "/" + investProductId;
  }

  /**
   * platformId sits between /platform/ and /customizeseries/interest, so 7 gives a URL ending in
   * /platform/7/customizeseries/interest.
   */
  public static String getCreditCustomizeSeriesInterestInfoByPlatformIdAddress(int platformId)
  {
    return "http://api.finance.example/0/pdt/interestpayment/platform" + "/" + platformId + "/customizeseries/interest";
  }

  public static String getCurrenProductByCurrentSeriesId(int seriesId)
  {
    return "http://api.finance.example/0/pdt/productinfo/platform/current" + "/series/" + seriesId + "/product";
  }

  public static String getMemberMessageListAddress(int pageSize, int pageIndex)
  {
    return "http://api.finance.example/0/inf/message" + "?pageSize=" + pageSize + "&pageIndex=" + pageIndex;
  }

  public static String getMonetaryProductBySeriesIdAddress(int seriesId)
  {
    return "http://api.finance.example/0/pdt/productinfo/monetary/series" + "/" + seriesId + "/product";
  }

  public static String exitCreditProductAddress(int investProductId)
  {
    return "http://api.finance.example/0/ivt/handlecreditinvest" + "/" + investProductId + "/exit";
  }

  /**
   * The query always asks for count=10, and callers cannot change it.
   */
  public static String getMonetarySettlementAddress(int productId)
  {
    return "http://api.finance.example/0/pdt/productinfo/monetary" + "/series/product/" + productId + "/settlement?count=10";
  }

  /**
   * Same shape as the monetary settlement address, but under the platform current series path.
   */
  public static String getCurrentSettlementAddress(int productId)
  {
    return "http://api.finance.example/0/pdt/productinfo/platform/current" + "/series/product/" + productId + "/settlement?count=10";
  }

  /**
   * platformId goes into the path, while the paging values go into the query.
   */
  public static String getCreditProductNewestSummeryAddress(int platformId, int pageSize, int pageIndex)
  {
    return "http://api.finance.example/0/pdt/productinfo/platform" + "/" + platformId + "/credit/product" + "?pageSize=" + pageSize + "&pageIndex=" + pageIndex;
  }

  public static String getMemberPublicSentimentListAddress(int pageSize, int pageIndex)
  {
    return "http://api.finance.example/0/platformNews" + "?pageSize=" + pageSize + "&pageIndex=" + pageIndex;
  }

  public static String getLogBenefitAttendAddress(int benefitId)
  {
    return "http://api.finance.example/0/trc/apptrace/benefitattend" + "/" + benefitId;
  }

  /**
   * Both strings are placed verbatim as consecutive path segments, with type first.
   */
  public static String getSendMobileValidateCodeAddress(String type, String mobile)
  {
    return "http://api.finance.example/0/mbr/member/mobile/validatecode" + "/" + type + "/" + mobile;
  }

  /**
   * Takes pageIndex before pageSize, the reverse of the benefit and message list methods. The
   * query string keeps that same order.
   */
  public static String getInBoxUnConfirmedAddress(int pageIndex, int pageSize)
  {
    return "http://api.finance.example/0/ivt/investinfo/credit/recover/unconfirmed?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
  }

  public static String getInBoxRecoveredAddress(int pageIndex, int pageSize)
  {
    return "http://api.finance.example/0/ivt/investinfo/credit/recover/recovered?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
  }

  public static String getInBoxOverdueAddress(int pageIndex, int pageSize)
  {
    return "http://api.finance.example/0/ivt/investinfo/credit/recover/overdue?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
  }

  /**
   * The recover id goes before /recovered. The overdue variant below differs only in that final
   * segment.
   */
  public static String getInBoxModifyToRecovered(int recoverId)
  {
    return "http://api.finance.example/0/ivt/investinfo/credit/recover" + "/" + recoverId + "/recovered";
  }

  public static String getInBoxModifyToOverdue(int recoverId)
  {
    return "http://api.finance.example/0/ivt/investinfo/credit/recover" + "/" + recoverId + "/overdue";
  }

  public static String getCurrenProductByPlatformId(int platformId)
  {
    return "http://api.finance.example/0/pdt/productinfo/platform" + "/" + platformId + "/current/series/product";
  }

  /**
   * Every filter is always sent. Doubles and the boolean print in Java's default form, so 8.5
   * stays 8.5, 10 becomes 10.0, and false becomes false. platformId is one string sent as
   * platformIdList, so the caller must format any list into that string.
   */
  public static String screeningCreditProductByCondition(String platformId, double annualRevenueRateStart, double annualRevenueRateEnd, int loanLifeByMontStart, int loanLifeByMontEnd, boolean isHaveCurrentProduct, String screeningTypeint, String upOrDown, int pageIndex, int pageSize)
  {
    return "http://api.finance.example/0/pdt/productinfo/platform/credit/product/screening" + "?platformIdList=" + platformId + "&annualRevenueRateStart=" + annualRevenueRateStart + "&annualRevenueRateEnd=" + annualRevenueRateEnd + "&loanLifeByMontStart=" + loanLifeByMontStart + "&loanLifeByMontEnd=" + loanLifeByMontEnd + "&isHaveCurrentProduct=" + isHaveCurrentProduct + "&screeningType=" + screeningTypeint + "&upOrDown=" + upOrDown + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize;
  }

  /**
   * The strategy list and the favourite list both take pageIndex first.
   */
  public static String getInvestStrategyList(int pageIndex, int pageSize)
  {
    return "http://api.finance.example/0/inf/strategy?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
  }

  public static String getMemberFavoriteInvestStrategyList(int pageIndex, int pageSize)
  {
    return "http://api.finance.example/0/mbr/member/strategy/favorite?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
  }

  /**
   * The strategy id becomes a path segment before /favorite/check.
   */
  public static String checkMemberFavoriteInvestStrategy(int investStrategyId)
  {
    return "http://api.finance.example/0/mbr/member/strategy" + "/" + investStrategyId + "/favorite/check";
  }
}
