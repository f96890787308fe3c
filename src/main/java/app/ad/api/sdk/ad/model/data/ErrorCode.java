/*
 * The two outcome codes an AdResult carries: success or error.
 */
package app.ad.api.sdk.ad.model.data;

public enum ErrorCode {
    SUCCESS,
    ERROR
}
