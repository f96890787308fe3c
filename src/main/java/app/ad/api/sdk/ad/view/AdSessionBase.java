package app.ad.api.sdk.ad.view;

/** The handle of an ad shown in a container. */
public interface AdSessionBase {
}
