/*
 * Encrypts and decrypts strings with DES in CBC mode to match the server's format. cipher builds a
 * fresh Cipher for each call, EncryptAsDoNet turns UTF-8 text into unwrapped Base64, and
 * DecryptDoNet reverses it.
 */
package com.renmenix.huozhu.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 与服务端(.NET DESCryptoServiceProvider)一致的加解密：DES/CBC/PKCS5Padding，
 * 密钥和向量都取 key 的 UTF-8 前 8 个字节，密文为不换行的标准 Base64。
 */
object JiaMi {

    private fun cipher(mode: Int, key: String): Cipher {
        // copyOf(8) pads a key shorter than eight UTF-8 bytes with zero bytes and cuts a longer
        // one; the same eight bytes serve as both key and IV.
        val k = key.toByteArray(Charsets.UTF_8).copyOf(8)
        val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
        cipher.init(mode, SecretKeySpec(k, "DES"), IvParameterSpec(k))
        return cipher
    }

    fun EncryptAsDoNet(message: String, key: String): String {
        val bytes = cipher(Cipher.ENCRYPT_MODE, key).doFinal(message.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    // 解密失败（空串、Base64 或填充错误）时返回 ""，调用方在 try 之外调用它
    fun DecryptDoNet(message: String, key: String): String {
        return try {
            val bytes = Base64.decode(message.replace(Regex("\\s"), ""), Base64.DEFAULT)
            String(cipher(Cipher.DECRYPT_MODE, key).doFinal(bytes), Charsets.UTF_8)
        } catch (e: Exception) {
            ""
        }
    }
}
