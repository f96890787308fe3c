package app.ad.api.sdk.ad.model;

import app.ad.api.sdk.ad.model.data.ErrorCode;

/** The outcome of an ad call for its item: a code and a message. */
public final class AdResult<T> {
    private final ErrorCode code;
    private final String msg;

    public AdResult(T data, ErrorCode code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public final ErrorCode getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }
}
