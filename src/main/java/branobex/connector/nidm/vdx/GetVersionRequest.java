/*
 * GetVersionRequest is an empty request message. toString prints only the class name and braces,
 * equals accepts any non-null GetVersionRequest or subclass, and hashCode comes from that fixed
 * string, so all instances hash alike.
 */
package branobex.connector.nidm.vdx;

import java.io.Serializable;

public class GetVersionRequest
    implements Serializable
{

public GetVersionRequest()
{
}

public String toString()
{
    StringBuffer sb = new StringBuffer();
    sb.append((new StringBuilder()).append(branobex.connector.nidm.vdx.GetVersionRequest.class.getName()).append("={").toString());
    sb.append("}");
    return sb.toString();
}

public boolean equals(Object object)
{
    if(object == null)
        return false;
    if(!branobex.connector.nidm.vdx.GetVersionRequest.class.isAssignableFrom(object.getClass()))
        return false;
    else
        return true;
}

public int hashCode()
{
    return toString().hashCode();
}
}
