/*
 * Carries a new signature text in one immutable field, read through getSignature.
 */
package com.ixvador.qijianghelp.event;

public class ChangeSignatureEvent {
    private final String signature;

    public ChangeSignatureEvent(String signature) {
        this.signature = signature;
    }

    public String getSignature() {
        return signature;
    }
}
