/*
 * Holds one shared set of check-code header values (stamp, sign and code) in an eagerly created
 * singleton, along with the header names and content-type values used when building requests.
 * Callers set values on the shared instance and read them back later. Only the accessor
 * getHttpHeader is synchronized.
 */
package com.weldato.xgassistant.http.util;

/**
 * HttpHeader帮助类
 *
 */
public class HttpHeader
{
    private String m_headerSign;
    private String m_headerStamp;
    private String m_headerCode;
    /**
     * Created when the class loads, so getHttpHeader never returns null and every caller sees the
     * same three fields.
     */
    private static HttpHeader ms_httpHeader = new HttpHeader();

    private HttpHeader()
    {
    }

    public static synchronized HttpHeader  getHttpHeader() {
        return ms_httpHeader;
    }

    public String  getHeaderStamp() {
        return m_headerStamp;
    }
    public void setHeaderStamp(String headerStamp) {
        m_headerStamp = headerStamp;
    }
    public String  getHeaderSign() {
        return m_headerSign;
    }
    public void setHeaderSign(String headerSign) {
        m_headerSign = headerSign;
    }
    public String  getHeaderCode() {
        return m_headerCode;
    }
    public void setHeaderCode(String headerCode) {
        m_headerCode = headerCode;
    }

    /**
     * Content-type header name and its two values; JSON_VALUE is the value HttpRequestStreamTool
     * attaches to its GET and POST requests.
     */
    public static final String CONTENT_TYPE_KEY             = "Content-type";
    public static final String TEXT_VALUE             = "text/plain;charset=UTF-8";
    public static final String JSON_VALUE             = "application/json;charset=UTF-8";
    public static final String HEADER_CHECK_CODE_STAMP = "CheckCode.Stamp";
    public static final String HEADER_CHECK_CODE_SIGN  = "CheckCode.Sign";
    public static final String HEADER_CHECK_CODE       = "CheckCode.Code";
}
