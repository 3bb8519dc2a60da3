package branobex.connector;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.RpcRequest;
import branobex.object.RpcResponse;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.tools.xml.XMLObjectFactory;

/**
 * Client of the IQService, the integration service that runs the Windows side of several
 * connectors. One connection is opened on the first call and kept for the following calls (an
 * iteration pages over it) until close.
 *
 * Wire format, both ways: a 4-byte big-endian length, then that many bytes of UTF-8 text, the
 * XML of the RpcRequest or of the RpcResponse. Secrets travel encoded (see {@link #encode}): the
 * connector encodes some itself, and the values of the arguments named encrypted are encoded here
 * before sending. A response with errors ends the call with a GeneralException carrying the
 * errors.
 */
public class RPCService {
    private static Log _log = LogFactory.getLog(RPCService.class);

    public static final int CONNECT_TIMEOUT = 30000;
    /** Marks an encoded value. */
    public static final String ENCODED_PREFIX = "{encoded}";

    String _host;
    int _port;
    List<String> _encryptedAttributes = new ArrayList<String>();
    Socket _socket;
    DataInputStream _in;
    DataOutputStream _out;

    public RPCService(String host, int port) {
        _host = host;
        _port = port;
    }

    /**
     * Names an argument whose values are encoded before sending, also inside maps and lists
     * under it; the name is matched exactly, without regard to case.
     */
    public void addEncryptedAttribute(String name) {
        if (name != null && !_encryptedAttributes.contains(name))
            _encryptedAttributes.add(name);
    }

    /**
     * Encodes a secret for the transfer to the IQService, which decodes every value that carries
     * the prefix.
     */
    public static String encode(String value) {
        if (value == null || value.startsWith(ENCODED_PREFIX))
            return value;
        return ENCODED_PREFIX + Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
    }

    @SuppressWarnings("unchecked")
    private Object encodeNamed(Object value, boolean named) {
        if (value instanceof String && named)
            return encode((String) value);
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                Object v = encodeNamed(e.getValue(), named || isEncrypted(e.getKey()));
                if (v != e.getValue())
                    e.setValue(v);
            }
        } else if (value instanceof List) {
            ListIterator<Object> it = ((List<Object>) value).listIterator();
            while (it.hasNext()) {
                Object old = it.next();
                Object v = encodeNamed(old, named);
                if (v != old)
                    it.set(v);
            }
        }
        return value;
    }

    private boolean isEncrypted(String name) {
        for (String n : _encryptedAttributes)
            if (n.equalsIgnoreCase(name))
                return true;
        return false;
    }

    public RpcResponse execute(RpcRequest request) throws GeneralException {
        encodeNamed(request.getArguments(), false);
        String text = XMLObjectFactory.getInstance().toXml(request);
        String answer;
        try {
            connect();
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            _out.writeInt(bytes.length);
            _out.write(bytes);
            _out.flush();
            byte[] in = new byte[_in.readInt()];
            _in.readFully(in);
            answer = new String(in, StandardCharsets.UTF_8);
        } catch (IOException e) {
            close();
            throw new GeneralException("Failed to reach the IQService at " + _host + ":" + _port
                    + ": " + e.getMessage(), e);
        }
        Object o = XMLObjectFactory.getInstance().parseXml(answer);
        if (!(o instanceof RpcResponse))
            throw new GeneralException("Unexpected answer from the IQService: " + answer);
        RpcResponse response = (RpcResponse) o;
        if (response.hasErrors())
            throw new GeneralException(Util.listToCsv(response.getErrors()));
        if (response.hasMessages() && _log.isWarnEnabled())
            _log.warn(Util.listToCsv(response.getMessages()));
        return response;
    }

    private void connect() throws IOException {
        if (_socket == null) {
            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(_host, _port), CONNECT_TIMEOUT);
            _socket = socket;
            _in = new DataInputStream(socket.getInputStream());
            _out = new DataOutputStream(socket.getOutputStream());
        }
    }

    public void close() {
        if (_socket != null) {
            try {
                _socket.close();
            } catch (IOException e) {
                if (_log.isDebugEnabled())
                    _log.debug("Closing the IQService connection: " + e.getMessage());
            }
            _socket = null;
            _in = null;
            _out = null;
        }
    }
}
