// Stand-in for the app's API server (project stand-in): an error answered in the envelope.
package backend;

/**
 * Thrown by a handler to answer {@code {"code":code,"msg":msg,"data":null}} (HTTP 200).
 * Codes follow the app's ServerDataStatus: 1 server error, 2 bad request, 7001 log in again,
 * 7005 no such user, 7006 wrong SMS code, ...
 */
public class ApiException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public static final int SERVER_ERROR = 1;
    public static final int BAD_REQUEST = 2;
    public static final int NOT_FOUND = 404;
    public static final int LOGIN_EXPIRED = 7001;
    public static final int WRONG_SMS_CODE = 7006;
    public static final String LOGIN_EXPIRED_MSG = "登录已失效,请重新登录";

    public final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public static ApiException badRequest(String msg) {
        return new ApiException(BAD_REQUEST, msg);
    }

    public static ApiException loginExpired() {
        return new ApiException(LOGIN_EXPIRED, LOGIN_EXPIRED_MSG);
    }
}
