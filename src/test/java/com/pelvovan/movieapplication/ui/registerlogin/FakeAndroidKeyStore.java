/*
 * A JCA provider named "AndroidKeyStore" whose AES KeyGenerator and KeyStore share the static keys
 * map. Initialising the generator with a KeyGenParameterSpec remembers the spec's alias;
 * generateKey then stores a new random key under that alias. A KeyStore obtained from this
 * provider looks keys up in the same map, so a key made once is found by every later store
 * instance. The keys hold no certificates, cannot be added through the store and are never
 * persisted.
 */
package com.pelvovan.movieapplication.ui.registerlogin;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import android.security.keystore.KeyGenParameterSpec;

/**
 * The device's "AndroidKeyStore" provider, which the JVM under Robolectric lacks: its KeyGenerator
 * makes an AES key under the spec's alias, and its KeyStore hands that key back by alias.
 */
public class FakeAndroidKeyStore extends Provider {

    /**
     * Static, so every Generator and Store instance shares it for as long as this class stays
     * loaded; a new key under an existing alias replaces the old one.
     */
    static final Map<String, Key> keys = new HashMap<>();

    public FakeAndroidKeyStore() {
        // The name must be exactly "AndroidKeyStore" for lookups of that provider to resolve here;
        // each put maps "type.algorithm" to a class that the JCA instantiates by reflection, so
        // those classes need to be public static with no-arg constructors.
        super("AndroidKeyStore", "1", "keys in memory");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    public static class Generator extends KeyGeneratorSpi {
        /**
         * Set by engineInit; if a key is generated without init, it is stored under a null alias,
         * which HashMap allows.
         */
        String alias;

        /**
         * Only a KeyGenParameterSpec is accepted; any other spec type throws ClassCastException.
         */
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) { alias = ((KeyGenParameterSpec) params).getKeystoreAlias(); }
        /**
         * The init forms without a spec throw, because they give no alias to store the key under.
         */
        @Override protected void engineInit(SecureRandom random) { throw new UnsupportedOperationException(); }
        @Override protected void engineInit(int keysize, SecureRandom random) { throw new UnsupportedOperationException(); }

        @Override protected SecretKey engineGenerateKey() {
            // 32 random bytes make a 256-bit AES key.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            keys.put(alias, key);
            return key;
        }
    }

    public static class Store extends KeyStoreSpi {
        /**
         * The password is ignored; an unknown alias gives null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
        @Override public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
        @Override public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(keys.keySet()); }
        @Override public int engineSize() { return keys.size(); }
        @Override public void engineDeleteEntry(String alias) { keys.remove(alias); }
        /**
         * Nothing is loaded because the keys already live in memory, but KeyStore.load must still
         * be called before a store can be used.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }
        /**
         * No certificate chains, certificates or creation dates are kept, so these always return
         * null.
         */
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        /**
         * Entries can't be added through the store; keys come only from the Generator.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }
    }
}
