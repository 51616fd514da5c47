/*
 * Runs one member-account request, chosen by the category code given at construction, and reports
 * the outcome to an Android Handler. The caller stores the request DTO for that category through
 * the matching setter before queryData runs, because queryData reads only the field its category
 * selects and hands it to a new MemberOperationController. doSuccess and doFaild each wrap their
 * argument in a new Message. Success messages carry the category code in what and failures carry
 * DataLoader.Faild, so one Handler can tell the results of several loaders apart.
 */
package com.weldato.xgassistant.dataloader;

import android.os.Handler;
import android.os.Message;

import com.weldato.xgassistant.dto.member.ReqForgotPasswordDto;
import com.weldato.xgassistant.dto.member.ReqModifyPasswordDto;
import com.weldato.xgassistant.dto.member.ReqModifyUserNameDto;
import com.weldato.xgassistant.dto.member.ReqNewCaptchaDto;
import com.weldato.xgassistant.dto.member.ReqRegisterMemberDto;
import com.weldato.xgassistant.exception.WebServiceException;
import com.weldato.xgassistant.http.controller.MemberOperationController;
import com.weldato.xgassistant.model.DataLoader;
import com.weldato.xgassistant.model.IDataLoaderListener;
import com.weldato.xgassistant.model.entity.ProgressReportEntity;
import com.weldato.xgassistant.model.entity.QueryErrorEntity;

import java.io.IOException;

/**
 * 会员操作DataLoader
 * 
 */
public class MemberOperationDataLoader implements IDataLoaderListener {

    /**
     * Receives every result and failure message. sendMessage is called on it with no check, so it
     * must be non-null by the time doSuccess or doFaild runs.
     */
    private Handler mHandler;
    /**
     * Fixed at construction, it picks the controller call in queryData and becomes Message.what on
     * success. For example, 48 routes to POSTModifyPassword, and its success message arrives with
     * what == 48.
     */
    private int categoryType;
    /**
     * Replaced by a new Message on each callback, so only the latest one is held.
     */
    private Message msg;
    /**
     * Category codes passed to the constructor; each one is also the what value of the matching
     * success message.
     */
    public static final int RegisterNewMember = 47;//注册新用户
    public static final int ModifyPassword = 48;//修改密码
    public static final int ModifyUserName=49;//修改昵称
    public static final int NewCaptchaResultDto=50;//获取短信验证码
    public static final int ForgotPassword=58;//忘记密码

    /**
     * Request bodies, one per category. Only the one matching categoryType is read, and a field
     * that was never set is still null when it is passed to the controller.
     */
    private ReqNewCaptchaDto newCaptchaDto;
    private ReqModifyUserNameDto modifyUserNameDto;
    private ReqModifyPasswordDto modifyPasswordDto;
    private ReqRegisterMemberDto registerMemberDto;
    private ReqForgotPasswordDto forgotPasswordDto;

    public void setRegisterMemberDto(ReqRegisterMemberDto registerMemberDto) {
        this.registerMemberDto = registerMemberDto;
    }

    public void setModifyPasswordDto(ReqModifyPasswordDto modifyPasswordDto) {
        this.modifyPasswordDto = modifyPasswordDto;
    }

    public void setModifyUserNameDto(ReqModifyUserNameDto modifyUserNameDto) {
        this.modifyUserNameDto = modifyUserNameDto;
    }

    public void setNewCaptchaDto(ReqNewCaptchaDto newCaptchaDto) {
        this.newCaptchaDto = newCaptchaDto;
    }

    public void setForgotPasswordDto(ReqForgotPasswordDto forgotPasswordDto) {
        this.forgotPasswordDto = forgotPasswordDto;
    }

    /**
     * 构造函数
     *
     * @param handler 接收数据处理器，不能为空
     * @param categoryType 数据种类，不能为空
     */
    public MemberOperationDataLoader(Handler handler, int categoryType){
        mHandler=handler;
        this.categoryType=categoryType;
    }

    /**
     * Builds a new controller on each call and returns the raw result of the single POST that the
     * category picks, letting the declared IO and web-service exceptions propagate. Any category
     * outside the listed cases shares the default label with ModifyUserName, so for example 99
     * sends modifyUserNameDto.
     */
    @Override
    public Object queryData(DataLoader dl) throws IllegalArgumentException,
            IllegalStateException, IOException, WebServiceException {

        MemberOperationController controller=new MemberOperationController();
        Object obj = null;
        switch (categoryType){
            case RegisterNewMember:
                obj=controller.POSTRegisterNewMember(registerMemberDto);
                break;
            case ModifyPassword:
                obj=controller.POSTModifyPassword(modifyPasswordDto);
                break;
            case ModifyUserName:
            default:
                obj=controller.POSTModifyUserName(modifyUserNameDto);
                break;
            case NewCaptchaResultDto:
                obj=controller.POSTNewCaptchaResultDto(newCaptchaDto);
                break;
            case ForgotPassword:
                obj=controller.POSTForgotPassword(forgotPasswordDto);
                break;
        }

        return obj;
    }

    /**
     * Returns null whatever data it is given, so no post-processing happens here.
     */
    @Override
    public Object processData(Object data, DataLoader dl) {
        return null;
    }

    /**
     * Posts obj unchanged, with what set to categoryType so the Handler can match the result to
     * the kind of request.
     */
    @Override
    public void doSuccess(Object obj) {
        msg = new Message();
        msg.what = categoryType;
        msg.obj = obj;
        this.mHandler.sendMessage(msg);
    }

    /**
     * Tags the failure with the shared DataLoader.Faild code instead of the category, so failures
     * of every category reach the Handler with the same what. The QueryErrorEntity travels in obj.
     */
    @Override
    public void doFaild(QueryErrorEntity error) {
        msg = new Message();
        msg.what = DataLoader.Faild;
        msg.obj = error;
        this.mHandler.sendMessage(msg);
    }

    @Override
    public void doProgress(ProgressReportEntity progress) {

    }
}
