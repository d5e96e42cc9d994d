/*
 * Encrypts or decrypts byte arrays with one lazily built KeyedCipher, and passes compression or
 * decompression straight to Codec.
 */
package com.net.connection;

import com.net.codec.Codec;
import com.net.crypto.KeyedCipher;

public class CipherHelper {
    private KeyedCipher cipher;

    public byte[] processWithKey(byte[] data, byte chipherLength,
            String firstKey, boolean forEncrypt) {
        // The cipher is built on the first call and reused after that, so firstKey values passed
        // in later calls have no effect.
        if (cipher == null)
            cipher = new KeyedCipher(firstKey, 0L);
        return forEncrypt ? cipher.encrypt(data) : cipher.decrypt(data);
    }

    public byte[] processData(byte[] data, byte type, boolean forCompress) {
        return Codec.process(data, forCompress);
    }
}
