/*
 * Holds a secret key for subclasses, each of which implements string encryption.
 */
package com.dorvivex.myt.txycos;

public abstract class AbsCredentialProvider {

    protected String secretKey;

    public AbsCredentialProvider(String secretKey) {
        this.secretKey = secretKey;
    }

    protected abstract String encrypt(String srcStr);
}
