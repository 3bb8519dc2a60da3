package branobex.connector;

import branobex.object.ResourceObject;

/**
 * Active Directory helpers shared by the connectors that read Windows accounts: the
 * sAMAccountName attribute name, account states from the account flags, and the text form of a
 * binary security identifier.
 */
public class ADLDAPConnector {

    public static final String ATTR_SAMACCOUNT_NAME = "sAMAccountName";

    /** Account flag: the account is disabled. */
    public static final int UF_ACCOUNTDISABLE = 0x0002;
    /** Account flag: the account is locked out. */
    public static final int UF_LOCKOUT = 0x0010;

    /**
     * Sets IIQDisabled and IIQLocked on the object from the account flags (decimal). A lockout
     * time other than absent or "0" also marks the account locked.
     */
    public static void resolveAccountStates(ResourceObject object, String userFlags,
                                            String lockoutTime) {
        long flags = 0;
        if (userFlags != null && userFlags.trim().length() > 0) {
            flags = Long.parseLong(userFlags.trim());
        }
        object.put(Connector.ATT_IIQ_DISABLED, Boolean.valueOf((flags & UF_ACCOUNTDISABLE) != 0));
        boolean locked = (flags & UF_LOCKOUT) != 0
                || (lockoutTime != null && !"0".equals(lockoutTime.trim()));
        object.put(Connector.ATT_IIQ_LOCKED, Boolean.valueOf(locked));
    }

    /**
     * The text form (S-R-I-S...) of a binary security identifier: revision byte, count of
     * sub-authorities, 48-bit big-endian identifier authority, then little-endian 32-bit
     * sub-authorities.
     */
    public static String SIDToString(byte[] sid) {
        StringBuilder b = new StringBuilder("S-");
        b.append(sid[0] & 0xFF);
        int count = sid[1] & 0xFF;
        long authority = 0;
        for (int i = 2; i < 8; i++) {
            authority = (authority << 8) | (sid[i] & 0xFF);
        }
        b.append('-').append(authority);
        for (int i = 0; i < count; i++) {
            int off = 8 + i * 4;
            long sub = (sid[off] & 0xFFL) | ((sid[off + 1] & 0xFFL) << 8)
                    | ((sid[off + 2] & 0xFFL) << 16) | ((sid[off + 3] & 0xFFL) << 24);
            b.append('-').append(sub);
        }
        return b.toString();
    }
}
