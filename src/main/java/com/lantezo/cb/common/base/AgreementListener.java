/*
 * Implementations receive one untyped argument in onResult and return nothing.
 */
package com.lantezo.cb.common.base;

/**
 * Called when a dialog or an ad finishes; the argument carries no result.
 */
public interface AgreementListener {
    void onResult(Object o);
}
