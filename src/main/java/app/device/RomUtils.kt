/*
 * Groups unrelated static helpers in one companion object. They detect the phone vendor from
 * system properties or Build fields, run chunked RSA/ECB/PKCS1 cipher passes, and compare and
 * binary-search byte data. They also blend ARGB colors in linear light and persist an app list.
 * decryptHexString turns a hex string into bytes, runs them through a byte-swapping keystream
 * cipher and returns GBK text. The helpers share no mutable state; only saveAppList takes a lock,
 * AppListStore.LOCK, around its store write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.device

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.graphics.drawable.Interpolation
import app.buffer.Segment
import app.event.FlagSetAction
import app.event.MapFactory
import app.event.PairedAction
import app.fragment.FragmentCallback
import app.fragment.RebootListener
import app.observer.Observer
import app.store.AppListStore
import app.store.ResultCallback
import app.stream.RtpSource
import app.tracker.AppListConfig
import app.tracker.AppListType
import app.tracker.UsageTracker
import app.util.StringUtils
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.interfaces.RSAKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.ConcurrentSkipListMap
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import kotlinx.coroutines.flow.ByteEncoding
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.PublicKeyStore

/**
 * ROM Utils
 */
class RomUtils : MapFactory, ResultCallback, Observer {

    /**
     * Produces a fresh ConcurrentSkipListMap on every call: sorted and thread-safe, so keys must
     * be mutually comparable or insertion throws ClassCastException.
     */
    override fun create(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }


    constructor()

    /**
     * Builds a RebootListener from twelve members of the callback and keeps no reference to it.
     */
    constructor(loaderCallback: FragmentCallback) {
        RebootListener(loaderCallback.onCreate, loaderCallback.onStart, loaderCallback.onResume, loaderCallback.onPause, loaderCallback.onStop, loaderCallback.onDestroy, loaderCallback.onDetach, loaderCallback.onAttach, loaderCallback.onCreateView, loaderCallback.onViewCreated, loaderCallback.onSave, loaderCallback.onActivityCreated)
    }

    companion object {
        /**
         * 用内置的RSA公钥分段处理数据（模式1），失败时返回空字符串
         *
         * @param encryptData 需要处理的数据
         */
        fun decryptWithPublicKey(encryptData: ByteArray): String {

            try {
                // parsePublicKey throws if the stored bytes are not an X.509 RSA key; the catch
                // below then turns that into the empty-string result.
                val publicKey = parsePublicKey(PublicKeyStore.getPublicKey())
                // (keyLength + 1) / 8 - 11 is the PKCS#1 v1.5 plaintext limit: a 2048-bit key
                // gives 2049 / 8 = 256 bytes, minus 11 bytes of padding, so 245-byte chunks.
                val keyLength = publicKey.modulus.bitLength()
                // Mode 1 is the numeric value of Cipher.ENCRYPT_MODE.
                val decryptData = rsaCrypt(1, publicKey as Key, (keyLength + 1) / 8 - 11, encryptData)
                return ByteEncoding.encode(decryptData)
            } catch (e: Exception) {
            }

            return ""
        }

        fun isFlyme(): Boolean {
            val FLYME_ROM_PROPERTY = getSystemProperty("ro.build.display.id")
            return if (!TextUtils.isEmpty(FLYME_ROM_PROPERTY)) (FLYME_ROM_PROPERTY!!.contains("flyme") || FLYME_ROM_PROPERTY.lowercase().contains("flyme"))
            else false

        }


        /**
         * Runs the getprop shell command and returns only the first output line, or null on any
         * failure. An unset property yields whatever getprop prints for it.
         */
        fun getSystemProperty(propName: String?): String? {
            var line: String? = null
            var input: BufferedReader? = null
            try {
                val p = Runtime.getRuntime().exec("getprop $propName")
                input = BufferedReader(InputStreamReader(p.inputStream), 1024)
                line = input.readLine()
                input!!.close()
            } catch (ex: Exception) {
                Log.e("RomUtils--->", "$propName" + "Unable to read sysprop ", ex)
                line = null
            } finally {
                if (input != null) {
                    try {
                        input!!.close()
                    } catch (e: IOException) {
                        Log.e("RomUtils--->", "Exception while closing InputStream", e)
                    }

                }
            }
            return line
        }

        /**
         * Takes the text after the first underscore, so "EmotionUI_9.1" gives 9.1. With no
         * underscore, indexOf returns -1 and the whole string is parsed. A missing property or an
         * unparsable value such as "9.1.0" falls back to 4.0.
         */
        fun getEmuiVersion(): Double {
            try {
                val emui = getSystemProperty("ro.build.version.emui")
                return emui!!.substring(emui.indexOf("_") + 1).toDouble()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                return 4.0
            }

        }

        fun isQiku(): Boolean {
            // Both checks are case-sensitive substring matches on the manufacturer field.
            return Build.MANUFACTURER.contains("QiKU") || Build.MANUFACTURER.contains("360")
        }

        fun isOppo(): Boolean {
            return Build.MANUFACTURER.contains("OPPO") || Build.MANUFACTURER.contains("oppo")
        }

        /**
         * Rethrows only errors that the process cannot recover from: VirtualMachineError (out of
         * memory, stack overflow), ThreadDeath and LinkageError. Every other throwable returns
         * normally so the caller can handle it.
         */
        fun throwIfFatal(e: Throwable) {
            if (e is VirtualMachineError) {
                throw e
            }
            if (e is ThreadDeath) {
                throw e
            }
            if (e is LinkageError) {
                throw e
            }
        }

        fun addSuppressed(throwable: Throwable, exception: Throwable) {
            // Throwable.addSuppressed throws IllegalArgumentException when an exception suppresses
            // itself, so the identity check skips that case.
            if (throwable !== exception) {
                throwable.addSuppressed(exception)
            }
        }

        fun checkOffsetAndCount(arrayLength: Long, offset: Long, count: Long) {
            // In Kotlin the infix "or" binds tighter than "<", so (offset or count) < 0 is true
            // when either value is negative. The subtraction form also rejects count overrunning
            // the end without risking overflow in offset + count.
            if (offset or count < 0 || offset > arrayLength || arrayLength - offset < count) {
                throw ArrayIndexOutOfBoundsException("size=$arrayLength offset=$offset byteCount=$count")
            }
        }

        @Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class, BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
        fun rsaCrypt(mode: Int, key: Key, keyLength: Int, encryptData: ByteArray): ByteArray {
            // 得到Cipher对象对已用公钥或私钥对数据进行加密或解密
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(mode, key)

            // 分段加密或解密
            var offSet = 0
            // The last chunk takes whatever remains, so input of any length is covered. Empty
            // input skips the loop and returns an empty array.
            var cache: ByteArray
            val bout = ByteArrayOutputStream()
            val keySize = keyLength
            var i = 0
            while (encryptData.size - offSet > 0) {
                cache = if (encryptData.size - offSet > keySize) {
                    cipher.doFinal(encryptData, offSet, keySize)
                } else {
                    cipher.doFinal(encryptData, offSet, encryptData.size - offSet)
                }

                bout.write(cache, 0, cache.size)
                i++

                offSet = i * keySize
            }

            return bout.toByteArray()

        }

        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun parsePublicKey(modulus: ByteArray): RSAKey {
            val keyFactory = KeyFactory.getInstance("RSA")
            val keySpec = X509EncodedKeySpec(modulus)
            return keyFactory.generatePublic(keySpec) as RSAPublicKey
        }

        /**
         * 判断两个字节数组的指定区间是否相等
         *
         * @param a          第一个字节数组
         * @param offset     a中的起始位置
         * @param bOffset    b中的起始位置
         * @param b          第二个字节数组
         * @param bytesLimit 比较的字节数
         * @return 相等则返回true，不相等则返回false
         */
        fun regionMatches(a: ByteArray, offset: Int, bOffset: Int, b: ByteArray, bytesLimit: Int): Boolean {
            // Performs no bounds checks: a range past either array throws
            // ArrayIndexOutOfBoundsException, and a bytesLimit of 0 or less returns true.
            for (i in 0 until bytesLimit) {
                if (a[i + offset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        /**
         * Binary search in the segment directory for the segment that holds the given position.
         */
        fun findSegmentIndex(value: Segment, hashCode: Int): Int {
            var hashCode = hashCode
            // The search looks for hashCode + 1 rather than the value passed in.
            hashCode = hashCode + 1
            val directory = value.directory
            var low = 0
            var mid: Int
            var high = value.data.size - 1
            while (low <= high) {
                // ushr binds looser than +, so this is (low + high) ushr 1, and the unsigned shift
                // keeps mid non-negative even if the sum overflows.
                mid = low + high ushr 1
                val i = directory[mid]
                when {
                    i < hashCode -> low = mid + 1
                    i > hashCode -> high = mid - 1
                    else -> return mid
                }
            }
            // not found: the insertion point is the matching segment
            return (-low - 1).inv()
        }

        fun createRtpSource(localPort: Int): RtpSource {
            val uri = Uri.parse(StringUtils.format("%s:%d", "rtp://0.0.0.0", localPort))
            return RtpSource(uri, 0, -1)
        }

        /**
         * Linear to srgb float.
         *
         * @param value the value
         * @return the float
         */
        fun linearToSrgb(value: Float): Float {
            // Standard sRGB encoding curve: linear below the 0.0031308 knee, a 1/2.4 power above
            // it. For example, 0.5 linear encodes to about 0.735.
            return if (value <= 0.0031308f) {
                value * 12.92f
            } else (1.055f * Math.pow(value.toDouble(), (1.0f / 2.4f).toDouble()) - 0.055f).toFloat()
        }

        /**
         * Srgb to linear float.
         *
         * @param value the value
         * @return the float
         */
        fun srgbToLinear(value: Float): Float {
            // Inverse of linearToSrgb, with its knee at 0.04045. For example, 0.5 encoded decodes
            // to about 0.214 linear.
            return if (value <= 0.04045f) {
                value / 12.92f
            } else Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()
        }

        /**
         * Interpolate between two colors in linear space.
         *
         * @param fraction   Value between 0.0 and 1.0
         * @param startValue integer color value for value=0
         * @param endValue   integer color value for value=1
         * @return An interpolated value between the two endpoints
         */
        fun interpolateColor(fraction: Float, startValue: Int, endValue: Int): Int {
            // The early return gives identical colors back exactly, with no float round-trip
            // drift.
            if (startValue == endValue) {
                return startValue
            }
            // Alpha is only scaled to 0..1 and blended as is; only the RGB channels go through the
            // sRGB-to-linear conversion.
            val a1 = (startValue shr 24 and 0xff).toFloat() / 255.0f
            val r1 = srgbToLinear((startValue shr 16 and 0xff).toFloat() / 255.0f)
            val g1 = srgbToLinear((startValue shr 8 and 0xff).toFloat() / 255.0f)
            val b1 = srgbToLinear((startValue and 0xff).toFloat() / 255.0f)

            val a2 = (endValue shr 24 and 0xff).toFloat() / 255.0f
            val r2 = srgbToLinear((endValue shr 16 and 0xff).toFloat() / 255.0f)
            val g2 = srgbToLinear((endValue shr 8 and 0xff).toFloat() / 255.0f)
            val b2 = srgbToLinear((endValue and 0xff).toFloat() / 255.0f)

            // Each channel passes both endpoints and the fraction to Interpolation.lerp.
            val a = Interpolation.lerp(a2, a1, fraction, a1)
            val r = Interpolation.lerp(r2, r1, fraction, r1)
            val g = Interpolation.lerp(g2, g1, fraction, g1)
            val b = Interpolation.lerp(b2, b1, fraction, b1)

            // Repacks the channels as 0xAARRGGBB, re-encoding RGB to sRGB and rounding each
            // channel to 0..255 before shifting it into place.
            return Math.round(a * 255.0f) shl 24 or (Math.round(linearToSrgb(r) * 255.0f) shl 16) or (Math.round(linearToSrgb(g) * 255.0f) shl 8) or Math.round(linearToSrgb(b) * 255.0f)
        }

        fun isMediaContentUri(uri: Uri?): Boolean {
            return uri != null
                    && "content" == uri.scheme
                    && "media" == uri.authority
        }

        fun saveAppList(context: Context, systemApp: Boolean) {

            // Calls appListConfig() before the isEnabled check.
            AppListConfig.appListConfig()
            if (AppListConfig.isEnabled(true)) {
                // The save runs under AppListStore.LOCK, but the usage record after it does not.
                // The record uses the system or user list type depending on systemApp.
                synchronized(AppListStore.LOCK) { AppListStore.save(context, systemApp) }
                val time = System.currentTimeMillis()
                UsageTracker.from(context).record(if (systemApp) AppListType.APP_SYS_LIST else AppListType.APP_USER_LIST, time)
            }
        }

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun decryptHexString(messageHex: String): String {
            var messageHex = messageHex
            var length = messageHex.length
            var mBuBytes: ByteArray
            // Odd-length input gets a leading zero nibble, so "abc" becomes "0abc" and decodes to
            // the bytes 0x0a, 0xbc. Non-hex characters make parseInt throw NumberFormatException.
            if (length % 2 == 1) {
                length++
                mBuBytes = ByteArray(length / 2)
                messageHex = "0$messageHex"
            } else {
                mBuBytes = ByteArray(length / 2)
            }
            run {
                var i = 0
                var j = 0
                while (i < length) {
                    val subS = messageHex.substring(i, i + 2)
                    val value = Integer.parseInt(subS, 16)
                    mBuBytes[j] = value.toByte()
                    j++
                    i += 2
                }
            }
            var j = 0
            var i = 0
            // The fixed key bytes seed a 256-entry permutation table, d, which starts as the
            // identity.
            var key = "QZMp147258369".toByteArray()
            var d: ByteArray? = ByteArray(256)
            var k: Int
            var n: Int
            n = 0
            while (n < 256) {
                d!![n] = n.toByte()
                ++n
            }
            n = 0
            if (key.isNotEmpty()) {
                var mb: Byte
                k = 0
                // Key scheduling: on each of 256 steps, index n adds the current key byte and
                // d[k], masked to 0..255, and then d[k] and d[n] are swapped. The key bytes repeat
                // cyclically.
                while (k < 256) {
                    n = (key[j].toInt() and 0xFF) + (d!![k].toInt() and 0xFF) + n and 0xFF
                    mb = d[k]
                    d[k] = d[n]
                    d[n] = mb
                    j = (j + 1) % key.size
                    k++
                }
            } else {
                d = null
            }
            j = 0
            // key is reused here as the output buffer, one byte per decoded input byte.
            key = ByteArray(mBuBytes.size)
            n = 0
            var mb: Byte
            // Keystream generation: i steps by one, j adds d[i], the two entries swap, and d[d[i]
            // + d[j]] masked to 0..255 is XORed into the next data byte. The same pass both
            // encrypts and decrypts.
            while (n < key.size) {
                i = 0xFF and i + 1
                mb = d!![i]
                j = 0xFF and j + (mb.toInt() and 0xFF)
                d[i] = d[j]
                d[j] = mb
                k = d[0xFF and (d[i].toInt() and 0xFF) + (mb.toInt() and 0xFF)].toInt()
                key[n] = (k xor mBuBytes[n].toInt()).toByte()
                ++n
            }
            // The resulting bytes are read as GBK text; byte sequences that are not valid GBK are
            // replaced rather than rejected.
            return String(key, charset("GBK"))
        }

        /**
         * Shared marker objects, each a distinct kotlinx Symbol instance with its own name.
         */
        val REMOVED_TASK = Symbol("REMOVED_TASK")
        val CLOSED_EMPTY = Symbol("CLOSED_EMPTY")
    }

    override fun onResult(alias: FlagSetAction?, response: PairedAction) {

    }
}
