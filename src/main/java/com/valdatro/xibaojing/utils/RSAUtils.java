package com.valdatro.xibaojing.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts request JSON with the backend's RSA public key.
 * <p>
 * The text is split into blocks of (key bytes - 11), each block is encrypted with PKCS#1 v1.5
 * padding, and the blocks are joined and written as lowercase hex, so the result can go into a
 * form field or a URL query without escaping. Only the public key is held here; the backend keeps
 * the private key of the pair.
 */
public class RSAUtils {

    /** X.509 (SubjectPublicKeyInfo) DER of a 1024-bit RSA key, Base64. */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCgwmxNtUtqxoydSxdRuuitS1peEONKu40Pc9IB9n1iExB9Shp2bTXqQtFeIz8JDrucjXg3sEMnEA9/IB82CAwyWN7HIt6+md82TQ+UZj+cZRJA4NR2Bv6RlI3j3yDQNoPtDuXN4GT3H41by6U86L+NKgUt/hfcNE+iPM4UitgbfQIDAQAB";

    /** Named in full: a bare "RSA" means no padding on Android but PKCS#1 on the JVM. */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private static volatile RSAPublicKey sPublicKey;

    /** Parses the public key once; called from MyApplication.onCreate. */
    public static synchronized void init() {
        if (sPublicKey != null) {
            return;
        }
        try {
            byte[] der = Base64.decode(PUBLIC_KEY, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
            sPublicKey = (RSAPublicKey) key;
        } catch (Exception e) {
            throw new IllegalStateException("bad RSA public key", e);
        }
    }

    /** Encrypts the UTF-8 bytes of {@code text} block by block and returns lowercase hex. */
    public static String encryptByPublicKey(String text) throws Exception {
        init();
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        int keyBytes = (sPublicKey.getModulus().bitLength() + 7) / 8;
        int block = keyBytes - 11;
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, sPublicKey);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        StringBuilder hex = new StringBuilder(out.size() * 2);
        for (byte b : out.toByteArray()) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
