// Stand-in for the vendor's BMC ESS client library (not on any registry).
// Base64 text for bytes.
package com.bmc.common.util;

public final class Base64 {
    private Base64() {
    }

    public static String encodeBytes(byte[] source) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }
}
