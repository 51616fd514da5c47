/*
 * Contract for saving the current login account as a MemberLoginInfoDto and reading it back.
 */
package com.weldato.xgassistant.interfacecallback;

import com.weldato.xgassistant.model.response.MemberLoginInfoDto;

public interface IXgLoginAccountPreference {
    void saveCurrLoginAccount(MemberLoginInfoDto memberLoginInfoDto);
    MemberLoginInfoDto getCurrLoginAccount();
}
