/*
 * Registers a JCA provider named AndroidKeyStore that offers a key store and an AES key generator.
 * Both are backed by one map from alias to secret key, shared by all their instances for the life
 * of the JVM. Generating a key with a KeyGenParameterSpec yields an SunJCE AES key stored under
 * the spec's alias, and later key store lookups by that alias return it. Nothing is written
 * anywhere: load and store do nothing, so keys last until the process ends.
 */
package de.torvero.ticketing.core.domain

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for the device's AndroidKeyStore, which the Robolectric host lacks: a JCA provider of
 * that name keeping the generated AES keys in memory, so EncryptedSharedPreferences and
 * EncryptedFile (SharedPreferencesProviderImpl, EncryptedFileExt) run in tests.
 */
object AndroidKeyStoreStandIn {
    /**
     * Synchronized so that calls from different threads do not corrupt the map; insertion order is
     * kept for engineAliases.
     */
    private val keys = Collections.synchronizedMap(LinkedHashMap<String, SecretKey>())

    fun install() {
        // Returns at once when a provider of that name exists, so calling install before every
        // test adds it only once.
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory stand-in") {
            init {
                // The provider maps type and algorithm to class names, and JCA creates Store and
                // Generator from those names, which is why they are public nested classes with
                // no-argument constructors.
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", Generator::class.java.name)
            }
        })
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        /**
         * 256 bits, unless an init call sets a different size.
         */
        private var size = 256

        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(keysize: Int, random: SecureRandom?) {
            size = keysize
        }

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Only a KeyGenParameterSpec is accepted, and any other spec fails the cast; a spec
            // without a key size reports -1, so the check keeps the current size.
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            if (spec.keySize > 0) size = spec.keySize
        }

        /**
         * Every call makes a new key and replaces any key already held under the alias.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(size) }.generateKey().also { keys[alias] = it }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Reports the current time rather than a stored date, and null for an unknown alias.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        /**
         * Accepts secret keys only; any other key type fails the cast.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }

        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()

        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }

        /**
         * The aliases are copied first, so the enumeration stays the same when keys are added
         * later.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        /**
         * No certificate entry is ever stored, so every certificate query answers false or null.
         */
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}
