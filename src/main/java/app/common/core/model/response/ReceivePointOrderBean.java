package app.common.core.model.response;

/**
 * Response of receive_point_order (confirming receipt of a point order): code and msg only.
 */
public class ReceivePointOrderBean {

    /**
     * An int, so a missing code reads as 0, not null.
     */
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
