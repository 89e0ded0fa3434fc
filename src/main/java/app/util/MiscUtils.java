/*
 * Static helpers grouped in one class. The group covers byte concatenation, AES-GCM encryption
 * with bit-length checks, theme attribute lookup, node root and bounds lookup, progression and
 * modular arithmetic, a binary search over anchors, and accessors for an int array holding five
 * ints per group. The class keeps no state of its own. Some helpers build on others: encryptAesGcm
 * uses copyOfRange and bitLengthOfBytes, and boundsInWindow uses getRootNode, boundsInRoot and
 * UiUtils.packOffset. In the same way, progressionLastElement relies on positiveMod,
 * insertionIndex decodes searchByLocation's result, and groupSlotAnchor counts flags with
 * countSetBits.
 */
package app.util;

import androidx.core.graphics.ColorUtils;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.spec.InvalidParameterSpecException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.coroutines.CoroutineScope;

import w0.i0_2;

public class MiscUtils {
    /**
     * Skips null entries, so concatBytes(a, null, b) equals a followed by b; with no arguments the
     * result is an empty array.
     */
    public static byte[] concatBytes(byte[]... arrays) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (byte[] array : arrays) {
                if (array != null) {
                    out.write(array);
                }
            }
            return out.toByteArray();
        } catch (IOException e) {
            // OutputStream.write(byte[]) declares IOException, though writing into memory does not
            // raise it; it is rethrown unchecked.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
    
    /**
     * Encrypts data with AES in GCM mode, using the IV held in out.a and the given additional
     * authenticated data, and returns the ciphertext and the 16-byte tag as separate arrays. On
     * the platform path, the IV actually used must be 96 bits and is written back to out.a, and
     * the tag must be 128 bits. Cipher setup, encryption and parameter errors are rethrown as
     * yq.e_2 with a message naming the failing step.
     */
    public static cr.c_2 encryptAesGcm(SecretKey masterKey, i0.d_2 out, byte[] data, byte[] aad, Provider provider) throws yq.e_2 {
        // Rebuilds the key from its encoded bytes as an AES key spec, whatever algorithm name
        // masterKey carried; a null key is passed on as null.
        SecretKeySpec encryptionKey = masterKey != null ? new SecretKeySpec(masterKey.getEncoded(), "AES") : null;
        byte[] iv = (byte[]) out.a;
        
        Cipher cipher;
        try {
            if (provider != null) {
                // An explicit provider takes precedence; otherwise the platform's default provider
                // order picks the implementation.
                cipher = Cipher.getInstance("AES/GCM/NoPadding", provider);
            } else {
                cipher = Cipher.getInstance("AES/GCM/NoPadding");
            }
            
            // 128 is the tag length in bits, which the checks after encryption require again.
            GCMParameterSpec cipherParams = new GCMParameterSpec(128, iv);
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, encryptionKey, cipherParams);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException e) {
            GeneralSecurityException cipherError = e;
            throw new yq.e_2("Couldn't create AES/GCM/NoPadding cipher: " + e.getMessage(), cipherError);
        } catch (NoClassDefFoundError e) {
            // Falls back to the block cipher implementation when the platform GCM classes are missing
            hy.m_2 legacyCipher = cr.a_2.i(encryptionKey, true, iv, aad);
            byte[] output = new byte[legacyCipher.getOutputSize(data.length)];
            // doFinal writes after the bytes that processBytes already produced, so the two counts
            // add up to the total output length.
            int processedBytes = legacyCipher.processBytes(data, 0, data.length, output, 0);
            int finalBytes;
            try {
                finalBytes = legacyCipher.doFinal(output, processedBytes);
            } catch (xx.r_2 tagError) {
                throw new yq.e_2("Couldn't generate GCM authentication tag: " + tagError.getMessage(), tagError);
            }
            // The last 16 bytes written are the tag; for example, 20 bytes of data give 36 output
            // bytes, split into 20 bytes of ciphertext and a 16-byte tag.
            int ciphertextLength = processedBytes + finalBytes - 16;
            byte[] ciphertext = new byte[ciphertextLength];
            byte[] tag = new byte[16];
            System.arraycopy(output, 0, ciphertext, 0, ciphertextLength);
            System.arraycopy(output, ciphertextLength, tag, 0, 16);
            // This path returns without the IV and tag-length checks below and leaves out.a
            // unchanged.
            return new cr.c_2(ciphertext, tag);
        }
        
        // updateAAD has to come before the data is processed, which is why it precedes doFinal.
        cipher.updateAAD(aad);
        byte[] encryptedData;
        
        try {
            // The platform cipher returns the ciphertext with the tag appended; for example, 20
            // data bytes come back as 36.
            encryptedData = cipher.doFinal(data);
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            GeneralSecurityException cipherError = e;
            throw new yq.e_2("Couldn't encrypt with AES/GCM/NoPadding: " + e.getMessage(), cipherError);
        }
        
        // The last 16 bytes of the output are the authentication tag
        byte[] ciphertext = copyOfRange(encryptedData, 0, encryptedData.length - 16);
        // copyOfRange takes a length, not an end index, so this copies exactly the final 16 bytes.
        byte[] tag = copyOfRange(encryptedData, encryptedData.length - 16, 16);
        // The parameters report the IV and tag length the cipher really used, which are checked
        // rather than assuming the requested ones took effect.
        AlgorithmParameters params = cipher.getParameters();
        
        if (params == null) {
            throw new yq.e_2("AES GCM ciphers are expected to make use of algorithm parameters");
        } else {
            try {
                GCMParameterSpec gcmSpec = params.getParameterSpec(GCMParameterSpec.class);
                byte[] usedIv = gcmSpec.getIV();
                int tagLength = gcmSpec.getTLen();
                // 96 bits is 12 bytes; any other IV length rejects the ciphertext already
                // computed.
                if (bitLengthOfBytes(usedIv) != 96) {
                    throw new yq.e_2(String.format("IV length of %d bits is required, got %d", 96, bitLengthOfBytes(usedIv)));
                } else if (tagLength != 128) {
                    throw new yq.e_2(String.format("Authentication tag length of %d bits is required, got %d", 128, tagLength));
                } else {
                    // Writes the IV back so the caller can read from out.a the exact IV that
                    // decryption will need.
                    out.a = usedIv;
                    return new cr.c_2(ciphertext, tag);
                }
            } catch (InvalidParameterSpecException e2) {
                throw new yq.e_2(e2.getMessage(), e2);
            }
        }
    }
    
    /**
     * Returns the attribute's raw data word, or defaultValue when the lookup yields no TypedValue.
     */
    public static int resolveAttributeData(Context context, int attributeResId, int defaultValue) {
        TypedValue value = c9.b_2.a(context, attributeResId);
        return value != null ? value.data : defaultValue;
    }
    
    public static int resolveAttributeOrThrow(View view, int attributeResId) {
        return c9.b_2.c(view.getContext(), attributeResId, view.getClass().getCanonicalName());
    }
    
    /**
     * Unlike Arrays.copyOfRange, the third argument is a length: copyOfRange(b, 4, 16) copies b[4]
     * through b[19]. Reading past the end of original throws ArrayIndexOutOfBoundsException.
     */
    public static byte[] copyOfRange(byte[] original, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(original, offset, copy, 0, length);
        return copy;
    }
    
    public static int bitLengthOfBytes(byte[] bytes) throws jr.d_2 {
        // A null array counts as zero bits rather than failing.
        if (bytes == null) {
            return 0;
        }
        return toBitLength(bytes.length);
    }

    public static int toBitLength(int length) throws jr.d_2 {
        // Multiplying in long keeps the true product, so overflow can be detected: 268435456 bytes
        // give 2147483648 bits, which does not fit an int and throws jr.d_2.
        long bits = (long)length * 8L;
        int bitLength = (int)bits;
        if ((long)bitLength != bits) {
            throw new jr.d_2();
        } else {
            return bitLength;
        }
    }

    /**
     * Same as bitLengthOfBytes, but the int multiplication wraps for arrays of 268435456 bytes or
     * more instead of throwing.
     */
    public static int bitLengthUnchecked(byte[] bytes) {
        if (bytes == null) {
            return 0;
        }
        return bytes.length * 8;
    }

    public static final r0.g_2 clipToShape(r0.g_2 modifier, i0_2 shape) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(shape, "shape");
        return q_2.t(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, shape, true, 2047);
    }

    /**
     * Differs from clipToShape only in passing a null shape and 4095 instead of 2047 as the last
     * argument.
     */
    public static final r0.g_2 clipToDefaultShape(r0.g_2 modifier) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        return q_2.t(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, true, 4095);
    }

    /**
     * Returns source.c() cast back to the caller's type T; the cast is unchecked.
     */
    public static final <T extends u.m_2> T cloneOf(T source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        return (T) source.c();
    }

    /**
     * Clones source, then for each index below the clone's b() writes source.a(index) into the
     * clone with e, so the result mirrors source index by index. A size of zero returns the bare
     * clone.
     */
    public static final <T extends u.m_2> T copyAll(T source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        u.m_2 copy = cloneOf(source);
        int size = copy.b();
        if (size > 0) {
            int index = 0;
            while (true) {
                // next is computed before the write so the loop can stop right after index size -
                // 1.
                int next = index + 1;
                copy.e(index, source.a(index));
                if (next >= size) {
                    return (T) copy;
                }
                index = next;
            }
        }
        return (T) copy;
    }

    /**
     * First climbs P() links until one returns null. If that top node is an i1.l_2, it then climbs
     * its z1 links as well and returns the last non-null one.
     */
    public static final h1.m_2 getRootNode(h1.m_2 node) {
        h1.m_2 rootNode = node;
        h1.m_2 current = rootNode.P();
        
        while (current != null) {
            h1.m_2 parent = current.P();
            rootNode = current;
            current = parent;
        }
        
        // Only an i1.l_2 has a further z1 chain to follow; any other top node is returned as is.
        i1.l_2 outerLayout = rootNode instanceof i1.l_2 ? (i1.l_2) rootNode : null;
        
        if (outerLayout == null) {
            return rootNode;
        }
        
        i1.l_2 currentOuterLayout = outerLayout;
        i1.l_2 parentOuterLayout = currentOuterLayout.z1;
        
        while (parentOuterLayout != null) {
            currentOuterLayout = parentOuterLayout;
            parentOuterLayout = currentOuterLayout.z1;
        }
        
        return currentOuterLayout;
    }

    /**
     * Returns the last value that a progression from start towards end with this step really
     * reaches. For example, start 0, end 10, step 3: positiveMod(10,3)=1 minus positiveMod(0,3)=0
     * gives 1, so the result is 9. For step -3 from 10 to 0 the adjustment is also 1, giving 1.
     * When the range is empty, end comes back unchanged; a zero step throws.
     */
    public static final int progressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // positiveMod is applied again so the difference of remainders, which can be
                // negative, is brought back into [0, step).
                end -= positiveMod(positiveMod(end, step) - positiveMod(start, step), step);
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                // Works with the magnitude of the step and moves end up toward start by the
                // surplus remainder.
                int negatedStep = -step;
                end += positiveMod(positiveMod(start, negatedStep) - positiveMod(end, negatedStep), negatedStep);
            }
        }
        return end;
    }

    /**
     * The view model's viewModelScope (one scope per view model, cancelled when it is cleared).
     */
    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModelScope");
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /**
     * Scales the overlay's own alpha by overlayAlpha, rounded, then composites it over the
     * background; for example, alpha 200 with overlayAlpha 0.5 becomes 100 before blending.
     */
    public static int layerColor(int backgroundColor, int overlayColor, float overlayAlpha) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)), backgroundColor);
    }

    /**
     * Treats alpha as a 0 to 255 factor with truncating division: a color alpha of 200 and a
     * factor of 100 give 20000 / 255 = 78.
     */
    public static int multiplyAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
    }

    // Remainder that is never negative for a positive divisor
    public static final int positiveMod(int value, int divisor) {
        // Java's % keeps the dividend's sign, so -7 % 3 is -1, which becomes 2.
        int remainder = value % divisor;
        return remainder < 0 ? remainder + divisor : remainder;
    }

    /**
     * Long counterpart of the int version, following the same rule.
     */
    public static final long positiveMod(long value, long divisor) {
        long remainder = value % divisor;
        return remainder < 0L ? remainder + divisor : remainder;
    }

    public static final long positionInRoot(h1.m_2 coordinates) {
        Intrinsics.checkNotNullParameter(coordinates, "<this>");
        v0.c_2.a_2 companion = v0.c_2.b;
        return coordinates.c0(v0.c_2.c);
    }

    public static final long positionInWindow(h1.m_2 coordinates) {
        Intrinsics.checkNotNullParameter(coordinates, "<this>");
        v0.c_2.a_2 companion = v0.c_2.b;
        // Same argument as positionInRoot, but mapped through r, the call that boundsInWindow also
        // uses on the root.
        return coordinates.r(v0.c_2.c);
    }

    public static final v0.d_2 boundsInRoot(h1.m_2 coordinates) {
        Intrinsics.checkNotNullParameter(coordinates, "<this>");
        return h1.m_2.a_2.a(getRootNode(coordinates), coordinates, false, 2, null);
    }

    public static final v0.d_2 boundsInWindow(h1.m_2 coordinates) {
        Intrinsics.checkNotNullParameter(coordinates, "<this>");
        // The root is looked up again here because boundsInRoot does not return it, and its r call
        // maps each corner.
        h1.m_2 root = getRootNode(coordinates);
        v0.d_2 bounds = boundsInRoot(coordinates);
        // Maps all four corners and takes their enclosing rectangle
        long topLeft = root.r(UiUtils.packOffset(bounds.a, bounds.b));
        long topRight = root.r(UiUtils.packOffset(bounds.c, bounds.b));
        long bottomRight = root.r(UiUtils.packOffset(bounds.c, bounds.d));
        long bottomLeft = root.r(UiUtils.packOffset(bounds.a, bounds.d));
        // Left and top come from T over the four mapped x and y values, and right and bottom come
        // from S over the same values.
        float left = hs.b_2.T(v0.c_2.c(topLeft), v0.c_2.c(topRight), v0.c_2.c(bottomLeft), v0.c_2.c(bottomRight));
        float top = hs.b_2.T(v0.c_2.d(topLeft), v0.c_2.d(topRight), v0.c_2.d(bottomLeft), v0.c_2.d(bottomRight));
        float right = hs.b_2.S(v0.c_2.c(topLeft), v0.c_2.c(topRight), v0.c_2.c(bottomLeft), v0.c_2.c(bottomRight));
        float bottom = hs.b_2.S(v0.c_2.d(topLeft), v0.c_2.d(topRight), v0.c_2.d(bottomLeft), v0.c_2.d(bottomRight));
        return new v0.d_2(left, top, right, bottom);
    }

    // Packs the bits of both floats into one long, the first in the high half
    public static final long packFloatPair(float first, float second) {
        long firstBits = Float.floatToIntBits(first);
        // The mask is needed because widening an int sign-extends: for any negative second, the
        // sign bit would otherwise fill the high half with ones and wipe out first.
        long packed = Float.floatToIntBits(second) & 0xffffffffL | firstBits << 32;
        a2.l_2.a_2 companion = a2.l_2.b;
        return packed;
    }

    // Binary search by location; returns -(insertion point + 1) when not found
    public static final int searchByLocation(ArrayList<f0.c_2> anchors, int location, int effectiveSize) {
        // The list must be sorted by adjusted location, and negative stored locations are read as
        // offsets from effectiveSize.
        int high = anchors.size() - 1;
        int low = 0;
        while (low <= high) {
            // + binds tighter than >>>, so this is (low + high) >>> 1, and the unsigned shift
            // stays non-negative even if the sum overflows.
            int mid = low + high >>> 1;
            int anchorLocation = anchors.get(mid).a;
            if (anchorLocation < 0) {
                // A negative anchor counts from effectiveSize; for example, -2 with effectiveSize
                // 10 compares as 8.
                anchorLocation += effectiveSize;
            }
            int comparison = Intrinsics.compare(anchorLocation, location);
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        // Example: locations 2, 5 and 9 searched for 6 end with low = 2, so -3 is returned.
        low++;
        return -low;
    }

    /**
     * Decodes a miss: -3 becomes 2, the index where the location would be inserted. Hits return
     * their index as is.
     */
    public static final int insertionIndex(ArrayList anchors, int location, int effectiveSize) {
        int index = searchByLocation(anchors, location, effectiveSize);
        if (index < 0) {
            index++;
            index = -index;
        }
        return index;
    }

    // Each group takes five ints in the array; the second one holds flags in its upper bits
    public static final int groupDataAnchor(int[] groups, int group) {
        // Offset 4 of the five-int record is the data anchor; no accessor in this class reads
        // offset 0.
        return groups[group * 5 + 4];
    }

    public static final int groupSize(int[] groups, int group) {
        return groups[group * 5 + 3];
    }

    public static final boolean groupHasAux(int[] groups, int group) {
        // Flags sit in the second word: bit 28 here, with bits 29 and 30 tested by the next two
        // checks.
        return (groups[group * 5 + 1] & 0x10000000) != 0;
    }

    public static final boolean groupHasObjectKey(int[] groups, int group) {
        return (groups[group * 5 + 1] & 0x20000000) != 0;
    }

    public static final boolean groupIsNode(int[] groups, int group) {
        return (groups[group * 5 + 1] & 0x40000000) != 0;
    }

    public static final int groupNodeCount(int[] groups, int group) {
        // The low 27 bits, 0 to 134217727, hold the node count.
        return groups[group * 5 + 1] & 0x7ffffff;
    }

    public static final int groupParentAnchor(int[] groups, int group) {
        return groups[group * 5 + 2];
    }

    public static final int groupSlotAnchor(int[] groups, int group) {
        int base = group * 5;
        int dataAnchor = groups[base + 4];
        // >> 28 brings bits 28 to 31 down; with bit 31 clear the value is 0 to 7, and countSetBits
        // counts how many of the three flags are set. For example, aux and node set with a data
        // anchor of 10 gives 5, which has two bits, so the slot anchor is 12. A set bit 31 makes
        // the shift negative, which countSetBits counts as 3.
        return countSetBits(groups[base + 1] >> 28) + dataAnchor;
    }

    public static final void updateGroupDataAnchor(int[] groups, int group, int anchor) {
        groups[group * 5 + 4] = anchor;
    }

    public static final void updateGroupSize(int[] groups, int group, int size) {
        // Sizes must be non-negative; a negative value throws before the array is touched.
        if (!(size >= 0)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        groups[group * 5 + 3] = size;
    }

    public static final void updateGroupNodeCount(int[] groups, int group, int nodeCount) {
        // Counts must fit the 27-bit field; the bound excludes 134217727 itself.
        if (!(nodeCount >= 0 && nodeCount < 134217727)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        int index = group * 5 + 1;
        // 0xf8000000 keeps bits 27 to 31, so the flags survive while only the count bits are
        // replaced.
        groups[index] = nodeCount | groups[index] & 0xf8000000;
    }

    public static final void updateGroupParentAnchor(int[] groups, int group, int anchor) {
        groups[group * 5 + 2] = anchor;
    }

    // Number of set bits in a three-bit value
    public static final int countSetBits(int bits) {
        // Starting at 2 lets values 3, 5 and 6 fall through their empty case unchanged; 7 and
        // anything outside 0 to 7 yield 3.
        int count = 2;
        switch (bits) {
            case 0:
                count = 0;
                break;
            case 1:
            case 2:
            case 4:
                count = 1;
                break;
            case 3:
            case 5:
            case 6:
                break;
            default:
                count = 3;
                break;
        }
        return count;
    }
}
