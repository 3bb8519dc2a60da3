// Replaces the UnboundID SCIM SDK's JSON writer (scim-sdk 1.8.26 from Maven Central), whose class
// calls org.json's JSONWriter(Writer) from the old org.json it was built against; the project's
// org.json has JSONWriter(Appendable) only, so every create and update of SCIMConnector failed.
// This writes a resource (its schemas, the core attributes at the top, each extension schema's
// attributes in an object named by that schema) with the project's org.json. The SDK's client
// only writes single resources; the server-side and bulk methods are not called.
package com.unboundid.scim.marshal.json;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.unboundid.scim.data.BaseResource;
import com.unboundid.scim.marshal.StreamMarshaller;
import com.unboundid.scim.sdk.BulkOperation;
import com.unboundid.scim.sdk.Resources;
import com.unboundid.scim.sdk.SCIMAttribute;
import com.unboundid.scim.sdk.SCIMAttributeValue;
import com.unboundid.scim.sdk.SCIMException;
import com.unboundid.scim.sdk.ServerErrorException;

public class JsonStreamMarshaller implements StreamMarshaller {
    private final OutputStreamWriter out;

    public JsonStreamMarshaller(OutputStream outputStream) throws SCIMException {
        out = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);
    }

    public void marshal(BaseResource resource) throws SCIMException {
        String core = resource.getResourceDescriptor().getSchema();
        JSONObject json = new JSONObject().put("schemas", new JSONArray(resource.getScimObject().getSchemas()));
        for (String schema : resource.getScimObject().getSchemas()) {
            JSONObject target = json;
            if (!schema.equals(core)) {
                target = new JSONObject();
                json.put(schema, target);
            }
            for (SCIMAttribute attr : resource.getScimObject().getAttributes(schema)) {
                target.put(attr.getName(), toJson(attr));
            }
        }
        try {
            out.write(json.toString());
        } catch (IOException e) {
            throw new ServerErrorException(e.getMessage());
        }
    }

    private static Object toJson(SCIMAttribute attr) {
        if (!attr.getAttributeDescriptor().isMultiValued()) {
            return toJson(attr, attr.getValue());
        }
        JSONArray values = new JSONArray();
        for (SCIMAttributeValue value : attr.getValues()) {
            values.put(toJson(attr, value));
        }
        return values;
    }

    private static Object toJson(SCIMAttribute attr, SCIMAttributeValue value) {
        if (value.isComplex()) {
            JSONObject complex = new JSONObject();
            for (SCIMAttribute sub : value.getAttributes().values()) {
                complex.put(sub.getName(), toJson(sub));
            }
            return complex;
        }
        switch (attr.getAttributeDescriptor().getDataType()) {
        case BOOLEAN:
            return value.getBooleanValue();
        case INTEGER:
            return value.getIntegerValue();
        case DECIMAL:
            return value.getDecimalValue();
        default:
            return value.getStringValue();
        }
    }

    /**
     * Only marshal(BaseResource) writes anything here. This method, marshal(SCIMException) and all
     * the bulk methods throw UnsupportedOperationException, whereas the SDK's own JSON marshaller
     * writes resource lists, errors and bulk requests.
     */
    public void marshal(Resources<? extends BaseResource> resources) throws SCIMException {
        throw new UnsupportedOperationException("not called by the SCIM client");
    }

    public void marshal(SCIMException e) throws SCIMException {
        throw new UnsupportedOperationException("not called by the SCIM client");
    }

    public void bulkMarshal(int failOnErrors, List<BulkOperation> operations) throws SCIMException {
        throw new UnsupportedOperationException("not called by the SCIM client");
    }

    public void writeBulkStart(int failOnErrors, java.util.Set<String> schemaURIs) throws SCIMException {
        throw new UnsupportedOperationException("not called by the SCIM client");
    }

    public void writeBulkOperation(BulkOperation o) throws SCIMException {
        throw new UnsupportedOperationException("not called by the SCIM client");
    }

    public void writeBulkFinish() throws SCIMException {
        throw new UnsupportedOperationException("not called by the SCIM client");
    }

    public void close() throws SCIMException {
        try {
            out.close();
        } catch (IOException e) {
            throw new ServerErrorException(e.getMessage());
        }
    }
}
