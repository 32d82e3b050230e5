/*
 * Turns a password into "IV:ciphertext", both in Base64, and back again. Both directions use one
 * AES key that is kept in the Android Keystore under ALIAS and created on first use. Values can be
 * read only on the device that wrote them, since the key never leaves its keystore. Below API 23,
 * encrypt yields null and decrypt yields "".
 */
package login;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Keeps the remembered password (SAVED_PASSWORD) out of the preferences as plain text: it is
 * stored encrypted with AES/GCM under a key that the Android Keystore holds.
 */
public final class PasswordCipher {

    static final String ALIAS = "SAVED_PASSWORD";

    /** Base64 of the IV, ":", Base64 of the cipher text; or null (the password is not kept) where it can't be encrypted. */
    public static String encrypt(String password) {
        // KeyGenParameterSpec and keystore AES keys need API 23, hence the early return.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is given, so the cipher creates a fresh random one on each call. Encrypting
            // the same password twice gives different output.
            cipher.init(Cipher.ENCRYPT_MODE, key());
            return Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":"
                    + Base64.encodeToString(cipher.doFinal(password.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The password that encrypt gave `saved` for, or "" where there is none or it can't be read. */
    public static String decrypt(String saved) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || saved == null || saved.isEmpty()) return "";
        try {
            // Base64 never contains ':', so parts[0] is the IV and parts[1] the ciphertext. A
            // string without ':' throws on parts[1] and yields "" through the catch.
            String[] parts = saved.split(":");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The 128-bit tag length matches the default used by encrypt. A changed value or a
            // different key fails the GCM tag check and lands in the catch.
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, Base64.decode(parts[0], Base64.NO_WRAP)));
            return new String(cipher.doFinal(Base64.decode(parts[1], Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    static Key key() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android Keystore must be loaded, with null parameters, before it can be queried.
        keyStore.load(null);
        // A key is generated only when none exists under ALIAS, so all calls share one key.
        // Deleting the key makes every stored value unreadable.
        if (keyStore.containsAlias(ALIAS)) return keyStore.getKey(ALIAS, null);
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }
}
