/*
 * Collects unrelated helpers in one singleton object that holds no fields: display unit
 * conversion, byte XOR, RC4 and AES helpers, Kotlin range and continuation helpers, a device-id
 * lookup, socket stream factories, and implementations of five interfaces. The largest part is
 * encode, which turns a string into an Aztec BitMatrix in stages. First a search over encoder
 * states picks the cheapest token chain, which becomes a bit stream. Then a symbol size is chosen,
 * check words are added, and modules are laid out in layers around a bullseye before the result is
 * scaled. A few helpers reuse each other: lookup and optimizeReadOnlyList use listOfOne,
 * recoverResult uses createFailure, and encrypt and decrypt share one key-slot rule. Only getCache
 * is synchronized, on the object itself.
 */
package app.tracker

import android.content.Context
import android.text.TextUtils
import android.util.DisplayMetrics
import androidx.appcompat.widget.MessageBuilder
import androidx.constraintlayout.core.parser.ParserHelper
import animation.JsonValues
import animation.ScaledValueParser
import aztec.AztecTables
import com.google.zxing.BarcodeFormat
import barcode.BarcodeWriter
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.BitArray
import parser.VideoParserListener
import completion.CompletedWithError
import continuations.CreatableContinuation
import continuations.InterceptableContinuation
import device.DeviceIdReader
import encoder.EncodeState
import encoder.EncodeToken
import encoder.StateComparator
import encoder.TextEncoder
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import kotlinx.coroutines.flow.ByteEncoding
import kotlinx.coroutines.internal.CacheHolder
import lists.ArrayBackedCollection
import okhttp3.Dns
import outcomes.Outcome
import parser.VideoParser
import reader.TokenReader
import reader.TokenReaderException
import starters.StartWithContext
import starters.StartWithoutContext
import streams.SocketTimeout
import streams.StreamLogging
import streams.StreamSink
import streams.StreamSource
import streams.StreamTimeout
import streams.TimedSink
import streams.TimedSource
import tasks.EmptyTaskContext
import kotlin.coroutines.Continuation
import text.TextSearch
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.Socket
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Collections
import java.util.Hashtable
import java.util.LinkedList
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

/**
 * Being an object, every override below is backed by one shared instance wherever CodeHelper is
 * passed as a VideoParser, ObjectConstructor, BarcodeWriter, Dns or ScaledValueParser.
 */
object CodeHelper : VideoParser, ObjectConstructor<Any>, BarcodeWriter, Dns, ScaledValueParser {
    /**
     * Multiplies by scaledDensity, which follows the user's font size as well as screen density,
     * and adds 0.5 before truncating so positive results round to nearest: 15sp at scale 1.5 gives
     * 22.5 + 0.5 = 23. Negative results truncate toward zero instead, so -1.2 + 0.5 becomes 0.
     */
    @JvmStatic
    fun spToPx(context: Context, sp: Float): Int {
        val scale = context.resources.displayMetrics.scaledDensity
        return (sp * scale + 0.5f).toInt()
    }

    /**
     * Same scaledDensity rounding as spToPx, but takes an Int and the context second.
     */
    @JvmStatic
    fun spToPxInt(spVal: Int, context: Context): Int {
        val scale = context.resources.displayMetrics.scaledDensity
        return (spVal * scale + 0.5f).toInt()
    }

    /**
     * Uses display density, except that a density of exactly 2.625 is treated as 3.0: 10dp then
     * gives 30 instead of 26 (10 * 2.625 + 0.5 = 26.75, truncated).
     */
    @JvmStatic
    fun dpToPxRounded(context: Context, dp: Float): Int {
        val metrics: DisplayMetrics = context.resources.displayMetrics
        val density = metrics.density
        val value = if (density == 2.625f) 3.0f else metrics.density
        return (dp * value + 0.5f).toInt()
    }

    /**
     * Plain density with the same +0.5 rounding: 8dp at density 2 gives 16.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * XORs length bytes from the current positions of a and b into result, advancing all three
     * positions by length. Every limit is checked before any byte is written, so a short buffer
     * throws without partial output; length 0 passes and changes nothing.
     */
    @JvmStatic
    fun xor(result: ByteBuffer, a: ByteBuffer, b: ByteBuffer, length: Int) {
        if (length < 0 || a.remaining() < length || b.remaining() < length || result.remaining() < length) {
            throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
        }
        for (index in 0 until length) {
            result.put((a.get().toInt() xor b.get().toInt()).toByte())
        }
    }

    /**
     * Builds a fresh CacheHolder on every call and lets CacheInit fill it from the context;
     * nothing is kept between calls. The lock is the CodeHelper object, so two initialisations
     * started through here never overlap.
     */
    @JvmStatic
    @Synchronized
    fun getCache(context: Context): CacheHolder {
        return CacheHolder().also { CacheInit.init(context, it) }
    }

    /**
     * Returns the largest distance from point (x1, y1) to the corners (0,0), (x2,0), (x2,y2) and
     * (0,y2). Example: point (1,1) with x2 = 4, y2 = 5 gives about 1.41, 3.16, 5 and 4.12, so 5 is
     * returned. Strict comparisons let ties fall to a later corner with the same value.
     */
    @JvmStatic
    fun maxChordLength(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        val wDist1 = Math.hypot((0.0f - x1).toDouble(), (0.0f - y1).toDouble()).toFloat()
        val wDist2 = Math.hypot((x2 - x1).toDouble(), (0.0f - y1).toDouble()).toFloat()
        val wDist3 = Math.hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()
        val wDist4 = Math.hypot((0.0f - x1).toDouble(), (y2 - y1).toDouble()).toFloat()
        return if (wDist1 > wDist2 && wDist1 > wDist3 && wDist1 > wDist4) {
            wDist1
        } else if (wDist2 > wDist3 && wDist2 > wDist4) {
            wDist2
        } else if (wDist3 <= wDist4) wDist4 else wDist3
    }

    /** RC4: schedules [key] and xors the keystream over [data]. An empty key leaves no state table. */
    @JvmStatic
    fun rc4(key: String, data: ByteArray): ByteArray {
        // The key string becomes bytes in the platform default charset, so a non-ASCII key can
        // schedule differently on devices with different defaults.
        val keyBytes = key.toByteArray(Charset.defaultCharset())
        // Starts as the identity permutation 0..255, is scrambled in place by the key schedule,
        // then serves as the generator state for the data loop.
        var keyBytes2: ByteArray? = ByteArray(256) { it.toByte() }
        var index1 = 0
        if (keyBytes.size == 0) {
            keyBytes2 = null
        } else if (keyBytes2 != null) {
            var index2 = 0
            // Key schedule of 256 swaps, each mixing in the next key byte; index1 wraps around the
            // key, so a short key repeats.
            for (i in 0 until 256) {
                index2 = (index2 + (keyBytes[index1].toInt() and 255) + (keyBytes2.get(i).toInt() and 255)) and 255
                val tmp = keyBytes2.get(i)
                keyBytes2.set(i, keyBytes2.get(index2))
                keyBytes2.set(index2, tmp)
                index1++
                index1 %= keyBytes.size
            }
        }
        val out = ByteArray(data.size)
        var index22 = 0
        var index23 = 0
        // Each data byte advances both indices, swaps two state entries and xors the byte with the
        // entry at their sum mod 256. Since xor undoes itself, running rc4 with the same key over
        // the output restores the input. With a null table, the !! throws NullPointerException for
        // non-empty data, while empty data returns an empty array.
        for (i in data.indices) {
            index23 = (index23 + 1) and 255
            index22 = (index22 + (keyBytes2!!.get(index23).toInt() and 255)) and 255
            val tmp2 = keyBytes2.get(index23)
            keyBytes2.set(index23, keyBytes2.get(index22))
            keyBytes2.set(index22, tmp2)
            out[i] = (keyBytes2.get((((keyBytes2.get(index23).toInt() and 255) + (keyBytes2.get(index22).toInt() and 255)) and 255)).toInt() xor data[i].toInt()).toByte()
        }
        return out
    }

    /** AES-encrypts [data] with the key in the 1-based [keySlot] and encodes the result; "" on any failure. */
    @JvmStatic
    fun encrypt(keySlot: Int, data: ByteArray): String {
        // Slots 1 to 3 map to KEYS[0..2]. Any other slot encrypts nothing and returns the encoding
        // of an empty array rather than "". Key bytes use the default charset and must form a
        // valid AES key length, or cipher.init throws and the catch returns "". ECB takes no IV,
        // so the output is the ciphertext alone.
        val index = keySlot - 1
        try {
            val encrypted: ByteArray
            if (index >= 0 && 3 > index) {
                val keyBytes = CacheHolder.KEYS[index].toByteArray(Charset.defaultCharset())
                val spec = SecretKeySpec(keyBytes, "AES")
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                cipher.init(Cipher.ENCRYPT_MODE, spec)
                encrypted = cipher.doFinal(data)
            } else {
                encrypted = ByteArray(0)
            }
            // The result is an encoded string while decrypt takes raw bytes, so callers must
            // reverse ByteEncoding before decrypting.
            return ByteEncoding.encode(encrypted)
        } catch (e: Exception) {
            return ""
        }
    }

    /** AES-decrypts [data] with the key in the 1-based [keySlot]; an unknown slot gives an empty array. */
    @JvmStatic
    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Uses the same slot rule as encrypt but lets every cipher exception propagate. For example,
     * IllegalBlockSizeException comes when data is not whole 16-byte blocks, and
     * BadPaddingException typically when it was made with another key.
     */
    fun decrypt(keySlot: Int, data: ByteArray): ByteArray {
        val index = keySlot - 1
        if (index >= 0 && 3 > index) {
            val keyBytes = CacheHolder.KEYS[index].toByteArray(Charset.defaultCharset())
            val spec = SecretKeySpec(keyBytes, "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, spec)
            return cipher.doFinal(data)
        }
        return ByteArray(0)
    }

    /**
     * Rebuilds the progression with the same ends and the new step size, keeping the original
     * direction. (10 downTo 1) with step 3 gets step -3 and yields 10, 7, 4, 1. fromClosedRange
     * also pulls last back to the final reachable element, so 1..10 with step 4 ends at 9.
     */
    @JvmStatic
    fun step(progression: IntProgression, step: Int): IntProgression {
        val isPositive = step > 0
        if (!isPositive) {
            throw IllegalArgumentException("Step must be positive, was: $step.")
        }
        val newStep = if (progression.step <= 0) -step else step
        return IntProgression.fromClosedRange(progression.first, progression.last, newStep)
    }

    /**
     * Turns the half-open start until end into start..end-1, so until(0, 3) is 0..2. An end of
     * Int.MIN_VALUE returns EMPTY because end - 1 would wrap to Int.MAX_VALUE.
     */
    @JvmStatic
    fun until(start: Int, end: Int): IntRange {
        if (end <= Int.MIN_VALUE) {
            return IntRange.EMPTY
        }
        return IntRange(start, end - 1)
    }

    /**
     * Accepts 2 to 36 inclusive; anything else throws an IllegalArgumentException naming the radix
     * and the range.
     */
    @JvmStatic
    fun checkRadix(radix: Int) {
        val range: IntProgression = IntRange(2, 36)
        if (!(2 <= radix && radix <= range.last)) {
            throw IllegalArgumentException(
                MessageBuilder.start("radix ", radix, " was not in valid range ")
                    .append(IntRange(2, 36)).toString()
            )
        }
    }

    /**
     * An exact match returns at once. With ignoreCase, the uppercase forms are compared, then the
     * lowercase of those forms, so characters whose uppercase forms differ but whose lowercase
     * forms agree still count as equal.
     */
    @JvmStatic
    fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
        if (first == second) {
            return true
        }
        if (!ignoreCase) {
            return false
        }
        val upper1 = Character.toUpperCase(first)
        val upper2 = Character.toUpperCase(second)
        return upper1 == upper2 || Character.toLowerCase(upper1) == Character.toLowerCase(upper2)
    }

    /**
     * Accepts Java whitespace plus Unicode space separators; the second test adds no-break spaces
     * such as U+00A0, which Character.isWhitespace rejects.
     */
    @JvmStatic
    fun isWhitespace(c: Char): Boolean {
        return Character.isWhitespace(c) || Character.isSpaceChar(c)
    }

    /**
     * The singleton list is immutable; add or set on it throws UnsupportedOperationException.
     */
    @JvmStatic
    fun <T> listOfOne(element: T): List<T> {
        val list = Collections.singletonList(element)
        return list
    }

    /**
     * Size 0 gives the shared empty list and size 1 an immutable singleton copy. Two or more
     * elements return the same ArrayList, so later changes to the argument show through the
     * result.
     */
    @JvmStatic
    fun <T> optimizeReadOnlyList(list: ArrayList<T>): List<T> {
        var result: List<T> = list
        val size = list.size
        if (size != 0) {
            if (size == 1) {
                result = listOfOne(list[0])
            }
        } else {
            result = emptyList()
        }
        return result
    }

    /**
     * Only an InterceptableContinuation is asked for its intercepted form; a null answer, or any
     * other continuation type, returns the argument unchanged.
     */
    @JvmStatic
    fun intercepted(continuation: Continuation<*>): Continuation<*> {
        var result = continuation
        val impl = if (continuation is InterceptableContinuation) continuation else null
        if (impl != null) {
            val interceptedContinuation = impl.intercepted()
            if (interceptedContinuation != null) {
                result = interceptedContinuation
            }
        }
        return result
    }

    /**
     * A block that can build its own continuation does so. Otherwise the wrapper depends on
     * whether the completion's context is the very EmptyTaskContext.INSTANCE object, checked by
     * identity rather than equality.
     */
    @JvmStatic
    fun createUnintercepted(
        receiver: Any?,
        completion: Continuation<*>,
        block: Function2<*, *, *>
    ): Continuation<*> {
        return if (block is CreatableContinuation) {
            block.create(receiver, completion)
        } else {
            val context = completion.context
            if (context === EmptyTaskContext.INSTANCE) {
                StartWithoutContext(receiver, completion, block)
            } else {
                // Argument order differs from StartWithoutContext: completion and context come
                // first, receiver last.
                StartWithContext(completion, context, block, receiver)
            }
        }
    }

    /**
     * Rethrows the exception stored in an Outcome.Failure; any other value, null included, returns
     * normally.
     */
    @JvmStatic
    fun throwOnFailure(value: Any?) {
        if (value is Outcome.Failure) {
            throw value.exception
        }
    }

    /**
     * Converts a CompletedWithError into an Outcome.Failure that carries its cause; every other
     * value, null included, passes through unchanged.
     */
    @JvmStatic
    fun recoverResult(value: Any?): Any? {
        return if (value is CompletedWithError) createFailure(value.cause) else value
    }

    @JvmStatic
    fun createFailure(exception: Throwable): Outcome.Failure {
        return Outcome.Failure(exception)
    }

    /**
     * Returns "" when the switch reports disabled, when DeviceIdReader throws, or when it yields
     * null or empty; otherwise returns its id. Although declared String?, no path here returns
     * null. The result of getInstance is discarded, but the call comes first.
     */
    @JvmStatic
    fun getDeviceId(context: Context): String? {
        FeatureSwitch.getInstance()
        val enabled = FeatureSwitch.isEnabled(false)
        val fallback = ""
        if (!enabled) {
            return ""
        }
        var id: String? = ""
        try {
            // Any Throwable from the reader, errors included, is swallowed and id stays "".
            id = DeviceIdReader.read(context)
        } catch (e: Throwable) {
        }
        return if (!TextUtils.isEmpty(id)) id else fallback
    }

    /**
     * Copies all of src into dst starting at start. With dst of 10 and src of 4, start 6 fits (end
     * 10), while start 7 gives end 11 and throws. Start 0 passes the first check.
     */
    @JvmStatic
    fun copyBytes(start: Int, dst: ByteArray?, src: ByteArray?) {
        if (start < 0) {
            throw IllegalArgumentException("start should be more than zero!")
        }
        if (dst == null || dst.size == 0) {
            throw IllegalArgumentException("dst array should not be null or empty")
        }
        if (src == null || src.size == 0) {
            throw IllegalArgumentException("src array should not be null or empty")
        }
        if (dst.size < src.size) {
            throw IllegalArgumentException("dst array length should be longer than:" + src.size)
        }
        // end is one past the last written index and may equal dst.size but not exceed it.
        val end = src.size + start
        if (dst.size < end) {
            throw IllegalArgumentException("start should be less than:" + (dst.size - src.size))
        }
        System.arraycopy(src, 0, dst, start, src.size)
    }

    /** Encodes [contentsToEncode] as an Aztec symbol scaled into at least [width] x [height]. */
    override fun encode(contentsToEncode: String, barcodeFormat: BarcodeFormat, width: Int, height: Int, config: Hashtable<*, *>): BitMatrix {
        // Hints are looked up by their EncodeHintType keys and parsed from toString(), so strings
        // and numbers both work. Unparseable numbers throw NumberFormatException and unknown
        // charset names throw from Charset.forName, both before the format is checked. Defaults
        // are ISO-8859-1, 33 percent and layers 0.
        var charset: Charset = StandardCharsets.ISO_8859_1
        val charsetHint: EncodeHintType = EncodeHintType.CHARACTER_SET
        if (config.containsKey(charsetHint)) {
            charset = Charset.forName(config.get(charsetHint).toString())
        }
        val eccHint: EncodeHintType = EncodeHintType.ERROR_CORRECTION
        val eccPercent: Int = if (config.containsKey(eccHint)) Integer.parseInt(config.get(eccHint).toString()) else 33
        val layersHint: EncodeHintType = EncodeHintType.AZTEC_LAYERS
        // Layers: 0 picks the size automatically, a negative value asks for a compact symbol with
        // |layers| layers, and a positive value asks for a full symbol.
        val layers: Int = if (config.containsKey(layersHint)) Integer.parseInt(config.get(layersHint).toString()) else 0
        if (barcodeFormat == BarcodeFormat.AZTEC) {
            val bytesToEncode = contentsToEncode.toByteArray(charset)
            val encoder = TextEncoder(bytesToEncode)
            // The search keeps a set of candidate states, starting from one initial state. Each
            // byte extends every state in all allowed ways, and TextEncoder.compact prunes the set
            // before the next byte.
            var states: List<EncodeState> = Collections.singletonList(EncodeState.INITIAL)
            val bytes = encoder.text
            var index = 0
            while (true) {
                val pairCode: Int
                if (index >= bytes.size) {
                    break
                }
                // Past the last byte, next reads as 0, which matches no pair rule.
                val next = if (index + 1 < bytes.size) bytes.get(index + 1) else 0.toByte()
                val current = bytes.get(index)
                // two-byte sequences that have a single punctuation code: CR LF, ". ", ", ", ": "
                pairCode = when (current.toInt()) {
                    13 -> if (next.toInt() == 10) 2 else 0
                    44 -> if (next.toInt() == 32) 4 else 0
                    46 -> if (next.toInt() == 32) 3 else 0
                    58 -> if (next.toInt() == 32) 5 else 0
                    else -> 0
                }
                if (pairCode > 0) {
                    val newStates = LinkedList<EncodeState>()
                    for (state in states) {
                        // Pair options: latch to mode 4 and emit the pair code, or shift to mode 4
                        // for one code unless already there. For ". " and ", " there is also a
                        // latch to mode 2 that emits 16 - pairCode (13 or 12) and then code 1.
                        // When a binary shift is open, both bytes can also join it.
                        val stateNoBinary = state.endBinaryShift(index)
                        newStates.add(stateNoBinary.latchAndAppend(4, pairCode))
                        if (state.mode != 4) {
                            newStates.add(stateNoBinary.shiftAndAppend(4, pairCode))
                        }
                        if (pairCode == 3 || pairCode == 4) {
                            newStates.add(stateNoBinary.latchAndAppend(2, 16 - pairCode).latchAndAppend(2, 1))
                        }
                        if (state.binaryShiftCost > 0) {
                            newStates.add(state.addBinaryShift(index).addBinaryShift(index + 1))
                        }
                    }
                    states = TextEncoder.compact(newStates)
                    // the pair consumed the following byte as well
                    index++
                } else {
                    val newStates = LinkedList<EncodeState>()
                    for (state in states) {
                        // Masking with 255 makes bytes above 127 index CHAR_MAP as 128..255
                        // instead of as negatives.
                        val ch = bytes.get(index).toInt() and 255
                        val charInCurrentTable = TextEncoder.CHAR_MAP[state.mode][ch] > 0
                        var stateNoBinary: EncodeState? = null
                        // For each mode holding the byte, a latch is added if the current table
                        // lacks the byte, if it is the current mode, or if it is mode 2. A shift
                        // is added when the current table lacks it and SHIFT_TABLE has an entry of
                        // at least 0. endBinaryShift is computed once, lazily, and shared.
                        for (mode in 0..4) {
                            val charInMode = TextEncoder.CHAR_MAP[mode][ch]
                            if (charInMode > 0) {
                                if (stateNoBinary == null) {
                                    stateNoBinary = state.endBinaryShift(index)
                                }
                                if (!charInCurrentTable || mode == state.mode || mode == 2) {
                                    newStates.add(stateNoBinary.latchAndAppend(mode, charInMode))
                                }
                                if (!charInCurrentTable && TextEncoder.SHIFT_TABLE[state.mode][mode] >= 0) {
                                    newStates.add(stateNoBinary.shiftAndAppend(mode, charInMode))
                                }
                            }
                        }
                        // A binary shift is offered when one is already open or the current table
                        // lacks the byte, so every state still has at least one successor.
                        if (state.binaryShiftCost > 0 || TextEncoder.CHAR_MAP[state.mode][ch] == 0) {
                            newStates.add(state.addBinaryShift(index))
                        }
                    }
                    states = TextEncoder.compact(newStates)
                }
                index++
            }
            // After the last byte, StateComparator picks the cheapest state. Its tokens link
            // backwards through previous, so adding each one to the front rebuilds them in order.
            val minState = Collections.min(states, StateComparator())
            val minTokenList = LinkedList<EncodeToken>()
            var token: EncodeToken? = minState.endBinaryShift(bytes.size).token
            while (token != null) {
                minTokenList.addFirst(token)
                token = token.previous
            }
            val bits = BitArray()
            for (item in minTokenList) {
                item.appendTo(bits, bytes)
            }
            val totalbits = bits.size
            // Check-word estimate: the percentage of data bits plus 11. For 100 data bits at 33
            // percent that is 33 + 11 = 44, so 144 bits must fit.
            val eccBits = eccPercent * totalbits / 100 + 11
            val totalSizeNeeded = totalbits + eccBits
            val wordSizes = AztecTables.WORD_SIZE
            var compact = false
            var layerCount = 0
            var totalSymbolBits = 0
            var wordSize = 0
            var stuffedBits: BitArray? = null
            if (layers == 0) {
                // pick the smallest symbol that holds the data and its check words
                var found = false
                // Sizes are tried smallest first: i from 0 to 3 gives compact symbols with 1 to 4
                // layers, and i from 4 to 32 gives full symbols with i layers. Capacity is (88 or
                // 112 + 16 * layers) * layers, so compact 1 layer holds 104 bits and 2 layers hold
                // 240. Needing 144 therefore first fits at compact 2 layers.
                for (i in 0..32) {
                    compact = i <= 3
                    layerCount = if (compact) i + 1 else i
                    totalSymbolBits = ((if (compact) 88 else 112) + (layerCount shl 4)) * layerCount
                    if (totalSizeNeeded <= totalSymbolBits) {
                        // Stuffing depends only on word size, so it reruns only when the word size
                        // changes between candidates.
                        if (stuffedBits == null || wordSize != wordSizes[layerCount]) {
                            wordSize = wordSizes[layerCount]
                            stuffedBits = AztecTables.stuffBits(wordSize, bits)
                        }
                        val usableBits = totalSymbolBits - totalSymbolBits % wordSize
                        // usableBits drops the remainder that fills no whole word. Compact symbols
                        // also need at most 64 stuffed words, because their mode message stores
                        // the word count minus one in 6 bits.
                        if ((!compact || stuffedBits.size <= (wordSize shl 6)) && stuffedBits.size + eccBits <= usableBits) {
                            found = true
                            break
                        }
                    }
                }
                if (!found) {
                    throw IllegalArgumentException("Data too large for an Aztec code")
                }
            } else {
                // Compact allows at most 4 layers and full at most 32, so -5 or 33 throws.
                compact = layers < 0
                layerCount = Math.abs(layers)
                if (layerCount > (if (compact) 4 else 32)) {
                    throw IllegalArgumentException(String.format("Illegal value %s for layers", layers))
                }
                totalSymbolBits = ((if (compact) 88 else 112) + (layerCount shl 4)) * layerCount
                wordSize = wordSizes[layerCount]
                val usableBits = totalSymbolBits - totalSymbolBits % wordSize
                stuffedBits = AztecTables.stuffBits(wordSize, bits)
                val stuffedSize = stuffedBits.size
                if (eccBits + stuffedSize > usableBits) {
                    throw IllegalArgumentException("Data to large for user specified layer")
                }
                if (compact && stuffedSize > (wordSize shl 6)) {
                    throw IllegalArgumentException("Data to large for user specified layer")
                }
            }
            // generateCheckWords receives the whole symbol bit count and the word size; the bits
            // it returns are read below by layer and side offsets.
            val messageBits = AztecTables.generateCheckWords(stuffedBits!!, totalSymbolBits, wordSize)
            val messageSizeInWords = stuffedBits.size / wordSize
            val modeMessage = BitArray()
            val modeMessageBits: Int
            if (compact) {
                // The mode message packs layers - 1 into 2 bits and words - 1 into 6 bits
                // (compact), or 5 and 11 bits (full). 4-bit check words extend these 8 or 16 bits
                // to 28 or 40.
                modeMessage.appendBits(layerCount - 1, 2)
                modeMessage.appendBits(messageSizeInWords - 1, 6)
                modeMessageBits = 28
            } else {
                modeMessage.appendBits(layerCount - 1, 5)
                modeMessage.appendBits(messageSizeInWords - 1, 11)
                modeMessageBits = 40
            }
            val modeMessageChecked = AztecTables.generateCheckWords(modeMessage, modeMessageBits, 4)
            // The data area is 11 + 4 * layers modules per side for compact or 14 + 4 * layers for
            // full, so a compact 2-layer symbol is 19 modules.
            val baseMatrixSize = (if (compact) 11 else 14) + (layerCount shl 2)
            val alignmentMap = IntArray(baseMatrixSize)
            val matrixSize: Int
            if (compact) {
                for (i in 0 until baseMatrixSize) {
                    alignmentMap[i] = i
                }
                matrixSize = baseMatrixSize
            } else {
                // full symbols get a reference grid line every 15 modules
                val center = baseMatrixSize / 2
                // alignmentMap turns data-area coordinates into matrix coordinates that skip grid
                // lines. With 4 full layers, base is 30, center 15 and matrixSize 0 * 2 + 31 = 31.
                // The map sends 0..14 to 0..14 and 15..29 to 16..30, leaving 15 for the central
                // line. With 5 layers, base 34 gives 37.
                matrixSize = (center - 1) / 15 * 2 + (baseMatrixSize + 1)
                val origCenter = matrixSize / 2
                for (i in 0 until center) {
                    val newOffset = i / 15 + i
                    alignmentMap[center - i - 1] = origCenter - newOffset - 1
                    alignmentMap[center + i] = newOffset + origCenter + 1
                }
            }
            val matrix = BitMatrix(matrixSize, matrixSize)
            var rowOffset = 0
            // Layers are drawn from the outermost (i = 0) inward. Each is two modules deep, with
            // rowSize module pairs per side, so its four sides read bits at 0, 2, 4 and 6 times
            // rowSize from rowOffset, and the next layer starts 8 * rowSize bits later. A compact
            // 2-layer outer ring has rowSize 17 and uses 136 bits.
            for (i in 0 until layerCount) {
                val rowSize = ((layerCount - i) shl 2) + (if (compact) 9 else 12)
                for (j in 0 until rowSize) {
                    val columnOffset = j shl 1
                    for (k in 0..1) {
                        if (messageBits.get(rowOffset + columnOffset + k)) {
                            matrix.set(alignmentMap[(i shl 1) + k], alignmentMap[(i shl 1) + j])
                        }
                        if (messageBits.get((rowSize shl 1) + rowOffset + columnOffset + k)) {
                            matrix.set(alignmentMap[(i shl 1) + j], alignmentMap[baseMatrixSize - 1 - (i shl 1) - k])
                        }
                        if (messageBits.get((rowSize shl 2) + rowOffset + columnOffset + k)) {
                            val edge = baseMatrixSize - 1 - (i shl 1)
                            matrix.set(alignmentMap[edge - k], alignmentMap[edge - j])
                        }
                        if (messageBits.get(rowSize * 6 + rowOffset + columnOffset + k)) {
                            matrix.set(alignmentMap[baseMatrixSize - 1 - (i shl 1) - j], alignmentMap[(i shl 1) + k])
                        }
                    }
                }
                rowOffset += rowSize shl 3
            }
            val center = matrixSize / 2
            // The mode message forms a ring around the bullseye: 7 bits per side at distance 5 for
            // compact, 10 per side at distance 7 for full. The third and fourth sides read their
            // bits in reverse order.
            if (compact) {
                for (i in 0..6) {
                    val offset = center - 3 + i
                    if (modeMessageChecked.get(i)) {
                        matrix.set(offset, center - 5)
                    }
                    if (modeMessageChecked.get(i + 7)) {
                        matrix.set(center + 5, offset)
                    }
                    if (modeMessageChecked.get(20 - i)) {
                        matrix.set(offset, center + 5)
                    }
                    if (modeMessageChecked.get(27 - i)) {
                        matrix.set(center - 5, offset)
                    }
                }
            } else {
                for (i in 0..9) {
                    // i / 5 adds 1 once i reaches 5, so offsets run center-5..center-1 and then
                    // center+1..center+5, skipping the central grid line.
                    val offset = i / 5 + (center - 5 + i)
                    if (modeMessageChecked.get(i)) {
                        matrix.set(offset, center - 7)
                    }
                    if (modeMessageChecked.get(i + 10)) {
                        matrix.set(center + 7, offset)
                    }
                    if (modeMessageChecked.get(29 - i)) {
                        matrix.set(offset, center + 7)
                    }
                    if (modeMessageChecked.get(39 - i)) {
                        matrix.set(center - 7, offset)
                    }
                }
            }
            if (compact) {
                AztecTables.drawBullseye(matrix, center, 5)
            } else {
                AztecTables.drawBullseye(matrix, center, 7)
                // Grid lines sit every 16 matrix modules from the center (15 data modules plus the
                // line) and are dotted on every other module. Starting k at the parity of center
                // puts a dark module where each line meets the center row. i counts data-area
                // modules and stops before half the base size.
                var i = 0
                var j = 0
                while (i < baseMatrixSize / 2 - 1) {
                    for (k in (center and 1) until matrixSize step 2) {
                        matrix.set(center - j, k)
                        matrix.set(center + j, k)
                        matrix.set(k, center - j)
                        matrix.set(k, center + j)
                    }
                    i += 15
                    j += 16
                }
            }
            // The output is at least the requested size, and the symbol is scaled by the largest
            // whole factor that fits both ways, then centred. A 19-module symbol into 100 x 80
            // gets scale min(5, 4) = 4, spans 76 modules and sits at offsets 12 and 2. A request
            // smaller than the symbol gives scale 1 with no margin.
            val inputWidth = matrix.width
            val outputWidth = Math.max(width, inputWidth)
            val inputHeight = matrix.height
            val outputHeight = Math.max(height, inputHeight)
            val scale = Math.min(outputWidth / inputWidth, outputHeight / inputHeight)
            val scaleX = (outputWidth - inputWidth * scale) / 2
            val scaleY = (outputHeight - inputHeight * scale) / 2
            val output = BitMatrix(outputWidth, outputHeight)
            var inputY = 0
            var y = scaleY
            while (inputY < inputHeight) {
                var inputX = 0
                var x = scaleX
                while (inputX < inputWidth) {
                    if (matrix.get(inputX, inputY)) {
                        output.setRegion(x, y, scale, scale)
                    }
                    inputX++
                    x += scale
                }
                inputY++
                y += scale
            }
            return output
        } else {
            throw IllegalArgumentException("Can only encode AZTEC, but got $barcodeFormat")
        }
    }

    /**
     * Delegates wholly to ParserHelper.parse with null as its third argument.
     */
    override fun parse(str: String, v: VideoParserListener): Boolean {
        return ParserHelper.parse(str, v, null)
    }

    /**
     * Each call returns a new empty LinkedTreeMap, so separate constructions never share a map.
     */
    override fun construct(): Any {
        return LinkedTreeMap<Any?, Any?>()
    }

    /**
     * Reads one float and multiplies it by scale, so 2.5 at scale 3 gives 7.5; reader exceptions
     * propagate.
     */
    @Throws(TokenReaderException::class)
    override fun parseValue(reader: TokenReader, scale: Float): Any {
        return JsonValues.readFloat(reader) * scale
    }

    /**
     * No addresses gives an empty list, one gives an immutable singleton, and more give a new
     * ArrayList copy. A NullPointerException from the platform lookup is rethrown as
     * UnknownHostException with the NPE as cause; an UnknownHostException from getAllByName itself
     * passes straight through.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            val addresses = InetAddress.getAllByName(hostname)
            return when {
                addresses.isEmpty() -> {
                    emptyList()
                }
                addresses.size != 1 -> {
                    ArrayList(ArrayBackedCollection(addresses, false))
                }
                else -> {
                    listOfOne(addresses[0])
                }
            }
        } catch (npe: NullPointerException) {
            val u = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            u.initCause(npe)
            throw u
        }
    }

    /**
     * One SocketTimeout instance goes to both StreamSink and TimedSink, so the two share timeout
     * state; getOutputStream throws IOException if the socket is closed or unconnected.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun socketSink(socket: Socket): TimedSink {
        val logger = StreamLogging.LOGGER
        val timeout = SocketTimeout(socket)
        val outputStream = socket.getOutputStream()
        val sink = StreamSink(outputStream, timeout)
        return TimedSink(timeout, sink)
    }

    /**
     * Same wiring as socketSink for reads: one SocketTimeout shared by StreamSource and
     * TimedSource, with getInputStream throwing IOException on a closed or unconnected socket.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun socketSource(socket: Socket): TimedSource {
        val logger = StreamLogging.LOGGER
        val timeout = SocketTimeout(socket)
        val inputStream = socket.getInputStream()
        val source = StreamSource(inputStream, timeout)
        return TimedSource(timeout, source)
    }

    /**
     * Uses a fresh StreamTimeout tied to no socket, unlike the socket factories above.
     */
    @JvmStatic
    fun source(inputStream: InputStream): StreamSource {
        val logger = StreamLogging.LOGGER
        return StreamSource(inputStream, StreamTimeout())
    }

    /**
     * True only when the assertion has a cause and its message contains "getsockname failed"; a
     * matching message without a cause gives false.
     */
    @JvmStatic
    fun isGetsockNameFailure(assertion: AssertionError): Boolean {
        val logger = StreamLogging.LOGGER
        val cause = assertion.cause
        var matched = false
        if (cause != null) {
            val message = assertion.message
            if (message != null && TextSearch.contains(message, "getsockname failed")) {
                matched = true
            }
        }
        return matched
    }
}
