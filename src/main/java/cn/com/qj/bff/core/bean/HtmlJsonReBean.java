/*
 * Wraps a reply to the front end: the no-argument constructor yields success with only dataObj
 * settable, while the two-argument one marks failure with a code and message.
 */
package cn.com.qj.bff.core.bean;

/**
 * 返回前端的结果：成功，或错误码与信息
 */
public class HtmlJsonReBean {
    public static final String ERRORCODE = "-1";

    private boolean success = true;
    private String errorCode;
    private String msg;
    private Object dataObj;

    public HtmlJsonReBean() {
    }

    /**
     * The only way to set success to false; errorCode and msg have no setters.
     */
    public HtmlJsonReBean(String errorCode, String msg) {
        this.success = false;
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }
    public String getErrorCode() {
        return errorCode;
    }
    public String getMsg() {
        return msg;
    }
    public Object getDataObj() {
        return dataObj;
    }
    public void setDataObj(Object dataObj) {
        this.dataObj = dataObj;
    }
}
