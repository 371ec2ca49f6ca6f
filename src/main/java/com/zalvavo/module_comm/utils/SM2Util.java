/*
 * Encrypts a UTF-8 string with an SM2 public key on the sm2p256v1 curve, using Bouncy Castle. The
 * curve domain and the key are built anew on each call, so the class keeps no state.
 */
package com.zalvavo.module_comm.utils;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.util.encoders.Hex;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * 国密 SM2 公钥加密（sm2p256v1，C1C3C2），结果为十六进制字符串
 */
public class SM2Util {

    /**
     * @param data         明文
     * @param publicKeyHex 未压缩公钥（04 开头的十六进制）
     * @return 密文十六进制；加密失败返回 null
     */
    public static String encrypt(String data, String publicKeyHex) {
        // A null plaintext returns null before the key is parsed.
        if (data == null) {
            return null;
        }
        try {
            X9ECParameters x9 = GMNamedCurves.getByName("sm2p256v1");
            ECDomainParameters domain = new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN(), x9.getH());
            // Invalid hex, or a point not on the curve, throws here and ends in the catch, which
            // returns null.
            ECPublicKeyParameters key = new ECPublicKeyParameters(x9.getCurve().decodePoint(Hex.decode(publicKeyHex)), domain);
            // C1C3C2 fixes the order of the ciphertext parts, so the decrypting side must use the
            // same order.
            SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
            // A fresh SecureRandom supplies the per-message random value, so the same plaintext
            // encrypts to different output each time.
            engine.init(true, new ParametersWithRandom(key, new SecureRandom()));
            byte[] in = data.getBytes(StandardCharsets.UTF_8);
            return Hex.toHexString(engine.processBlock(in, 0, in.length));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
