/*
 * Single-method callback interface whose implementers receive an onLoadMore call with no arguments
 * and no result.
 */
package ir.syrodex;

public interface OnLoadMoreListener {
    void onLoadMore();
}
