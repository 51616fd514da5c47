/*
 * Runs one portfolio product operation, chosen by the category code passed to the constructor, and
 * hands its outcome to an Android Handler. Before the query runs, the caller must set the request
 * DTO that matches the code, because queryData reads only that one field and passes it to a new
 * MyCombineOperationController. A success is posted with what equal to the category code and the
 * result as obj. A failure is posted with what equal to DataLoader.Faild and the QueryErrorEntity
 * as obj.
 */
package com.weldato.xgassistant.dataloader;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.weldato.xgassistant.dto.mycombine.ReqAddCreditProductDto;
import com.weldato.xgassistant.dto.mycombine.ReqAddMonetaryProductDto;
import com.weldato.xgassistant.dto.mycombine.ReqAdjuestCreditProductProfitDto;
import com.weldato.xgassistant.dto.mycombine.ReqAdjuestMonetaryProductDto;
import com.weldato.xgassistant.dto.mycombine.ReqDeleteCreditProductDto;
import com.weldato.xgassistant.dto.mycombine.ReqDeleteMonetaryProductDto;
import com.weldato.xgassistant.dto.mycombine.ReqExitCreditProductDto;
import com.weldato.xgassistant.dto.mycombine.ReqExitMonetaryProductDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.http.controller.MyCombineOperationController;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.IDataLoaderListener;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.io.IOException;

/**
 * 我的组合操作dataloader
 */
public class MyCombineOperationDataLoader implements IDataLoaderListener {
	/**
	 * Every outcome message goes to this handler, so it must be non-null before doSuccess or
	 * doFaild runs, since both call sendMessage on it.
	 */
	private Handler handler;
	private Context context;
	/**
	 * Holds only the most recently sent message; each callback replaces it with a new Message.
	 */
	private Message msg;
	/**
	 * Fixed at construction: it picks the controller call in queryData and becomes msg.what on
	 * success.
	 */
	private int categoryType;
	/**
	 * Each code below is both a case in queryData and the what value the handler sees on success,
	 * so the handler should switch on these same constants.
	 */
	public final static int POSTAdjuestMonetaryProduct = 30;// 调整货币型基金接口
	public final static int POSTExitMonetaryProduct = 31;// P2P 退出货币型基金
	public final static int POSTDeleteMonetaryProduct = 32;// P2P 删除货币型基金
	public final static int POSTAdjuestCreditProductProfit = 33;// P2P 调整信用产品收益率
	public final static int POSTExitCreditProduct = 34;// P2P 到期退出信用产品
	public final static int POSTDeleteCreditProduct = 35;// P2P 删除信用产品
	public final static int POSTAddNewMonetaryProduct = 36;// P2P 增加新的货币型基金
	public final static int POSTAddNewCreditProduct  = 37;// P2P 添加信用产品

	/**
	 * Request bodies, one per operation; only the one matching categoryType is read, so the others
	 * may stay null.
	 */
	private ReqAdjuestMonetaryProductDto reqAdjuestMonetaryProductDto;// 调整货币型基金
	private ReqExitMonetaryProductDto reqExitMonetaryProductDto;// 退出货币型基金
	private ReqDeleteMonetaryProductDto reqDeleteMonetaryProductDto;// 删除货币型基金
	private ReqAdjuestCreditProductProfitDto reqAdjuestCreditProductProfitDto;// P2P
																				// 调整信用产品收益率
	private ReqExitCreditProductDto reqExitCreditProductDto; // P2P 到期退出信用产品
	private ReqDeleteCreditProductDto reqDeleteCreditProductDto;// P2P 删除信用产品
	private ReqAddMonetaryProductDto reqAddMonetaryProductDto;// P2P 增加新的货币型基金
	private ReqAddCreditProductDto reqAddCreditProductDto;// P2P 新建信用产品

	public void setReqAdjuestMonetaryProductDto(ReqAdjuestMonetaryProductDto reqAdjuestMonetaryProductDto) {
		this.reqAdjuestMonetaryProductDto = reqAdjuestMonetaryProductDto;
	}

	public void setReqExitMonetaryProductDto(ReqExitMonetaryProductDto reqExitMonetaryProductDto) {
		this.reqExitMonetaryProductDto = reqExitMonetaryProductDto;
	}

	public void setReqDeleteMonetaryProductDto(ReqDeleteMonetaryProductDto reqDeleteMonetaryProductDto) {
		this.reqDeleteMonetaryProductDto = reqDeleteMonetaryProductDto;
	}

	public void setReqAdjuestCreditProductProfitDto(ReqAdjuestCreditProductProfitDto reqAdjuestCreditProductProfitDto) {
		this.reqAdjuestCreditProductProfitDto = reqAdjuestCreditProductProfitDto;
	}

	public void setReqExitCreditProductDto(ReqExitCreditProductDto reqExitCreditProductDto) {
		this.reqExitCreditProductDto = reqExitCreditProductDto;
	}

	public void setReqDeleteCreditProductDto(ReqDeleteCreditProductDto reqDeleteCreditProductDto) {
		this.reqDeleteCreditProductDto = reqDeleteCreditProductDto;
	}

	public void setReqAddMonetaryProductDto(ReqAddMonetaryProductDto reqAddMonetaryProductDto) {
		this.reqAddMonetaryProductDto = reqAddMonetaryProductDto;
	}

	public void setReqAddCreditProductDto(ReqAddCreditProductDto reqAddCreditProductDto) {
		this.reqAddCreditProductDto = reqAddCreditProductDto;
	}

	public MyCombineOperationDataLoader(Handler handler, int categoryType) {
		this.handler = handler;
		this.categoryType = categoryType;
	}

	public MyCombineOperationDataLoader(Handler handler, int categoryType, Context context) {
		this.handler = handler;
		this.categoryType = categoryType;
		this.context = context;
	}

	@Override
	public Object queryData(DataLoader dataloader) throws IllegalArgumentException, IllegalStateException, IOException,
			WebServiceException {
		// A fresh controller is made for each query, so no controller state carries over between
		// calls.
		MyCombineOperationController contoller = new MyCombineOperationController();
		Object object;
		// For example, a loader built with code 34 calls POSTExitCreditProduct with
		// reqExitCreditProductDto and returns the controller's result unchanged.
		switch (categoryType) {
		case POSTAddNewCreditProduct:
			object = contoller.POSTAddNewCreditProduct(reqAddCreditProductDto);
			break;
		case POSTAddNewMonetaryProduct:
			object = contoller.POSTAddNewMonetaryProduct(reqAddMonetaryProductDto);
			break;
		case POSTAdjuestCreditProductProfit:
			object = contoller.POSTAdjuestCreditProductProfit(reqAdjuestCreditProductProfitDto);
			break;
		case POSTAdjuestMonetaryProduct:
			object = contoller.POSTAdjuestMonetaryProduct(reqAdjuestMonetaryProductDto);
			break;
		case POSTDeleteCreditProduct:
			object = contoller.POSTDeleteCreditProduct(reqDeleteCreditProductDto);
			break;
		case POSTDeleteMonetaryProduct:
			object = contoller.POSTDeleteMonetaryProduct(reqDeleteMonetaryProductDto);
			break;
		case POSTExitCreditProduct:
			object = contoller.POSTExitCreditProduct(reqExitCreditProductDto);
			break;
		case POSTExitMonetaryProduct:
			object = contoller.POSTExitMonetaryProduct(reqExitMonetaryProductDto);
			break;
		default:
			// unknown types fall back to adding a credit product
			object = contoller.POSTAddNewCreditProduct(reqAddCreditProductDto);
			break;
		}
		return object;
	}

	@Override
	public Object processData(Object object, DataLoader dataloader) {
		// Returns null without looking at the query result; no post-processing happens here.
		return null;
	}

	@Override
	public void doSuccess(Object object) {
		// A new Message is built on each call instead of reusing msg, because a Message already
		// sent to a Handler must not be sent again.
		msg = new Message();
		// With code 36, for example, the handler receives what = 36 and the controller's result in
		// obj.
		msg.what = categoryType;
		msg.obj = object;
		handler.sendMessage(msg);
	}

	@Override
	public void doFaild(QueryErrorEntity queryErrorEntity) {
		msg = new Message();
		// All failures share DataLoader.Faild as what, so the handler cannot tell from what alone
		// which operation failed.
		msg.what = DataLoader.Faild;
		msg.obj = queryErrorEntity;
		handler.sendMessage(msg);
	}

	@Override
	public void doProgress(ProgressReportEntity progressReportEntity) {

	}

}
