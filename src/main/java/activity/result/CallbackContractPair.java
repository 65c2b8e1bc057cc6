/*
 * Bundles a callback with its contract so the observer can store both as one map value under a
 * key.
 */
package activity.result;

import A.o_2;

import activity.result.b_2;

public final class CallbackContractPair {

    public final b_2 callback;

    public final o_2 contract;

    public CallbackContractPair(b_2 callback, o_2 contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
