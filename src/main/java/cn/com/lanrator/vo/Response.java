package cn.com.lanrator.vo;

/**
 * A call's outcome: the HTTP status and what the parser made of the body.
 */
public class Response {
    public int status;
    public Object result;
}
