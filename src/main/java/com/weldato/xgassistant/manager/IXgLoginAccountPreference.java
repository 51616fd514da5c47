/*
 * Contract for storing the current login account and the list of account names logged in before;
 * implementations decide where these are kept.
 */
package com.weldato.xgassistant.manager;

import com.weldato.xgassistant.dto.baseentity.XGAccountDto;

import java.util.List;

/**
 * 登录账号的保存和读取（旧版：XGAccountDto 与登录过的账号列表）
 */
public interface IXgLoginAccountPreference {
    void saveCurrLoginAccount(XGAccountDto account);

    void saveAccount(String account);

    String getAccount(String account);

    XGAccountDto getCurrLoginAccount();

    List<String> getAllAccount();

    String getCurrentLoginUserName();
}
