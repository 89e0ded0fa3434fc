/*
 * One class plays several roles, chosen by kind in the constructor: a MAC over m_2 (kind 5) or q_2
 * (kind 6), a keyed-hash helper over a p_2 (derive, prf), a float vector (kind 2), a growable int
 * stack (kind 1), a cursor reader over bytes (kind 7) and a list of entries searched by start.
 * state holds the backing object for the role, and count holds its size, cursor or length. Each
 * method casts state to the type its role needs.
 */
package app.lazylist

import hy.m_2
import hy.q_2
import ky.a_2
import ky.b1_2
import ky.x0_2
import xx.h_2
import xx.k_2
import xx.p_2
import xx.r_2
import xx.u_2
import java.math.BigInteger
import java.security.SecureRandom
import java.util.ArrayList
import java.util.Arrays
import java.util.Objects

// kind tells which role this instance plays and what state holds
class TaggedState<T> private constructor(val kind: Int, var state: Any?, var count: Int) : u_2 {
	constructor(b: m_2?) : this(5, b, 128)
	constructor(b: q_2?, c: Int) : this(6, b, c)
	constructor(random: SecureRandom?, c: Int) : this(4, k_2.b(random), c)
	constructor(length: Int) : this(2, Array(length) { 0.0f }, length)
	constructor(digest: sw.p_2?, c: Int) : this(8, qz.g_2.a(Objects.requireNonNull(digest, "digest == null")), c)
	constructor(b: ByteArray?) : this(7, b, 0)
	/**
	 * Checks that b starts with the bytes of bs and puts the read cursor count just past them. A b
	 * shorter than bs throws ArrayIndexOutOfBoundsException.
	 */
	constructor(bs: ByteArray, b: ByteArray) : this(7, b, 0) {
		for (i in bs.indices)
			if (bs[i] != b[i]) throw IllegalArgumentException("magic-number incorrect")
		count += bs.size
	}
	/**
	 * i becomes kind: 1 gives an int stack with room for 10, and any other value gives an empty
	 * entry list.
	 */
	constructor(i: Int, h: v3.h_2?) : this(i, if (i != 1) ArrayList<T>() else IntArray(10), 0)
	fun getFloat(i: Int): Float = (state as Array<Float>)[i]

	//MAC implementation
	override fun getAlgorithmName(): String = when(kind) {
	    5-> "${(state as m_2).a.algorithmName}-GMAC"
		else-> "${(state as q_2).a.algorithmName}-KGMAC"
	}
	/**
	 * Kind 5 is built with count 128, so its size is 16.
	 */
	override fun getMacSize(): Int = when(kind) { 5-> count/8; else-> count/8 }
	override fun init(params: h_2?) {
		when(kind) {
			5-> {
                require(params is b1_2) { "GMAC requires ParametersWithIV" }
                val ks = params.d as x0_2
                (state as m_2).init(true, a_2(ks, count, params.c, null)) }

			else-> {
				require(params is b1_2) { "KGMAC requires ParametersWithIV" }
				val ks = params.d as x0_2
				(state as q_2).init(true, a_2(ks, count, params.c, null))
			}
		}
	}
	override fun update(b: Byte) {
		when(kind) {
			5-> {
				val cipher = state as m_2
				cipher.c()
				val u = cipher.u
				val v = cipher.v
				u[v] = b
				cipher.v = v + 1
				// a full 16-byte block is xored in and multiplied
				if (v + 1 == 16) {
					val o = cipher.o
					d7.k_2.i(o, u)
					cipher.b.s(o)
					// v restarts at 0, and w grows by 16 for every full block.
					cipher.v = 0
					cipher.w += 16L
				}
			}
			else-> (state as q_2).k.write(b.toInt())
		}
	}
	override fun update(bs: ByteArray?, i: Int, i1: Int) {
		when(kind) { 5-> (state as m_2).b(bs, i, i1); else-> (state as q_2).k.write(bs, i, i1) }
	}
	override fun reset() {
		when(kind) { 5-> (state as m_2).i(true); else-> (state as q_2).d() }
	}
	/**
	 * Callers see an IllegalStateException carrying the r_2 text, never r_2 itself.
	 */
	override fun doFinal(bs: ByteArray?, i: Int): Int {
		return when(kind) {
			5-> try { (state as m_2).doFinal(bs, i) } catch (x: r_2) { throw IllegalStateException(x.toString()) }
			else-> try { (state as q_2).doFinal(bs, i) } catch (x: r_2) { throw IllegalStateException(x.toString()) }
		}
	}
	//keyed hashing
	fun derive(bs: ByteArray, bs1: ByteArray): ByteArray {
		// The key must be exactly count bytes and the address exactly 32 bytes; both feed prf with
		// 3.
		require(bs.size == count) { "wrong key length" }
		require(bs1.size == 32) { "wrong address length" }
		return prf(3, bs, bs1)
	}
	/**
	 * The mac takes in qz.x_2.j(i, count), then the key, then the input. It writes count bytes
	 * into a new array, through c when the mac is an e0_2 and doFinal otherwise.
	 */
	fun prf(i: Int, bs: ByteArray, bs1: ByteArray): ByteArray {
		val bs2 = qz.x_2.j(i, count)
		val mac = state as p_2
		mac.update(bs2, 0, bs2.size)
		mac.update(bs, 0, bs.size)
		mac.update(bs1, 0, bs1.size)
		val bs3 = ByteArray(count)
		if (mac is xx.e0_2) mac.c(bs3, 0, count) else mac.doFinal(bs3, 0)
		return bs3
	}
	/**
	 * Sums this[i] * a[i] over this vector's count entries, e.g. [1, 2] and [3, 4] give 11. A
	 * shorter a throws, and count 0 gives 0.
	 */
	fun dot(a: TaggedState<*>): Float {
		var f: Float = 0f
		if (count > 0) {
			var i = 0
			while (true) {
				val i1 = i + 1
                val c: Float = getFloat(i)
				f += a.getFloat(i) * c
				if (i1 >= count) return f
				i = i1
			}
		}
		return f
	}
	//int stack
	fun pop(): Int {
		count--
		return (state as IntArray)[count]
	}
	// top of the stack without removing it, or i when empty
	fun popOr(i: Int): Int = if (count>0) (state as IntArray)[count - 1] else i
	/**
	 * A full array doubles, e.g. the 11th push grows 10 slots to 20.
	 */
	fun push(i: Int) {
		if(count >= (state as IntArray).size)
			state = Arrays.copyOf((state as IntArray), (state as IntArray).size * 2)
		(state as IntArray)[count++] = i
	}
	//buffer parser
	fun hasMore(): Boolean = count < (state as ByteArray).size
	/**
	 * Reads big-endian with count as the cursor: bytes 01 02 03 04 give 0x01020304. Fewer than
	 * four bytes left throws.
	 */
	fun readU32(): Int {
		if (count > (state as ByteArray).size - 4) throw IllegalArgumentException("4 bytes for U32 exceeds buffer.")
		val b = state as ByteArray
		return b[count++].toInt() and 255 shl 24 or
			(b[count++].toInt() and 255 shl 16) or
			(b[count++].toInt() and 255 shl 8) or
			(b[count++].toInt() and 255)
	}
	fun readBigInteger(): BigInteger {
		val l = readU32()
		if (count + l > (state as ByteArray).size) throw IllegalArgumentException("not enough data for big num")
		// apply returns the old count before moving it by l. The range passed to n therefore runs
		// from the old cursor to old cursor + l, and the cursor ends past the number. The bytes
		// are read as non-negative through signum 1.
		val bs = a00.a_2.n(state as ByteArray, count, l + count.apply { count += l })
		return BigInteger(1, bs)
	}
	fun readBlock(): ByteArray {
		val l = readU32()
		// A zero length returns an empty array before the bounds check.
		if (l == 0) return ByteArray(0)
		if (count > (state as ByteArray).size - l) throw IllegalArgumentException("not enough data for block")
		return a00.a_2.n(state as ByteArray, count, count + l.apply { count += l })
	}
	fun skipBlock() {
		val l = readU32()
		if (count > (state as ByteArray).size - l) throw IllegalArgumentException("not enough data for block")
		count += l
	}
	fun readString(): String = a00.l_2.a(readBlock())
	// binary search for the entry whose start is the last one not above i
	fun getEntry(i: Int): Entry<T> {
		// Valid i runs from 0 up to count. The list must be sorted by start. With starts [0, 5,
		// 9], i = 7 probes 5, sees 9 > 7 and settles on index 1, while i = 9 moves on to index 2.
		if (i < 0 || i >= count)
			throw IndexOutOfBoundsException("Index $i, size $count")
		val list = state as List<Entry<T>>
		var i1 = 0
		var r = list.lastIndex
		while (i1 < r) {
			val i3 = (i1 + r) / 2
			val a1 = list[i3].start
			if (a1 != i) {
				if (a1 >= i) {
					r = i3 - 1
					continue
				}
				i1 = i3 + 1
				if (i >= list[i1].start) {
					continue
				}
			}
			i1 = i3
			break
		}
        return list[i1]
    }
}
