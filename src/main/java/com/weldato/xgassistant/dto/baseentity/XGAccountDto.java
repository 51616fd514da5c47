/*
 * One member account decoded by Jackson 1.x from the MemberId, MemberNo, UserName, Mobile and
 * Email keys, or built directly through the constructors. Fields that no constructor or key sets
 * stay null, or 0 for the id.
 */
package com.weldato.xgassistant.dto.baseentity;

import org.codehaus.jackson.annotate.JsonProperty;

public class XGAccountDto {
    @JsonProperty("MemberId")
    private int MemberId;

    @JsonProperty("MemberNo")
    private String MemberNo;

    @JsonProperty("UserName")
    private String UserName;

    @JsonProperty("Mobile")
    private String Mobile;

    @JsonProperty("Email")
    private String Email;

    /**
     * With other constructors declared and no creator annotation, Jackson 1.x needs this
     * no-argument constructor to instantiate the class before filling fields; removing it breaks
     * decoding.
     */
    public XGAccountDto() {
    }

    /**
     * Leaves Mobile and Email null; the five-argument form sets them too.
     */
    public XGAccountDto(int memberId, String memberNo, String userName) {
        MemberId = memberId;
        MemberNo = memberNo;
        UserName = userName;
    }

    public XGAccountDto(int memberId, String memberNo, String userName, String mobile, String email) {
        MemberId = memberId;
        MemberNo = memberNo;
        UserName = userName;
        Mobile = mobile;
        Email = email;
    }

    public int getMemberId() {
        return MemberId;
    }

    public void setMemberId(int memberId) {
        MemberId = memberId;
    }

    public String getMemberNo() {
        return MemberNo;
    }

    public void setMemberNo(String memberNo) {
        MemberNo = memberNo;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }
}
