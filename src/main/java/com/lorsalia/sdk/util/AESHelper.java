package com.lorsalia.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts an evidence photo with AES/CBC, the random IV written ahead of the data. The callers name
 * no key: it is taken as the MD5 of the secret QYSHostConfig.Builder stores (the one stored value no
 * request header carries); when none was stored, as in this app, that is the MD5 of "".
 */
public class AESHelper {

    public static File encryptFile(String path) throws Exception {
        String secret = QYSFileUtils.getContext() == null ? null : QYSPrefUtil.getSecret(QYSFileUtils.getContext());
        byte[] key = MessageDigest.getInstance("MD5").digest((secret == null ? "" : secret).getBytes(StandardCharsets.UTF_8));
        byte[] iv = new byte[16];
        new java.security.SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        File out = new File(path + ".enc");
        try (InputStream in = new FileInputStream(path);
             OutputStream fos = new FileOutputStream(out)) {
            fos.write(iv);
            try (OutputStream cos = new CipherOutputStream(fos, cipher)) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) {
                    cos.write(buf, 0, n);
                }
            }
        }
        return out;
    }
}
