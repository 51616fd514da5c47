/*
 * Passes login-account reads and writes through to a preference callback supplied by the caller,
 * and adds no logic of its own except in isLogined. The overloads that take the interfacecallback
 * type handle a MemberLoginInfoDto. The overloads that take the manager-package type handle an
 * XGAccountDto, a plain account string and the user name.
 */
package com.weldato.xgassistant.manager;

import com.weldato.xgassistant.common.XgLoginAccountPreference;
import com.weldato.xgassistant.dto.baseentity.XGAccountDto;
import com.weldato.xgassistant.interfacecallback.IXgLoginAccountPreference;
import com.weldato.xgassistant.model.response.MemberLoginInfoDto;

public class XgLoginAccountManager {

    private static XgLoginAccountManager msXgLoginAccountManager = new XgLoginAccountManager();

    private XgLoginAccountManager() {

    }

    public static synchronized XgLoginAccountManager getInstance() {
        return msXgLoginAccountManager;
    }

    public void saveCurrLoginAccount(IXgLoginAccountPreference callBack, MemberLoginInfoDto memberLoginInfoDto) {
        callBack.saveCurrLoginAccount(memberLoginInfoDto);
    }

    public MemberLoginInfoDto getCurrLoginAccount(IXgLoginAccountPreference callBack) {
        return callBack.getCurrLoginAccount();
    }

    public void saveCurrLoginAccount(com.weldato.xgassistant.manager.IXgLoginAccountPreference callBack, XGAccountDto account) {
        callBack.saveCurrLoginAccount(account);
    }

    public void saveAccount(com.weldato.xgassistant.manager.IXgLoginAccountPreference callBack, String account) {
        callBack.saveAccount(account);
    }

    public XGAccountDto getCurrLoginAccount(com.weldato.xgassistant.manager.IXgLoginAccountPreference callBack) {
        return callBack.getCurrLoginAccount();
    }

    public String getCurrentLoginUserName(com.weldato.xgassistant.manager.IXgLoginAccountPreference callBack) {
        return callBack.getCurrentLoginUserName();
    }

    /**
     * Reads the shared XgLoginAccountPreference instance directly instead of a passed callback. It
     * returns false when no account is stored or the stored user name is empty, and true
     * otherwise.
     */
    public boolean isLogined() {
        return !(XgLoginAccountPreference.getInstance().getCurrLoginAccount() == null ||
                XgLoginAccountPreference.getInstance().getCurrLoginAccount().getUserName().equals(""));
    }

}
