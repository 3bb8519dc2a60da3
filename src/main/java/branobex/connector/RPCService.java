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
 * Wire format, both ways: a 4-byte big-endian length, then that many bytes of UTF-8 text. The
 * request text is a header line "encrypted: name,name,..." (the argument names whose values are
 * encoded, '*' matching any run of characters), an empty line, then the XML of the RpcRequest.
 * The answer text is the XML of the RpcResponse. A response with errors ends the call with a
 * GeneralException carrying the errors.
 */
public class RPCService {
    private static Log _log = LogFactory.getLog(RPCService.class);

    public static final int CONNECT_TIMEOUT = 30000;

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
     * Names an argument whose values the caller encodes with {@link #encode}; '*' matches any
     * run of characters.
     */
    public void addEncryptedAttribute(String name) {
        if (name != null && !_encryptedAttributes.contains(name))
            _encryptedAttributes.add(name);
    }

    /**
     * Encodes a secret for the transfer to the IQService, which decodes the values of the
     * arguments named encrypted.
     */
    public static String encode(String value) {
        if (value == null)
            return null;
        return Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
    }

    public RpcResponse execute(RpcRequest request) throws GeneralException {
        String text = "encrypted: " + Util.listToCsv(_encryptedAttributes) + "\n\n"
                + XMLObjectFactory.getInstance().toXml(request);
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
