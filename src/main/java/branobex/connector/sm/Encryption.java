/*
 * Provides key loading, per-session key setup and block encryption and decryption over DES
 * schedules, with every public and private method reporting entry, exit and thrown errors to a
 * shared TracingAspect through AspectJ join points. ENC_init_keys fills an ENC_KEYS_rec_typ from a
 * key file. ENC_init_key then picks two consecutive keys from it and builds encrypt and decrypt
 * tables in an ENC_SYNC_DTLS_rec_typ. ENC_encr and ENC_decr take that handle and dispatch by
 * algorithm, with triple DES going through ENC_des_encr and ENC_des_decr. Results come back as
 * numeric status codes, with details written into the caller's ENC_ERR_rec_typ.
 */
package branobex.connector.sm;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Holds no instance state, so one instance can serve many handles; all key and table state lives
 * in the record objects the caller passes in.
 */
public class Encryption {
    /**
     * One tracing aspect instance for this class, created in the static initializer and used by
     * every traced method below.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    /**
     * Static join point descriptions, one per traced execution, filled by ajc$preClinit before any
     * method can run.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;

    static {
        // Must run first so that ajc$tjp_9 is already set when it is handed to initLogger on the
        // next lines.
        ajc$preClinit();
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connector.sm.Encryption");
        ajc$branobex_tools_TracingAspect$ptwAspectInstance.initLogger(ajc$tjp_9);
    }

    /**
     * Does nothing but report constructor entry and exit; a throw is reported and then rethrown
     * unchanged.
     */
    public Encryption() {
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
        try {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceConstructorEntry(point);
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceConstructorExit(point);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns 0 on success and 4 on any format or I/O problem, setting err only for I/O failures.
     * The file's first line is a four-character decimal key count, and each following line is one
     * key of 16 hex digits. A non-numeric count or key line throws NumberFormatException, which
     * none of the local handlers catch, so it leaves through the outer handler after the stream is
     * closed.
     */
    public long ENC_init_keys(String key_file, ENC_KEYS_rec_typ keys_handle, ENC_ERR_rec_typ err) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, new Object[]{key_file, keys_handle, err});
        try {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(point);
            int rc;
            char[] num_keys_str = new char[5];
            long[] des_key_num = new long[2];
            char[] des_key_str = new char[17];
            char[] destr = new char[9];
            char[] lf = new char[2];
            FileInputStream fstream = null;
            DataInputStream in = null;
            BufferedReader br = null;
            int left_err_len = 499;
            String strLine = "";
            try {
                fstream = new FileInputStream(key_file);
                in = new DataInputStream(fstream);
                br = new BufferedReader(new InputStreamReader(in));
                strLine = br.readLine();
                // The count must be exactly four characters, so "0003" is accepted and "3" is not.
                if (strLine == null || strLine.length() != 4) {
                    System.out.println("Invalid value for number of keys ");
                    rc = 4;
                } else {
                    int num_keys = Integer.parseInt(strLine);
                    // Rejects "0000" and also negative forms such as "-123", which pass the length
                    // check but parse below 1.
                    if (num_keys < 1 || num_keys > 9999) {
                        System.out.println("Invalid number of keys ");
                        rc = 4;
                    } else {
                        // The loop relies on keys_handle.des_key having a row for each index from
                        // 0 to num_keys - 1 once this call returns.
                        keys_handle.initializeKeyHolder(num_keys);
                        rc = 0;
                        for (int i = 0; i < num_keys; i++) {
                            strLine = br.readLine();
                            // A short or missing key line stops loading with rc 4, and the keys
                            // already stored stay in keys_handle.
                            if (strLine == null || strLine.length() != 16) {
                                System.out.println("Invalid key ");
                                rc = 4;
                                break;
                            }
                            // Each key line holds two 32-bit halves as 8 hex digits each
                            String strLeft = strLine.substring(0, 8);
                            long destKey_1 = Long.parseLong(strLeft, 16);
                            String strRight = strLine.substring(8);
                            long destKey_2 = Long.parseLong(strRight, 16);
                            // For "0123456789ABCDEF" the left half 0x01234567 fills bytes 0 to 3
                            // and the right half 0x89ABCDEF fills bytes 4 to 7, each half
                            // big-endian.
                            copyLongToArray(0, destKey_1, keys_handle.des_key[i]);
                            copyLongToArray(4, destKey_2, keys_handle.des_key[i]);
                        }
                    }
                }
            } catch (FileNotFoundException fileNotFound) {
                err.err_code = EncConstants.ENC_ERR_CODE_typ.ENC_IO_OPEN_ERR;
                err.err_msg = "ENC_init_keys : " + fileNotFound.getMessage();
                rc = 4;
            } catch (IOException ioError) {
                err.err_code = EncConstants.ENC_ERR_CODE_typ.ENC_IO_OPEN_ERR;
                err.err_msg = "ENC_init_keys : " + ioError.getMessage();
                rc = 4;
            } finally {
                // Closing the DataInputStream also closes the FileInputStream it wraps; a close
                // failure is only printed and does not change rc.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException closeError) {
                        System.out.println("Exeception while closing the deskey file. " + closeError.getMessage());
                    }
                }
            }
            long result = (long) rc;
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(point, Conversions.longObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Writes the low 32 bits of value big-endian into data[StartIndex] through data[StartIndex +
     * 3]. The last index gets the least significant byte, and bits above 32 are dropped. For
     * 0x89ABCDEF at StartIndex 4, data[4] through data[7] become 0x89, 0xAB, 0xCD and 0xEF.
     */
    private void copyLongToArray(int StartIndex, long value, int[] data) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{Conversions.intObject(StartIndex), Conversions.longObject(value), data});
        try {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(point);
            // Starts at the last slot so that each right shift moves the next more significant
            // byte into the low eight bits.
            int index = StartIndex + 3;
            long bitmask = 255;
            long temp = value;
            while (index >= StartIndex) {
                data[index] = (int) (temp & bitmask);
                temp >>>= 8;
                index--;
            }
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Reads four entries from data starting at StartIndex as a big-endian unsigned 32-bit number
     * and returns it, so the result always lies in 0 to 4294967295. Only the low eight bits of
     * each entry count. The value argument plays no part in the result; callers use the return
     * value.
     */
    private long copyArrayToLong(int StartIndex, long value, int[] data) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, new Object[]{Conversions.intObject(StartIndex), Conversions.longObject(value), data});
        try {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(point);
            long result = 0;
            for (int index = StartIndex; index < StartIndex + 4; index++) {
                // Shifting before every entry except the first keeps the first entry as the most
                // significant byte.
                if (index > StartIndex) {
                    result <<= 8;
                }
                result |= data[index] & 255;
            }
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(point, Conversions.longObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Sets up enc_handle for one session and always returns 0. It picks key index k3 mod num_keys
     * and the index after it, and builds tables from those keys when active is true.
     * keys_hndl.num_keys must be positive, since a zero count makes the long modulo throw
     * ArithmeticException.
     */
    public long ENC_init_key(byte[] key, int key_id_len, boolean active, ENC_KEYS_rec_typ keys_hndl, ENC_SYNC_DTLS_rec_typ enc_handle, ENC_ERR_rec_typ err) {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, new Object[]{key, Conversions.intObject(key_id_len), Conversions.booleanObject(active), keys_hndl, enc_handle, err});
        try {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(point);
            int left_err_len = 499;
            long k1 = 0;
            long k2 = 0;
            long k3 = 0;
            int i = 0;
            // Masking gives each key byte as an unsigned value from 0 to 255, the form DesCore
            // expects in its int arrays.
            int[] key_id = new int[key.length];
            while (i < key.length) {
                key_id[i] = key[i] & 255;
                i++;
            }
            int[] key1 = new int[16];
            DesCore calDes = new DesCore();
            // key1 has 16 slots, but only its first eight are read below to form k1 and k2.
            calDes.make_random(key_id, key_id_len, key1);
            k1 = copyArrayToLong(0, k1, key1);
            k2 = copyArrayToLong(4, k2, key1);
            // k1 and k2 are both non-negative 32-bit values, so their XOR is non-negative and the
            // modulo below never gives a negative index.
            k3 = k1 ^ k2;
            // For example, k1 = 0x10 and k2 = 0x03 give k3 = 0x13 = 19; with 5 keys the first
            // index is 4.
            int key_idx = (int) (k3 % keys_hndl.num_keys);
            enc_handle.active = active;
            enc_handle.os_handle = 0;
            enc_handle.name = null;
            enc_handle.is_des = true;
            // ENC_encr and ENC_decr refuse to run unless next_msg is ENC_MSG_SYNCED, so this line
            // is what makes the handle usable.
            enc_handle.next_msg = EncConstants.ENC_MSG_TYPE_typ.ENC_MSG_SYNCED;
            enc_handle.internal_key = false;
            // Each key gets a table built with 1 and a table built with -1. ENC_encr passes
            // des_tbl and des_decr_tbl2, and ENC_decr passes des_decr_tbl and des_tbl2.
            if (active) {
                calDes.ksf(keys_hndl.des_key, key_idx, enc_handle.des_tbl, 1);
                calDes.ksf(keys_hndl.des_key, key_idx, enc_handle.des_decr_tbl, -1);
                key_idx++;
                // Wraps around the key list: with 5 keys an index of 4 becomes 5 and then 0, so
                // the second key is key 0.
                key_idx = (int) (((long) key_idx) % ((long) keys_hndl.num_keys));
                calDes.ksf(keys_hndl.des_key, key_idx, enc_handle.des_tbl2, 1);
                calDes.ksf(keys_hndl.des_key, key_idx, enc_handle.des_decr_tbl2, -1);
            } else {
                // An inactive handle keeps no tables; the encrypt and decrypt paths then copy data
                // through unchanged.
                enc_handle.des_tbl = null;
                enc_handle.des_tbl2 = null;
                enc_handle.des_decr_tbl = null;
                enc_handle.des_decr_tbl2 = null;
            }
            long result = 0;
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(point, Conversions.longObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns 2 with ENC_IN_SYNC when the handle is not synced, and 0 for empty input. Otherwise
     * it uses the status of the chosen algorithm: triple DES through ENC_des_encr, single DES
     * through DesCore.strenc, or a plain copy when the handle is inactive. On the triple DES path
     * out_len is unboxed for the capacity check, so it must be non-null there.
     */
    public long ENC_encr(ENC_SYNC_DTLS_rec_typ enc_handle, byte[] buf_in, int in_len, EncConstants.ENC_ENCR_ALGRTM enc_algorithm, byte[] buf_out, Integer out_len, ENC_ERR_rec_typ err) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, new Object[]{enc_handle, buf_in, Conversions.intObject(in_len), enc_algorithm, buf_out, out_len, err});
        try {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(point);
            int auth_tag_len;
            STRCHN chain = new STRCHN();
            long rc;
            // ENC_init_key is the only method here that sets next_msg to ENC_MSG_SYNCED.
            if (enc_handle.next_msg != EncConstants.ENC_MSG_TYPE_typ.ENC_MSG_SYNCED) {
                err.err_code = EncConstants.ENC_ERR_CODE_typ.ENC_IN_SYNC;
                rc = 2;
            } else if (in_len == 0) {
                out_len = Integer.valueOf(0);
                rc = 0;
            } else {
                int time_stamp_tag_len;
                // Handles marked internal_key carry no authentication or timestamp tags; all
                // others use one tag byte and four timestamp bytes.
                if (enc_handle.internal_key) {
                    time_stamp_tag_len = 0;
                    auth_tag_len = 0;
                } else {
                    auth_tag_len = 1;
                    time_stamp_tag_len = 4;
                }
                if (enc_handle.active) {
                    rc = 0;
                    // ENC_SMALLBUFF and any algorithm other than ENC_TDES and ENC_DES leave
                    // buf_out untouched and return 0.
                    if (enc_algorithm != EncConstants.ENC_ENCR_ALGRTM.ENC_SMALLBUFF) {
                        if (enc_algorithm == EncConstants.ENC_ENCR_ALGRTM.ENC_TDES) {
                            new DesCore();
                            // Triple DES runs encrypt with key A, the -1 table of key B, then
                            // encrypt with key A again. Length and checksum fields are always
                            // added, so buf_out needs room for the padded size ENC_des_encr
                            // computes.
                            rc = ENC_des_encr(enc_handle.des_tbl, enc_handle.des_decr_tbl2, EncConstants.ENC_ENCR_ALGRTM.ENC_TDES, buf_in, in_len, true, true, buf_out, out_len, err);
                        } else if (enc_algorithm == EncConstants.ENC_ENCR_ALGRTM.ENC_DES) {
                            DesCore des_algorithm = new DesCore();
                            // Single DES goes through DesCore.strenc with des_tbl alone and the
                            // tag length chosen above; rc stays 0 whatever strenc does.
                            des_algorithm.strenc(buf_in, buf_out, in_len, chain, enc_handle.des_tbl, auth_tag_len);
                            des_algorithm = null;
                        }
                    }
                } else {
                    // An inactive handle copies the input as is, so buf_out must hold at least
                    // in_len bytes.
                    System.arraycopy(buf_in, 0, buf_out, 0, in_len);
                    out_len = Integer.valueOf(in_len + time_stamp_tag_len);
                    rc = 0;
                }
            }
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(point, Conversions.longObject(rc));
            return rc;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Mirrors ENC_encr but writes into buf_out.data. It returns 2 when the handle is not synced, 0
     * for empty input or a plain copy, and the status of ENC_des_decr for triple DES. Single DES
     * returns 4 when strdec fails. Any other algorithm on an active handle returns -1.
     */
    public long ENC_decr(ENC_SYNC_DTLS_rec_typ enc_handle, byte[] buf_in, int in_len, EncConstants.ENC_ENCR_ALGRTM enc_algorithm, MsgObject buf_out, Integer out_len, ENC_ERR_rec_typ err) {
        JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, new Object[]{enc_handle, buf_in, Conversions.intObject(in_len), enc_algorithm, buf_out, out_len, err});
        try {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(point);
            int auth_tag_len;
            STRCHN chain = new STRCHN();
            long rc = -1;
            long result;
            if (enc_handle.next_msg != EncConstants.ENC_MSG_TYPE_typ.ENC_MSG_SYNCED) {
                err.err_code = EncConstants.ENC_ERR_CODE_typ.ENC_IN_SYNC;
                result = 2;
            } else if (in_len == 0) {
                out_len = Integer.valueOf(0);
                result = 0;
            } else {
                int time_stamp_tag_len;
                if (enc_handle.internal_key) {
                    time_stamp_tag_len = 0;
                    auth_tag_len = 0;
                } else {
                    auth_tag_len = 1;
                    time_stamp_tag_len = 4;
                }
                if (enc_handle.active) {
                    if (enc_algorithm != EncConstants.ENC_ENCR_ALGRTM.ENC_SMALLBUFF) {
                        if (enc_algorithm == EncConstants.ENC_ENCR_ALGRTM.ENC_TDES) {
                            // Reverses the encrypt order: the -1 table of key A, the 1 table of
                            // key B, then the -1 table of key A, with length and checksum checking
                            // turned on.
                            rc = ENC_des_decr(enc_handle.des_decr_tbl, enc_handle.des_tbl2, EncConstants.ENC_ENCR_ALGRTM.ENC_TDES, buf_in, in_len, true, true, buf_out, out_len, err);
                            result = rc;
                        } else if (enc_algorithm == EncConstants.ENC_ENCR_ALGRTM.ENC_DES) {
                            DesCore des_algorithm = new DesCore();
                            // The last time_stamp_tag_len input bytes are not decoded. For 20
                            // input bytes on a non-internal handle, 16 bytes are decoded, so
                            // in_len must be at least the tag length or the allocation throws.
                            buf_out.data = new byte[(in_len - time_stamp_tag_len)];
                            rc = des_algorithm.strdec(buf_in, buf_out.data, in_len - time_stamp_tag_len, chain, enc_handle.des_tbl, auth_tag_len);
                            out_len = new Integer(in_len - time_stamp_tag_len);
                            // Any non-zero strdec status becomes 4, hiding the specific code.
                            if (rc != 0) {
                                result = 4;
                            } else {
                                result = rc;
                            }
                        } else {
                            // -1 is the initial value of rc, returned because no branch handled
                            // the algorithm.
                            result = rc;
                        }
                    } else {
                        result = rc;
                    }
                } else {
                    // Allocates exactly in_len bytes and copies the input unchanged.
                    buf_out.data = new byte[in_len];
                    System.arraycopy(buf_in, 0, buf_out.data, 0, in_len);
                    out_len = Integer.valueOf(in_len + time_stamp_tag_len);
                    result = 0;
                }
            }
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(point, Conversions.longObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Builds a buffer holding the input, a 7-digit decimal length and an optional 8-byte checksum,
     * padded with zeros to a multiple of 16. It then CBC-encrypts it in 8-byte blocks into buf_out
     * and returns 0, or returns 3 with ENC_OUTBUF_SMALL when out_len is too small. With add_len
     * false the input is encrypted as is, so in_len must be a positive multiple of 8.
     */
    public long ENC_des_encr(long[] des_tbl, long[] des_tbl2, EncConstants.ENC_ENCR_ALGRTM enc_algorithm, byte[] buf_in, int in_len, boolean add_len, boolean chksum, byte[] buf_out, int out_len, ENC_ERR_rec_typ err) {
        JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this, new Object[]{des_tbl, des_tbl2, enc_algorithm, buf_in, Conversions.intObject(in_len), Conversions.booleanObject(add_len), Conversions.booleanObject(chksum), buf_out, Conversions.intObject(out_len), err});
        try {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(point);
            int calc_len = 0;
            int i = 0;
            int unpadded_len = 0;
            int left_err_len = 0;
            int[] tmp_buf = null;
            int[] tmp_buf1 = new int[8];
            int[] chksum_buff = new int[8];
            // These eight bytes are XORed into the first plain block for ENC_TDES only, acting as
            // a fixed starting vector; ENC_des_decr removes them with the same bytes.
            String strMsg = "EagleEye";
            byte[] bData = strMsg.getBytes();
            if (add_len) {
                // Room for the data, a 7-digit length field and an optional 8-byte checksum, padded to 16 bytes
                int checksum_len = 0;
                if (chksum) {
                    checksum_len = 8;
                }
                // For in_len 5 with a checksum: 5 + 8 + 8 = 21, padded to 32. Without a checksum:
                // 5 + 8 = 13, padded to 16.
                unpadded_len = in_len + 8 + checksum_len;
                if (unpadded_len % 16 == 0) {
                    calc_len = unpadded_len;
                } else {
                    calc_len = unpadded_len + (16 - (unpadded_len % 16));
                }
                // Only the caller's stated capacity is checked, not buf_out.length; nothing is
                // written on this failure path.
                if (out_len < calc_len) {
                    err.err_code = EncConstants.ENC_ERR_CODE_typ.ENC_OUTBUF_SMALL;
                    err.err_msg = "ENC_des_encr : Expected length is " + calc_len + " while provided lenght is " + out_len;
                    i = 3;
                    ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(point, Conversions.longObject(i));
                    return i;
                }
            } else {
                // No capacity check is made here, and buf_out must hold in_len bytes.
                calc_len = in_len;
            }
            // New int arrays start as zeros, so padding and the byte after the length digits are
            // zero. The four extra slots are never read.
            tmp_buf = new int[(calc_len + 4)];
            i = 0;
            while (true) {
                if (i >= in_len) {
                    break;
                }
                tmp_buf[i] = buf_in[i] & 255;
                i++;
            }
            // With ENC_SMALLBUFF the length and checksum are not written, and those positions stay
            // zero.
            if (add_len && enc_algorithm != EncConstants.ENC_ENCR_ALGRTM.ENC_SMALLBUFF) {
                if (chksum) {
                    // %07d gives seven ASCII digits for lengths up to 9999999, so 5 becomes
                    // "0000005"; longer numbers lose their trailing digits because only seven
                    // bytes are copied.
                    byte[] len_digits = String.format("%07d", Integer.valueOf(in_len)).getBytes();
                    // The digits go 16 bytes before the end. In the 32-byte example they fill
                    // bytes 16 to 22, leaving byte 23 zero and bytes 24 to 31 for the checksum.
                    int pos = calc_len - 8;
                    pos -= 8;
                    for (int j = 0; j < 7; j++) {
                        tmp_buf[pos] = len_digits[j] & 255;
                        pos++;
                    }
                    Checksum chk = new Checksum();
                    // The checksum covers everything before the last eight bytes, including the
                    // length digits, and is written into those last eight bytes.
                    chk.ChkSum(tmp_buf, calc_len - 8, chksum_buff);
                    pos = calc_len - 8;
                    for (int x = 0; x < 8; x++) {
                        tmp_buf[pos] = chksum_buff[x] & 255;
                        pos++;
                    }
                    len_digits = null;
                    chk = null;
                } else {
                    byte[] len_digits = String.format("%07d", Integer.valueOf(in_len)).getBytes();
                    // Without a checksum the digits sit in the last eight bytes. For 16 bytes that
                    // is bytes 8 to 14, with byte 15 left zero.
                    int actPos = calc_len - 8;
                    for (int i1 = 0; i1 < 7; i1++) {
                        tmp_buf[actPos] = len_digits[i1] & 255;
                        actPos++;
                    }
                    len_digits = null;
                }
            }
            // Applied after the length and checksum are placed, so the checksum covers the
            // unmasked first block.
            if (enc_algorithm == EncConstants.ENC_ENCR_ALGRTM.ENC_TDES) {
                for (i = 0; i < 8; i++) {
                    tmp_buf[i] = (tmp_buf[i] ^ ((char) (bData[i] & 255))) & 255;
                }
            }
            int[] input = new int[8];
            int[] output = new int[8];
            DesCore calDes = new DesCore();
            // CBC chaining: each cipher block is XORed into the next plain block
            for (i = 0; i < (calc_len / 8) - 1; i++) {
                System.arraycopy(tmp_buf, i * 8, input, 0, 8);
                // For ENC_TDES each block passes through des_tbl, des_tbl2 and des_tbl in that
                // order; other algorithms use des_tbl alone.
                calDes.desf(input, output, des_tbl);
                if (enc_algorithm == EncConstants.ENC_ENCR_ALGRTM.ENC_TDES) {
                    System.arraycopy(output, 0, tmp_buf1, 0, 8);
                    calDes.desf(tmp_buf1, output, des_tbl2);
                    System.arraycopy(output, 0, tmp_buf1, 0, 8);
                    calDes.desf(tmp_buf1, output, des_tbl);
                }
                calDes.COPYDDW(buf_out, i * 8, output, 0);
                for (int j2 = 0; j2 < 8; j2++) {
                    tmp_buf[((i + 1) * 8) + j2] = (tmp_buf[((i + 1) * 8) + j2] ^ ((char) (buf_out[(i * 8) + j2] & 255))) & 255;
                }
            }
            // The last block is done outside the loop because there is no following block to chain
            // into. For 32 bytes the loop covers blocks 0 to 2 and this covers block 3.
            i = (calc_len / 8) - 1;
            System.arraycopy(tmp_buf, i * 8, input, 0, 8);
            calDes.desf(input, output, des_tbl);
            if (enc_algorithm == EncConstants.ENC_ENCR_ALGRTM.ENC_TDES) {
                System.arraycopy(output, 0, tmp_buf1, 0, 8);
                calDes.desf(tmp_buf1, output, des_tbl2);
                System.arraycopy(output, 0, tmp_buf1, 0, 8);
                calDes.desf(tmp_buf1, output, des_tbl);
            }
            // buf_out now holds calc_len cipher bytes. The out_len assignment below changes only
            // this method's copy of the parameter.
            calDes.COPYDDW(buf_out, i * 8, output, 0);
            out_len = calc_len;
            tmp_buf = null;
            tmp_buf1 = null;
            input = null;
            output = null;
            String[] tempStr = new String[buf_out.length];
            for (int i2 = 0; i2 < buf_out.length; i2++) {
                tempStr[i2] = Integer.toHexString(buf_out[i2] & 255);
            }
            i = 0;
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(point, Conversions.longObject(i));
            return i;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Reverses ENC_des_encr. It decrypts each 16-byte-aligned input block, undoes the chaining and
     * the ENC_TDES mask, and then, when ret_orig_len is set, checks the checksum and reads back
     * the 7-digit length. It returns 0 on success, or 3 with an error code for a bad input length,
     * a checksum mismatch or an out-of-range stored length.
     */
    public long ENC_des_decr(long[] des_tbl, long[] des_tbl2, EncConstants.ENC_ENCR_ALGRTM enc_algorithm, byte[] buf_in, int in_len, boolean ret_orig_len, boolean chksum, MsgObject buf_out, int out_len, ENC_ERR_rec_typ err) {
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, new Object[]{des_tbl, des_tbl2, enc_algorithm, buf_in, Conversions.intObject(in_len), Conversions.booleanObject(ret_orig_len), Conversions.booleanObject(chksum), buf_out, Conversions.intObject(out_len), err});
        try {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodEntry(point);
            int[] tmp_buf = null;
            int[] tmp_buf1 = new int[8];
            int[] chksum_buff = new int[8];
            String strMsg = "EagleEye";
            byte[] bData = strMsg.getBytes();
            int orig_len = 0;
            long result;
            // Cipher text from ENC_des_encr with add_len is always a multiple of 16 bytes, so any
            // other length is rejected before decrypting.
            if (in_len % 16 != 0) {
                err.err_code = EncConstants.ENC_ERR_CODE_typ.ENC_DECR_NOSMALLBUF;
                err.err_msg = "ENC_des_decr : Input length " + in_len + " is incorrect";
                result = 3;
            } else {
                tmp_buf = new int[(in_len + 4)];
                int i = 0;
                while (i < in_len) {
                    tmp_buf[i] = buf_in[i] & 255;
                    i++;
                }
                int[] input = new int[8];
                int[] output = new int[8];
                int[] tmp_buf_out = new int[(in_len + 4)];
                int copyIndex = 0;
                DesCore calDes = new DesCore();
                // des_tbl and des_tbl2 are applied in the same pattern as in ENC_des_encr. The
                // caller supplies the -1 tables, so the steps run in reverse.
                for (i = 0; i < in_len / 8; i++) {
                    System.arraycopy(tmp_buf, i * 8, input, 0, 8);
                    calDes.desf(input, output, des_tbl);
                    if (enc_algorithm == EncConstants.ENC_ENCR_ALGRTM.ENC_TDES) {
                        System.arraycopy(output, 0, tmp_buf1, 0, 8);
                        calDes.desf(tmp_buf1, output, des_tbl2);
                        System.arraycopy(output, 0, tmp_buf1, 0, 8);
                        calDes.desf(tmp_buf1, output, des_tbl);
                    }
                    System.arraycopy(output, 0, tmp_buf_out, copyIndex, 8);
                    copyIndex += 8;
                }
                input = null;
                output = null;
                // Undo CBC chaining with the previous cipher block
                for (i = 1; i < in_len / 8; i++) {
                    for (int j2 = 0; j2 < 8; j2++) {
                        // Each decrypted block is XORed with the previous cipher block taken from
                        // buf_in, so blocks can be decrypted independently before chaining is
                        // undone.
                        tmp_buf_out[(i * 8) + j2] = (tmp_buf_out[(i * 8) + j2] ^ ((char) (buf_in[((i - 1) * 8) + j2] & 255))) & 255;
                    }
                }
                // Removes the same eight mask bytes that ENC_des_encr XORed into the first plain
                // block.
                if (enc_algorithm == EncConstants.ENC_ENCR_ALGRTM.ENC_TDES) {
                    for (i = 0; i < 8; i++) {
                        tmp_buf_out[i] = (tmp_buf_out[i] ^ ((char) (bData[i] & 255))) & 255;
                    }
                }
                // When ret_orig_len is false, out_len is ignored and buf_out.data must already
                // hold at least in_len bytes.
                if (ret_orig_len) {
                    if (enc_algorithm != EncConstants.ENC_ENCR_ALGRTM.ENC_SMALLBUFF) {
                        int index = 0;
                        if (chksum) {
                            Checksum chk = new Checksum();
                            // Recomputes the checksum over all but the last eight bytes and
                            // compares it with those bytes; any difference returns 3 with
                            // ENC_DECR_AUTH_FAIL before the length is read.
                            chk.ChkSum(tmp_buf_out, in_len - 8, chksum_buff);
                            boolean isProperChecksum = true;
                            index = in_len - 8;
                            for (int i2 = 0; i2 < 8; i2++) {
                                if (tmp_buf_out[index + i2] != (chksum_buff[i2] & 255)) {
                                    isProperChecksum = false;
                                    break;
                                }
                            }
                            if (!isProperChecksum) {
                                err.err_code = EncConstants.ENC_ERR_CODE_typ.ENC_DECR_AUTH_FAIL;
                                err.err_msg = "ENC_des_decr : Checksum mismatch.";
                                result = 3;
                                ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(point, Conversions.longObject(result));
                                return result;
                            }
                            chk = null;
                            // With a checksum the length digits start 16 bytes from the end,
                            // otherwise 8, matching where ENC_des_encr wrote them.
                            index = in_len - 8 - 8;
                        } else {
                            index = in_len - 8;
                        }
                        byte[] tmp_len = new byte[7];
                        for (int i3 = 0; i3 < 7; i3++) {
                            tmp_len[i3] = (byte) (tmp_buf_out[index++] & 255);
                        }
                        // Non-digit bytes here make parseInt throw NumberFormatException, which
                        // leaves through the outer handler rather than as a status code.
                        orig_len = Integer.parseInt(new String(tmp_len));
                        // The length may not exceed the room before the length field. For 32 bytes
                        // with a checksum, "0000005" gives 5, which is within 16, so 5 bytes are
                        // returned.
                        if ((chksum && orig_len > in_len - 8 - 8) || (!chksum && orig_len > in_len - 8) || orig_len < 0) {
                            err.err_code = EncConstants.ENC_ERR_CODE_typ.ENC_DECR_ORIGLEN;
                            err.err_msg = "ENC_des_decr : Invalid buffer length.";
                            result = 3;
                            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(point, Conversions.longObject(result));
                            return result;
                        }
                    }
                    // With ENC_SMALLBUFF nothing was parsed, so orig_len is still 0 and
                    // buf_out.data becomes empty.
                    buf_out.data = new byte[orig_len];
                    for (i = 0; i < orig_len; i++) {
                        buf_out.data[i] = (byte) (tmp_buf_out[i] & 255);
                    }
                    buf_out.len = orig_len;
                } else {
                    out_len = in_len;
                    for (i = 0; i < in_len; i++) {
                        buf_out.data[i] = (byte) (tmp_buf_out[i] & 255);
                    }
                }
                calDes = null;
                tmp_buf = null;
                tmp_buf1 = null;
                tmp_buf_out = null;
                chksum_buff = null;
                result = 0;
            }
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodExit(point, Conversions.longObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$ptwAspectInstance.traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Returns the aspect instance created in the static initializer.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }

    /**
     * Fills ajc$tjp_0 through ajc$tjp_9 with one static join point each: the constructor, the
     * eight traced methods and the static initializer.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("Encryption.java", Encryption.class);
        ajc$tjp_0 = factory.makeSJP("constructor-execution",
                factory.makeConstructorSig("1", "branobex.connector.sm.Encryption", "", "", ""), 15);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ENC_init_keys", "branobex.connector.sm.Encryption",
                "java.lang.String:branobex.connector.sm.ENC_KEYS_rec_typ:branobex.connector.sm.ENC_ERR_rec_typ",
                "key_file:keys_handle:err", "", "long"), 39);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "copyLongToArray", "branobex.connector.sm.Encryption", "int:long:[I",
                "StartIndex:value:data", "", "void"), 134);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "copyArrayToLong", "branobex.connector.sm.Encryption", "int:long:[I",
                "StartIndex:value:data", "", "long"), 144);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ENC_init_key", "branobex.connector.sm.Encryption",
                "[B:int:boolean:branobex.connector.sm.ENC_KEYS_rec_typ:branobex.connector.sm.ENC_SYNC_DTLS_rec_typ:branobex.connector.sm.ENC_ERR_rec_typ",
                "key:key_id_len:active:keys_hndl:enc_handle:err", "", "long"), 188);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ENC_encr", "branobex.connector.sm.Encryption",
                "branobex.connector.sm.ENC_SYNC_DTLS_rec_typ:[B:int:branobex.connector.sm.EncConstants$ENC_ENCR_ALGRTM:[B:java.lang.Integer:branobex.connector.sm.ENC_ERR_rec_typ",
                "enc_handle:buf_in:in_len:enc_algorithm:buf_out:out_len:err", "", "long"), 267);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ENC_decr", "branobex.connector.sm.Encryption",
                "branobex.connector.sm.ENC_SYNC_DTLS_rec_typ:[B:int:branobex.connector.sm.EncConstants$ENC_ENCR_ALGRTM:branobex.connector.sm.MsgObject:java.lang.Integer:branobex.connector.sm.ENC_ERR_rec_typ",
                "enc_handle:buf_in:in_len:enc_algorithm:buf_out:out_len:err", "", "long"), 353);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ENC_des_encr", "branobex.connector.sm.Encryption",
                "[J:[J:branobex.connector.sm.EncConstants$ENC_ENCR_ALGRTM:[B:int:boolean:boolean:[B:int:branobex.connector.sm.ENC_ERR_rec_typ",
                "des_tbl:des_tbl2:enc_algorithm:buf_in:in_len:add_len:chksum:buf_out:out_len:err", "", "long"), 417);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ENC_des_decr", "branobex.connector.sm.Encryption",
                "[J:[J:branobex.connector.sm.EncConstants$ENC_ENCR_ALGRTM:[B:int:boolean:boolean:branobex.connector.sm.MsgObject:int:branobex.connector.sm.ENC_ERR_rec_typ",
                "des_tbl:des_tbl2:enc_algorithm:buf_in:in_len:ret_orig_len:chksum:buf_out:out_len:err", "", "long"),
                614);
        ajc$tjp_9 = factory.makeSJP("staticinitialization",
                factory.makeInitializerSig("8", "branobex.connector.sm.Encryption"), 0);
    }
}
