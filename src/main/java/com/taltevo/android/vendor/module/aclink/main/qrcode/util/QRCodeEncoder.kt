package com.taltevo.android.vendor.module.aclink.main.qrcode.util

import android.graphics.Bitmap
import android.graphics.Color

/**
 * Draws text as a QR code (ISO/IEC 18004): byte mode, error correction level L, versions 1 to 10
 * (up to 271 bytes), mask pattern 0. No QR library is served to this build.
 */
object QRCodeEncoder {
    private val ECC_PER_BLOCK = intArrayOf(7, 10, 15, 20, 26, 18, 20, 24, 30, 18)
    private val BLOCKS = intArrayOf(1, 1, 1, 1, 1, 2, 2, 2, 2, 4)

    /** The code of text as a bitmap of about sizePx square, with a 4-module quiet zone. */
    fun toBitmap(text: String, sizePx: Int): Bitmap {
        val modules = encode(text)
        val scale = maxOf(1, sizePx / (modules.size + 8))
        val width = (modules.size + 8) * scale
        val pixels = IntArray(width * width) { Color.WHITE }
        for (y in modules.indices) for (x in modules.indices) {
            if (!modules[y][x]) continue
            for (dy in 0 until scale) for (dx in 0 until scale) {
                pixels[((y + 4) * scale + dy) * width + (x + 4) * scale + dx] = Color.BLACK
            }
        }
        return Bitmap.createBitmap(pixels, width, width, Bitmap.Config.ARGB_8888)
    }

    /** The dark (true) and light modules, [row][column]. */
    fun encode(text: String): Array<BooleanArray> {
        val bytes = text.toByteArray(Charsets.UTF_8)
        var version = 1
        while (4 + (if (version < 10) 8 else 16) + bytes.size * 8 > dataCodewords(version) * 8) {
            version++
            require(version <= 10) { "Text too long for a QR code: ${bytes.size} bytes" }
        }
        val capacity = dataCodewords(version) * 8
        val bits = ArrayList<Boolean>()
        fun append(value: Int, count: Int) { for (i in count - 1 downTo 0) bits.add((value ushr i) and 1 != 0) }
        append(4, 4)
        append(bytes.size, if (version < 10) 8 else 16)
        bytes.forEach { append(it.toInt() and 0xFF, 8) }
        append(0, minOf(4, capacity - bits.size))
        append(0, (8 - bits.size % 8) % 8)
        var pad = 0xEC
        while (bits.size < capacity) { append(pad, 8); pad = pad xor 0xEC xor 0x11 }
        val data = IntArray(bits.size / 8) { i -> (0 until 8).fold(0) { acc, j -> (acc shl 1) or (if (bits[i * 8 + j]) 1 else 0) } }
        return draw(version, addEcc(version, data))
    }

    private fun rawCodewords(version: Int): Int {
        var result = (16 * version + 128) * version + 64
        if (version >= 2) {
            val align = version / 7 + 2
            result -= (25 * align - 10) * align - 55
            if (version >= 7) result -= 36
        }
        return result / 8
    }

    private fun dataCodewords(version: Int) = rawCodewords(version) - ECC_PER_BLOCK[version - 1] * BLOCKS[version - 1]

    private fun addEcc(version: Int, data: IntArray): IntArray {
        val blocks = BLOCKS[version - 1]
        val ecc = ECC_PER_BLOCK[version - 1]
        val raw = rawCodewords(version)
        val shortBlocks = blocks - raw % blocks
        val shortLen = raw / blocks
        val divisor = rsDivisor(ecc)
        val all = ArrayList<IntArray>()
        var k = 0
        for (i in 0 until blocks) {
            val dataLen = shortLen - ecc + (if (i < shortBlocks) 0 else 1)
            val block = data.copyOfRange(k, k + dataLen)
            k += dataLen
            val rem = rsRemainder(block, divisor)
            // Short blocks get a placeholder byte so all blocks line up for interleaving.
            all.add(if (i < shortBlocks) block + intArrayOf(0) + rem else block + rem)
        }
        val result = ArrayList<Int>()
        for (i in 0..shortLen) for (j in 0 until blocks) {
            if (i != shortLen - ecc || j >= shortBlocks) result.add(all[j][i])
        }
        return result.toIntArray()
    }

    private fun mul(x: Int, y: Int): Int {
        var z = 0
        for (i in 7 downTo 0) {
            z = (z shl 1) xor ((z ushr 7) * 0x11D)
            z = z xor (((y ushr i) and 1) * x)
        }
        return z
    }

    private fun rsDivisor(degree: Int): IntArray {
        val result = IntArray(degree)
        result[degree - 1] = 1
        var root = 1
        for (i in 0 until degree) {
            for (j in 0 until degree) {
                result[j] = mul(result[j], root)
                if (j + 1 < degree) result[j] = result[j] xor result[j + 1]
            }
            root = mul(root, 2)
        }
        return result
    }

    private fun rsRemainder(data: IntArray, divisor: IntArray): IntArray {
        val result = IntArray(divisor.size)
        for (b in data) {
            val factor = b xor result[0]
            System.arraycopy(result, 1, result, 0, result.size - 1)
            result[result.size - 1] = 0
            for (i in result.indices) result[i] = result[i] xor mul(divisor[i], factor)
        }
        return result
    }

    private fun draw(version: Int, codewords: IntArray): Array<BooleanArray> {
        val size = version * 4 + 17
        val modules = Array(size) { BooleanArray(size) }
        val function = Array(size) { BooleanArray(size) }
        fun set(x: Int, y: Int, dark: Boolean) { modules[y][x] = dark; function[y][x] = true }

        for (i in 0 until size) { set(6, i, i % 2 == 0); set(i, 6, i % 2 == 0) }
        for ((cx, cy) in listOf(3 to 3, size - 4 to 3, 3 to size - 4)) {
            for (dy in -4..4) for (dx in -4..4) {
                val x = cx + dx
                val y = cy + dy
                val dist = maxOf(Math.abs(dx), Math.abs(dy))
                if (x in 0 until size && y in 0 until size) set(x, y, dist != 2 && dist != 4)
            }
        }
        if (version >= 2) {
            val count = version / 7 + 2
            val step = (version * 4 + count * 2 + 1) / (count * 2 - 2) * 2
            val pos = IntArray(count)
            pos[0] = 6
            var p = size - 7
            for (i in count - 1 downTo 1) { pos[i] = p; p -= step }
            for (i in 0 until count) for (j in 0 until count) {
                if ((i == 0 && j == 0) || (i == 0 && j == count - 1) || (i == count - 1 && j == 0)) continue
                for (dy in -2..2) for (dx in -2..2) set(pos[i] + dx, pos[j] + dy, maxOf(Math.abs(dx), Math.abs(dy)) != 1)
            }
        }
        // Format: level L (01), mask 0, BCH(15,5).
        val format = 1 shl 3
        var rem = format
        repeat(10) { rem = (rem shl 1) xor ((rem ushr 9) * 0x537) }
        val fbits = ((format shl 10) or rem) xor 0x5412
        fun fbit(i: Int) = (fbits ushr i) and 1 != 0
        for (i in 0..5) set(8, i, fbit(i))
        set(8, 7, fbit(6)); set(8, 8, fbit(7)); set(7, 8, fbit(8))
        for (i in 9 until 15) set(14 - i, 8, fbit(i))
        for (i in 0 until 8) set(size - 1 - i, 8, fbit(i))
        for (i in 8 until 15) set(8, size - 15 + i, fbit(i))
        set(8, size - 8, true)
        if (version >= 7) {
            var r = version
            repeat(12) { r = (r shl 1) xor ((r ushr 11) * 0x1F25) }
            val vbits = (version shl 12) or r
            for (i in 0 until 18) {
                val dark = (vbits ushr i) and 1 != 0
                set(size - 11 + i % 3, i / 3, dark)
                set(i / 3, size - 11 + i % 3, dark)
            }
        }
        var i = 0
        var right = size - 1
        while (right >= 1) {
            if (right == 6) right = 5
            for (vert in 0 until size) for (j in 0..1) {
                val x = right - j
                val upward = ((right + 1) and 2) == 0
                val y = if (upward) size - 1 - vert else vert
                if (!function[y][x] && i < codewords.size * 8) {
                    modules[y][x] = (codewords[i ushr 3] ushr (7 - (i and 7))) and 1 != 0
                    i++
                }
            }
            right -= 2
        }
        for (y in 0 until size) for (x in 0 until size) {
            if (!function[y][x] && (x + y) % 2 == 0) modules[y][x] = !modules[y][x]
        }
        return modules
    }
}
