/*
 * Two-valued outcome of a load: success or failure.
 */
package ad.model;

public enum LoadResult {
    SUCCESS,
    FAIL
}
